/*
 * A RatingBar that applies a theme check and attribute styling through a helper and, when the
 * helper holds a tile bitmap, widens itself to fit one tile per star.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.foulgor_tech.foulgorcash.R;

public final class StyledRatingBar extends RatingBar {
    public final ResponseTarget helper;

    public StyledRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.ratingBarStyle);
        TintHelper.checkTheme(this, getContext());
        this.helper = new ResponseTarget(this);
        this.helper.loadFromAttributes(attributeSet, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap bitmap = this.helper.sampleTile;
        if (bitmap != null) {
            // For example, a 24 px tile and 5 stars ask for 120 px, resolved against the width
            // spec, while the height measured by super is kept.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
