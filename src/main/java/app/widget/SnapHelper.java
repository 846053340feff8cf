/*
 * Remembers the RecyclerView it is attached to, so createScroller can take that view's context
 * when a fling starts.
 */
package app.widget;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** A LinearSnapHelper whose fling scroller is a CarouselScroller of kind 1. */
public class SnapHelper extends LinearSnapHelper {
    public RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Stored before super installs the fling listener. createScroller reads this field, so
        // calling it before attach fails on null.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // The base class treats a null scroller as a fling it does not handle.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new CarouselScroller(this, this.recyclerView.getContext(), 1);
    }
}
