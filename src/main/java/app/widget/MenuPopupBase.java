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

    public MenuPopupBase(int i, int i2, Context context, View view, MenuBuilder menuBuilder, boolean z) {
        this.styleAttr = i;
        this.styleRes = i2;
        this.context = context;
        this.anchorView = view;
        this.menu = menuBuilder;
        this.overflowOnly = z;
    }

    public void show() {
        // The overflow lists only the entries that are not already action buttons on the bar
        ArrayList<MenuItem> entries = new ArrayList<>();
        for (MenuItem menuItem : this.menu.items) {
            if (!this.overflowOnly || !menuItem.isActionButton()) {
                entries.add(menuItem);
            }
        }
        PopupPresenter popupPresenter = new PopupPresenter(this.context, this.styleAttr, this.styleRes, this.menu, entries);
        popupPresenter.setCallback(this.presenterCallback);
        popupPresenter.setAnchorView(this.anchorView);
        popupPresenter.setDropDownGravity(this.dropDownGravity);
        popupPresenter.setOnDismissListener(this);
        this.popup = popupPresenter;
        this.menu.popups.add(popupPresenter);
        popupPresenter.show();
    }

    @Override
    public void onDismiss() {
        this.menu.popups.remove(this.popup);
        this.popup = null;
    }
}
