package app.model;

/**
 * A group, as the group lists and the group details describe it. The details screen also keeps
 * the pictures, contact and membership under the names its handlers read.
 */
public final class Group {

    public int id;
    public String name;
    public String about;
    /** Path of the group's picture, relative to the image base URL. */
    public String logo;
    /** Path of the group's cover picture. */
    public String cover;
    public int memberCount;
    public String contactNo;
    public String email;
    public String privacy;
    public boolean isAdmin;
    public boolean isMember;
    public String requestType;

    public String profilePic;
    public String profileImage;
    public String image;
    public String coverPic;
    public String coverImage;
    public String banner;
    public String phone;
    public boolean isJoined;
    public String requestStatus;
}
