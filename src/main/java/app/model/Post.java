package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One post of a feed, as the feed and post-detail responses describe it. A shared post carries
 * the post it shares in {@link #sharedPost}.
 */
public final class Post {

    public int id;
    /** Date and time the post was made ("date_time"). */
    public String dateTime;
    /** Where the post was made: "user", "page" or "group" ("by_user"). */
    public String byUser;
    public int privacy;
    public String text;
    /** Id of the user, page or group that owns the post ("source_id"). */
    public int sourceId;
    /** Id of the user who wrote the post. */
    public int postedBy;
    public String postedByName;
    public String postedByProfilePic;
    /** Name of the user, page or group the post appears on. */
    public String postedToName;
    public String postedToProfile;
    public String uid;
    public int likes;
    public boolean isLiked;
    public int comments;
    public int views;
    /** 3 is a shared post, 4 a product. */
    public int postType;
    /** Background picture of a text post; 0 is none ("bg"). */
    public int background;
    public String city;
    public String state;
    public int verified;
    public String productDescription;
    public double minPrice;
    public double maxPrice;
    /** Contact number of a product post. */
    public String whatsapp;
    public List<PostMedia> media = new ArrayList<>();
    public List<TaggedPerson> taggedPeople = new ArrayList<>();
    public Post sharedPost;
    /** True once the reader has asked for the whole text. */
    public boolean expanded;

    public int getId() {
        return id;
    }

    /**
     * Name shown as the post's owner: the group for a group post, otherwise the author.
     */
    public String getName() {
        return postedToName;
    }

    public String getAuthorName() {
        return postedByName;
    }

    public String getImage() {
        return postedToProfile;
    }

    public String getAuthorImage() {
        return postedByProfilePic;
    }

    public String getPostedIn() {
        return byUser;
    }

    public String getCreatedAt() {
        return dateTime;
    }

    public String getText() {
        return text;
    }

    public int getPrivacy() {
        return privacy;
    }

    public int getType() {
        return postType;
    }

    public int getBackground() {
        return background;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public int getVerified() {
        return verified;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    /**
     * The product's contact link; empty when there is none.
     */
    public String getLink() {
        return whatsapp;
    }

    public List<PostMedia> getMedia() {
        return media;
    }

    public ArrayList<TaggedPerson> getTaggedPeople() {
        return new ArrayList<>(taggedPeople);
    }

    public Post getSharedPost() {
        return sharedPost;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
