/*
 * Shows a result screen where the icons of up to sixteen installed apps fill image slots and a
 * prize wheel of twelve picture-only items spins to a random target, while the icons burst into
 * particles in four timed waves. The spin-and-burst sequence starts on its own 500 ms after
 * creation and can also be started from the play button, which then stops taking clicks. A toast
 * appears whenever the wheel stops. A banner ad loads at creation, and pressing back shows an
 * interstitial ad if one is loaded, ending the activity when it closes, or ends the activity at
 * once otherwise.
 */
package com.dravalor.antivirusclean;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

import tyrantgit.explosionfield.ExplosionField;

public class ResultScan extends AppCompatActivity {

    /**
     * Only slots 0 to 15 are bound, to layout views a through p, in onCreate; those sixteen are
     * the ones filled with icons, made visible and exploded.
     */
    ImageView appIconSlot0, appIconSlot1, appIconSlot2, appIconSlot3, appIconSlot4 , appIconSlot5,
    appIconSlot6, appIconSlot7, appIconSlot8, appIconSlot9, appIconSlot10,appIconSlot11,appIconSlot12,appIconSlot13,appIconSlot14,appIconSlot15,
    appIconSlot16, appIconSlot17, appIconSlot18, appIconSlot19, appIconSlot20, appIconSlot21, appIconSlot22, appIconSlot23, appIconSlot24, appIconSlot25;
    /**
     * Created and first loaded by createInterstitialAd during onCreate, then read by
     * showInterstitial when back is pressed.
     */
    InterstitialAd mInterstitialAd;

    AdView mAdView;

    /**
     * Holds the wheel segments; onCreate adds exactly twelve, and getRandomIndex derives its range
     * from this size.
     */
    List<LuckyItem> data = new ArrayList<>();

    /**
     * Particle overlay attached to the window in onCreate; every explode call runs from a delayed
     * runnable, so it is always attached first.
     */
    private ExplosionField mExplosionField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky);

        // The interstitial request starts here so that it has the whole visit to load before back
        // is pressed.
        createInterstitialAd();
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        final LuckyWheelView luckyWheelView = (LuckyWheelView) findViewById(R.id.luckyWheel);

        appIconSlot0 = (ImageView) findViewById(R.id.a);
        appIconSlot1 = (ImageView) findViewById(R.id.b);
        appIconSlot2 = (ImageView) findViewById(R.id.c);
        appIconSlot3 = (ImageView) findViewById(R.id.d);
        appIconSlot4 = (ImageView) findViewById(R.id.e);
        appIconSlot5 = (ImageView) findViewById(R.id.f);
        appIconSlot6 = (ImageView) findViewById(R.id.g);
        appIconSlot7 = (ImageView) findViewById(R.id.h);
        appIconSlot8 = (ImageView) findViewById(R.id.i);
        appIconSlot9 = (ImageView) findViewById(R.id.j);
        appIconSlot10 = (ImageView) findViewById(R.id.k);
        appIconSlot11 = (ImageView) findViewById(R.id.l);
        appIconSlot12 = (ImageView) findViewById(R.id.m);
        appIconSlot13 = (ImageView) findViewById(R.id.n);
        appIconSlot14 = (ImageView) findViewById(R.id.o);
        appIconSlot15 = (ImageView) findViewById(R.id.p);




        // Position of the current package in the installed list; only positions 0 to 15 set an
        // icon, so with 40 packages slots 0 to 15 get the first sixteen icons and count ends at
        // 40, while with 10 packages slots 10 to 15 keep whatever the layout gives them.
        int count = 0;

        // Show the icons of the first sixteen installed apps
        List<ApplicationInfo> packages =
                getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            if( count == 0) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIconSlot0.setImageDrawable(d);
            }
            if( count == 1) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIconSlot1.setImageDrawable(d);
            }
            if( count == 2) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIconSlot2.setImageDrawable(d);
            }
            if( count == 3) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIconSlot3.setImageDrawable(d);
            }
            if (count == 4) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIconSlot4.setImageDrawable(d);
            }
            if( count == 5) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIconSlot5.setImageDrawable(d);
            }
            if (count == 6) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIconSlot6.setImageDrawable(d);
            }
            if( count == 7) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIconSlot7.setImageDrawable(d);
            }
            if (count == 8) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIconSlot8.setImageDrawable(d);
            }
            if( count == 9) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIconSlot9.setImageDrawable(d);
            }
            if (count == 10) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIconSlot10.setImageDrawable(d);
            }
            if( count == 11) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIconSlot11.setImageDrawable(d);
            }
            if (count == 12) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIconSlot12.setImageDrawable(d);
            }
            if( count == 13) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIconSlot13.setImageDrawable(d);
            }
            if (count == 14) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIconSlot14.setImageDrawable(d);
            }
            if( count == 15) {
                Drawable d = getPackageManager().getApplicationIcon(packageInfo);
                appIconSlot15.setImageDrawable(d);
            }

            count++;
        }

        // First segment has no icon, only a white color; all twelve segments have empty text, and
        // the last three reuse the same test10 picture.
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.text = "";
        luckyItem1.color = Color.WHITE;
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = "";
        luckyItem2.icon = R.drawable.test1;
        luckyItem2.color = Color.WHITE;
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = "";
        luckyItem3.icon = R.drawable.test3;
        luckyItem3.color = Color.WHITE;
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = "";
        luckyItem4.icon = R.drawable.test4;
        luckyItem4.color = Color.WHITE;
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = "";
        luckyItem5.icon = R.drawable.test5;
        luckyItem5.color = Color.WHITE;
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = "";
        luckyItem6.icon = R.drawable.test6;
        luckyItem6.color = Color.WHITE;
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = "";
        luckyItem7.icon = R.drawable.test7;
        luckyItem7.color = Color.WHITE;
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text = "";
        luckyItem8.icon = R.drawable.test8;
        luckyItem8.color = Color.WHITE;
        data.add(luckyItem8);

        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.text = "";
        luckyItem9.icon = R.drawable.test9;
        luckyItem9.color = Color.WHITE;
        data.add(luckyItem9);

        LuckyItem luckyItem10 = new LuckyItem();
        luckyItem10.text = "";
        luckyItem10.icon = R.drawable.test10;
        luckyItem10.color = Color.WHITE;
        data.add(luckyItem10);

        LuckyItem luckyItem11 = new LuckyItem();
        luckyItem11.text = "";
        luckyItem11.icon = R.drawable.test10;
        luckyItem11.color = Color.WHITE;
        data.add(luckyItem11);

        LuckyItem luckyItem12 = new LuckyItem();
        luckyItem12.text = "";
        luckyItem12.icon = R.drawable.test10;
        luckyItem12.color = Color.WHITE;
        data.add(luckyItem12);



        // The items must be set before the round count and before any spin starts, since the spin
        // targets an index into this list.
        luckyWheelView.setData(data);
        // getRandomRound returns 15 to 24, so the wheel turns that many rounds before landing.
        luckyWheelView.setRound(getRandomRound());

        mExplosionField = ExplosionField.attach2Window(this);

        final Button play = (Button) findViewById(R.id.play);
        // Clicks are wired on a second lookup of the same view id; the final play reference is
        // kept so the listener can disable the button afterwards.
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // Target is from 0 to 10 with twelve items, so the last segment is never chosen as
                // the landing index.
                int index = getRandomIndex();
                luckyWheelView.startLuckyWheelWithTargetIndex(index);
                // All sixteen slots are made visible before the timed waves, so each burst has a
                // drawn icon to break up.
                appIconSlot0.setVisibility(View.VISIBLE);
                appIconSlot1.setVisibility(View.VISIBLE);
                appIconSlot2.setVisibility(View.VISIBLE);
                appIconSlot3.setVisibility(View.VISIBLE);
                appIconSlot4.setVisibility(View.VISIBLE);
                appIconSlot5.setVisibility(View.VISIBLE);
                appIconSlot6.setVisibility(View.VISIBLE);
                appIconSlot7.setVisibility(View.VISIBLE);
                appIconSlot8.setVisibility(View.VISIBLE);
                appIconSlot9.setVisibility(View.VISIBLE);
                appIconSlot10.setVisibility(View.VISIBLE);
                appIconSlot11.setVisibility(View.VISIBLE);
                appIconSlot12.setVisibility(View.VISIBLE);
                appIconSlot13.setVisibility(View.VISIBLE);
                appIconSlot14.setVisibility(View.VISIBLE);
                appIconSlot15.setVisibility(View.VISIBLE);
                // Each Handler built here binds to the main thread's looper, so every wave runs on
                // the UI thread; delays count from the click, not from the previous wave, giving
                // waves at 1000 ms (slots 0 to 3), 2500 ms (4 to 6), 5000 ms (7 to 10) and 6000 ms
                // (11 to 15).
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Looking up id a returns the same view held in appIconSlot0, so the first
                        // wave still covers slots 0 to 3.
                        mExplosionField.explode(findViewById(R.id.a));
                        mExplosionField.explode(appIconSlot1);
                        mExplosionField.explode(appIconSlot2);
                        mExplosionField.explode(appIconSlot3);

                    }
                },1000);

                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        mExplosionField.explode(appIconSlot4);
                        mExplosionField.explode(appIconSlot5);
                        mExplosionField.explode(appIconSlot6);

                    }
                },2500);

                Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    public void run() {
                        mExplosionField.explode(appIconSlot7);
                        mExplosionField.explode(appIconSlot8);
                        mExplosionField.explode(appIconSlot9);
                        mExplosionField.explode(appIconSlot10);

                    }
                },5000);
                Handler handler3 = new Handler();
                handler3.postDelayed(new Runnable() {
                    public void run() {
                        mExplosionField.explode(appIconSlot11);
                        mExplosionField.explode(appIconSlot12);
                        mExplosionField.explode(appIconSlot13);
                        mExplosionField.explode(appIconSlot14);
                        mExplosionField.explode(appIconSlot15);

                            }
                },6000);


                // After one manual start the button no longer responds; the automatic start below
                // does not touch the button, so a click can still start a second run.
                play.setClickable(false);

            }
        });


        // Start the wheel and the explosions on its own shortly after opening
        Handler hmain = new Handler();
        // Repeats the click sequence 500 ms after onCreate, so the waves land at about 1500, 3000,
        // 5500 and 6500 ms after the screen opens.
        hmain.postDelayed(new Runnable() {
          public void run() {

                int index = getRandomIndex();
                luckyWheelView.startLuckyWheelWithTargetIndex(index);
                appIconSlot0.setVisibility(View.VISIBLE);
                appIconSlot1.setVisibility(View.VISIBLE);
                appIconSlot2.setVisibility(View.VISIBLE);
                appIconSlot3.setVisibility(View.VISIBLE);
                appIconSlot4.setVisibility(View.VISIBLE);
                appIconSlot5.setVisibility(View.VISIBLE);
                appIconSlot6.setVisibility(View.VISIBLE);
                appIconSlot7.setVisibility(View.VISIBLE);
                appIconSlot8.setVisibility(View.VISIBLE);
                appIconSlot9.setVisibility(View.VISIBLE);
                appIconSlot10.setVisibility(View.VISIBLE);
                appIconSlot11.setVisibility(View.VISIBLE);
                appIconSlot12.setVisibility(View.VISIBLE);
                appIconSlot13.setVisibility(View.VISIBLE);
                appIconSlot14.setVisibility(View.VISIBLE);
                appIconSlot15.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        mExplosionField.explode(findViewById(R.id.a));
                        mExplosionField.explode(appIconSlot1);
                        mExplosionField.explode(appIconSlot2);
                        mExplosionField.explode(appIconSlot3);

                    }
                },1000);

                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        mExplosionField.explode(appIconSlot4);
                        mExplosionField.explode(appIconSlot5);
                        mExplosionField.explode(appIconSlot6);

                    }
                },2500);

                Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    public void run() {
                        mExplosionField.explode(appIconSlot7);
                        mExplosionField.explode(appIconSlot8);
                        mExplosionField.explode(appIconSlot9);
                        mExplosionField.explode(appIconSlot10);

                    }
                },5000);
                Handler handler3 = new Handler();
                handler3.postDelayed(new Runnable() {
                    public void run() {
                        mExplosionField.explode(appIconSlot11);
                        mExplosionField.explode(appIconSlot12);
                        mExplosionField.explode(appIconSlot13);
                        mExplosionField.explode(appIconSlot14);
                        mExplosionField.explode(appIconSlot15);

                    }
                },6000);


            }
        },500);



        // Called when the wheel stops; the landed index is ignored and the same short toast is
        // shown for every result.
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {

            @Override
            public void LuckyRoundItemSelected(int index) {
                Toast.makeText(getApplicationContext() ,  "Mobile Cleaned !!!", Toast.LENGTH_SHORT).show();

            }
        });

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

            }
        },7000);

    }

    /**
     * Builds the interstitial with the ad unit id from resources; loaded and failed events do
     * nothing, and closing the ad finishes the activity, which is how back press ends the screen
     * after an ad.
     */
    private void createInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interistitial_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdClosed() {
                finish();
            }
        });

        // Requests the ad at once; show only succeeds later if this request has finished loading.
        loadInterstitial();
    }

    private void loadInterstitial() {
        AdRequest adRequestInter = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequestInter);
    }

    /**
     * Shows the ad only when it exists and has loaded; in every other case, such as a failed or
     * still pending load, the activity finishes right away.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else
            finish();
    }

    /**
     * Super is not called, so leaving depends entirely on showInterstitial, either through
     * onAdClosed or through its direct finish.
     */
    @Override
    public void onBackPressed() {
        // showInterstitial() finishes the activity, after the ad when one is loaded.
        showInterstitial();
    }

    /**
     * Walks the view tree depth first: groups are only descended into, while each leaf is made
     * clickable and explodes on its first tap, after which its listener is removed so a second tap
     * does nothing.
     */
    private void addListener(View v) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                addListener(((ViewGroup) v).getChildAt(i));
            }
        } else {
            v.setClickable(true);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mExplosionField.explode(v);
                    v.setOnClickListener(null);
                }
            });
        }
    }

    /**
     * nextInt(size - 1) yields 0 to size - 2, so with twelve items the result is 0 to 10; with one
     * item nextInt(0) throws IllegalArgumentException.
     */
    private int getRandomIndex() {
        Random rand = new Random();
        return rand.nextInt(data.size() - 1);
    }

    /**
     * nextInt(10) gives 0 to 9, so the result is 15 to 24.
     */
    private int getRandomRound() {
        Random rand = new Random();
        return rand.nextInt(10) + 15;
    }

}
