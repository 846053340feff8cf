/*
 * Throws a NullPointerException naming the parameter when a required argument is null, and
 * otherwise does nothing.
 */
package app.widget;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
