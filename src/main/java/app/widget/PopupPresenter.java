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

    public PopupPresenter(Context context, int i, int i2, MenuBuilder menuBuilder, List<MenuItem> list) {
        super(context, null, i, i2);
        this.menu = menuBuilder;
        this.entries = list;
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list));
        setOnItemClickListener(this);
        setModal(true);
    }

    public void setCallback(MenuItem menuItem) {
        this.callback = menuItem;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (this.callback != null) {
            this.callback.picked = this.entries.get(i);
        }
        this.menu.close(true);
    }
}
