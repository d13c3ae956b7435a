/*
 * Shows the EULA layout while a background thread waits, then starts MainActivity and finishes
 * this activity. The wait ends early once the accept button stores the acceptance in AppData and
 * clears m_bSplashActive. The thread sleeps 50 ms per tick but counts 100 ms, so the real wait is
 * about half of m_dwSplashTime. Ticks taken while m_bPaused is true are not counted.
 */
package com.dravalor.antivirusclean.scanandroid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.dravalor.antivirusclean.MainActivity;
import com.dravalor.antivirusclean.R;

public class LunchActivity extends Activity {
    // Set the duration of the splash screen
    long m_dwSplashTime = 3000;
    boolean m_bPaused = false;
    /**
     * The timer thread reads this on every tick, and the accept button sets it to false.
     */
    boolean m_bSplashActive = true;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eula);
        final Button accept_eula = findViewById(R.id.accept_eula_button);
        final Button dont_accept_eula = findViewById(R.id.decline_eula_button);
        accept_eula.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembered, so the splash opens MainActivity next time; ends the wait at once.
                AppData.getInstance(LunchActivity.this).setEulaAccepted(true);
                m_bSplashActive = false;
            }
        });

        // setStatusBarColor needs API 21, so older versions keep the default status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#128c7e"));
        }

        Thread splashTimer = new Thread() {
            public void run() {
                try {
                    int ms = 0;
                    int interval = 100;
                    try {
                        // With 3000 ms and 100 ms per tick, the loop runs 30 ticks of 50 ms each,
                        // about 1.5 seconds unless accepted sooner.
                        while (m_bSplashActive && (ms < m_dwSplashTime)) {
                            sleep(50);
                            // Do not count time if paused
                            if (!m_bPaused)
                                ms += interval;
                        }
                        Intent intent = new Intent(LunchActivity.this,
                                MainActivity.class);
                        // Start the next activity
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } finally {
                    // Removes this activity from the stack.
                    finish();
                }
            }
        };
        splashTimer.start();
    }

}
