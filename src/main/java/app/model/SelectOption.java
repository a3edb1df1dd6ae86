package app.model;

/** One choice of a spinner that the server lists by id and name (a sub-category). */
public class SelectOption {
    public int id;
    public String name;

    public SelectOption() {
    }

    public SelectOption(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
