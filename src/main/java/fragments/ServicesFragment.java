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
import app.model.MenuItem2;

/**
 * The Home screen's services tab: the grid of service buttons. Outside India (App.isNotIndia) it
 * offers four services, in India eight; MenuClickListener opens each by its position, so the
 * order of each list is fixed.
 */
public class ServicesFragment extends Fragment {
    public App app;
    public ButtonMenuAdapter menuAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_services, container, false);
        RecyclerView servicesList = view.findViewById(R.id.recyclerview);
        MenuItem2[] menuItems;
        if ((app = App.instance).isNotIndia()) {
            menuItems = new MenuItem2[4];
            menuItems[0] = new MenuItem2(getString(R.string.weather), R.drawable.ic_weather);
            menuItems[1] = new MenuItem2(getString(R.string.crop_safety), R.drawable.icon_crop_info);
            menuItems[2] = new MenuItem2(getString(R.string.blogs), R.drawable.ic_blogger);
            menuItems[3] = new MenuItem2(getString(R.string.emagazine), R.drawable.ic_emagazine);
        } else {
            menuItems = new MenuItem2[8];
            menuItems[0] = new MenuItem2(getString(R.string.crop_safety), R.drawable.icon_crop_info);
            menuItems[1] = new MenuItem2(getString(R.string.emagazine), R.drawable.ic_emagazine);
            menuItems[2] = new MenuItem2(getString(R.string.blogs), R.drawable.ic_blogger);
            menuItems[3] = new MenuItem2(getString(R.string.mandi_price), R.drawable.ic_mandi1);
            menuItems[4] = new MenuItem2(getString(R.string.weather), R.drawable.ic_weather);
            menuItems[5] = new MenuItem2(getString(R.string.agri_calender), R.drawable.ic_agri_calender);
            menuItems[6] = new MenuItem2(getString(R.string.soil_testing), R.drawable.icon_soil_testing);
            menuItems[7] = new MenuItem2(getString(R.string.schemes), R.drawable.ic_schemes);
        }
        menuAdapter = new ButtonMenuAdapter(getActivity(), menuItems);
        servicesList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        servicesList.setAdapter(menuAdapter);
        return view;
    }
}
