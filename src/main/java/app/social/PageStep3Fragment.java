/*
 * Inflates a form layout of four EditText inputs and a Button, wraps them in FormBinding2 and
 * attaches a ViewClickListener to the button. The other lifecycle methods do nothing beyond
 * calling the superclass and reading App.instance.
 */
package app.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.binding.FormBinding2;
import app.util.ViewFinder;

import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.regex.Pattern;

public class PageStep3Fragment extends Fragment {

    public static final Pattern EMAIL_PATTERN = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    public FormBinding2 binding;
    public androidx.appcompat.widget.f0_2 toolbar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = getLayoutInflater().inflate(R.layout.fragment_create_page_step3, null, false);
        // id tracks the lookup in progress, so the thrown exception names the missing view.
        int id = R.id.about;
        EditText about = (EditText) ViewFinder.findChildViewById(view, R.id.about);
        if (about != null) {
            id = R.id.email;
            EditText email = (EditText) ViewFinder.findChildViewById(view, R.id.email);
            if (email != null) {
                id = R.id.next;
                Button next = (Button) ViewFinder.findChildViewById(view, R.id.next);
                if (next != null) {
                    id = R.id.website;
                    EditText website = (EditText) ViewFinder.findChildViewById(view, R.id.website);
                    if (website != null) {
                        id = R.id.whatsapp;
                        EditText whatsapp = (EditText) ViewFinder.findChildViewById(view, R.id.whatsapp);
                        if (whatsapp != null) {
                            LinearLayout root = (LinearLayout) view;
                            binding = new FormBinding2(root, about, email, next, website, whatsapp, 1);
                            // The listener is attached only after binding is assigned.
                            next.setOnClickListener(new ViewClickListener(this, 0));
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App app = App.instance;

    }

    @Override
    public final void onResume() {
        super.onResume();
    }


}
