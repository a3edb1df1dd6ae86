package app.model;

/**
 * An issue of the e-magazine: its title, cover picture and the URL of its document.
 */
public final class Magazine {

    public String title;
    public String cover;
    public String url;
}
