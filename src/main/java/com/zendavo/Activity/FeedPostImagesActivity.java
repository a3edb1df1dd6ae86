package com.zendavo.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.feed.MultiTypeAdapter;
import app.network.ApiUrls;

/**
 * All images of a post, one under another (MultiTypeAdapter kind 4); a tap opens one full screen.
 * The post's media list is handed over in ApiUrls.postImages before this screen starts.
 */
public class FeedPostImagesActivity extends AppCompatActivity {
    public App app;
    public final ArrayList<Object> images = new ArrayList<>();
    public MultiTypeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_post_images);
        app = App.instance;
        if (ApiUrls.postImages != null) {
            images.addAll(ApiUrls.postImages);
        }
        RecyclerView imagesList = findViewById(R.id.recyclerview);
        imagesList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(this, images, imagesList, 4);
        imagesList.setAdapter(adapter);
        findViewById(R.id.close_activity).setOnClickListener(v -> finish());
    }
}
