package app.comments;

/**
 * The comments list's load-more hook, kept in the list adapter's lastItem: PaginationScrollListener
 * reaches the comments screen through owner when the list is scrolled near its end.
 */
public final class CommentLoader {
    public final Object owner;

    public CommentLoader(Object owner) {
        this.owner = owner;
    }
}
