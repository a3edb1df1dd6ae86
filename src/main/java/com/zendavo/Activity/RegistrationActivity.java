/*
 * Drives a two-step form: onCreate wires the category spinner and the submit button, then starts
 * loading the member categories. categories starts empty and must be filled from the reply, after
 * which showCategories builds the spinner. Position 0 of the category spinner is a placeholder, so
 * every lookup into categories subtracts one, and each selection rebuilds the sub-category spinner
 * from the chosen item. register sends only after a name is typed and a real category picked;
 * every request first clears its cached reply and shows a progress dialog.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.volley.DefaultRetryPolicy;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;

import app.handlers.ErrorStatusListener;
import app.handlers.RegistrationErrorListener;
import app.handlers.RegistrationRequest;
import app.handlers.RegistrationRequest2;
import app.handlers.RegistrationResponseListener;
import app.handlers.RegistrationResponseListener2;
import app.model.CategoryItem;
import app.model.SelectOption;
import app.network.ApiUrls;
import app.shell.BaseActivity;
import app.ui.ProgressHelper;
import app.util.AppUtils;

/**
 * Opened by the splash when the signed-in user has no name yet. The member categories are loaded
 * from the server (RegistrationRequest2); name, email, category and sub-category are then saved
 * with RegistrationRequest, whose listener restarts the app at the splash, which opens Home.
 */
public class RegistrationActivity extends BaseActivity {

    public App app;
    public Binding binding;
    /**
     * Filled from the member-types reply; its order defines spinner positions 1 and up, so it must
     * not change while the spinner shows it.
     */
    public final ArrayList<CategoryItem> categories = new ArrayList<>();

    /**
     * Built right after setContentView, since findViewById finds nothing before the layout exists.
     */
    public static final class Binding {
        public final EditText nameInput;
        public final EditText emailInput;
        public final Spinner categorySpinner;
        public final Spinner subCategorySpinner;
        public final View submitButton;

        public Binding(RegistrationActivity activity) {
            nameInput = activity.findViewById(R.id.name_input);
            emailInput = activity.findViewById(R.id.email_input);
            categorySpinner = activity.findViewById(R.id.category_spinner);
            subCategorySpinner = activity.findViewById(R.id.sub_category_spinner);
            submitButton = activity.findViewById(R.id.submit_button);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        app = App.instance;
        binding = new Binding(this);
        // Every change of the chosen category rebuilds the sub-category list for the new position.
        binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showSubCategories(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.submitButton.setOnClickListener(v -> register());
        // Categories are fetched once each time the screen is created; the spinner has no adapter
        // until showCategories runs.
        loadCategories();
    }

    public void loadCategories() {
        ProgressHelper.show(this, getString(R.string.start_loading));
        String url = ApiUrls.MEMBER_TYPES_URL;
        // Clears any cached member-types reply so a fresh list is fetched.
        app.getRequestQueue().getCache().invalidate(url, true);
        RegistrationRequest2 request = new RegistrationRequest2(this, url, new RegistrationResponseListener(this),
                new RegistrationErrorListener(this));
        // 18 s timeout and one retry, which Volley gives 36 s under backoff 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0f));
        app.addToRequestQueue(request);
    }

    /** The category spinner: a "select" entry first, then the categories (position p is categories[p - 1]). */
    public void showCategories() {
        ArrayList<String> names = new ArrayList<>();
        names.add(getString(R.string.start_select_category));
        for (CategoryItem category : categories) {
            names.add(category.name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.categorySpinner.setAdapter(adapter);
        // Called directly rather than left to the spinner's callback, so the sub-category spinner
        // matches the new adapter at once; setAdapter on a non-empty list selects position 0, the
        // placeholder, which hides it.
        showSubCategories(binding.categorySpinner.getSelectedItemPosition());
    }

    /** The sub-categories of the chosen category; hidden when it has none. */
    public void showSubCategories(int position) {
        // With categories [A, B], position 2 gives B's sub-categories, while 0 or a position past
        // the list gives an empty list.
        ArrayList<SelectOption> options = position > 0 && position <= categories.size()
                ? categories.get(position - 1).subCategories : new ArrayList<SelectOption>();
        // ArrayAdapter shows each SelectOption as its toString() text.
        ArrayAdapter<SelectOption> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.subCategorySpinner.setAdapter(adapter);
        binding.subCategorySpinner.setVisibility(options.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void register() {
        // A name of only spaces is empty after trim; the error is set on the field and focus moves
        // to it.
        if (binding.nameInput.getText().toString().trim().isEmpty()) {
            binding.nameInput.setError(getString(R.string.please_enter_name));
            binding.nameInput.requestFocus();
            return;
        }
        // Anything below 1 means the placeholder is still chosen; email and sub-category are not
        // checked here.
        if (binding.categorySpinner.getSelectedItemPosition() < 1) {
            AppUtils.showToast(this, getString(R.string.please_select_category));
            return;
        }
        ProgressHelper.show(this, getString(R.string.start_registering));
        String url = ApiUrls.REGISTRATION_URL;
        // Same cache clear as the category load, so the registration goes to the server instead of
        // being answered from cache.
        app.getRequestQueue().getCache().invalidate(url, true);
        RegistrationRequest request = new RegistrationRequest(this, url, new RegistrationResponseListener2(this),
                new ErrorStatusListener());
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0f));
        app.addToRequestQueue(request);
    }
}
