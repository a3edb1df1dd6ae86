/*
 * A Spinner that opens a list dialog instead of its own dropdown and can show a prompt until the
 * user picks something. While the prompt shows, the real adapter is kept in the adapter field and
 * the Spinner itself holds a one-entry adapter with the prompt; in that state the selection
 * getters report null and -1. On a finger lift, the real adapter's entries are copied into the
 * items list that was put into the dialog's arguments, and the dialog is shown. The dialog reports
 * picks to onItemPicked, which installs the real adapter on the first pick and then selects the
 * position.
 */
package com.zendavo.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import app.network.ResourceIds;

import java.util.ArrayList;

import app.ui.ItemPickListener;
import app.ui.ItemListDialog;

public class SearchableSpinner extends Spinner implements View.OnTouchListener, ItemPickListener {

    public final Context context;
    public String prompt;
    public ArrayList items;
    public ArrayAdapter adapter;
    public ItemListDialog dialog;
    public String hintText;
    public boolean hintSelected;
    public boolean promptAdapterSet;

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.thirdIds);
        int size = typedArray.getIndexCount();
        // Only attribute index 0 of ResourceIds.thirdIds is read, and it is taken as the prompt
        // text.
        for (int index = 0; index < size; index++) {
            int attribute = typedArray.getIndex(index);
            if (attribute == 0) {
                prompt = typedArray.getString(attribute);
            }
        }
        typedArray.recycle();

        items = new ArrayList();
        dialog = new ItemListDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("items", items);
        dialog.setArguments(bundle);
        dialog.pickListener = this;
        setOnTouchListener(this);
        // getAdapter returns whatever adapter the Spinner already holds, which may be null.
        adapter = (ArrayAdapter) getAdapter();

        // Show the prompt as the only entry until a real adapter is set
        String hint = prompt;
        if (!android.text.TextUtils.isEmpty(hint)) {
            String[] items = new String[]{hint};
            ArrayAdapter tempAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, items);
            // The flag makes the next setAdapter call skip the prompt logic. That call is the one
            // just below: it clears the flag and installs the prompt adapter, and the adapter
            // field keeps the one captured above.
            promptAdapterSet = true;
            setAdapter(tempAdapter);
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found, and returns null if there is none.
     */
    public static Activity getActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof ContextWrapper)
            return getActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    @Override
    public Object getSelectedItem() {
        // With no prompt the Spinner behaves normally; with a prompt, nothing counts as selected
        // until the first pick.
        if (android.text.TextUtils.isEmpty(prompt) || hintSelected) {
            return super.getSelectedItem();
        }
        return null;
    }

    @Override
    public int getSelectedItemPosition() {
        if (android.text.TextUtils.isEmpty(prompt) || hintSelected) {
            return super.getSelectedItemPosition();
        }
        return -1;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only a finger lift opens the dialog. Returning true consumes every event, so the
        // Spinner's own touch handling does not run.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (adapter != null) {
                items.clear();
                // The list is rebuilt from the real adapter each time the dialog opens, so the
                // dialog shows the adapter's current entries.
                for (int i = 0; i < adapter.getCount(); i++) {
                    items.add(adapter.getItem(i));
                }
                // getActivity must find an Activity in the context chain for this call to work.
                dialog.show(getActivity(context).getFragmentManager(), "TAG");
            }
        }
        return true;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // After construction, the given adapter becomes the real one. If there is a prompt and
        // nothing has been picked yet, the Spinner gets a one-entry prompt adapter instead.
        if (!promptAdapterSet) {
            this.adapter = (ArrayAdapter) adapter;
            String hint = prompt;
            if (!android.text.TextUtils.isEmpty(hint) && !hintSelected) {
                String[] items = new String[]{hint};
                ArrayAdapter tempAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, items);
                super.setAdapter(tempAdapter);

            } else {
                super.setAdapter(adapter);
            }
        } else {
            promptAdapterSet = false;
            super.setAdapter(adapter);
        }
    }

    @Override
    public void onItemPicked(Object item, int position) {
        // The first pick replaces the prompt with the real adapter, then selects the item.
        if (!hintSelected) {
            hintSelected = true;
            // hintSelected is already true at this point, so this call passes the stored real
            // adapter to the Spinner rather than the prompt.
            setAdapter(adapter);
        }
        setSelection(position);
    }
}
