package app.widget;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(String str, Object obj) {
        if (obj == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + str);
        }
    }
}
