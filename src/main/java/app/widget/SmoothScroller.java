package app.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearSmoothScroller under short names. RecyclerView's calls are routed to them, so a subclass
 * changes the scroll by overriding b to h; each base method does what LinearSmoothScroller does.
 */
public class SmoothScroller extends LinearSmoothScroller {
    public final DecelerateInterpolator j = this.mDecelerateInterpolator;

    public SmoothScroller(Context context) {
        super(context);
    }

    public int b(View view, int i) {
        return super.calculateDxToMakeVisible(view, i);
    }

    public int c(View view, int i) {
        return super.calculateDyToMakeVisible(view, i);
    }

    public float d(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    public int e(int i) {
        return super.calculateTimeForScrolling(i);
    }

    public PointF f(int i) {
        return super.computeScrollVectorForPosition(i);
    }

    public void h(View view, ScrollAction scrollAction) {
        Action action = new Action(0, 0);
        super.onTargetFound(view, null, action);
        if (action.getDuration() != Action.UNDEFINED_DURATION) {
            scrollAction.dx = action.getDx();
            scrollAction.dy = action.getDy();
            scrollAction.duration = action.getDuration();
            scrollAction.interpolator = action.getInterpolator();
            scrollAction.changed = true;
        }
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int i) {
        return b(view, i);
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int i) {
        return c(view, i);
    }

    @Override
    protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return d(displayMetrics);
    }

    @Override
    protected final int calculateTimeForScrolling(int i) {
        return e(i);
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        return f(i);
    }

    @Override
    protected final void onTargetFound(View view, RecyclerView.State state, Action action) {
        ScrollAction scrollAction = new ScrollAction();
        h(view, scrollAction);
        if (scrollAction.changed) {
            action.update(scrollAction.dx, scrollAction.dy, scrollAction.duration, scrollAction.interpolator);
        }
    }
}
