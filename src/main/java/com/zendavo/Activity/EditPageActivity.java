package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.handlers.EditPageRequest;
import app.handlers.EditPageResponseListener;
import app.handlers.EditPageSaveListener;
import app.handlers.VideoErrorListener;
import app.model.Category;
import app.model.PageInfo;
import app.network.ApiUrls;
import app.shell.BaseActivity;

/**
 * Edits a page (extra "page_id"): its details and the category list are loaded
 * (EditPageResponseListener), save (EditPageSaveListener 1) checks them and sends EDIT_PAGE.
 */
public class EditPageActivity extends BaseActivity {

    public static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    public App app;
    public App appController;
    public String pageId;
    public Binding binding;
    public PageInfo page;
    /** Categories from the server; the save listener reads the same list as categoryList. */
    public final ArrayList<Category> categories = new ArrayList<>();
    public final ArrayList<Category> categoryList = categories;
    public final ArrayList<String> categoryNames = new ArrayList<>();

    /**
     * The form. EditPageSaveListener hands its fields to EditPageRequest2 in the order name,
     * etCity, etAddress, etContact, etEmail, etFacebook, etTwitter, etDescription, etWebsite,
     * etLandmark, etWhatsapp, which the request sends as name, website, about, contact_no, email,
     * state, city, fb, twitter, insta, whatsapp. Each field name is therefore bound to the view
     * whose value goes under that key.
     */
    public static final class Binding {
        public final EditText etName;
        public final EditText etCity;
        public final EditText etAddress;
        public final EditText etContact;
        public final EditText etEmail;
        public final EditText etFacebook;
        public final EditText etTwitter;
        public final EditText etDescription;
        public final EditText etWebsite;
        public final EditText etLandmark;
        public final EditText etWhatsapp;
        public final Spinner categorySpinner;
        public final Spinner spinnerCategory;
        public final RelativeLayout detailsLayout;
        public final ProgressBar progressBar;

        public Binding(EditPageActivity activity) {
            etName = activity.findViewById(R.id.page_name_input);
            etCity = activity.findViewById(R.id.page_website_input);
            etAddress = activity.findViewById(R.id.page_about_input);
            etContact = activity.findViewById(R.id.page_contact_input);
            etEmail = activity.findViewById(R.id.page_email_input);
            etFacebook = activity.findViewById(R.id.page_state_input);
            etTwitter = activity.findViewById(R.id.page_city_input);
            etDescription = activity.findViewById(R.id.page_facebook_input);
            etWebsite = activity.findViewById(R.id.page_twitter_input);
            etLandmark = activity.findViewById(R.id.page_instagram_input);
            etWhatsapp = activity.findViewById(R.id.page_whatsapp_input);
            categorySpinner = activity.findViewById(R.id.category_spinner);
            spinnerCategory = categorySpinner;
            detailsLayout = activity.findViewById(R.id.details_layout);
            progressBar = activity.findViewById(R.id.progress_bar);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_page);
        app = App.instance;
        appController = app;
        binding = new Binding(this);
        pageId = getIntent().getStringExtra("page_id");
        findViewById(R.id.back_button).setOnClickListener(new EditPageSaveListener(this, 0));
        findViewById(R.id.update_button).setOnClickListener(new EditPageSaveListener(this, 1));
        binding.progressBar.setVisibility(View.VISIBLE);
        String url = ApiUrls.PAGE_DETAILS_URL;
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new EditPageRequest(this, url, new EditPageResponseListener(this), new VideoErrorListener());
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }

    /** Fills the form from the loaded page; the server's "null" shows as empty. */
    public void showPageDetails() {
        set(binding.etName, page.name);
        set(binding.etCity, page.website);
        set(binding.etAddress, page.about);
        set(binding.etContact, page.contactNo);
        set(binding.etEmail, page.email);
        set(binding.etFacebook, page.state);
        set(binding.etTwitter, page.city);
        set(binding.etDescription, page.facebook);
        set(binding.etWebsite, page.twitter);
        set(binding.etLandmark, page.instagram);
        set(binding.etWhatsapp, page.whatsapp);
        binding.detailsLayout.setVisibility(View.VISIBLE);
    }

    private static void set(EditText field, String value) {
        field.setText(value == null || value.equals("null") ? "" : value);
    }
}
