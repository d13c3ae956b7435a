/*
 * Tests the start-up flow by polling in real time. The splash opens the agreement until AppData
 * holds acceptance, then opens the main screen instead. The agreement's countdown opens the main
 * screen without storing acceptance. Its accept button opens the main screen at once and stores
 * acceptance.
 */
package com.dravalor.antivirusclean.scanandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dravalor.antivirusclean.MainActivity;
import com.dravalor.antivirusclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash and the agreement, whose own threads sleep in real time. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Waits in real time, up to the given milliseconds, for the app to start an activity. */
    private Intent nextStarted(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent next;
        // Polls every 20 ms. If nothing starts before the deadline it returns null, so the
        // caller's next dereference fails.
        while ((next = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return next;
    }

    @Test
    public void splashOpensTheAgreementUntilItIsAccepted() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted(6000);
        assertEquals(LunchActivity.class.getName(), next.getComponent().getClassName());
        // Masking with the flag checks that FLAG_ACTIVITY_NO_HISTORY is set, whatever other flags
        // come with it.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, next.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);

        // With acceptance stored in AppData, the next splash goes straight to the main screen.
        AppData.getInstance(app).setEulaAccepted(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted(6000).getComponent().getClassName());
    }

    @Test
    public void agreementCountdownOpensTheMainScreenAndFinishes() throws Exception {
        Activity eula = Robolectric.buildActivity(LunchActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(5000).getComponent().getClassName());
        // Finishing may lag behind the start, so this waits up to one more second: 50 polls of 20
        // ms.
        for (int i = 0; i < 50 && !eula.isFinishing(); i++) {
            Thread.sleep(20);
        }
        assertTrue(eula.isFinishing());
        // A countdown that runs out is not taken as acceptance.
        assertEquals(false, AppData.getInstance(app).getEulaAccepted());
    }

    @Test
    public void acceptOpensTheMainScreenAtOnceAndIsRemembered() throws Exception {
        Activity eula = Robolectric.buildActivity(LunchActivity.class).setup().get();
        eula.findViewById(R.id.accept_eula_button).performClick();
        // idle() runs what the click posted to the main thread before the short real-time wait.
        shadowOf(Looper.getMainLooper()).idle();
        // The countdown alone takes 1.5 s.
        assertEquals(MainActivity.class.getName(), nextStarted(700).getComponent().getClassName());
        assertTrue(AppData.getInstance(app).getEulaAccepted());
    }
}
