package com.telvolio;

import android.app.Activity;
import android.widget.EditText;
import com.alianza.passenger.R;
import com.telvolio.screens.activities.SplashActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part, under Robolectric: opens the app from its launcher against the backend stand-in
 * (started by BackendRunListener), lets it move on, then prints the screen that shows and saves a
 * PNG of it under target/screens/. With -Dstart.phone and -Dstart.pin it then logs in.
 * Run: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    @Test
    public void start() {
        AppDriver.device();
        Activity screen = AppDriver.launch();
        screen = AppDriver.next(screen, 30000);
        show(screen);
        String phone = System.getProperty("start.phone");
        if (phone != null && !(screen instanceof SplashActivity)) {
            ((EditText) screen.findViewById(R.id.phoneNumberEt)).setText(phone);
            ((EditText) screen.findViewById(R.id.pinCodeTv)).setText(System.getProperty("start.pin"));
            screen.findViewById(R.id.loginBtn).performClick();
            show(AppDriver.next(screen, 30000));
        }
    }

    private static void show(Activity screen) {
        AppDriver.waitUntil("the screen to settle", () -> true, 2000);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : AppDriver.visibleTexts(screen)) System.out.println("  " + text);
        System.out.println("PNG: " + AppDriver.savePng(screen, new File("target/screens")));
    }
}
