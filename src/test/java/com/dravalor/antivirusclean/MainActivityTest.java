/*
 * Checks that MainActivity's problem list follows the ADB and unknown-sources settings, and that
 * its two buttons start the cleaner and the cooler.
 */
package com.dravalor.antivirusclean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both settings are written before the activity is built, because the scan runs once in
     * onCreate. Each call builds a fresh activity, so its text reflects only that call's settings.
     */
    private String scan(int adb, int unknownSources) {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ADB_ENABLED, adb);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.INSTALL_NON_MARKET_APPS, unknownSources);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((TextView) main.findViewById(R.id.problems)).getText().toString();
    }

    @Test
    public void listsTheProblemsThatTheSettingsShow() {
        assertEquals("No problem was found", scan(0, 0));
        assertEquals("USB debugging is enabled", scan(1, 0));
        // Problems appear one per line in scan order, USB first, with no trailing newline because
        // of the trim.
        assertEquals("USB debugging is enabled\nApps from unknown sources can be installed", scan(1, 1));
    }

    @Test
    public void buttonsOpenTheCleanerAndTheCooler() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.clean).performClick();
        // Each click starts one activity and getNextStartedActivity removes it from the queue, so
        // the next assertion sees the cooler.
        assertEquals(ResultScan.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.cool).performClick();
        assertEquals(coolanduse.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
