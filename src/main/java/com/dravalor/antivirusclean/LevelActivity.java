/*
 * Drives one screen. On creation it sets a progress bar to a random 80 to 99 and starts a 5-second
 * timer that moves the gauge to random targets. It also loads a banner ad. A button press plays a
 * sound and starts a 500-second timer that keeps the button disabled while it ticks. The press
 * also fills a text view with memory figures from ActivityManager and opens MainActivity. The ad
 * follows the activity's pause and resume, and onDestroy cancels both timers, destroys the ad and
 * releases the MediaPlayer.
 */
package com.dravalor.antivirusclean;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.sule.gaugelibrary.GaugeView;

import java.util.Random;

/**
 * Screen that animates a gauge and a progress bar and, on button press, shows memory figures and
 * moves on to MainActivity.
 */
public class LevelActivity extends Activity {
    private GaugeView mGaugeView;
    ImageButton btn;

    public ImageButton imageButton;
    private ProgressBar mProgressBar;
    private int mProgressStatus = 0;
    private final Random RAND = new Random();
    private final Random Num = new Random();
    /**
     * nextInt(2) returns 0 or 1, so this is 1 or 2, fixed when the instance is built and read on
     * every tick of timer.
     */
    int longTimerRange = Num.nextInt(2) + 1;
    private final Random Num2 = new Random();
    /**
     * Also 1 or 2, chosen once per instance; it selects the target range used by each tick of
     * mTimer.
     */
    int startTimerRange = Num2.nextInt(2) + 1;
    private AdView mAdView;

    private TextView mTextViewInfo;
    private TextView mTextViewPercentage;
    private MediaPlayer mediaPlayer;



   /**
    * Reads total and available memory in bytes and divides by 1048576 (2^20) to show whole MB,
    * truncating; for example, 3221225472 bytes shows as 3072 MB. The text is built in three
    * appends, so the view ends with three lines.
    */
   public void Ram_Status()
   {

       ActivityManager activityManager =  (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
       ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
       activityManager.getMemoryInfo(memoryInfo);
       long totalmemory =memoryInfo.totalMem;
       long availmemory = memoryInfo.availMem;
       long usedmemory = (totalmemory-availmemory) ;
       mTextViewInfo.setText( "Total Ram is =" +(totalmemory/1048576L)+ " MB");
       mTextViewInfo.setText(mTextViewInfo.getText()+ " \n Available Ram =" +(availmemory/1048576L)+" MB" );

       mTextViewInfo.setText(mTextViewInfo.getText()+"\n Used Memory =" +(usedmemory/1048576L) +"MB ");



       // Used share in percent, computed in long before the cast so usedmemory*100 cannot overflow
       // int; for example, 3072 of 4096 MB used gives 75.
       mProgressStatus = (int) (usedmemory*100/totalmemory);

       mProgressBar.setMax(100);

       Random rand= new Random();
       // nextInt(20)+40 gives 40 to 59; the bar shows this value, not mProgressStatus.
       int random = rand.nextInt(60-40)+40;


       mProgressBar.setProgress(random);

       Toast.makeText(this, "Total Memory = "+(totalmemory/1048576L) +" MB  Available Memory "
               +(availmemory/1048576L) +" MB  Used Memory " +(usedmemory/1048576L) +" MB",
               Toast.LENGTH_LONG).show();
   }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gauge);
        mTextViewInfo = findViewById(R.id.tv_info);
        mTextViewPercentage = findViewById(R.id.tv_percentage);
        mProgressBar = findViewById(R.id.pb);
        // Animates the bar from 40 to 80 over one second.
        ProgressBarAnimation anim = new ProgressBarAnimation(mProgressBar, 40, 80);


        anim.setDuration(1000);
        mProgressBar.startAnimation(anim);
        btn = findViewById(R.id.imgbtn);

        imageButton = findViewById(R.id.imgbtn);
        mProgressBar.setMax(100);

        Random rand= new Random();
        // nextInt(20)+80 yields 80 to 99 inclusive.
        int random = rand.nextInt((99-80)+1)+80;



        mProgressBar.setProgress(random);

        mediaPlayer = MediaPlayer.create(this, R.raw.sound);


            imageButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    mediaPlayer.start();

                    // Starts the 500-second timer; its ticks disable this button until its
                    // onFinish enables it again.
                    timer.start();
                    Ram_Status();

                    Random generator = new Random();

                    // nextInt(15)+35 gives 35 to 49 inclusive.
                    int i = generator.nextInt(15) + 35;

                    Toast.makeText(LevelActivity.this, "Cpu cooled" +i+ "%", Toast.LENGTH_LONG).show();
                    Intent i2 = new Intent(LevelActivity.this, MainActivity.class);
                    startActivity(i2);

                }
            });




        // Must be assigned before mTimer.start below, because every tick and onFinish call
        // setTargetValue on it.
        mGaugeView = findViewById(R.id.gauge_view);

        // start timer
        mTimer.start();



        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }
    /**
     * Runs 5 seconds with a tick each second; e.g. startTimerRange = 1 gives targets 70 to 79,
     * startTimerRange = 2 gives 70 to 74.
     */
    private final CountDownTimer mTimer = new CountDownTimer(5000, 1000) {

        @Override
        public void onTick(long l) {
            final int value;
            switch (startTimerRange){
                case 1:
                    value = 70+ RAND.nextInt(80-70);
                    mGaugeView.setTargetValue(value);
                    break;
                case 2:

                    value = 70+ RAND.nextInt(75-70);
                    mGaugeView.setTargetValue(value);
                    break;
                case 3:
                    value = 60+ RAND.nextInt(70-60);
                    mGaugeView.setTargetValue(value);
                    break;

            }
        }

        @Override
        public void onFinish() {
            // Final gauge target is 70 to 82.
            final int value = 70+ RAND.nextInt(83-70);
            mGaugeView.setTargetValue(value);
        }

    };
    /**
     * Runs 500 seconds, ticking each second; longTimerRange = 1 gives 42 to 46, longTimerRange = 2
     * gives 30 to 34.
     */
    CountDownTimer timer = new CountDownTimer(500000, 1000) {

        public void onTick(long millisUntilFinished) {
            final int value;
            switch (longTimerRange){
                case 1:
                    value = 42+ RAND.nextInt(47-42);
                    mGaugeView.setTargetValue(value);
                    break;
                case 2:

                    value = 30+ RAND.nextInt(35-30);
                    mGaugeView.setTargetValue(value);
                    break;
                case 3:
                    value = 35+ RAND.nextInt(40-35);
                    mGaugeView.setTargetValue(value);
                    break;

            }
            // This repeats on every tick, so the button stays disabled for the whole 500-second
            // run.
            imageButton.setEnabled( false );

        }

        public void onFinish() {

            Toast.makeText(getBaseContext(), "BOOST!!! =)", Toast.LENGTH_SHORT).show();
            // Final target is 60 to 74.
            final int value = 60+ RAND.nextInt(75-60);
            mGaugeView.setTargetValue(value);

            imageButton.setEnabled( true );
        }
    };

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Cancelling both timers stops further onTick and onFinish callbacks, which would
        // otherwise touch the gauge and button after the activity is gone.
        mTimer.cancel();
        timer.cancel();
        if (mediaPlayer != null) {
            // Frees the player's native resources; mediaPlayer is null if MediaPlayer.create could
            // not build a player.
            mediaPlayer.release();
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // Closes only this activity; back does nothing else.
        finish();


    }
}
