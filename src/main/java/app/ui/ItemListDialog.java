/*
 * Shows the "items" argument in a list under a search box whose text filters the list as the user
 * types. Tapping an entry finds that entry's index in the unfiltered argument list, so equal
 * entries stay apart, then passes the entry and index to pickListener and closes the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the "items" argument with a search box above it; tapping an entry hands it to
 * {@link #pickListener} with its position in the full list and closes the dialog.
 */
public class ItemListDialog extends DialogFragment {
    public ItemPickListener pickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList items = (ArrayList) getArguments().getSerializable("items");
        // The adapter gets its own copy, and `items` stays the full list that the index lookup in
        // the click handler uses.
        final ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, new ArrayList(items));
        EditText search = new EditText(getActivity());
        search.setHint(android.R.string.search_go);
        ListView list = new ListView(getActivity());
        list.setAdapter(adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            Object item = adapter.getItem(position);
            int seen = 0;
            // Counts the entries equal to the tapped one that come before it in the filtered list.
            for (int i = 0; i < position; i++) if (item.equals(adapter.getItem(i))) seen++;
            int index = -1;
            for (int i = 0; i < items.size(); i++) {
                // Takes the (seen + 1)-th equal entry in the full list. For example, with items
                // [a, b, a], filtering to [a, a] and tapping position 1 gives seen = 1, so index 0
                // is skipped and index 2 is picked. The index stays -1 when nothing matches.
                if (item.equals(items.get(i)) && seen-- == 0) {
                    index = i;
                    break;
                }
            }
            // The dialog closes whether or not a listener is set.
            if (pickListener != null) pickListener.onItemPicked(item, index);
            dismiss();
        });
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(list);
        return new AlertDialog.Builder(getActivity()).setView(layout).create();
    }
}
