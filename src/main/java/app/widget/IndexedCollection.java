/*
 * Pairs an Iterable with a count of leading items to skip. Each iterator() call hands this object
 * to a fresh CompositeIterator, so every walk starts from the beginning of items.
 */
package app.widget;

import java.util.Iterator;

/** items with the first dropCount left out, walked by CompositeIterator kind 2. */
public final class IndexedCollection implements Iterable {
    public final Iterable items;
    public final int dropCount;

    public IndexedCollection(Iterable items, int dropCount) {
        this.items = items;
        this.dropCount = dropCount;
    }

    @Override
    public Iterator iterator() {
        return new CompositeIterator(this);
    }
}
