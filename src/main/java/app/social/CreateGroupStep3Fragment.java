/*
 * Shows a form with about, email, phone and website fields and a next button, collects them into
 * FormBinding2, and attaches WizardNextClickListener to the button. It also exposes a public email
 * regex for other code to use.
 */
package app.social;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.binding.FormBinding2;
import app.ui.ViewLookup;
import app.util.TaskDispatcher;

import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.regex.Pattern;

public class CreateGroupStep3Fragment extends Fragment {

    public FormBinding2 binding;
    public static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
    );
    public TaskDispatcher clickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_create_group_step3, null, false);
        // Lookups run in the order about, email, next, phone, website, and id is set before each
        // one, so the exception names the first view that is missing.
        int id = R.id.about;
        EditText about = (EditText) ViewLookup.findChildView(view, R.id.about);
        if (about != null) {
            id = R.id.email;
            EditText email = (EditText) ViewLookup.findChildView(view, R.id.email);
            if (email != null) {
                id = R.id.next;
                Button next = (Button) ViewLookup.findChildView(view, R.id.next);
                if (next != null) {
                    id = R.id.phone;
                    EditText phone = (EditText) ViewLookup.findChildView(view, R.id.phone);
                    if (phone != null) {
                        id = R.id.website;
                        EditText website = (EditText) ViewLookup.findChildView(view, R.id.website);
                        if (website != null) {
                            LinearLayout root = (LinearLayout) view;
                            binding = new FormBinding2(root, about, email, next, phone, website, 0);

                            next.setOnClickListener(new androidx.appcompat.widget.WizardNextClickListener(this, 27));

                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = App.instance;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
