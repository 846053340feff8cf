/*
 * Tunes a RecyclerView smooth scroll for one of two owners chosen by kind. For 0 the owner is a
 * CarouselLayoutManager that supplies the scroll direction, while the per-axis distance to show
 * the target is zero. For 1 the owner is a SnapHelper whose snap distances decide where the scroll
 * ends, with a faster, capped speed. Other kinds, and each method a kind does not override, fall
 * back to LinearSmoothScroller.
 */
package app.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselScroller extends LinearSmoothScroller {
    public final int kind;
    public final Object owner;

    public CarouselScroller(Object owner, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        switch (this.kind) {
            case 0:
                ((CarouselLayoutManager) this.owner).getClass();
                // The cast is evaluated only as a check on owner; returning 0 adds no distance to
                // bring the found view into view.
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        switch (this.kind) {
            case 0:
                ((CarouselLayoutManager) this.owner).getClass();
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.kind) {
            case 1:
                // For example, a densityDpi of 400 gives 0.25 ms per pixel.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public int calculateTimeForScrolling(int dx) {
        switch (this.kind) {
            case 1:
                // The base time comes from that per-pixel speed and is then capped, so 200 px at
                // 0.25 ms gives 50 ms, while 1000 px gives 250 ms, cut to 100.
                return Math.min(100, super.calculateTimeForScrolling(dx));
            default:
                return super.calculateTimeForScrolling(dx);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        switch (this.kind) {
            case 0:
                return ((CarouselLayoutManager) this.owner).computeScrollVectorForPosition(targetPosition);
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override
    public void onTargetFound(View view, RecyclerView.State state, Action action) {
        switch (this.kind) {
            case 1:
                SnapHelper snapHelper = (SnapHelper) this.owner;
                // Distances are read as [dx, dy], and the longer axis sets the time, so a capped
                // 100 ms becomes 298 ms after the 0.3356 stretch.
                int[] distances = snapHelper.calculateDistanceToFinalSnap(snapHelper.recyclerView.getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // Stretch the linear scroll time into a decelerating one
                int duration = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
                // A zero duration leaves action unchanged.
                if (duration > 0) {
                    action.update(dx, dy, duration, this.mDecelerateInterpolator);
                    return;
                }
                return;
            default:
                super.onTargetFound(view, state, action);
                return;
        }
    }
}
