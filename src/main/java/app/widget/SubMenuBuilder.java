package app.widget;

/** The submenu of one entry, item, inside its parent menu. */
public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parent;
    public final MenuItem item;

    public SubMenuBuilder(MenuBuilder menuBuilder, MenuItem menuItem) {
        this.parent = menuBuilder;
        this.item = menuItem;
    }

    @Override
    public void close(boolean closeAllMenus) {
        super.close(closeAllMenus);
        if (closeAllMenus) {
            this.parent.close(true);
        }
    }
}
