/*
 * A small replacement for the gauge library's GaugeView, written for this project from the app's
 * calls: a dial whose needle points at the target value, from 0 at the left end of the scale to
 * 100 at the right end.
 */
package io.sule.gaugelibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class GaugeView extends View {
    /** The scale starts at the lower left and sweeps 270 degrees clockwise. */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mDial = new RectF();
    private float mTargetValue;

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setTargetValue(float value) {
        mTargetValue = Math.max(0f, Math.min(100f, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.85f;
        mDial.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setStrokeWidth(radius / 8f);
        mPaint.setColor(Color.rgb(0x90, 0xa4, 0xae));
        canvas.drawArc(mDial, START_ANGLE, SWEEP_ANGLE, false, mPaint);
        mPaint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
        canvas.drawArc(mDial, START_ANGLE, SWEEP_ANGLE * mTargetValue / 100f, false, mPaint);

        double needle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * mTargetValue / 100f);
        mPaint.setStrokeWidth(radius / 16f);
        mPaint.setColor(Color.rgb(0xe5, 0x39, 0x35));
        canvas.drawLine(cx, cy, cx + (float) Math.cos(needle) * radius * 0.8f,
                cy + (float) Math.sin(needle) * radius * 0.8f, mPaint);
    }
}
