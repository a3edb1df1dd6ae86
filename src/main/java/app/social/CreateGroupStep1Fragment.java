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

/**
 * First step of group creation, with a name field and a next button.
 */
public class CreateGroupStep1Fragment extends Fragment {
   public InputBinding binding;
   public CallbackSwitch nextListener;

   @Override
   public View onCreateView(LayoutInflater layoutInflater0, ViewGroup viewGroup0, Bundle bundle0) {
      // Inflated with a null parent, so the root's layout_* attributes from the XML are not
      // applied. viewGroup0 is not used.
      View view0 = this.getLayoutInflater().inflate(R.layout.fragment_create_group_step1, ((ViewGroup)null), false);
      // id tracks the lookup in progress, so the exception names the missing view.
      int id = R.id.name;
      EditText editText0 = (EditText)ViewFinder.findChildViewById(view0, R.id.name);
      if(editText0 != null) {
         id = R.id.next;
         Button button0 = (Button)ViewFinder.findChildViewById(view0, R.id.next);
         if(button0 != null) {
            LinearLayout linearLayout0 = (LinearLayout)view0;
            this.binding = new InputBinding(linearLayout0, editText0, button0, 0);
            button0.setOnClickListener(new WizardNextClickListener(this, 25));
            return linearLayout0;
         }
      }

      throw new NullPointerException("Missing required view with ID: " + view0.getResources().getResourceName(id));
   }

   @Override
   public void onCreate(Bundle bundle0) {
      super.onCreate(bundle0);
      App app = App.instance;
   }
}
