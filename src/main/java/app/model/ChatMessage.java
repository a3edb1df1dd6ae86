package app.model;

/**
 * One conversation in the messages list: the other user and the last message.
 */
public final class ChatMessage {

    public String userId;
    public String name;
    /** Path of the other user's picture, relative to the base URL. */
    public String profile;
    public String time;
    /** "text" or "image". */
    public String messageType;
    public String messageValue;
    public int unreadCount;
}
