package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zendavo.R;

/**
 * Views of a refreshable list screen (list, pull-to-refresh, progress, empty text, action) or of
 * one avatar row (avatar, name, subtitle, count); the fields a layout lacks stay null.
 */
public final class GroupBinding {

    public final FrameLayout root;
    public View recyclerView;
    public View swipeRefresh;
    public View progress;
    public View emptyView;
    public View actionView;
    public View avatar;
    public View name;
    public View subtitle;
    public View count;
    public int kind;

    private GroupBinding(FrameLayout root) {
        this.root = root;
    }

    /**
     * A list screen whose views the caller has found.
     */
    public GroupBinding(FrameLayout root, View recyclerView, View emptyView, View progress, View actionView, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.progress = progress;
        this.actionView = actionView;
        this.kind = kind;
    }

    /**
     * A refreshable list screen (layout group_binding_list).
     */
    public static GroupBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.group_binding_list, parent, false);
        GroupBinding binding = new GroupBinding(root);
        binding.recyclerView = root.findViewById(R.id.recycler_view);
        binding.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        binding.progress = root.findViewById(R.id.progress);
        binding.emptyView = root.findViewById(R.id.no_data_found);
        return binding;
    }

    /**
     * One avatar row of a list (layout group_binding_row).
     */
    public static GroupBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.group_binding_row, parent, false);
        GroupBinding binding = new GroupBinding(root);
        binding.avatar = root.findViewById(R.id.avatar);
        binding.name = root.findViewById(R.id.name);
        binding.subtitle = root.findViewById(R.id.subtitle);
        binding.count = root.findViewById(R.id.count);
        return binding;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
