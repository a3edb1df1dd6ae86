package app.model;

/**
 * One message of a ticket's conversation; {@link #replyBy} is "admin" for the support side.
 */
public final class TicketMessage {

    public String message;
    public String attachment;
    public String createdAt;
    public String replyBy;
}
