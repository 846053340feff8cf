/*
 * Checks CompositeIterator over four sources: an IndexedList, an array, an IndexedCollection with
 * items dropped, and a ViewGroup's children. Each test walks to the end, then checks what next,
 * hasNext and remove do at the edges.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompositeIteratorTest {
    private static List<Object> walk(Iterator iterator) {
        List<Object> items = new ArrayList<>();
        // forEachRemaining collects from the current position, so a partly used iterator yields
        // only what is left.
        iterator.forEachRemaining(items::add);
        return items;
    }

    @Test
    public void walksAReadOnlyIndexedList() {
        Iterator iterator = new IndexedList("a", "b").iterator();
        assertEquals(Arrays.asList("a", "b"), walk(iterator));
        assertThrows(NoSuchElementException.class, iterator::next);
        assertThrows(UnsupportedOperationException.class, iterator::remove);
    }

    @Test
    public void walksAnArray() {
        CompositeIterator iterator = new CompositeIterator(new Object[]{1, 2});
        assertEquals(Arrays.asList(1, 2), walk(iterator));
        assertThrows(NoSuchElementException.class, iterator::next);
        // The failed next leaves index at 2, so running past the end does not move it.
        assertEquals(2, iterator.index);
        NullPointerException refused = assertThrows(NullPointerException.class, () -> new CompositeIterator((Object[]) null));
        // The exception's message names the null parameter, array.
        assertTrue(refused.getMessage().contains("array"));
    }

    @Test
    public void skipsTheDroppedItemsLazily() {
        assertEquals(Arrays.asList(3, 4), walk(new IndexedCollection(Arrays.asList(1, 2, 3, 4), 2).iterator()));
        CompositeIterator iterator = (CompositeIterator) new IndexedCollection(Arrays.asList(1, 2), 3).iterator();
        assertEquals(3, iterator.index);
        assertFalse(iterator.hasNext());
        // hasNext does the dropping. index starts at the 3 drops left, both items are skipped, and
        // 1 is left with nothing to return.
        assertEquals(1, iterator.index);
    }

    @Test
    public void walksAndRemovesAViewGroupsChildren() {
        LinearLayout group = new LinearLayout(RuntimeEnvironment.getApplication());
        View[] children = new View[3];
        for (int i = 0; i < 3; i++) {
            children[i] = new View(group.getContext());
            group.addView(children[i]);
        }
        CompositeIterator iterator = new CompositeIterator(3, group);
        assertSame(children[0], iterator.next());
        // remove takes out the child last returned, and the next call returns the child that moved
        // into its slot.
        iterator.remove();
        assertEquals(2, group.getChildCount());
        assertSame(children[1], iterator.next());
        assertSame(children[2], iterator.next());
        assertFalse(iterator.hasNext());
        // Past the last child this source throws IndexOutOfBoundsException rather than
        // NoSuchElementException.
        assertThrows(IndexOutOfBoundsException.class, iterator::next);
    }
}
