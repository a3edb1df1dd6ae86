package app.model;

import java.util.ArrayList;

/**
 * A member category of the profile form (farmer, student, institution, ...) with its
 * sub-categories. CompleteProfileRequest sends id and the chosen sub-category's id.
 */
public class CategoryItem {
    public int id;
    public String name;
    public ArrayList<SelectOption> subCategories = new ArrayList<>();

    @Override
    public String toString() {
        return name;
    }
}
