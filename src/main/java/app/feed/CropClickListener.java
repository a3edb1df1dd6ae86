/*
 * Dispatches taps in a MultiViewAdapter list by the action code fixed in the constructor: code 0
 * is the toggle case, and every other code launches AddNewCropActivity through the adapter's
 * context.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.zendavo.Activity.AddNewCropActivity;

import app.model.CropItem;
import app.util.RequestUtils;

public final class CropClickListener implements View.OnClickListener {
    public final int action;
    public final MultiViewAdapter adapter;
    
    
    @Override
    public void onClick(View view) {
        switch(action) {
            // Toggles the tapped crop and redraws the list
            case 0: {
                MultiViewAdapter adapter = this.adapter;

                // The position must index a CropItem in adapter.items, or the cast throws; no
                // range check is made here.
                int position = RequestUtils.getPosition(view);
                ((CropItem) adapter.items.get(position)).selected = !((CropItem) adapter.items.get(position)).selected;
                adapter.refresh();

                break;
            }
            default: {
    
                MultiViewAdapter adapter = this.adapter;

                Intent intent = new Intent(adapter.context, AddNewCropActivity.class);
                adapter.context.startActivity(intent);
                }
                break;
        }
    }

    public CropClickListener(MultiViewAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }
}
