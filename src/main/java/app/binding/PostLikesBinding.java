/*
 * Wraps the activity_post_likes layout with typed references to its root LinearLayout, an
 * ImageView, two TextViews, a RecyclerView and a SwipeRefreshLayout. inflate() inflates the layout
 * detached and looks up five child IDs in order. It then either calls the first constructor or
 * throws, naming the first ID it could not find. A second constructor stores the same six fields
 * from a different parameter order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.R;

import app.util.ViewFinder;

public final class PostLikesBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  /**
   * The parameter order here is root, close, no-data, list, refresh, title. The overload further
   * down takes the same types in another order, and Java picks between the two by argument types.
   */
  public PostLikesBinding(@NonNull LinearLayout root, @NonNull ImageView closeButton,
      @NonNull TextView noDataView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView titleView) {
    this.root = root;
    this.closeButton = closeButton;
    this.noDataView = noDataView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  @NonNull
  public static PostLikesBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_post_likes, null, false);
    int id;
    // id is updated before each lookup, so on a break it holds the ID that came back null. The
    // lookups run close_activity, no_data, recyclerview_pages, refreshLayout, title, so when two
    // views are missing the error names the earlier one.
    missingId: {
      id = R.id.close_activity;
      ImageView closeButton = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noDataView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.recyclerview_pages;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one, or this throws
      // ClassCastException.
      return new PostLikesBinding((LinearLayout) rootView, closeButton, noDataView, recyclerView,
          refreshLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * noDataView and titleView are both TextViews and sit in the second and fourth positions here,
   * so swapping them in a call still compiles and puts each view in the other's field.
   */
  public PostLikesBinding(@NonNull LinearLayout root, @NonNull TextView noDataView,
      @NonNull ImageView closeButton, @NonNull TextView titleView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.noDataView = noDataView;
    this.closeButton = closeButton;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
