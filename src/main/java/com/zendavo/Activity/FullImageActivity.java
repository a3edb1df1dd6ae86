package com.zendavo.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.FullImageClickListener;
import app.handlers.FullImageDialogListener;
import app.handlers.ImageDownloadTask;
import app.handlers.ImageLoadCallback;

/**
 * One image full screen (extra "image_url", a full URL). The menu button offers the download
 * (FullImageClickListener, DialogClickListener2 kind 2), which saves it with ImageDownloadTask
 * once storage access is granted.
 */
public class FullImageActivity extends AppCompatActivity {
    /** Request code of the storage permission asked before a download. */
    public static final int requestCode = 2;

    public App app;
    public Binding binding;
    public String imageUrl;

    public static final class Binding {
        public final View imageView;
        public final View progressBar;

        public Binding(FullImageActivity activity) {
            imageView = activity.findViewById(R.id.image);
            progressBar = activity.findViewById(R.id.progress_bar);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        app = App.instance;
        binding = new Binding(this);
        imageUrl = getIntent().getStringExtra("image_url");
        findViewById(R.id.close_activity).setOnClickListener(new FullImageClickListener(this, 0));
        binding.imageView.setOnClickListener(new FullImageClickListener(this, 1));
        findViewById(R.id.menu).setOnClickListener(new FullImageClickListener(this, 2));
        // The spinner shows until the image is ready (ImageLoadCallback kind 0).
        Glide.with(this).load(imageUrl).listener(new ImageLoadCallback(this, 0))
                .into((ImageView) binding.imageView);
    }

    /**
     * Asks for storage access; when the user was refused before, the reason is shown first and
     * the request follows from its OK button.
     */
    public static void requestStoragePermission(FullImageActivity activity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.please_provide_permission_for_image_loading)
                    .setPositiveButton(android.R.string.ok, new FullImageDialogListener(activity, 1))
                    .setNegativeButton(android.R.string.cancel, new FullImageDialogListener(activity, 0))
                    .show();
        } else {
            onDialogConfirmed(activity);
        }
    }

    public static void onDialogConfirmed(FullImageActivity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        if (code == requestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new ImageDownloadTask(this).execute();
        }
    }
}
