/*
 * Shows the post feed of the profile named by its "id" and "type" arguments, with pull-to-refresh
 * and a receiver registered for the "refreshFeeds" local broadcast. onCreate reads the arguments
 * and App.instance, and onCreateView needs both. onCreateView builds the list with a
 * FeedController over posts, starts the first fetch, and shows the post composer only on the
 * signed-in user's own USER profile. fetchFeeds queues a PostsRequest whose PostsResponseListener
 * and PostsErrorListener receive the result, and skip 0 asks for the first page again. onDestroy
 * unregisters the receiver that onCreateView registers.
 */
package app.social;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.CallbackSwitch;
import app.network.ApiUrls;
import app.network.UserSession;
import app.feed.FeedController;
import app.shell.DispatchReceiver;
import app.ui2.ActionDispatcher;
import app.util.ViewFinder;

import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.views.AvatarView;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;

import java.util.ArrayList;

public class FeedFragment extends Fragment {
    public App app;
    public FeedController adapter;
    public final ArrayList posts = new ArrayList<>();
    /**
     * Greeting lines for the heading view, filled only on the user's own feed.
     */
    public final ArrayList<String> _heading = new ArrayList<>();
    public String userId, userType;
    public int totalItems = 0;
    public boolean loading = false;
    /**
     * Reset to 0 whenever fetchFeeds starts over with skip 0.
     */
    public int pageIndex = 0;
    public androidx.appcompat.widget.a3_2 binding;

    public final DispatchReceiver receiver = new DispatchReceiver(this, 6);

    /**
     * Callers must use this factory: onCreateView calls equalsIgnoreCase on userId and userType,
     * so both arguments are needed.
     */
    public static FeedFragment newInstance(String id, String type) {
        FeedFragment fragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent; the returned root becomes the fragment's view.
        View view = getLayoutInflater().inflate(R.layout.fragment_posts, null, false);
        // id follows the lookup in progress, so the final exception names the first missing view.
        // For example, a layout without R.id.swipe reports the swipe id.
        int id = R.id.no_posts;
        TextView noPosts = (TextView) ViewFinder.findChildViewById(view, R.id.no_posts);
        if (noPosts != null) {
            id = R.id.profile_pic;
            AvatarView profilePic = (AvatarView) ViewFinder.findChildViewById(view, R.id.profile_pic);
            if (profilePic != null) {
                id = R.id.recyclerview;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerview);
                if (recyclerView != null) {
                    id = R.id.swipe;
                    SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipe);
                    if (swipe != null) {
                        id = R.id.typewriter;
                        believe.cht.fadeintextview.TextView typewriter = (believe.cht.fadeintextview.TextView) ViewFinder
                                .findChildViewById(view, R.id.typewriter);
                        if (typewriter != null) {
                            id = R.id.write_post;
                            CardView writePost = (CardView) ViewFinder.findChildViewById(view, R.id.write_post);
                            if (writePost != null) {
                                binding = new androidx.appcompat.widget.a3_2((FrameLayout) view, noPosts, profilePic,
                                        recyclerView, swipe, typewriter, writePost, 8);

                                View root = binding.f();

                                // The list is vertical and not reversed, and
                                // setHasFixedSize(false) lets the view resize as the adapter
                                // content changes.
                                final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                ((RecyclerView) binding.p).setHasFixedSize(false);
                                ((RecyclerView) binding.p).setLayoutManager(layoutManager);
                                adapter = new FeedController(getActivity(), posts, (RecyclerView) binding.p);

                                ((RecyclerView) binding.p).setAdapter(adapter);

                                // The first fetch runs while the view is being created, so app
                                // must already be set by onCreate.
                                fetchFeeds(0);

                                ((SwipeRefreshLayout) binding.q).setOnRefreshListener(() -> fetchFeeds(0));

                                // The post composer is only offered on the signed-in user's own feed
                                if (userId.equalsIgnoreCase(UserSession.getUserId()) && userType.equalsIgnoreCase("USER")) {
                                    ((CardView) binding.s).setVisibility(View.VISIBLE);
                                    // A single greeting is built: a user named <name> gets the
                                    // whats_on_your_mind text followed by " <name>?".
                                    _heading.add(getString(R.string.whats_on_your_mind) + " " + UserSession.getName() + "?");
                                    ((believe.cht.fadeintextview.TextView) binding.r).setLetterDuration(200L);
                                    ((believe.cht.fadeintextview.TextView) binding.r).setListener(new CallbackSwitch(this, 20));

                                    ((believe.cht.fadeintextview.TextView) binding.r).post(new androidx.activity.b_2(this, 20));

                                    ((CardView) binding.s).setOnClickListener(new ViewClickListener(this, 5));

                                    // The URL is built before the check and is used for the avatar
                                    // only when an image is set; without one the avatar gets an
                                    // empty URL.
                                    final String url = ApiUrls.IMAGE_BASE_URL + UserSession.getProfileImage();
                                    Log.d("image", "url=" + url);
                                    if (UserSession.getProfileImage() != null && !UserSession.getProfileImage().isEmpty()) {
                                        ((AvatarView) binding.o).setAvatar(UserSession.getName(), url);
                                    } else {
                                        ((AvatarView) binding.o).setAvatar(UserSession.getName(), "");
                                    }
                                } else {
                                    ((CardView) binding.s).setVisibility(View.GONE);
                                }

                                adapter.listener = new ActionDispatcher(this, 21);

                                // Registered each time the view is created and removed only in
                                // onDestroy.
                                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.receiver, new IntentFilter("refreshFeeds"));

                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six views is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * skip 0 restarts from the first page with the refresh spinner shown. Any other value loads
     * further posts without the spinner, and the same skip is handed to both the request and its
     * response listener.
     */
    public final void fetchFeeds(int skip) {
        final String url = ApiUrls.POSTS_URL;
        if (skip == 0) {
            ((SwipeRefreshLayout) binding.q).setRefreshing(true);
            pageIndex = 0;
        } else {
            ((SwipeRefreshLayout) binding.q).setRefreshing(false);
        }

        Cache cache = app.getRequestQueue().getCache();
        // Fully expiring the cache entry keyed by the posts URL stops Volley from serving the
        // cached copy in place of a fresh response.
        cache.invalidate(url, true);

        PostsRequest request = new PostsRequest(this, url,
                new PostsResponseListener(this, skip),
                new PostsErrorListener(this), skip
        );
        app.addToRequestQueue(request);
        // Each attempt may wait 18 seconds; the retry count and backoff multiplier keep Volley's
        // defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(18000,// The default value is
                // 2500
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.receiver);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, userId and userType stay null.
        if (getArguments() != null) {
            userId = getArguments().getString("id");
            userType = getArguments().getString("type");
        }
        // App.instance supplies the request queue that fetchFeeds uses.
        app = App.instance;
    }
}
