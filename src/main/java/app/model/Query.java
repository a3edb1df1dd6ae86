package app.model;

/**
 * A question the user asked the experts, with the experts' reply.
 */
public final class Query {

    public int id;
    public String subject;
    public String message;
    /** Empty until the experts answer. */
    public String reply;
    /** "pending" until answered (the list hides the reply then). */
    public String status;
}
