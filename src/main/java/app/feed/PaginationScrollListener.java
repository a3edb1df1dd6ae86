/*
 * Scroll listener that drives load-more for several adapter types. The code fixed at construction
 * picks which adapter class to cast to, which fields hold the counts and which load hook runs. On
 * each scroll event it copies the layout manager's item count and last visible index onto the
 * adapter. Then, if no load is in progress and the end is near, it calls the hook and sets the
 * adapter's in-progress flag. This listener only ever sets that flag to true, so further loads
 * stay blocked until other code resets it.
 */
package app.feed;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.CommentLoader;
import app.util.RequestUtils;

import com.zendavo.Activity.CommentActivity;

public final class PaginationScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {

    public final int position;
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    public final LinearLayoutManager layoutManager;

    @Override
    public final void onScrolled(RecyclerView scrollView, int dx, int dy) {
        // Every case uses one trigger. If nothing is loading and the item count is at most the last visible position plus
        // the adapter's threshold, it loads more and sets the flag. Example: count 20, last visible 16,
        // threshold 5 gives 20 <= 21, so it fires.
        switch (this.position) {
            case 0: {
                // A code that does not match the adapter's class fails with ClassCastException on
                // the first scroll. Code 0 and every code without its own case (9, 12, 14 and
                // above, and negatives) cast to MultiTypeAdapter and pass lastItem to
                // RequestUtils.loadMore.
                MultiTypeAdapter owner = (MultiTypeAdapter) this.adapter;
                // These fields are overwritten on every scroll event, so they hold the current
                // item count and last visible index, not page numbers.
                owner.totalPages = this.layoutManager.getItemCount();
                // With no visible item this returns -1, so an empty list with threshold 5 gives 0
                // <= 4 and still triggers a load. There is no direction check, so scrolling up
                // near the end can trigger a load too.
                owner.currentPage = this.layoutManager.findLastVisibleItemPosition();
                Log.d("asasas", "params position=" + owner.currentPage);
                if (!owner.loading && owner.totalPages <= owner.currentPage + owner.visibleThreshold) {
                    RequestUtils.loadMore(owner.lastItem);
                    owner.loading = true;
                }
                return;
            }
            case 1: {
                MultiTypeAdapter owner = (MultiTypeAdapter) this.adapter;
                owner.totalPages = this.layoutManager.getItemCount();
                owner.currentPage = this.layoutManager.findLastVisibleItemPosition();
                Log.d("asasas", "params position=" + owner.currentPage);
                if (!owner.loading && owner.totalPages <= owner.currentPage + owner.visibleThreshold) {
                    // Here lastItem must be null or a CommentLoader, or the cast throws.
                    CommentLoader loader = (CommentLoader) owner.lastItem;
                    if (loader != null) {
                        CommentActivity activity = (CommentActivity) loader.owner;
                        Log.d("mmm", "params end=false");
                        activity.comments.size();
                    }
                    owner.loading = true;
                }
                return;
            }
            case 2: {
                FeedController feedAdapter = (FeedController) this.adapter;
                feedAdapter.pendingCount = this.layoutManager.getItemCount();
                feedAdapter.pageIndex = this.layoutManager.findLastVisibleItemPosition();
                Log.d("asasas", "params position=" + feedAdapter.pageIndex);
                // FeedController uses its own field names: pendingCount, pageIndex and
                // loadThreshold. With no listener attached the flag is still set, so later scrolls
                // do not fire until it is reset.
                if (!feedAdapter.loading && feedAdapter.pendingCount <= feedAdapter.pageIndex + feedAdapter.loadThreshold) {
                    Callback listener = feedAdapter.listener;
                    if (listener != null) {
                        listener.perform();
                    }
                    feedAdapter.loading = true;
                }
                return;
            }
            case 3:
            case 7:
            case 8:
            case 13: {
                // Codes 3, 7, 8 and 13 share this FeedAdapter branch, which calls no load hook and
                // only sets the flag.
                FeedAdapter owner = (FeedAdapter) this.adapter;
                owner.previousTotal = this.layoutManager.getItemCount();
                owner.currentPage = this.layoutManager.findLastVisibleItemPosition();
                Log.d("asasas", "params position=" + owner.currentPage);
                if (!owner.loading && owner.previousTotal <= owner.currentPage + owner.visibleThreshold) {
                    owner.loading = true;
                }
                return;
            }
            case 4: {
                MultiTypeAdapter owner = (MultiTypeAdapter) this.adapter;
                owner.totalPages = this.layoutManager.getItemCount();
                owner.currentPage = this.layoutManager.findLastVisibleItemPosition();
                Log.d("asasas", "params position=" + owner.currentPage);
                if (!owner.loading && owner.totalPages <= owner.currentPage + owner.visibleThreshold) {
                    // For code 4, lastItem is cast to f0_2, so the adapter must hold that type or
                    // null.
                    androidx.appcompat.widget.f0_2 loader = (androidx.appcompat.widget.f0_2) owner.lastItem;
                    if (loader != null) {
                        loader.c();
                    }
                    owner.loading = true;
                }
                return;
            }
            case 5: {
                MultiTypeAdapter owner = (MultiTypeAdapter) this.adapter;
                owner.totalPages = this.layoutManager.getItemCount();
                owner.currentPage = this.layoutManager.findLastVisibleItemPosition();
                Log.d("asasas", "params position=" + owner.currentPage);
                if (!owner.loading && owner.totalPages <= owner.currentPage + owner.visibleThreshold) {
                    // Codes 5 and 10 run identical steps: a non-null lastItem is treated as a
                    // Callback and performed.
                    Callback loader = (Callback) owner.lastItem;
                    if (loader != null) {
                        loader.perform();
                    }
                    owner.loading = true;
                }
                return;
            }
            case 6: {
                InviteAdapter owner = (InviteAdapter) this.adapter;
                owner.total = this.layoutManager.getItemCount();
                owner.page = this.layoutManager.findLastVisibleItemPosition();
                Log.d("asasas", "params position=" + owner.page);
                // InviteAdapter uses total, page and pageSize as the count, last visible index and
                // threshold, and refreshing as its flag; total 30, page 22 and pageSize 10 give 30
                // <= 32, so it fires.
                if (!owner.refreshing && owner.total <= owner.page + owner.pageSize) {
                    Callback listener = owner.listener;
                    if (listener != null) {
                        listener.perform();
                    }
                    owner.refreshing = true;
                }
                return;
            }
            case 10: {
                MultiTypeAdapter owner = (MultiTypeAdapter) this.adapter;
                owner.totalPages = this.layoutManager.getItemCount();
                owner.currentPage = this.layoutManager.findLastVisibleItemPosition();
                Log.d("asasas", "params position=" + owner.currentPage);
                if (!owner.loading && owner.totalPages <= owner.currentPage + owner.visibleThreshold) {
                    Callback loader = (Callback) owner.lastItem;
                    if (loader != null) {
                        loader.perform();
                    }
                    owner.loading = true;
                }
                return;
            }
            case 11: {
                SearchResultsAdapter owner = (SearchResultsAdapter) this.adapter;
                owner.lastLoaded = this.layoutManager.getItemCount();
                // This case keeps the last visible position local instead of storing it on the adapter.
                int lastVisible = this.layoutManager.findLastVisibleItemPosition();
                // SearchResultsAdapter compares lastLoaded against the local index plus
                // prefetchThreshold; this branch also calls no load hook.
                if (!owner.loading && owner.lastLoaded <= lastVisible + owner.prefetchThreshold) {
                    owner.loading = true;
                }
                return;
            }
            default: {
                MultiTypeAdapter owner = (MultiTypeAdapter) this.adapter;
                owner.totalPages = this.layoutManager.getItemCount();
                owner.currentPage = this.layoutManager.findLastVisibleItemPosition();
                Log.d("asasas", "params position=" + owner.currentPage);
                if (!owner.loading && owner.totalPages <= owner.currentPage + owner.visibleThreshold) {
                    // Same steps as code 0.
                    RequestUtils.loadMore(owner.lastItem);
                    owner.loading = true;
                }
                return;
            }
        }
    }

    /**
     * position selects the branch in onScrolled and stays fixed for this listener's lifetime.
     */
    public PaginationScrollListener(androidx.recyclerview.widget.RecyclerView.Adapter adapter, LinearLayoutManager layoutManager, int position) {
        super();
        this.position = position;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }
}
