package com.zendavo.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.feed.FeedAdapter;
import app.util.ImageResult;
import app.util.ImageUtils;
import app.util.TaskDispatcher;

/**
 * Reviews the images picked for a new post (NewPostActivity.selectedImages, FeedAdapter type 2):
 * each can be removed or cropped (ImageClickListener). The list is shared, so NewPostActivity
 * redraws its preview when this screen returns (request code 40).
 */
public class NewPostImagesActivity extends AppCompatActivity {
    public App app;
    public FeedAdapter imagesAdapter;
    /** Position of the image sent to the cropper (request code 15). */
    public int editPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_post_images);
        app = App.instance;
        RecyclerView imagesList = findViewById(R.id.recyclerview);
        imagesList.setLayoutManager(new LinearLayoutManager(this));
        imagesAdapter = new FeedAdapter(this, NewPostActivity.selectedImages, imagesList, 2);
        // ImageClickListener finds this screen through the adapter's cache.
        imagesAdapter.cache = new TaskDispatcher(this, 0);
        imagesList.setAdapter(imagesAdapter);
        // Removals change the shared list at once, so every return asks for a redraw.
        setResult(Activity.RESULT_OK);
        findViewById(R.id.close_activity).setOnClickListener(v -> finish());
        findViewById(R.id.done).setOnClickListener(v -> finish());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cropped image replaces the one that was edited.
        if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            ImageResult result = ImageUtils.getActivityResult(data);
            if (result != null && result.uri != null) {
                NewPostActivity.selectedImages.set(editPosition, result.uri);
                imagesAdapter.notifyDataSetChanged();
            }
        }
    }
}
