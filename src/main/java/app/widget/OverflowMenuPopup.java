/*
 * Popup for a menu owned by a MenuHolder, either the main overflow list (kind 1) or a submenu
 * (kind 0), both styled with the overflow menu attribute. Each constructor gives the holder's
 * popupCallback to the popup if it already exists, and dismissal clears the holder's matching
 * reference before the base dismissal runs.
 */
package app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.foulgor_tech.foulgorcash.R;

public final class OverflowMenuPopup extends MenuPopupBase {
    public final MenuHolder holder;
    public final int kind;

    public OverflowMenuPopup(MenuHolder menuHolder, Context context, MenuBuilder menuBuilder, View view) {
        super(R.attr.actionOverflowMenuStyle, 0, context, view, menuBuilder, true);
        this.kind = 1;
        this.holder = menuHolder;
        // The main list is aligned to the end edge of its anchor.
        this.dropDownGravity = Gravity.END;
        MenuItem callback = menuHolder.popupCallback;
        this.presenterCallback = callback;
        if (this.popup != null) {
            this.popup.setCallback(callback);
        }
    }

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                this.holder.subMenuPopup = null;
                super.onDismiss();
                return;
            default:
                MenuHolder menuHolder = this.holder;
                // Dismissing the main list also closes the whole menu when one is set.
                MenuBuilder menuBuilder = menuHolder.menu;
                if (menuBuilder != null) {
                    menuBuilder.close(true);
                }
                menuHolder.overflowPopup = null;
                super.onDismiss();
                return;
        }
    }

    public OverflowMenuPopup(MenuHolder menuHolder, Context context, SubMenuBuilder subMenuBuilder, View view) {
        super(R.attr.actionOverflowMenuStyle, 0, context, view, subMenuBuilder, false);
        this.kind = 0;
        this.holder = menuHolder;
        // A submenu whose item is not an action button anchors to the overflow button, or to
        // menuView if there is none; otherwise the given view stays the anchor.
        if (!subMenuBuilder.item.isActionButton()) {
            View overflowButton = menuHolder.overflowButton;
            this.anchorView = overflowButton == null ? menuHolder.menuView : overflowButton;
        }
        MenuItem callback = menuHolder.popupCallback;
        this.presenterCallback = callback;
        if (this.popup != null) {
            this.popup.setCallback(callback);
        }
    }
}
