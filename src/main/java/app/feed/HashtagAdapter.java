/*
 * Keeps two lists. The ArrayAdapter's own list is what the rows and the dropdown show. allItems is
 * the full set that the filter searches. add writes to both lists, while filtering rebuilds only
 * the shown list from allItems, so a narrow prefix hides tags that a shorter prefix later brings
 * back. bindRow picks the row layout by the item's type, so one class serves both the suggestions
 * and the privacy spinner.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendavo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.HashtagItem;
import app.model.PrivacyOption;

/**
 * Serves two lists. Built with (context, resource) it holds the hashtag suggestions a post field
 * completes (HashtagItem, shown as "#tag" with its post count, filtered by the typed prefix);
 * built with a list of PrivacyOption it is the privacy spinner's adapter (icon, name, description).
 * The resource is 0 at every caller: rows come from adapter_hashtag and adapter_privacy.
 */
public final class HashtagAdapter extends ArrayAdapter<Object> {
    /** Every suggestion added, whatever the current filter shows. */
    public final List<Object> allItems = new ArrayList<>();

    /**
     * Starts with both lists empty; suggestions arrive later through add.
     */
    public HashtagAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * The options are copied into a new list for the adapter and also added to allItems, so
     * changes to the caller's list do not show here.
     */
    public HashtagAdapter(Context context, ArrayList<PrivacyOption> options, int resource) {
        super(context, resource, new ArrayList<Object>(options));
        allItems.addAll(options);
    }

    /**
     * Records the item in allItems before it reaches the shown list; clear is not overridden, so a
     * filter that empties the shown list leaves allItems whole.
     */
    @Override
    public final void add(Object item) {
        allItems.add(item);
        super.add(item);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    /**
     * A recycled row is reused only if its id matches the row type being drawn; otherwise a fresh
     * row is inflated, so a hashtag row never gets privacy texts. This reuse depends on the layout
     * roots carrying privacy_row and hashtag_row, and without those ids every call inflates anew.
     */
    public final View bindRow(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (item instanceof PrivacyOption) {
            PrivacyOption option = (PrivacyOption) item;
            View row = convertView != null && convertView.getId() == R.id.privacy_row
                    ? convertView : inflater.inflate(R.layout.adapter_privacy, parent, false);
            ((ImageView) row.findViewById(R.id.icon)).setImageResource(option.icon);
            ((TextView) row.findViewById(R.id.name)).setText(option.name);
            ((TextView) row.findViewById(R.id.description)).setText(option.description);
            return row;
        }
        // Any item that is not a PrivacyOption is cast here, so the lists may hold only these two
        // types; anything else throws ClassCastException.
        HashtagItem tag = (HashtagItem) item;
        View row = convertView != null && convertView.getId() == R.id.hashtag_row
                ? convertView : inflater.inflate(R.layout.adapter_hashtag, parent, false);
        ((TextView) row.findViewById(R.id.name)).setText("#" + bareTag(tag.value));
        ((TextView) row.findViewById(R.id.count)).setText(
                getContext().getResources().getQuantityString(R.plurals.hashtag_posts, tag.postCount, tag.postCount));
        // The post count both picks the plural form and fills the number: with a postCount of 1
        // the singular string is used, and with 5 the plural one.
        return row;
    }

    /** The tag without its leading '#'. */
    public static String bareTag(String value) {
        // Strips only one leading '#': "#rice" and "rice" both give "rice", while "##rice" gives
        // "#rice". A null value throws.
        return value.startsWith("#") ? value.substring(1) : value;
    }

    @Override
    public final Filter getFilter() {
        // A new Filter is built on each call, so no filter state is carried between calls.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint becomes "", which every tag starts with, so every hashtag
                // matches. Typing "#Ri" gives the prefix "ri", which matches "rice" and "#Rice"
                // alike because both sides are lowercased with Locale.ROOT.
                String prefix = constraint == null ? "" : bareTag(constraint.toString()).toLowerCase(Locale.ROOT);
                List<Object> matches = new ArrayList<>();
                // Only HashtagItem entries can match, so filtering the privacy adapter leaves it
                // empty.
                for (Object item : allItems) {
                    if (item instanceof HashtagItem
                            && bareTag(((HashtagItem) item).value).toLowerCase(Locale.ROOT).startsWith(prefix)) {
                        matches.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Notifying is turned off so that clear and addAll do not each trigger a redraw;
                // the single notifyDataSetChanged at the end updates the list once.
                setNotifyOnChange(false);
                clear();
                addAll((List<Object>) results.values);
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object result) {
                // This is the text placed in the field when a suggestion is picked: a tag stored
                // as "rice" or "#rice" becomes "#rice".
                return result instanceof HashtagItem ? "#" + bareTag(((HashtagItem) result).value) : String.valueOf(result);
            }
        };
    }
}
