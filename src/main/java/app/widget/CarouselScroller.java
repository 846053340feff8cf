package app.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * kind 0 works for a CarouselLayoutManager owner and kind 1 for a SnapHelper owner. Each
 * overridden method changes only its own kind and hands every other kind to the superclass.
 */
public final class CarouselScroller extends SmoothScroller {
    public final int kind;
    public final Object owner;

    public CarouselScroller(Object obj, Context context, int i) {
        super(context);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public int b(View view, int i) {
        switch (this.kind) {
            case 0:
                ((CarouselLayoutManager) this.owner).getClass();
                return 0;
            default:
                return super.b(view, i);
        }
    }

    @Override
    public int c(View view, int i) {
        switch (this.kind) {
            case 0:
                ((CarouselLayoutManager) this.owner).getClass();
                return 0;
            default:
                return super.c(view, i);
        }
    }

    @Override
    public float d(DisplayMetrics displayMetrics) {
        switch (this.kind) {
            case 1:
                // The result scales inversely with screen density, for example 100 / 400 dpi =
                // 0.25.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.d(displayMetrics);
        }
    }

    @Override
    public int e(int i) {
        switch (this.kind) {
            case 1:
                // This caps the result at 100, for example 250 becomes 100.
                return Math.min(100, super.e(i));
            default:
                return super.e(i);
        }
    }

    @Override
    public PointF f(int i) {
        switch (this.kind) {
            case 0:
                return ((CarouselLayoutManager) this.owner).a(i);
            default:
                return super.f(i);
        }
    }

    @Override
    public void h(View view, ScrollAction scrollAction) {
        switch (this.kind) {
            case 1:
                SnapHelper snapHelper = (SnapHelper) this.owner;
                int[] distances = snapHelper.b(snapHelper.a.getLayoutManager(), view);
                int i = distances[0];
                int i2 = distances[1];
                // Stretch the linear scroll time into a decelerating one
                int duration = (int) Math.ceil(e(Math.max(Math.abs(i), Math.abs(i2))) / 0.3356);
                // A zero duration leaves scrollAction unchanged.
                if (duration > 0) {
                    DecelerateInterpolator decelerateInterpolator = this.j;
                    scrollAction.dx = i;
                    scrollAction.dy = i2;
                    scrollAction.duration = duration;
                    scrollAction.interpolator = decelerateInterpolator;
                    scrollAction.changed = true;
                    return;
                }
                return;
            default:
                super.h(view, scrollAction);
                return;
        }
    }
}
