package app.widget;

import android.view.animation.Interpolator;

/** What SmoothScroller.h fills when the target view is found; applied only when changed. */
public final class ScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public Interpolator interpolator;
    public boolean changed;
}
