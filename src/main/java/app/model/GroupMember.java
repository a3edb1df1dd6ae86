package app.model;

/**
 * A member of a group, or a request to join one: {@link #id} is the membership or request id,
 * {@link #userId} the user's.
 */
public final class GroupMember {

    public String id;
    public String userId;
    public String name;
    /** Path of the profile picture, relative to the image base URL. */
    public String profile;
}
