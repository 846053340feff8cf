/*
 * Keeps a menu's entries and the popups showing it now. MenuPopupBase adds a popup when it shows
 * and removes it on dismissal.
 */
package app.widget;

import java.util.ArrayList;

/** A menu: its entries in order, and the popups that show it now. */
public class MenuBuilder {
    public final ArrayList<MenuItem> items = new ArrayList<>();
    public final ArrayList<PopupPresenter> popups = new ArrayList<>();

    // Dismisses every popup still showing this menu; closeAllMenus matters to a submenu only
    public void close(boolean closeAllMenus) {
        while (!this.popups.isEmpty()) {
            PopupPresenter popupPresenter = this.popups.remove(0);
            // Each popup leaves the list before dismiss runs, so a dismiss listener that removes
            // it again finds nothing and the loop still ends.
            if (popupPresenter.isShowing()) {
                popupPresenter.dismiss();
            }
        }
    }
}
