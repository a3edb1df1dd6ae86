/*
 * Handles taps on images picked for a new post, with id choosing the action: 0 removes the image,
 * and any other value opens a crop screen for it. Both branches read the row position from the
 * view and act on the shared NewPostActivity.selectedImages list. They reach the
 * NewPostImagesActivity through the TaskDispatcher kept in the adapter's cache, and nothing
 * happens while that cache is null.
 */
package app.feed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.NewPostImagesActivity;

import app.util.TaskDispatcher;
import app.util.RequestUtils;
import app.util.ImageUtils;
import app.util.ImagePickerBuilder;

public final class ImageClickListener implements View.OnClickListener {
    public final FeedAdapter adapter;
    public final int id;

    public ImageClickListener(FeedAdapter adapter, int id) {
        this.id = id;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (id) {
            case 0:
                int position = RequestUtils.getPosition(v);
                TaskDispatcher dispatcher = (TaskDispatcher) adapter.cache;
                if (dispatcher != null) {
                    // Removal shifts later images down one index, so the whole list is refreshed
                    // rather than a single row.
                    NewPostActivity.selectedImages.remove(position);
                    NewPostImagesActivity activity = (NewPostImagesActivity) dispatcher.target;
                    activity.imagesAdapter.notifyDataSetChanged();
                }
                return;

            default:
                int position1 = RequestUtils.getPosition(v);
                TaskDispatcher dispatcher1 = (TaskDispatcher) adapter.cache;
                if (dispatcher1 != null) {
                    NewPostImagesActivity activity = (NewPostImagesActivity) dispatcher1.target;
                    NewPostImagesActivity activity2 = activity;
                    // editPosition is written before the crop screen starts, so it already holds
                    // this index when the result with request code 15 arrives.
                    activity2.editPosition = position1;
                    Uri imageUri = (Uri) NewPostActivity.selectedImages.get(position1);
                    try {
                        ImagePickerBuilder builder = ImageUtils.cropActivity(imageUri);
                        builder.prepare();
                        builder.setFixedRatio(false);
                        Intent launchIntent = builder.getIntent(activity2);
                        activity2.startActivityForResult(launchIntent, 15);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
