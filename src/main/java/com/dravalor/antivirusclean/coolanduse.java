/*
 * Shows a two-choice screen: cool opens LevelActivity and use opens MainActivity, each as a public
 * method taking a View, the form a layout onClick attribute calls.
 */
package com.dravalor.antivirusclean;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class coolanduse extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coolanduse);

    }

    public void cool(View v)
    {
        Intent i = new Intent(coolanduse.this , LevelActivity.class);
        startActivity(i);
    }
    public void use(View v)
    {
        Intent i = new Intent(coolanduse.this,MainActivity.class);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
