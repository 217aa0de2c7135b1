package com.telvolio;

import android.app.Activity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part, under Robolectric: opens the app from its launcher against the backend stand-in
 * (started by BackendRunListener), lets it move on, then prints the screen that shows and saves a
 * PNG of it under target/screens/.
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
        AppDriver.waitUntil("the screen to settle", () -> true, 2000);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : AppDriver.visibleTexts(screen)) System.out.println("  " + text);
        System.out.println("PNG: " + AppDriver.savePng(screen, new File("target/screens")));
    }
}
