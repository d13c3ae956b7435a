/*
 * A small replacement for the lucky wheel library's LuckyWheelView, written for this project from
 * the app's calls: a wheel with one segment per item, in the item's colour with its icon, under a
 * pointer at the top. A spin turns the set number of full rounds, stops with the target segment at
 * the pointer and then tells the listener the target index.
 */
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {
    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private static final long SPIN_MILLIS = 4000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mWheel = new RectF();
    private final RectF mIconBounds = new RectF();
    private final Path mPointer = new Path();
    private List<LuckyItem> mItems = new ArrayList<>();
    private final List<Bitmap> mIcons = new ArrayList<>();
    private int mRound;
    /** How far the wheel has turned clockwise; segment i is centred at the top at -i * sweep. */
    private float mAngle;
    private ValueAnimator mSpin;
    private LuckyRoundItemSelectedListener mListener;

    /**
     * The layout attributes reach only the View superclass in this stub. The library's wheel reads
     * its own styling attributes from them, such as its background colour and centre image.
     */
    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<LuckyItem> items) {
        mItems = items;
        mIcons.clear();
        for (LuckyItem item : items) {
            mIcons.add(item.icon == 0 ? null : BitmapFactory.decodeResource(getResources(), item.icon));
        }
        invalidate();
    }

    public void setRound(int round) {
        mRound = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        mListener = listener;
    }

    public void startLuckyWheelWithTargetIndex(final int index) {
        if (mSpin != null) {
            mSpin.cancel();
        }
        float sweep = 360f / mItems.size();
        float start = mAngle % 360f;
        float stop = mRound * 360f + (360f - index * sweep) % 360f;
        mSpin = ValueAnimator.ofFloat(start, stop);
        mSpin.setDuration(SPIN_MILLIS);
        mSpin.setInterpolator(new DecelerateInterpolator());
        mSpin.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mSpin.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled && mListener != null) {
                    mListener.LuckyRoundItemSelected(index);
                }
            }
        });
        mSpin.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        mWheel.set(cx - radius, cy - radius, cx + radius, cy + radius);
        int count = mItems.size();
        float sweep = count == 0 ? 360f : 360f / count;
        for (int i = 0; i < count; i++) {
            float centre = mAngle + i * sweep - 90f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mItems.get(i).color);
            canvas.drawArc(mWheel, centre - sweep / 2f, sweep, true, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.GRAY);
            canvas.drawArc(mWheel, centre - sweep / 2f, sweep, true, mPaint);
            Bitmap icon = mIcons.get(i);
            if (icon != null) {
                double at = Math.toRadians(centre);
                float x = cx + (float) Math.cos(at) * radius * 0.7f;
                float y = cy + (float) Math.sin(at) * radius * 0.7f;
                float half = radius / 8f;
                mIconBounds.set(x - half, y - half, x + half, y + half);
                canvas.drawBitmap(icon, null, mIconBounds, null);
            }
        }
        mPointer.reset();
        mPointer.moveTo(cx - radius / 10f, cy - radius - radius / 10f);
        mPointer.lineTo(cx + radius / 10f, cy - radius - radius / 10f);
        mPointer.lineTo(cx, cy - radius + radius / 8f);
        mPointer.close();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);
        canvas.drawPath(mPointer, mPaint);
    }
}
