/*
 * Inflates one of two layouts that share the same six child IDs and wraps the result with typed
 * references to its root FrameLayout, an inner FrameLayout, two texts, a progress bar, a
 * RecyclerView and a SwipeRefreshLayout. Both factories follow the same path: inflate detached,
 * look each ID up through ViewFinder in a fixed order, stop at the first lookup that returns null,
 * and throw with that ID's resource name. They differ only in the layout inflated and the number
 * passed as the last constructor argument. The public constructor builds the object from views the
 * caller already holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.R;

import app.util.ViewFinder;

public final class InviteBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView noRequestsText;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Inflates activity_invite_page. The layout's root must be a FrameLayout, because it is cast to
   * one at the end and any other root type throws ClassCastException.
   */
  @NonNull
  public static InviteBinding inflateInvitePage(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the tree unattached, so the caller must place
    // rootView into a window or parent itself.
    View rootView = inflater.inflate(R.layout.activity_invite_page, null, false);
    int id;
    // The labeled block sends every failed lookup to the single error path below. id is set just
    // before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.no_requests;
      TextView noRequestsText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (noRequestsText == null) {
        break missingId;
      }

      id = R.id.popup_close;
      TextView closeButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress1;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_comments;
      RecyclerView commentsList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.swipe_comment;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new InviteBinding((FrameLayout) rootView, container, noRequestsText, closeButton,
          progressBar, commentsList, swipeRefresh, 0);
    }
    // For example, if popup_close is absent, id still equals R.id.popup_close here, and the thrown
    // message ends with that ID's resource name as Resources reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Runs the same lookup sequence and failure path as inflateInvitePage on activity_requests, so
   * that layout must also contain all six IDs and have a FrameLayout root.
   */
  @NonNull
  public static InviteBinding inflateRequests(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_requests, null, false);
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.no_requests;
      TextView noRequestsText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (noRequestsText == null) {
        break missingId;
      }

      id = R.id.popup_close;
      TextView closeButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress1;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_comments;
      RecyclerView commentsList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.swipe_comment;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new InviteBinding((FrameLayout) rootView, container, noRequestsText, closeButton,
          progressBar, commentsList, swipeRefresh, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public InviteBinding(FrameLayout rootView, FrameLayout container, TextView noRequestsText,
      TextView closeButton, ProgressBar progressBar, RecyclerView commentsList,
      SwipeRefreshLayout swipeRefresh, int variant) {
    this.rootView = rootView;
    this.container = container;
    this.noRequestsText = noRequestsText;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.commentsList = commentsList;
    this.swipeRefresh = swipeRefresh;
  }
}
