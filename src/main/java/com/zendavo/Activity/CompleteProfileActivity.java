/*
 * Edits the signed-in user's profile. onCreate wires the privacy spinners, the category spinner,
 * the date field and the buttons, then loadProfile queues the member-category request;
 * ProfileResponseListener then calls loadDetails, and both go through send. Once the categories
 * are in the shared categories list, showCategories fills the category spinner with a prompt row
 * first, and showSubCategories fills the sub-category spinner for the chosen category. The
 * position that showSubCategories last used is stored, so the spinner's own selection callback
 * does not rebuild it again and wipe the pre-selected sub-category.
 */
package com.zendavo.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

import app.handlers.CompleteProfileClickListener;
import app.handlers.CompleteProfileErrorListener;
import app.handlers.CompleteProfileRequest2;
import app.handlers.ProfileResponseListener;
import app.model.CategoryItem;
import app.model.SelectOption;
import app.network.ApiUrls;
import app.shell.BaseActivity;
import app.ui.ProgressHelper;

/**
 * The profile form: name, mobile, email (each with a privacy choice), birth date, address and
 * member category. The categories and then the signed-in user's details are loaded first
 * (ProfileResponseListener); the save button (CompleteProfileClickListener 1) checks the fields
 * and posts them to updateProfileUrl.
 */
public class CompleteProfileActivity extends BaseActivity {

    public static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    public App app;
    /**
     * The same App instance as app, under a second name.
     */
    public App appController;
    public Binding binding;
    /** Ten digits, the form's check for the mobile number. */
    public String mobilePattern = "[0-9]{10}";
    /**
     * Category i in this list sits at spinner position i + 1, because position 0 is the prompt
     * row.
     */
    public final ArrayList<CategoryItem> categories = new ArrayList<>();
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Kept equal to dateInput's text by the TextWatcher set up in onCreate.
     */
    public String dateOfBirth = "";
    public String selectedDate = "";
    public int year, month, day;
    /**
     * Seeded with today's date; Calendar.MONTH counts from zero, so January is 0.
     */
    public int selectedYear, selectedMonth, selectedDay;
    /** Category spinner position whose sub-categories are currently shown. */
    private int shownCategoryPosition = -1;

    public static final class Binding {
        public final EditText nameInput;
        public final EditText mobileInput;
        public final EditText emailInput;
        public final Spinner mobilePrivacySpinner;
        public final Spinner emailPrivacySpinner;
        public final TextView dateInput;
        public final EditText villageInput;
        public final EditText talukaInput;
        public final EditText cityInput;
        public final EditText districtInput;
        public final EditText stateInput;
        public final EditText pincodeInput;
        public final Spinner categorySpinner;
        public final Spinner subCategorySpinner;

        public Binding(CompleteProfileActivity activity) {
            nameInput = activity.findViewById(R.id.name_input);
            mobileInput = activity.findViewById(R.id.mobile_input);
            emailInput = activity.findViewById(R.id.email_input);
            mobilePrivacySpinner = activity.findViewById(R.id.mobile_privacy_spinner);
            emailPrivacySpinner = activity.findViewById(R.id.email_privacy_spinner);
            dateInput = activity.findViewById(R.id.date_input);
            villageInput = activity.findViewById(R.id.village_input);
            talukaInput = activity.findViewById(R.id.taluka_input);
            cityInput = activity.findViewById(R.id.city_input);
            districtInput = activity.findViewById(R.id.district_input);
            stateInput = activity.findViewById(R.id.state_input);
            pincodeInput = activity.findViewById(R.id.pincode_input);
            categorySpinner = activity.findViewById(R.id.category_spinner);
            subCategorySpinner = activity.findViewById(R.id.sub_category_spinner);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_profile);
        app = App.instance;
        appController = app;
        binding = new Binding(this);
        // Gives the date picker a starting date before the user has chosen one.
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

        // One adapter serves both privacy spinners, so both offer the same options from the
        // profile_privacy_options array.
        ArrayAdapter<CharSequence> privacy = ArrayAdapter.createFromResource(this, R.array.profile_privacy_options,
                android.R.layout.simple_spinner_item);
        privacy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.mobilePrivacySpinner.setAdapter(privacy);
        binding.emailPrivacySpinner.setAdapter(privacy);
        binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // showCategories has already called showSubCategories for the position it set, so
                // when the spinner reports that same position, this check skips the rebuild, which
                // would pass -1 and lose the pre-selected sub-category. The field starts at -1, so
                // the first real pick always rebuilds.
                if (position != shownCategoryPosition) {
                    showSubCategories(position, -1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The date listener shows the picked date in dateInput; that text is what is sent as dob.
        binding.dateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change to the text, including text set in code by the date
                // listener, so dateOfBirth never lags behind the field.
                dateOfBirth = s.toString();
            }
        });
        findViewById(R.id.back_button).setOnClickListener(new CompleteProfileClickListener(this, 0));
        findViewById(R.id.update_button).setOnClickListener(new CompleteProfileClickListener(this, 1));
        binding.dateInput.setOnClickListener(new CompleteProfileClickListener(this, 2));
        // The categories are loaded first so that the spinners exist before the user's details
        // pick entries in them.
        loadProfile();
    }

    /**
     * Loads the member categories (MEMBER_TYPES_URL); when they arrive, ProfileResponseListener
     * asks for the signed-in user's details (loadDetails).
     */
    public void loadProfile() {
        // The progress dialog is shown here, before the first of the two chained requests.
        ProgressHelper.show(this, getString(R.string.profile_loading));
        send(ApiUrls.MEMBER_TYPES_URL);
    }

    /** Loads the signed-in user's details into the form (USER_DETAILS_URL). */
    public void loadDetails() {
        send(ApiUrls.USER_DETAILS_URL);
    }

    /**
     * Used by both loads: it expires any cached copy of the URL so fresh data is fetched, and
     * applies an 18 second timeout with one retry (36 s on the retry, since the multiplier is 1).
     */
    private void send(String url) {
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new CompleteProfileRequest2(this, url, new ProfileResponseListener(this),
                new CompleteProfileErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1f));
        app.addToRequestQueue(request);
    }

    /** Fills the category spinner; its first row is the "select" prompt the click listener checks. */
    public void showCategories(int selectedCategoryId, int selectedSubCategoryId) {
        ArrayList<String> names = new ArrayList<>();
        names.add(getString(R.string.profile_select_category));
        // Stays 0, the prompt, when no id matches. With category ids [4, 7] and selectedCategoryId
        // 7, i = 1 matches, so selected = 2; if ids repeat, the last match wins.
        int selected = 0;
        for (int i = 0; i < categories.size(); i++) {
            names.add(categories.get(i).name);
            if (categories.get(i).id == selectedCategoryId) {
                selected = i + 1;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.categorySpinner.setAdapter(adapter);
        binding.categorySpinner.setSelection(selected);
        // Called directly with the wanted sub-category id, because the spinner callback would pass
        // -1 and select none.
        showSubCategories(selected, selectedSubCategoryId);
    }

    /** Shows the sub-categories of the category at spinner position (1-based); hidden when none. */
    public void showSubCategories(int position, int selectedSubCategoryId) {
        // Position 0 (the prompt) or a position past the list gives an empty list; position 2
        // reads categories.get(1).subCategories.
        ArrayList<SelectOption> options = position > 0 && position <= categories.size()
                ? categories.get(position - 1).subCategories : new ArrayList<SelectOption>();
        // Recorded before the adapter changes, so the selection callback that follows sees the
        // position as already shown.
        shownCategoryPosition = position;
        ArrayAdapter<SelectOption> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.subCategorySpinner.setAdapter(adapter);
        // No match, as with -1, leaves the spinner on its first row; if ids repeat, the last match
        // is the one selected.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).id == selectedSubCategoryId) {
                binding.subCategorySpinner.setSelection(i);
            }
        }
        // With no sub-categories to choose from, the spinner is removed from the layout instead of
        // showing as an empty box.
        binding.subCategorySpinner.setVisibility(options.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
