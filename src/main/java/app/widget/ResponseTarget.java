/*
 * As a request target it only inherits RequestTarget's storage. As a bar helper,
 * loadFromAttributes reads progressDrawable from the XML attributes and default style. It keeps
 * the first bitmap found down the first layers as sampleTile, then sets the drawable on the bar
 * tiled. The bar may be null when the object serves only as a target, since only
 * loadFromAttributes reads it.
 */
package app.widget;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Two roles in one class: ApiCallback's target for kinds 0 and 2, and the helper that gives a
 * ProgressBar its progress drawable with each bitmap repeated along the bar.
 */
public class ResponseTarget extends RequestTarget {
    public final ProgressBar bar;
    public Bitmap sampleTile;

    public ResponseTarget(ProgressBar bar) {
        this.bar = bar;
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // The one-element attribute array makes index 0 the progressDrawable. defStyleRes 0 leaves
        // the theme's style attribute as the only source of defaults.
        TypedArray a = this.bar.getContext().obtainStyledAttributes(attributeSet, new int[]{android.R.attr.progressDrawable}, defStyleAttr, 0);
        Drawable drawable = a.getDrawable(0);
        // recycle hands the TypedArray back for reuse, so nothing may read it after this line.
        a.recycle();
        if (drawable != null) {
            this.sampleTile = firstBitmap(drawable);
            // The framework repeats each bitmap layer and clips the progress layers to the progress
            this.bar.setProgressDrawableTiled(drawable);
        }
    }

    private static Bitmap firstBitmap(Drawable drawable) {
        // Descends through layer 0 of nested LayerDrawables. A layer list whose first item is a
        // bitmap returns that bitmap; any other drawable yields null.
        if (drawable instanceof LayerDrawable) {
            return firstBitmap(((LayerDrawable) drawable).getDrawable(0));
        }
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
