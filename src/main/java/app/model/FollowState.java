package app.model;

/**
 * A user as a profile or a suggestion row shows them, with the follow state between them and the
 * signed-in user.
 */
public final class FollowState {

    public int id;
    public String uid;
    public String name;
    public String mobileNo;
    public String email;
    public String memberTypeName;
    public int memberType;
    public String district;
    public String state;
    public String city;
    /** Path of the profile picture, relative to the image base URL. */
    public String profile;
    /** Path of the cover picture. */
    public String cover;
    public String followersCount;
    public String followingCount;
    public int verified;
    /** The signed-in user follows this user. */
    public boolean following;
    /** This user follows the signed-in user. */
    public boolean follower;
    public boolean isFriend;
    /** Already invited to the page or group. */
    public boolean invited;
}
