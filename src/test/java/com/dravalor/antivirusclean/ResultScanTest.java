/*
 * Tests the cleaner screen. App icons fill its four image slots in installed-apps order, and the
 * run ends in a toast within eight seconds. Back either finishes the activity or, when an
 * interstitial ad reports itself loaded, shows the ad and stays.
 */
package com.dravalor.antivirusclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultScanTest {
    @Test
    public void iconsFillTheSlotsTheWheelCleansAndBackLeaves() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String name : new String[] {"org.example.mail", "org.example.maps"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            // Two packages join the app itself, giving three icons for four slots.
            shadowOf(pm).installPackage(info);
        }
        List<ApplicationInfo> installed = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo info : installed) {
            // A separate ColorDrawable per package lets assertSame tie each slot to exactly its
            // app's icon.
            shadowOf(pm).setApplicationIcon(info.packageName, new ColorDrawable());
        }

        // The icons are set before setup, and the slots are already filled when setup returns.
        ResultScan scan = Robolectric.buildActivity(ResultScan.class).setup().get();
        int[] slots = {R.id.a, R.id.b, R.id.c, R.id.d};
        assertEquals(3, installed.size()); // this app and the two above
        for (int i = 0; i < installed.size(); i++) {
            assertSame(pm.getApplicationIcon(installed.get(i)), ((ImageView) scan.findViewById(slots[i])).getDrawable());
        }
        // The slots past the installed apps keep the layout's placeholder.
        assertTrue(((ImageView) scan.findViewById(slots[3])).getDrawable() instanceof BitmapDrawable);

        // Eight seconds of main-looper time are enough for the cleaning run to finish and show its
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals("Mobile Cleaned !!!", ShadowToast.getTextOfLatestToast());

        scan.onBackPressed();
        assertTrue(scan.isFinishing());
    }

    @Test
    public void backShowsALoadedAdBeforeLeaving() {
        ResultScan scan = Robolectric.buildActivity(ResultScan.class).setup().get();
        final boolean[] shown = {false};
        // An ad that has loaded, which the stand-in never gives.
        scan.mInterstitialAd = new InterstitialAd(scan) {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public void show() {
                // This only records the call, so the activity stays open and the test can see that
                // the ad was asked to show.
                shown[0] = true;
            }
        };

        scan.onBackPressed();
        assertTrue(shown[0]);
        // Showing the ad takes the place of finishing: the activity is still open after back.
        assertFalse(scan.isFinishing());
    }
}
