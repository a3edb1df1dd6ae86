/*
 * Holds the views of one item_scheme card: the root plus four children found by id. Callers use
 * inflate to build a fresh card, or the constructor for views they already have.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendavo.R;

/**
 * Views of one page or group card (layout item_scheme): its banner image, name, category and
 * count line.
 */
public final class ItemSchemeBinding {

    public final View root;
    public final View image;
    public final View name;
    public final View category;
    public final View likes;

    public ItemSchemeBinding(View root, View image, View name, View category, View likes) {
        this.root = root;
        this.image = image;
        this.name = name;
        this.category = category;
        this.likes = likes;
    }

    /**
     * The parent only supplies layout params. The card is not attached, so the caller adds it.
     * findViewById returns null for any id the layout lacks.
     */
    public static ItemSchemeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_scheme, parent, false);
        return new ItemSchemeBinding(root, root.findViewById(R.id.image), root.findViewById(R.id.name),
                root.findViewById(R.id.category), root.findViewById(R.id.likes));
    }

    public View getRoot() {
        return root;
    }
}
