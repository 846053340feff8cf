/*
 * Builds a new PopupPresenter on every show(), listing only the overflow entries when overflowOnly
 * is set. It registers the presenter in the menu's popups so that MenuBuilder.close can dismiss
 * it. This object is also the dismiss listener, which takes the popup off that list and drops the
 * reference.
 */
package app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;

/** A menu's popup: made and shown at anchorView by show(), forgotten again on dismissal. */
public class MenuPopupBase implements PopupWindow.OnDismissListener {
    public final int styleAttr;
    public final int styleRes;
    public final Context context;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    public int dropDownGravity = Gravity.START;
    public MenuItem presenterCallback;
    public PopupPresenter popup;
    public View anchorView;

    public MenuPopupBase(int styleAttr, int styleRes, Context context, View anchorView, MenuBuilder menu, boolean overflowOnly) {
        this.styleAttr = styleAttr;
        this.styleRes = styleRes;
        this.context = context;
        this.anchorView = anchorView;
        this.menu = menu;
        this.overflowOnly = overflowOnly;
    }

    public void show() {
        // The overflow lists only the entries that are not already action buttons on the bar
        ArrayList<MenuItem> entries = new ArrayList<>();
        for (MenuItem menuItem : this.menu.items) {
            // With overflowOnly false every entry is listed. With it true, action-button entries
            // are left out, so three entries with one on the bar list two.
            if (!this.overflowOnly || !menuItem.isActionButton()) {
                entries.add(menuItem);
            }
        }
        PopupPresenter popupPresenter = new PopupPresenter(this.context, this.styleAttr, this.styleRes, this.menu, entries);
        // The callback, anchor and gravity are read only here, so changing presenterCallback or
        // anchorView later affects the next show only.
        popupPresenter.setCallback(this.presenterCallback);
        popupPresenter.setAnchorView(this.anchorView);
        popupPresenter.setDropDownGravity(this.dropDownGravity);
        popupPresenter.setOnDismissListener(this);
        this.popup = popupPresenter;
        // The presenter is registered before it shows, so a close that runs while it is on screen
        // finds it in the list.
        this.menu.popups.add(popupPresenter);
        popupPresenter.show();
    }

    @Override
    public void onDismiss() {
        this.menu.popups.remove(this.popup);
        this.popup = null;
    }
}
