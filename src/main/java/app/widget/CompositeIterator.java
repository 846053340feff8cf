/*
 * Walks one of four sources through a single Iterator, with kind fixed at construction: 0 reads an
 * IndexedList by position, 1 reads an Object array, 2 reads a wrapped iterator after dropping a
 * leading count, and any other kind reads the children of a ViewGroup. For kinds 0 and 1 and the
 * ViewGroup case, index is the next position; for kind 2 it is the number of elements still to
 * drop. Only the ViewGroup case supports remove.
 */
package app.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class CompositeIterator implements Iterator, ExtendedIterator {
    public int index;
    public final int kind;
    public final Object source;

    public CompositeIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        Object obj = this.source;
        switch (this.kind) {
            case 0: {
                if (this.index < ((IndexedList) obj).size()) {
                    return true;
                }
                return false;
            }
            case 1: {
                if (this.index < ((Object[]) obj).length) {
                    return true;
                }
                return false;
            }
            case 2: {
                // Skip the leading elements that are still to be dropped
                while (true) {
                    int remaining = this.index;
                    Iterator iterator = (Iterator) obj;
                    // Dropping happens lazily on the first hasNext or next, so a dropCount of 2
                    // over a, b, c consumes a and b and then reports c; a count of zero or less
                    // drops nothing.
                    if (remaining <= 0 || !iterator.hasNext()) {
                        return iterator.hasNext();
                    }
                    iterator.next();
                    this.index--;
                }
            }
            default: {
                if (this.index < ((ViewGroup) obj).getChildCount()) {
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final Object next() {
        Object obj = this.source;
        switch (this.kind) {
            case 0: {
                if (hasNext()) {
                    return ((IndexedList) obj).get(this.index++);
                }
                throw new NoSuchElementException();
            }
            case 1: {
                try {
                    return ((Object[]) obj)[this.index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // The index was already advanced, so it is stepped back to stay at the array
                    // length, and a retry fails the same way.
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            }
            case 2: {
                while (true) {
                    int remaining = this.index;
                    Iterator iterator = (Iterator) obj;
                    // If the wrapped iterator runs out while dropping, its own next decides what
                    // is thrown.
                    if (remaining <= 0 || !iterator.hasNext()) {
                        return iterator.next();
                    }
                    iterator.next();
                    this.index--;
                }
            }
            default: {
                View childAt = ((ViewGroup) obj).getChildAt(this.index++);
                // getChildAt gives null for an out-of-range index, which becomes
                // IndexOutOfBoundsException rather than NoSuchElementException, with index already
                // advanced.
                if (childAt == null) {
                    throw new IndexOutOfBoundsException();
                }
                return childAt;
            }
        }
    }

    @Override
    public final void remove() {
        Object obj = this.source;
        switch (this.kind) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 1: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 2: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            // Removes the child that next last returned and steps index back, because later
            // children shift down one place; after returning child 2, index is 3, and removal
            // leaves it at 2, where the old child 3 now sits.
            default: {
                ((ViewGroup) obj).removeViewAt(--this.index);
                return;
            }
        }
    }

    public CompositeIterator(Object[] source) {
        this.kind = 1;
        Checks.checkNotNull("array", source);
        this.source = source;
    }

    public CompositeIterator(IndexedCollection indexedCollection) {
        this.kind = 2;
        this.source = indexedCollection.items.iterator();
        this.index = indexedCollection.dropCount;
    }
}
