package androidx.appcompat.widget;

import android.util.Patterns;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.zendavo.Activity.CreateGroupActivity2;
import com.zendavo.Activity.CreatePageActivity;
import com.zendavo.R;

import app.model.Category;
import app.model.PrivacyOption;
import app.social.CreateGroupStep1Fragment;
import app.social.CreateGroupStep2Fragment;
import app.social.CreateGroupStep3Fragment;
import app.social.CreatePageStep1Fragment;
import app.social.CreatePageStep2Fragment;

/**
 * App class that the shrinker merged into this library package: the "next" button of the
 * create-group and create-page wizard steps. kind picks the step and target is that step's
 * fragment: 25 group name, 26 group privacy, 27 group about and contact, 28 page name, 29 page
 * category. Each checks its input, stores it in the wizard's parameters and moves the pager on.
 */
public final class WizardNextClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public WizardNextClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 25: {
                CreateGroupStep1Fragment fragment = (CreateGroupStep1Fragment) target;
                String name = fragment.binding.textInput.getText().toString().trim();
                if (name.isEmpty()) {
                    fragment.binding.textInput.setError(fragment.getString(R.string.please_enter_name));
                    return;
                }
                // The host (CallbackSwitch kind 6 on the wizard) stores the name and opens step 2.
                if (fragment.nextListener != null) {
                    fragment.nextListener.accept(name);
                }
                return;
            }
            case 26: {
                CreateGroupStep2Fragment fragment = (CreateGroupStep2Fragment) target;
                int position = ((Spinner) fragment.binding.o).getSelectedItemPosition();
                // Row 0 is the "select privacy" prompt.
                if (position <= 0 || position > fragment.items.size()) {
                    Toast.makeText(fragment.getActivity(), R.string.select_privacy, Toast.LENGTH_SHORT).show();
                    return;
                }
                CreateGroupActivity2 activity = (CreateGroupActivity2) fragment.getActivity();
                if (activity != null) {
                    activity.params.put("privacy_id", "" + ((PrivacyOption) fragment.items.get(position - 1)).id);
                    activity.binding.viewPager.setCurrentItem(2);
                }
                return;
            }
            case 27: {
                CreateGroupStep3Fragment fragment = (CreateGroupStep3Fragment) target;
                // FormBinding2 of this step: about, email, phone, website in that order.
                String about = fragment.binding.firstInput.getText().toString().trim();
                String email = fragment.binding.secondInput.getText().toString().trim();
                String phone = fragment.binding.thirdInput.getText().toString().trim();
                String website = fragment.binding.fourthInput.getText().toString().trim();
                // Same checks as the create-page contact step: empty website, email and phone are
                // allowed; a phone must have 10 characters.
                if (!website.isEmpty()) {
                    String url = website.startsWith("http") ? website : "http://" + website;
                    if (!Patterns.WEB_URL.matcher(url).matches()) {
                        fragment.binding.fourthInput.setError(fragment.getString(R.string.enter_correct_website));
                        return;
                    }
                }
                if (!email.isEmpty() && !CreateGroupStep3Fragment.EMAIL_PATTERN.matcher(email).matches()) {
                    fragment.binding.secondInput.setError(fragment.getString(R.string.enter_correct_email));
                    return;
                }
                if (!phone.isEmpty() && phone.length() != 10) {
                    fragment.binding.thirdInput.setError(fragment.getString(R.string.enter_correct_phone));
                    return;
                }
                CreateGroupActivity2 activity = (CreateGroupActivity2) fragment.getActivity();
                if (activity != null) {
                    activity.params.put("about", about);
                    activity.params.put("email", email);
                    activity.params.put("contact_no", phone);
                    activity.params.put("website", website);
                    activity.binding.viewPager.setCurrentItem(3);
                }
                return;
            }
            case 28: {
                CreatePageStep1Fragment fragment = (CreatePageStep1Fragment) target;
                String name = fragment.binding.textInput.getText().toString().trim();
                if (name.isEmpty()) {
                    fragment.binding.textInput.setError(fragment.getString(R.string.please_enter_name));
                    return;
                }
                CreatePageActivity activity = (CreatePageActivity) fragment.getActivity();
                if (activity != null) {
                    activity.params.put("name", name);
                    activity.binding.viewPager.setCurrentItem(1);
                }
                return;
            }
            default: {
                CreatePageStep2Fragment fragment = (CreatePageStep2Fragment) target;
                int position = fragment.adapter == null ? -1 : fragment.adapter.selectedPosition;
                if (position < 0 || position >= fragment.categories.size()) {
                    Toast.makeText(fragment.getActivity(), R.string.please_select_category, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The host (CallbackSwitch on a CategoryActivityHolder) stores the category and
                // opens step 3.
                if (fragment.helper != null) {
                    fragment.helper.accept("" + ((Category) fragment.categories.get(position)).id);
                }
                return;
            }
        }
    }
}
