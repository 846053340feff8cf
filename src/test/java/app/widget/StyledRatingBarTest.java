/*
 * Exercises StyledRatingBar under Robolectric, wrapping the application in a ContextThemeWrapper
 * so each test picks the theme. With the app theme one star bitmap is tiled across the bar; with a
 * plain platform theme the bar must log the missing attributes and still measure, lay out and
 * draw.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.foulgor_tech.foulgorcash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StyledRatingBarTest {
    private static StyledRatingBar bar(int theme) {
        return new StyledRatingBar(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme), null);
    }

    /**
     * Unspecified specs in both directions let the bar report its own width, here one tile per
     * star.
     */
    private static int measuredWidth(StyledRatingBar bar) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bar.measure(unspecified, unspecified);
        return bar.getMeasuredWidth();
    }

    @Test
    public void repeatsTheStarAlongTheBar() {
        StyledRatingBar bar = bar(R.style.AppTheme);
        bar.setRating(2);
        LayerDrawable stars = (LayerDrawable) bar.getProgressDrawable();
        ClipDrawable progress = (ClipDrawable) stars.findDrawableByLayerId(android.R.id.progress);
        BitmapDrawable tile = (BitmapDrawable) progress.getDrawable();
        assertEquals(Shader.TileMode.REPEAT, tile.getTileModeX());
        // Drawable levels run from 0 to 10000, so 2 of the default 5 stars clips the progress
        // layer at 4000.
        assertEquals(4000, progress.getLevel());
        Bitmap star = bar.helper.sampleTile;
        assertEquals(24, star.getWidth());
        // Five 24-pixel stars give 120; after setNumStars(3) the width drops to 72.
        assertEquals(star.getWidth() * 5, measuredWidth(bar));
        bar.setNumStars(3);
        assertEquals(star.getWidth() * 3, measuredWidth(bar));
    }

    @Test
    public void logsAThemeWithoutTheAppsAttributes() {
        StyledRatingBar bar = bar(android.R.style.Theme_Material_Light);
        assertTrue(ShadowLog.getLogsForTag("ThemeUtils").get(0).msg.contains("StyledRatingBar"));
        assertNull(bar.helper.sampleTile);
        // No assertion follows: the test passes if measuring, layout and drawing on a 100 by 50
        // bitmap throw nothing while sampleTile is null.
        measuredWidth(bar);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        bar.draw(new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
    }
}
