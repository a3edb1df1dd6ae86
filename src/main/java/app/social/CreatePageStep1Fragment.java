/*
 * First step of page creation: inflates a name field and a next button, keeps them in an
 * InputBinding and hands the next click to WizardNextClickListener with this fragment and the code
 * 28.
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

import com.zendavo.R;
import com.zendavo.Util.App;

import app.binding.InputBinding;
import app.libraries.CallbackHolder;
import app.util.ViewFinder;

public class CreatePageStep1Fragment extends Fragment {

    public CallbackHolder pageModel;
    public InputBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_create_page_step1, null, false);
        // i tracks the id being looked up so the exception below names the view missing from the
        // layout.
        int i = R.id.name;
        EditText name = (EditText) ViewFinder.findChildViewById(view, R.id.name);
        if (name != null) {
            i = R.id.next;
            Button next = (Button) ViewFinder.findChildViewById(view, R.id.next);
            if (next != null) {
                // The root is cast to LinearLayout, so the layout's top view must be one.
                LinearLayout linearLayout = (LinearLayout) view;
                this.binding = new InputBinding(linearLayout, name, next, 1);

                next.setOnClickListener(new androidx.appcompat.widget.WizardNextClickListener(this, 28));

                return linearLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle p1) {

        super.onCreate(p1);

        App app = App.instance;

    }
}
