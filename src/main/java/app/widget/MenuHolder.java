/*
 * Creates an OverflowMenuPopup for the menu, anchored at overflowButton, or for a submenu,
 * anchored at the given view. It shows the popup at once and keeps it in the matching field,
 * replacing any earlier one there. menu and overflowButton must be set before showOverflowMenu,
 * which reads the button's context.
 */
package app.widget;

import android.view.View;

/** Opens a menu's overflow popup and its submenus' popups, and keeps each in its slot. */
public final class MenuHolder {
    public MenuBuilder menu;
    public View overflowButton;
    public View menuView;
    public MenuItem popupCallback;
    public OverflowMenuPopup overflowPopup;
    public OverflowMenuPopup subMenuPopup;

    public void showOverflowMenu() {
        this.overflowPopup = new OverflowMenuPopup(this, this.overflowButton.getContext(), this.menu, this.overflowButton);
        this.overflowPopup.show();
    }

    // view is the submenu entry's action button; an entry in the overflow anchors elsewhere
    public void showSubMenu(SubMenuBuilder subMenuBuilder, View view) {
        this.subMenuPopup = new OverflowMenuPopup(this, view.getContext(), subMenuBuilder, view);
        this.subMenuPopup.show();
    }
}
