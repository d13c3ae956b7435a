/*
 * Robolectric tests for the cooling screens. One test covers the chooser that leads to the cooler
 * or back to the main screen. The other covers the cooler: its gauge, progress bar, sound, memory
 * text, toast, button state and timing. The gauge's private target value is read through
 * reflection, and time passes by advancing the main looper's clock.
 */
package com.dravalor.antivirusclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.sule.gaugelibrary.GaugeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoolerTest {
    @Test
    public void coolOpensTheCoolerAndUseTheMainScreen() {
        Activity choice = Robolectric.buildActivity(coolanduse.class).setup().get();
        choice.findViewById(R.id.cool).performClick();
        // getNextStartedActivity takes each started intent off the queue, so the second check sees
        // only what the second click started.
        assertEquals(LevelActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        choice.findViewById(R.id.use).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
    }

    /** What the gauge's needle points at: GaugeView has no getter, the app never reads it. */
    private static float gauge(Activity level) throws Exception {
        // This reads the stub GaugeView's field by name, so renaming mTargetValue there breaks
        // this helper.
        Field target = GaugeView.class.getDeclaredField("mTargetValue");
        target.setAccessible(true);
        return target.getFloat(level.findViewById(R.id.gauge_view));
    }

    @Test
    public void clickShowsTheMemoryCoolsAndMovesOn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Memory is given in bytes: 4096 MB total and 1024 MB free. The expected text below shows
        // 3072 MB used, their difference.
        memory.totalMem = 4096L * 1048576L;
        memory.availMem = 1024L * 1048576L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // What the phone's media framework knows of the sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.sound),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        // Collects each MediaPlayer as it is created, so the test can check that the first one
        // plays after the click.
        final List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        LevelActivity level = Robolectric.buildActivity(LevelActivity.class).setup().get();
        // One second of main-looper time lets the entry animations finish before the gauge and bar
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(gauge(level) >= 70 && gauge(level) < 80);
        // The entry animation has taken the bar from 40 to 80.
        assertEquals(80, ((ProgressBar) level.findViewById(R.id.pb)).getProgress());
        // The test sets the activity's public longTimerRange itself, 1 here and 2 later, and
        // checks the gauge after each.
        level.longTimerRange = 1;

        level.findViewById(R.id.imgbtn).performClick();
        // idle() runs what the click posted without moving the clock, so sound, text, toast and
        // the next activity are checked at the click itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(players.get(0).isPlaying());
        assertEquals("Total Ram is =4096 MB \n Available Ram =1024 MB\n Used Memory =3072MB ",
                ((TextView) level.findViewById(R.id.tv_info)).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cpu cooled"));
        assertEquals(MainActivity.class.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        // Right after cooling the button is disabled, and it is still disabled a second later.
        assertFalse(level.findViewById(R.id.imgbtn).isEnabled());
        assertTrue(gauge(level) >= 42 && gauge(level) < 47);
        level.longTimerRange = 2;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(gauge(level) >= 30 && gauge(level) < 35);
        assertFalse(level.findViewById(R.id.imgbtn).isEnabled());

        // Another 501 seconds let the cooler's wait run out: the button is enabled again and the
        // needle has risen back into 60 to 75.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(501));
        assertTrue(level.findViewById(R.id.imgbtn).isEnabled());
        assertTrue(gauge(level) >= 60 && gauge(level) < 75);
    }
}
