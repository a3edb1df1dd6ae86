package app.model;

/**
 * A page category.
 */
public final class Category {

    public int id;
    public String name;
}
