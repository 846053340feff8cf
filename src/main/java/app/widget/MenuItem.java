/*
 * Holds an entry's title and whether it sits on the bar. toString returns the title, which is what
 * an ArrayAdapter row shows, and a null title prints as "null". When the entry serves as a popup's
 * callback, picked receives the chosen entry.
 */
package app.widget;

/**
 * A menu entry, the callback a popup hands the picked entry to, and ApiCallback's target for kinds
 * 3, 4 and the default.
 */
public class MenuItem extends RequestTarget {
    public final CharSequence title;
    public final boolean actionButton;
    public MenuItem picked;

    public MenuItem(CharSequence title, boolean actionButton) {
        this.title = title;
        this.actionButton = actionButton;
    }

    // True when the entry shows as an action button on the bar rather than in the overflow
    public boolean isActionButton() {
        return this.actionButton;
    }

    @Override
    public String toString() {
        return String.valueOf(this.title);
    }
}
