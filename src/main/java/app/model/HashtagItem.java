package app.model;

/**
 * A hashtag and the number of posts that carry it.
 */
public final class HashtagItem {

    public final int postCount;
    public final String value;

    public HashtagItem(int postCount, String value) {
        this.postCount = postCount;
        this.value = value;
    }
}
