package app.widget;

public final class StringUtils {
    private StringUtils() {
    }

    public static String g(String str, String str2) {
        return str + str2;
    }
}
