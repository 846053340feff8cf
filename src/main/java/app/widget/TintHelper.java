/*
 * Checks that the context's theme gives a value for each app attribute in the array. At the first
 * one missing it logs one error naming the view's class and stops.
 */
package app.widget;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.foulgor_tech.foulgorcash.R;

public final class TintHelper {
    private static final int[] APP_ATTRS = {R.attr.actionOverflowMenuStyle, R.attr.ratingBarStyle};

    private TintHelper() {
    }

    // The view still works without the app's theme, on the framework's defaults, so this only logs
    public static void checkTheme(View view, Context context) {
        TypedValue typedValue = new TypedValue();
        for (int attr : APP_ATTRS) {
            // With resolveRefs true, references are followed to their final value; false comes
            // back when the theme has no value for the attribute.
            if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
                Log.e("ThemeUtils", view.getClass().getSimpleName() + " needs a theme that sets the app's attributes");
                return;
            }
        }
    }
}
