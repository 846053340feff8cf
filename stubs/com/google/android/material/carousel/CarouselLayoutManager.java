package com.google.android.material.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Stand-in for Material's CarouselLayoutManager, which Maven can't resolve here: a horizontal
 * LinearLayoutManager, which also answers the scroll vector that CarouselScroller asks for.
 */
public class CarouselLayoutManager extends LinearLayoutManager {
    /**
     * Items keep their own sizes here, without the keyline strategy and masking that Material's
     * carousel applies.
     */
    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
