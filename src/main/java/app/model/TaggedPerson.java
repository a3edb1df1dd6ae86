package app.model;

/**
 * A person in a list of followers, likers or tagged people.
 */
public final class TaggedPerson {

    public String id;
    public String name;
    /** Path of the profile picture, relative to the profile image base URL. */
    public String profile;
    public int verified;
    public String memberType;
    /** True when the signed-in user follows this person. */
    public boolean following;
    /** True when chosen in a tag picker. */
    public boolean selected;

    public String getName() {
        return name;
    }
}
