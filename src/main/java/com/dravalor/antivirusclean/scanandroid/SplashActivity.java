/*
 * Shows the splash layout while a background thread sleeps three seconds. The thread then opens
 * MainActivity if AppData records the EULA as accepted, and LunchActivity otherwise. LunchActivity
 * is started with no-history, so it is dropped from the back stack once the user leaves it.
 */
package com.dravalor.antivirusclean.scanandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravalor.antivirusclean.MainActivity;
import com.dravalor.antivirusclean.R;

public class SplashActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        final AppData appData = AppData.getInstance(this);

        Thread timerThread = new Thread() {
            public void run() {
                try {
                    try {
                        sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } finally {
                    // This is inside finally, so the next screen still opens when the sleep is
                    // interrupted.
                    if (appData.getEulaAccepted()) {
                        Intent intent = new Intent(SplashActivity.this,
                                MainActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SplashActivity.this,
                                LunchActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(intent);
                    }
                }
            }
        };
        timerThread.start();
    }

    /**
     * Finishing on pause removes the splash once the next activity covers it, so Back never
     * returns here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
