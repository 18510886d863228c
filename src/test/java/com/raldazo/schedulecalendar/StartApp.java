package com.raldazo.schedulecalendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the launcher would: the manifest's launcher activity first, then each activity
 * the app starts in turn, running the main looper in between (the splash waits 1.5 to 2 s). Prints
 * each screen's class name and saves it as target/screens/NN-Name.png. Not part of `mvn test`; run
 * it with `mvn -B test-compile surefire:test -Dtest=StartApp`.
 * -Dstart.activity=class.Name starts that activity instead, as `am start -n` would.
 * -Dstart.granted=true starts with every permission of the manifest and the overlay granted, as the
 * system's settings would hold them after the user's grants; -Dstart.flags=a,b starts with those
 * flags of the "Prefs" preferences set, as an earlier run of the intro would have left them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Caps the walk so that screens starting each other in a cycle cannot loop forever.
     */
    private static final int MAX_SCREENS = 12;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean is true only when the system property equals "true", ignoring case.
        if (Boolean.getBoolean("start.granted")) {
            String[] requestedPermissions = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(requestedPermissions);
            ShadowSettings.setCanDrawOverlays(true);
        }
        // An unset property splits into one empty string, which the check skips. commit() writes
        // synchronously, before any activity reads the flags.
        for (String flag : System.getProperty("start.flags", "").split(",")) {
            if (!flag.isEmpty()) {
                app.getSharedPreferences("Prefs", 0).edit().putBoolean(flag, true).commit();
            }
        }
        Intent next;
        String requested = System.getProperty("start.activity", "");
        if (!requested.isEmpty()) {
            // Only activities in this app's package can be named this way.
            next = new Intent().setClassName(app, requested);
        } else {
            next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (next == null) {
                throw new AssertionError("The manifest names no launcher activity");
            }
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // next becomes null when a screen starts nothing, which ends the walk.
        for (int n = 1; next != null && n <= MAX_SCREENS; n++) {
            String name = next.getComponent().getClassName();
            Class<? extends Activity> type;
            try {
                type = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                // The class named by the intent may be absent from this build. The walk stops with
                // its step number and name.
                throw new AssertionError(String.format("%02d %s is not in the build yet; the start stops here", n, name));
            }
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Three seconds of looper time outlasts the splash's 1.5 to 2 s wait, so its next
            // start is recorded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            String simple = type.getSimpleName();
            System.out.println(String.format("%02d %s", n, name));
            save(activity, new File(dir, String.format("%02d-%s.png", n, simple)));
            // Takes the next intent the app started; null ends the loop.
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * A zero width or height would make createBitmap throw, so such screens are reported and
     * skipped.
     */
    private static void save(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            System.out.println("   (" + file.getName() + ": the screen has no size, not saved)");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
