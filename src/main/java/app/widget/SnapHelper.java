package app.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** A LinearSnapHelper whose fling scroller is a CarouselScroller of kind 1. */
public class SnapHelper extends LinearSnapHelper {
    public RecyclerView a;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.a = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    public int[] b(RecyclerView.LayoutManager layoutManager, View view) {
        return calculateDistanceToFinalSnap(layoutManager, view);
    }

    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new CarouselScroller(this, this.a.getContext(), 1);
    }
}
