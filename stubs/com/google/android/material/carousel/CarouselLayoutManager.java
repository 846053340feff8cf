package com.google.android.material.carousel;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Stand-in for Material's CarouselLayoutManager, which Maven can't resolve here: a horizontal
 * LinearLayoutManager, with the scroll vector that CarouselScroller asks for under a.
 */
public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public PointF a(int i) {
        return computeScrollVectorForPosition(i);
    }
}
