package app.util;

/**
 * A builder started with a given text.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder from(String text) {
        return new StringBuilder(text);
    }
}
