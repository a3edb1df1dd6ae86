/*
 * Inflates the services layout and fills its RecyclerView with a ButtonMenuAdapter built from
 * HomeFragment.serviceMenu(this), so the tab shows the same service menu as the feed. The app and
 * the adapter are kept in fields, and both are replaced each time the view is created.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.feed.ButtonMenuAdapter;
import app.social.HomeFragment;

/**
 * The Home screen's services tab: the grid of the services the feed offers too
 * (HomeFragment.serviceMenu).
 */
public class ServicesFragment extends Fragment {
    public App app;
    public ButtonMenuAdapter menuAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_services, container, false);
        RecyclerView servicesList = view.findViewById(R.id.recyclerview);
        app = App.instance;
        menuAdapter = new ButtonMenuAdapter(getActivity(), HomeFragment.serviceMenu(this));
        // Two columns, so the menu buttons sit two to a row.
        servicesList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        servicesList.setAdapter(menuAdapter);
        return view;
    }
}
