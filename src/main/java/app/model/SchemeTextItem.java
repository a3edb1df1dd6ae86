package app.model;

/**
 * A government scheme: its title and the URL of its page.
 */
public final class SchemeTextItem {

    public final String text;
    public final String url;

    public SchemeTextItem(String text, String url) {
        this.text = text;
        this.url = url;
    }
}
