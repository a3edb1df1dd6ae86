package app.model;

/**
 * One message of a chat.
 */
public final class ChatMessage2 {

    public int id;
    /** 1 once the receiver has read it. */
    public int readStatus;
    public String sender;
    public String time;
    /** "text" or "image". */
    public String messageType;
    public String messageValue;
    public String senderName;
    public String senderProfile;
}
