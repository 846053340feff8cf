package app.widget;

/** Marks the project's own iterators; it adds no member to Iterator. */
public interface ExtendedIterator {
}
