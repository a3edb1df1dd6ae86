package app.model;

/**
 * A notification: its kind, the post, page, group or user it points at, and whether it was read.
 */
public final class NotificationItem {

    public int type;
    /** Id of what the notification is about. */
    public int sourceId;
    /** 1 once read. */
    public int read;
    /** Text of the notification (may hold HTML). */
    public String text;
    public String time;
    /** Path of the sender's picture, relative to the base URL. */
    public String profile;
    public String name;
}
