package com.dravalor.antivirusclean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravalor.antivirusclean.scanandroid.ProblemFactory;

/**
 * Main screen: scans the phone's settings for system problems, lists what it found and opens the
 * cleaner and the CPU cooler.
 */
public class MainActivity extends Activity {
    // The system problems to scan for, by their ProblemFactory names, with their titles.
    private static final String[] PROBLEMS = {"usb", "unknownApp"};
    /**
     * TITLES[i] is the title shown for PROBLEMS[i], so the two arrays must keep the same order and
     * length.
     */
    private static final int[] TITLES = {R.string.problem_usb, R.string.problem_unknown_app};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ProblemFactory factory = new ProblemFactory();
        StringBuilder found = new StringBuilder();
        for (int i = 0; i < PROBLEMS.length; i++) {
            // A name that ProblemFactory does not know throws IllegalArgumentException, so every
            // entry in PROBLEMS must be a name it knows.
            if (factory.createInstance(PROBLEMS[i]).problemExists(this)) {
                found.append(getString(TITLES[i])).append('\n');
            }
        }
        TextView problems = findViewById(R.id.problems);
        // The trim drops the newline after the last title. When nothing was found, the no-problem
        // text shows instead.
        problems.setText(found.length() == 0 ? getString(R.string.no_problem) : found.toString().trim());
    }

    /**
     * Called from the layout's onClick attribute, so it must stay public and take a single View.
     */
    public void clean(View v)
    {
        Intent i = new Intent(MainActivity.this, ResultScan.class);
        startActivity(i);
    }

    public void cool(View v)
    {
        Intent i = new Intent(MainActivity.this, coolanduse.class);
        startActivity(i);
    }
}
