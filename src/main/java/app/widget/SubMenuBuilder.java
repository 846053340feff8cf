package app.widget;

/** The submenu of one entry, A, inside its parent menu. */
public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parent;
    public final MenuItem A;

    public SubMenuBuilder(MenuBuilder menuBuilder, MenuItem menuItem) {
        this.parent = menuBuilder;
        this.A = menuItem;
    }

    @Override
    public void c(boolean z) {
        super.c(z);
        if (z) {
            this.parent.c(true);
        }
    }
}
