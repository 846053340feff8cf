/*
 * A modal ListPopupWindow whose ArrayAdapter shows each entry through toString, that is its title.
 * A click records the clicked entry in the callback's picked field when a callback is set. It then
 * closes the menu chain with close(true), which dismisses this window too.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.List;

/** The window that lists a menu's entry titles; a pick goes to the callback and closes the menu. */
public class PopupPresenter extends ListPopupWindow implements AdapterView.OnItemClickListener {
    public final MenuBuilder menu;
    public final List<MenuItem> entries;
    public MenuItem callback;

    public PopupPresenter(Context context, int styleAttr, int styleRes, MenuBuilder menu, List<MenuItem> entries) {
        super(context, null, styleAttr, styleRes);
        this.menu = menu;
        this.entries = entries;
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, entries));
        setOnItemClickListener(this);
        // Modal makes the window take key and touch input while it is shown.
        setModal(true);
    }

    public void setCallback(MenuItem callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.callback != null) {
            // position indexes entries, the same list the adapter displays, so the picked entry is
            // the one the user tapped.
            this.callback.picked = this.entries.get(position);
        }
        this.menu.close(true);
    }
}
