package com.telvolio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as its host does: starts screens from the intents it sends, runs its main looper. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Runs the main looper (and the clock) until the condition holds; the app's network threads post back to it. */
    public static void waitUntil(String what, BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            runStartedServices();
            destroyFinishedScreens();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static final List<org.robolectric.android.controller.ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** Destroys the screens that the app finished, as the system does soon after finish(). */
    public static void destroyFinishedScreens() {
        for (java.util.Iterator<org.robolectric.android.controller.ActivityController<? extends Activity>> it = screens.iterator(); it.hasNext(); ) {
            org.robolectric.android.controller.ActivityController<? extends Activity> screen = it.next();
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                it.remove();
                screen.pause();
                // the screen that started it for a result gets its result code and data
                java.util.Map.Entry<Activity, Intent> asked = resultFor.remove(screen.get());
                if (asked != null && !asked.getKey().isFinishing())
                    shadowOf(asked.getKey()).receiveResult(asked.getValue(), shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
                screen.stop().destroy();
            }
        }
    }

    /** Each open screen that was started for a result: the screen that asked, and the intent it sent. */
    private static final java.util.Map<Activity, java.util.Map.Entry<Activity, Intent>> resultFor = new java.util.HashMap<>();

    /** The running services, one per class, as the system keeps them, and how many starts they have had. */
    private static final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.LinkedHashMap<>();
    private static int starts;

    /** Runs the app's services that it asked the system to start: the first start creates one, each start calls its onStartCommand. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() == null) continue;
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> service = services.get(intent.getComponent().getClassName());
            if (service == null) {
                try {
                    service = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName()), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                services.put(intent.getComponent().getClassName(), service);
                // what ActivityManager.getRunningServices reports
                List<android.app.ActivityManager.RunningServiceInfo> running = new ArrayList<>();
                for (String name : services.keySet()) {
                    android.app.ActivityManager.RunningServiceInfo info = new android.app.ActivityManager.RunningServiceInfo();
                    info.service = new android.content.ComponentName(RuntimeEnvironment.getApplication(), name);
                    running.add(info);
                }
                shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE)).setServices(running);
            }
            service.withIntent(intent).startCommand(0, ++starts);
        }
    }

    /** Opens the app from the manifest's LAUNCHER intent. */
    public static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launcher);
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app starts another screen, and starts it. */
    public static Activity next(Activity from, long timeoutMs) {
        Intent[] started = new Intent[1];
        waitUntil("the next screen after " + from.getClass().getSimpleName(), () -> {
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started[0] != null && started[0].getComponent() == null) {
                System.out.println("(outside the app: " + started[0] + ")");
                started[0] = null;
            }
            return started[0] != null;
        }, timeoutMs);
        Activity next = start(started[0]);
        Object asked = org.robolectric.util.ReflectionHelpers.callInstanceMethod(Shadow.extract(
                ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation()), "getTargetAndRequestCodeForIntent",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, started[0]));
        if (org.robolectric.util.ReflectionHelpers.<Integer>getField(asked, "requestCode") >= 0) resultFor.put(next, java.util.Map.entry(from, started[0]));
        return next;
    }

    /** Calls the backend stand-in (its control and driver calls) and returns the body. */
    public static String backend(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("alianza.server.url") + pathAndQuery).openConnection();
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return s.useDelimiter("\\A").hasNext() ? s.next() : "";
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Posts a form to the backend stand-in as a public caller (test set-up) and returns the body. */
    public static String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("alianza.server.url") + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("cid", com.telvolio.constants.ApiEndpoints.apiKey);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes("UTF-8"));
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return s.useDelimiter("\\A").hasNext() ? s.next() : "";
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The device's position (Sydney, near the stand-in's drivers) and the permissions that the splash asks for. */
    public static void device() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        screens.clear();
        resultFor.clear();
        services.clear();
        starts = 0;
        // The system installs the manifest's content providers (Picasso's reads its context there).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.alianza.passenger.com.squareup.picasso");
        // ButterKnife turns taps back on from the main looper, whose queue Robolectric drops between tests.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.CALL_PHONE, android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.provider.Settings.Secure.putInt(app.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE,
                android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.8688);
        here.setLongitude(151.2093);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    /** A fresh install (a class's test methods share the app's statics) on the device. */
    public static void freshDevice() {
        com.telvolio.screens.helpers.AppPrefs.clearSession();
        device();
    }

    /** The screens of a test (Robolectric never destroys them) leave the app's EventBus, as in a new process. */
    public static void leaveEventBus() {
        java.util.Map<Object, ?> subscribers = org.robolectric.util.ReflectionHelpers.getField(org.greenrobot.eventbus.EventBus.getDefault(), "typesBySubscriber");
        for (Object screen : new ArrayList<>(subscribers.keySet())) org.greenrobot.eventbus.EventBus.getDefault().unregister(screen);
    }

    /** Registers a passenger (phone with its country code, as the login screen sends it) on the stand-in. */
    public static void register(String phone, String pin) {
        post("/api/passenger/register", "phone=" + phone.replace("+", "%2B") + "&pin_code=" + pin + "&fname=Ana&lname=Lopez&email=ana%40example.com");
    }

    /** Opens the app from its launcher on a fresh device; returns the login screen that the splash moves on to. */
    public static Activity loginScreen() {
        device();
        Activity login = next(launch(), 30000);
        if (!(login instanceof com.telvolio.screens.activities.LoginActivity)) throw new AssertionError("not the login screen: " + login);
        // screens left from a class's earlier methods still hear the app's EventBus: drop their repeats
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return login;
    }

    /** Opens the app from its launcher and logs in through the login screen (US +1 picker); returns the home screen. */
    public static Activity signIn(String number, String pin) {
        register("1" + number, pin);
        Activity login = loginScreen();
        ((TextView) login.findViewById(com.alianza.passenger.R.id.phoneNumberEt)).setText(number);
        ((TextView) login.findViewById(com.alianza.passenger.R.id.pinCodeTv)).setText(pin);
        login.findViewById(com.alianza.passenger.R.id.loginBtn).performClick();
        return next(login, 30000);
    }

    /** The texts that show on the screen and in its latest dialog. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
            CharSequence hint = ((TextView) view).getHint();
            if ((text == null || text.length() == 0) && hint != null) texts.add("[" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Draws the screen into a PNG file. */
    public static File savePng(Activity activity, File folder) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        folder.mkdirs();
        File file = new File(folder, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
