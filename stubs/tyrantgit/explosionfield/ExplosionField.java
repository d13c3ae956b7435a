/*
 * A small replacement for the explosion field library's ExplosionField, written for this project
 * from the app's calls: a view laid over an activity's window, in which an exploded view bursts
 * into particles of its own colours while it shrinks and fades, and then stays invisible.
 */
package tyrantgit.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ExplosionField extends View {
    private static final long BURST_MILLIS = 800;
    /** Particles per side of the grid sampled from the exploding view. */
    private static final int GRID = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random mRandom = new Random();
    private final List<Particle> mParticles = new ArrayList<>();

    /** A dot that starts at (x, y) and travels (dx, dy) pixels over the burst. */
    private static final class Particle {
        float x, y, dx, dy, progress;
        int color;
    }

    private ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        ExplosionField field = new ExplosionField(activity);
        window.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    /**
     * The library shakes the view before shrinking it; this stub skips the shake.
     */
    public void explode(final View view) {
        final List<Particle> burst = particlesOf(view);
        mParticles.addAll(burst);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(BURST_MILLIS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (Float) animation.getAnimatedValue();
                for (Particle particle : burst) {
                    particle.progress = progress;
                }
                float left = Math.max(0f, 1f - 2f * progress);
                view.setScaleX(left);
                view.setScaleY(left);
                view.setAlpha(left);
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mParticles.removeAll(burst);
                // Unlike the library, which leaves an exploded view visible at zero scale and
                // alpha, this stub also makes it invisible, so reusing the view needs
                // setVisibility as well as reset scale and alpha.
                view.setVisibility(View.INVISIBLE);
                invalidate();
            }
        });
        animator.start();
    }

    private List<Particle> particlesOf(View view) {
        List<Particle> particles = new ArrayList<>();
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == 0 || height == 0) {
            return particles;
        }
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        getLocationInWindow(origin);
        for (int row = 0; row < GRID; row++) {
            for (int column = 0; column < GRID; column++) {
                Particle particle = new Particle();
                int x = (2 * column + 1) * width / (2 * GRID);
                int y = (2 * row + 1) * height / (2 * GRID);
                particle.x = at[0] - origin[0] + x;
                particle.y = at[1] - origin[1] + y;
                particle.dx = (mRandom.nextFloat() - 0.5f) * 4f * width;
                particle.dy = (mRandom.nextFloat() - 0.5f) * 4f * height;
                particle.color = picture.getPixel(x, y);
                particles.add(particle);
            }
        }
        picture.recycle();
        return particles;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Particle particle : mParticles) {
            float left = 1f - particle.progress;
            mPaint.setColor(particle.color);
            mPaint.setAlpha((int) (Color.alpha(particle.color) * left));
            canvas.drawCircle(particle.x + particle.dx * particle.progress,
                    particle.y + particle.dy * particle.progress, 4f * left + 1f, mPaint);
        }
    }
}
