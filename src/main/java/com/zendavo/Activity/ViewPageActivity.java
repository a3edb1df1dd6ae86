package com.zendavo.Activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.squareup.picasso.Picasso;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.views.AvatarView;

import app.binding.TabsBinding;
import app.feed.TabPagerAdapter;
import app.handlers.ActivityCallback;
import app.handlers.AppBarOffsetListener;
import app.handlers.ImagePickerPermissionListener;
import app.handlers.ImageUploadResponseListener;
import app.handlers.PageDetailsResponseListener;
import app.handlers.ViewPageClickListener;
import app.handlers.ViewPageErrorListener;
import app.handlers.ViewPageRequest;
import app.handlers.ViewPageUploadErrorListener;
import app.handlers.ViewPageUploadRequest;
import app.model.PageInfo;
import app.network.ApiUrls;
import app.network.UserSession;
import app.shell.BaseActivity;
import app.social.FeedFragment;
import app.social.PageAboutFragment;
import app.ui.ProgressHelper;
import app.util.AppUtils;

/**
 * A page (extra "id"): banner, logo, name, category and likes in a collapsing header, the
 * follow (or, for its owner, edit) button, share, call, mail, WhatsApp, invite, add product and
 * post (ViewPageClickListener), and tabs for about (PageAboutFragment) and the page's posts, where
 * its products show as product posts (FeedFragment, type PAGE). The
 * owner can change the banner (request 10) and the logo (11).
 */
public class ViewPageActivity extends BaseActivity {

    /** Request code of the edit screen; a RESULT_OK from it (or from adding a product) reloads. */
    public static final int REQUEST_CODE = 15;

    public App app;
    public Binding binding;
    /** The follow button as ViewPageClickListener reaches it. */
    public Binding viewBinding;
    public TabsBinding tabsBinding;
    public CollapsingToolbarLayout collapsingToolbar;
    public String pageId;
    /** The loaded page; the click handlers read it as pageInfo. */
    public PageInfo page;
    public PageInfo pageInfo;
    public boolean isOwner;
    /** Set when the header changes size; AppBarOffsetListener measures again once. */
    public boolean resetScrollRange;

    public static final class Binding {
        public final ImageView bannerImageView;
        public final TextView addBannerText;
        public final AvatarView avatarView;
        public final AppCompatTextView pageNameText;
        public final TextView categoryText;
        public final TextView likesText;
        /** Follow, or edit for the owner; handlers call it likeButton and actionButton. */
        public final TextView likeButton;
        public final TextView actionButton;
        public final LinearLayout whatsappLayout;
        public final View ownerLayout;
        public final RelativeLayout contentContainer;
        public final RelativeLayout progressLayout;
        public final LinearLayout errorLayout;
        public final LinearLayout errorContainer;
        public final TextView errorText;

        public Binding(ViewPageActivity activity) {
            bannerImageView = activity.findViewById(R.id.banner_image);
            addBannerText = activity.findViewById(R.id.add_banner_text);
            avatarView = activity.findViewById(R.id.avatar_view);
            pageNameText = activity.findViewById(R.id.page_name_text);
            categoryText = activity.findViewById(R.id.category_text);
            likesText = activity.findViewById(R.id.likes_text);
            likeButton = activity.findViewById(R.id.like_button);
            actionButton = likeButton;
            whatsappLayout = activity.findViewById(R.id.whatsapp_layout);
            ownerLayout = activity.findViewById(R.id.owner_layout);
            contentContainer = activity.findViewById(R.id.content_container);
            progressLayout = activity.findViewById(R.id.progress_layout);
            errorLayout = activity.findViewById(R.id.error_layout);
            errorContainer = errorLayout;
            errorText = activity.findViewById(R.id.error_text);
        }
    }

    /** Shows the page's logo and banner; the owner gets the "add a banner" prompt when there is none. */
    public static void loadImages(ViewPageActivity a) {
        PageInfo page = a.page;
        a.binding.avatarView.setAvatar(page.name, AppUtils.isEmpty(page.logo) ? "" : ApiUrls.IMAGE_BASE_URL + page.logo);
        if (!AppUtils.isEmpty(page.coverImg) && !page.coverImg.equals("null")) {
            Picasso.get().load(ApiUrls.IMAGE_BASE_URL + page.coverImg).placeholder(R.drawable.blank_banner)
                    .error(R.drawable.blank_banner).into(a.binding.bannerImageView);
            a.binding.addBannerText.setVisibility(View.GONE);
        } else {
            a.binding.bannerImageView.setImageResource(R.drawable.blank_banner);
            a.binding.addBannerText.setVisibility(a.isOwner ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The tabs: about, and the page's posts (its product posts among them). On a reload the tabs
     * stay, the about tab shows the reloaded details and the posts tab loads its first page again.
     */
    public static void setupViewPager(ViewPageActivity a, ViewPager viewPager) {
        PageInfo page = a.page;
        if (viewPager.getAdapter() != null) {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof PageAboutFragment) {
                    PageAboutFragment about = (PageAboutFragment) f;
                    // Its arguments take the details too, so a fragment restored later shows them.
                    about.getArguments().putAll(PageAboutFragment.newInstance(page.email, page.contactNo,
                            page.facebook, page.twitter, page.instagram, page.about).getArguments());
                    about.email = page.email;
                    about.phone = page.contactNo;
                    about.facebook = page.facebook;
                    about.twitter = page.twitter;
                    about.instagram = page.instagram;
                    about.info = page.about;
                    // Detaching and then attaching, in two transactions, builds its view again from
                    // these fields.
                    a.getSupportFragmentManager().beginTransaction().detach(about).commitNowAllowingStateLoss();
                    a.getSupportFragmentManager().beginTransaction().attach(about).commitNowAllowingStateLoss();
                }
            }
            LocalBroadcastManager.getInstance(a).sendBroadcast(new Intent("refreshFeeds"));
            return;
        }
        TabPagerAdapter adapter = new TabPagerAdapter(a.getSupportFragmentManager());
        adapter.addFragment(PageAboutFragment.newInstance(page.email, page.contactNo, page.facebook, page.twitter,
                page.instagram, page.about), a.getString(R.string.page_tab_about));
        adapter.addFragment(FeedFragment.newInstance(a.pageId, "PAGE"), a.getString(R.string.page_tab_posts));
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
    }

    /** After a follow or unfollow (TaskDispatcher): the button and the likes count follow the state. */
    public static void updateLikeState(ViewPageActivity a) {
        try {
            int likes = Integer.parseInt(a.page.followers.trim());
            likes += a.page.following ? 1 : -1;
            a.page.followers = "" + Math.max(likes, 0);
            a.binding.likesText.setText(a.page.followers + " " + a.getString(R.string.likes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        a.updateFollowButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_page);
        app = App.instance;
        binding = new Binding(this);
        viewBinding = binding;
        tabsBinding = new TabsBinding(null, (TabLayout) findViewById(R.id.tabs), (ViewPager) findViewById(R.id.viewpager));
        pageId = getIntent().getStringExtra("id");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(" ");
        ((AppBarLayout) findViewById(R.id.app_bar)).addOnOffsetChangedListener(new AppBarOffsetListener(this, 2));

        findViewById(R.id.share_button).setOnClickListener(new ViewPageClickListener(this, 0));
        findViewById(R.id.add_product_button).setOnClickListener(new ViewPageClickListener(this, 1));
        findViewById(R.id.call_button).setOnClickListener(new ViewPageClickListener(this, 2));
        findViewById(R.id.email_button).setOnClickListener(new ViewPageClickListener(this, 3));
        findViewById(R.id.retry_button).setOnClickListener(new ViewPageClickListener(this, 4));
        binding.addBannerText.setOnClickListener(new ViewPageClickListener(this, 5));
        binding.bannerImageView.setOnClickListener(new ViewPageClickListener(this, 6));
        binding.whatsappLayout.setOnClickListener(new ViewPageClickListener(this, 7));
        binding.avatarView.setOnClickListener(new ViewPageClickListener(this, 8));
        binding.likeButton.setOnClickListener(new ViewPageClickListener(this, 9));
        findViewById(R.id.post_button).setOnClickListener(new ViewPageClickListener(this, 10));
        findViewById(R.id.invite_button).setOnClickListener(new ViewPageClickListener(this, 11));
        reloadPage();
    }

    public void reloadPage() {
        binding.errorLayout.setVisibility(View.GONE);
        binding.progressLayout.setVisibility(View.VISIBLE);
        binding.contentContainer.setVisibility(View.VISIBLE);
        String url = ApiUrls.PAGE_DETAILS_URL;
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new ViewPageRequest(this, url, new PageDetailsResponseListener(this),
                new ViewPageErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }

    /** Shows the follow state, or the edit button and owner actions on the user's own page. */
    public void updateFollowButton() {
        pageInfo = page;
        isOwner = page.creatorId != null && page.creatorId.equalsIgnoreCase("" + UserSession.getUserId());
        binding.likeButton.setEnabled(true);
        if (isOwner) {
            binding.likeButton.setText(R.string.page_edit);
        } else {
            binding.likeButton.setText(page.following ? R.string.page_following : R.string.page_follow);
        }
        binding.ownerLayout.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        binding.addBannerText.setVisibility(isOwner && AppUtils.isEmpty(page.coverImg) ? View.VISIBLE : View.GONE);
        resetScrollRange = true;
    }

    public void showImage(String path) {
        openFullImage(path);
    }

    public void requestStoragePermission(int code) {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new ImagePickerPermissionListener(code, 1, this))
                .withErrorListener(new ActivityCallback(this, 2)).onSameThread().check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screen (15) and the add product screen (18) change what the page shows.
        if ((requestCode == REQUEST_CODE || requestCode == 18) && resultCode == RESULT_OK) {
            reloadPage();
            return;
        }
        cropAndUpload(requestCode, resultCode, data, this::uploadImage);
    }

    /** Uploads the cropped banner (isBanner) or logo of the page. */
    public void uploadImage(Bitmap bitmap, boolean isBanner) {
        ProgressHelper.show(this, getString(R.string.profile_uploading));
        String url = isBanner ? ApiUrls.coverImageUrl : ApiUrls.profileImageUrl;
        app.getRequestQueue().getCache().invalidate(url, true);
        Request request = new ViewPageUploadRequest(this, url, new ImageUploadResponseListener(this, isBanner),
                new ViewPageUploadErrorListener(this), bitmap);
        request.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1f));
        app.addToRequestQueue(request);
    }
}
