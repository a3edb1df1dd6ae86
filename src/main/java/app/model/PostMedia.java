package app.model;

/**
 * One picture or video of a post: its path relative to the image base URL, and its type.
 */
public final class PostMedia {

    public String path;
    public int type;

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
