/*
 * Wraps the given array without copying it, so size and get read it directly and later writes to
 * the array show through. Only iterator() is replaced, by a CompositeIterator of kind 0;
 * AbstractList's other methods stay read-only.
 */
package app.widget;

import java.util.AbstractList;
import java.util.Iterator;

/** A read-only list read by index, walked by CompositeIterator kind 0. */
public final class IndexedList extends AbstractList {
    public final Object[] items;

    public IndexedList(Object... items) {
        this.items = items;
    }

    @Override
    public int size() {
        return this.items.length;
    }

    @Override
    public Object get(int index) {
        return this.items[index];
    }

    @Override
    public Iterator iterator() {
        return new CompositeIterator(0, this);
    }
}
