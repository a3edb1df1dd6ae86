package app.model;

/**
 * A comment on a post, with its writer's name and picture.
 */
public final class Comment {

    public final String name;
    public final String time;
    public final String text;
    /** Path of the writer's picture, relative to the base URL. */
    public final String photo;

    public Comment(String name, String time, String text, String photo) {
        this.name = name;
        this.time = time;
        this.text = text;
        this.photo = photo;
    }
}
