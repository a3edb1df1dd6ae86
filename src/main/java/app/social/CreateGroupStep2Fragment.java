/*
 * Shows a layout with a next button and a privacy Spinner, then requests privacy options from
 * GROUP_PRIVACY_URL through GroupsRequest3. PrivacyListener handles the reply and
 * ToastErrorListener shows failures. fetchGroups reads app, so onCreate must set it first; the
 * fragment lifecycle runs onCreate before onCreateView.
 */
package app.social;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.network.ApiUrls;
import app.ui.ViewLookup;

import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

public class CreateGroupStep2Fragment extends Fragment {

    public com.facebook.d0_2 binding;
    public final ArrayList groups = new ArrayList<>();
    public ArrayList items = new ArrayList<>();
    public androidx.appcompat.widget.f0_2 context;
    public App app;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_create_group_step2, null, false);
        // id always holds the view being looked up, so the exception names the first missing one.
        // For example, a layout without the Spinner reports the privacy ID.
        int id = R.id.next;
        Button next = (Button) ViewLookup.findChildView(view, R.id.next);
        if (next != null) {
            id = R.id.privacy;
            Spinner privacy = (Spinner) ViewLookup.findChildView(view, R.id.privacy);
            if (privacy != null) {
                binding = new com.facebook.d0_2((LinearLayout) view, next, privacy, 22, 0);
                LinearLayout root = binding.B();

                ((Button) binding.n).setOnClickListener(new androidx.appcompat.widget.WizardNextClickListener(this, 26));

                fetchGroups();

                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = App.instance;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests again on resume only while items is still empty. On first display, onCreateView
        // has already queued one request before this runs.
        if (items.size() == 0) {
            fetchGroups();
        }
    }

    public void fetchGroups() {
        String url = ApiUrls.GROUP_PRIVACY_URL;
        // Expires any cache entry keyed by this URL, so Volley goes to the network instead of
        // answering from a stored reply.
        app.getRequestQueue().getCache().invalidate(url, true);
        GroupsRequest3 fileRequest = new GroupsRequest3(this, url, new PrivacyListener(this), new ToastErrorListener(this));
        app.addToRequestQueue(fileRequest);
    }
}
