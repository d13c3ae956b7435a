package com.dravalor.antivirusclean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app in Robolectric as a user would: the launcher activity, then each activity that
 * the app starts, until the main screen. Prints each screen's visible texts and saves it as a PNG
 * under target/screens/. Not a test: it asserts nothing, and its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is the activity the manifest marks as launcher. If there is none, the intent is
        // null and the loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null; screen++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, resume and visible, so the window gets a size before it
            // is drawn.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs the tasks the activity posted while starting, so the screen is captured after
            // they have run.
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, screen);
            // The walk ends at the main screen. Any other screen must start the next one within
            // ten seconds, or the walk stops.
            intent = type == MainActivity.class ? null : waitForNextActivity(app);
        }
    }

    /** Waits, as a user would, up to ten seconds for the app to start its next activity. */
    private static Intent waitForNextActivity(Application app) throws InterruptedException {
        // 100 steps of 100 ms make the ten seconds.
        for (int waited = 0; waited < 10000; waited += 100) {
            // These are real sleeps, since the splash and agreement screens wait on their own
            // threads in real time.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        System.out.println("No further screen was opened.");
        return null;
    }

    private static void show(Activity activity, int screen) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== Screen " + screen + ": " + name);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // createBitmap throws if the width or height is 0, so the root must already be laid out.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/screens/" + screen + "-" + name + ".png");
        // A failure here is ignored; FileOutputStream then throws for the missing folder.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getPath());
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
