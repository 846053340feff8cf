package app.widget;

import android.content.Context;
import android.view.View;

import com.foulgor_tech.foulgorcash.R;

/**
 * kind 1 is the overflow popup for the whole menu and kind 0 a submenu popup. onDismiss clears the
 * matching MenuHolder slot before the base dismissal runs.
 */
public final class OverflowMenuPopup extends MenuPopupBase {
    public final MenuHolder holder;
    public final int kind;

    public OverflowMenuPopup(MenuHolder menuHolder, Context context, MenuBuilder menuBuilder, View view) {
        super(R.attr.actionOverflowMenuStyle, 0, context, view, menuBuilder, true);
        this.kind = 1;
        this.holder = menuHolder;
        this.dropDownGravity = 8388613;
        MenuItem callback = menuHolder.popupCallback;
        PopupPresenter popupPresenter = this.popup;
        this.presenterCallback = callback;
        // popup may not exist yet. In that case the callback is only kept in presenterCallback.
        if (popupPresenter != null) {
            popupPresenter.setCallback(callback);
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
                MenuBuilder menuBuilder = menuHolder.menu;
                if (menuBuilder != null) {
                    menuBuilder.c(true);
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
        if (!subMenuBuilder.A.f()) {
            // The submenu anchors to the overflow button, or to menuView when no button is set.
            View view2 = menuHolder.overflowButton;
            this.anchorView = view2 == null ? (View) menuHolder.menuView : view2;
        }
        MenuItem callback = menuHolder.popupCallback;
        PopupPresenter popupPresenter = this.popup;
        this.presenterCallback = callback;
        if (popupPresenter != null) {
            popupPresenter.setCallback(callback);
        }
    }
}
