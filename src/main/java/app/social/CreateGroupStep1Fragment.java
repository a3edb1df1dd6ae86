/*
 * First step of creating a group. It inflates a layout holding a name field and a next button,
 * wraps them in an InputBinding, and gives the button a WizardNextClickListener built from this
 * fragment and 25. If either view is missing, view creation throws.
 */
package app.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.WizardNextClickListener;
import androidx.fragment.app.Fragment;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.binding.InputBinding;
import app.core.CallbackSwitch;
import app.util.ViewFinder;

public class CreateGroupStep1Fragment extends Fragment {
   public InputBinding binding;
   public CallbackSwitch nextListener;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated with a null parent, so the root's layout_* attributes from the XML are not
      // applied. container is not used.
      View view = this.getLayoutInflater().inflate(R.layout.fragment_create_group_step1, null, false);
      // id always holds the view being looked up, so the exception at the end names the first
      // missing one: a missing name reports R.id.name, and a present name with a missing button
      // reports R.id.next.
      int id = R.id.name;
      EditText nameField = (EditText)ViewFinder.findChildViewById(view, R.id.name);
      if(nameField != null) {
         id = R.id.next;
         Button nextButton = (Button)ViewFinder.findChildViewById(view, R.id.next);
         if(nextButton != null) {
            // The root is cast to LinearLayout, so the layout's root element has to be one.
            LinearLayout root = (LinearLayout)view;
            this.binding = new InputBinding(root, nameField, nextButton, 0);
            nextButton.setOnClickListener(new WizardNextClickListener(this, 25));
            return root;
         }
      }

      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      App app = App.instance;
   }
}
