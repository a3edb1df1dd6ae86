/*
 * Shows one crop's name and picture from the launching intent's extras, then loads its details
 * with a fresh network request. CropsInfoRequest, CropsInfoResponseListener and
 * CropsInfoErrorListener are each handed this activity, which holds cropId and the binding with
 * the three lists and the temperature text.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.shell.BaseActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.squareup.picasso.Picasso;
import com.zendavo.R;
import com.zendavo.Util.App;

import app.handlers.CropsInfoErrorListener;
import app.handlers.CropsInfoRequest;
import app.handlers.CropsInfoResponseListener;
import app.network.ApiUrls;

/**
 * One crop's details: temperature, seasons (time_info), varieties and specifications. Started with
 * the extras id, name and image.
 */
public class CropsInfoActivity extends BaseActivity {

    public App app;
    /**
     * binding and viewBinding are the same object, set once in onCreate.
     */
    public Binding binding;
    public Binding viewBinding;
    public String cropId;

    /**
     * Built after setContentView so that every lookup finds its view in activity_crops_info.
     */
    public static final class Binding {
        public final ProgressBar progressBar;
        public final LinearLayout contentLayout;
        public final TextView temperatureText;
        public final RecyclerView timeInfoList;
        public final RecyclerView varietiesList;
        public final RecyclerView specificationsList;

        public Binding(CropsInfoActivity activity) {
            progressBar = activity.findViewById(R.id.progress_bar);
            contentLayout = activity.findViewById(R.id.content_layout);
            temperatureText = activity.findViewById(R.id.temperature_text);
            timeInfoList = activity.findViewById(R.id.time_info_list);
            varietiesList = activity.findViewById(R.id.varieties_list);
            specificationsList = activity.findViewById(R.id.specifications_list);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crops_info);
        app = App.instance;
        binding = new Binding(this);
        viewBinding = binding;
        // Read before loadData, so it is set by the time the request is built. It is null if the
        // extra is missing.
        cropId = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.crop_name_text)).setText(getIntent().getStringExtra("name"));
        String image = getIntent().getStringExtra("image");
        // An absent or empty image extra skips Picasso, and the image view keeps whatever the
        // layout gives it.
        if (image != null && !image.isEmpty()) {
            Picasso.get().load(image).into((ImageView) findViewById(R.id.crop_image));
        }
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        loadData();
    }

    public void loadData() {
        String url = ApiUrls.CROP_INFO_URL;
        // Expires the cached entry, so each opening of the screen loads the details from the
        // network.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new CropsInfoRequest(this, url, new CropsInfoResponseListener(this),
                new CropsInfoErrorListener(this));
        // 18000 ms for the first try and one retry, with the same policy as the crop list.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
