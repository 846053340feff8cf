/*
 * Closing with closeAllMenus dismisses this submenu's popups and then closes the parent the same
 * way, up to the root menu. With false only this submenu's popups go.
 */
package app.widget;

/** The submenu of one entry, item, inside its parent menu. */
public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parent;
    public final MenuItem item;

    public SubMenuBuilder(MenuBuilder parent, MenuItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void close(boolean closeAllMenus) {
        super.close(closeAllMenus);
        if (closeAllMenus) {
            this.parent.close(true);
        }
    }
}
