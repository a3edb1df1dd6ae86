package app.model;

/**
 * A support or crop-protection ticket in the ticket list.
 */
public final class Ticket {

    public int id;
    public String crop;
    public String subject;
    /** "open", or another state such as "closed". */
    public String status;
    public String createdAt;
}
