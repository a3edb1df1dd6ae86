/*
 * Fills the institution-details section of ProfileFragment from a response whose "details" value
 * is itself a JSON object. With no details, it shows a no-details message, hides the five detail
 * rows and labels the edit control for adding. Otherwise it writes year, address, website, sector
 * and structure into their rows, each value in bold, and labels the control for editing. The
 * section container becomes visible in both cases, but only when "status" is "success".
 */
package app.social;

import android.os.Build;
import android.text.Html;
import android.view.View;

import app.util.AppUtils;
import app.util.HtmlCompat;

import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstitutionDetailsListener implements Response.Listener {
    public final ProfileFragment fragment;

    public InstitutionDetailsListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        try {
            AppUtils.log("institution details=" + str);
            JSONObject jsonObject = new JSONObject(str);
            // Any other status changes nothing on screen.
            if (jsonObject.getString("status").equals("success")) {
                String details = jsonObject.getString("details");
                // Both an empty string and a JSON null, which getString returns as "null", count
                // as no details.
                if (details.isEmpty() || details.equalsIgnoreCase("null")) {
                    this.fragment.viewBinding.editDetails.setText(R.string.add_details);
                    this.fragment.viewBinding.noDetails.setText(R.string.no_details_available);
                    this.fragment.viewBinding.noDetails.setVisibility(View.VISIBLE);
                    this.fragment.viewBinding.structure.setVisibility(View.GONE);
                    this.fragment.viewBinding.sector.setVisibility(View.GONE);
                    this.fragment.viewBinding.established.setVisibility(View.GONE);
                    this.fragment.viewBinding.address.setVisibility(View.GONE);
                    this.fragment.viewBinding.website.setVisibility(View.GONE);
                } else {
                    // str is reused for the bold open tag once the response text is parsed, and
                    // str2 closes it.
                    str = "<b>";
                    // getString gave the nested object back as text, so it is parsed a second time
                    // here.
                    JSONObject detailsJson = new JSONObject(details);
                    String str2 = "</b>";
                    // All five rows follow one rule: an empty value shows the not-available text,
                    // otherwise a label plus the bold value. For example, year 1998 gives the
                    // established_in text followed by " <b>1998</b>", rendered with 1998 in bold.
                    if (detailsJson.getString("year").isEmpty()) {
                        this.fragment.viewBinding.established.setText(R.string.not_available);
                    } else {
                        details = this.fragment.getString(R.string.established_in) + " " + str + detailsJson.getString("year") + str2;
                        // API 24 and later take the HtmlCompat route; older versions use the
                        // single-argument Html.fromHtml.
                        if (Build.VERSION.SDK_INT >= 24) {
                            this.fragment.viewBinding.established.setText(HtmlCompat.fromHtml(details));
                        } else {
                            this.fragment.viewBinding.established.setText(Html.fromHtml(details));
                        }
                    }
                    if (detailsJson.getString("address").isEmpty()) {
                        this.fragment.viewBinding.address.setText(R.string.not_available);
                    } else {
                        details = this.fragment.getString(R.string.located_at) + " " + str + detailsJson.getString("address") + str2;
                        if (Build.VERSION.SDK_INT >= 24) {
                            this.fragment.viewBinding.address.setText(HtmlCompat.fromHtml(details));
                        } else {
                            this.fragment.viewBinding.address.setText(Html.fromHtml(details));
                        }
                    }
                    // The website row has no label, only the bold value.
                    if (detailsJson.getString("website").isEmpty()) {
                        this.fragment.viewBinding.website.setText(R.string.not_available);
                    } else {
                        details = str + detailsJson.getString("website") + str2;
                        if (Build.VERSION.SDK_INT >= 24) {
                            this.fragment.viewBinding.website.setText(HtmlCompat.fromHtml(details));
                        } else {
                            this.fragment.viewBinding.website.setText(Html.fromHtml(details));
                        }
                    }
                    // The sector label is joined with " - " instead of a space.
                    if (detailsJson.getString("sector_name").isEmpty()) {
                        this.fragment.viewBinding.sector.setText(R.string.not_available);
                    } else {
                        details = this.fragment.getString(R.string.sector) + " - " + str + detailsJson.getString("sector_name") + str2;
                        if (Build.VERSION.SDK_INT >= 24) {
                            this.fragment.viewBinding.sector.setText(HtmlCompat.fromHtml(details));
                        } else {
                            this.fragment.viewBinding.sector.setText(Html.fromHtml(details));
                        }
                    }
                    if (detailsJson.getString("structure_name").isEmpty()) {
                        this.fragment.viewBinding.structure.setText(R.string.not_available);
                    } else {
                        details = this.fragment.getString(R.string.structured_as) + " " + str + detailsJson.getString("structure_name") + str2;
                        if (Build.VERSION.SDK_INT >= 24) {
                            this.fragment.viewBinding.structure.setText(HtmlCompat.fromHtml(details));
                        } else {
                            this.fragment.viewBinding.structure.setText(Html.fromHtml(details));
                        }
                    }
                    // Visibility is switched only after all five rows are filled. A missing key
                    // throws before this point, which leaves the earlier rows updated but every
                    // visibility as before.
                    this.fragment.viewBinding.editDetails.setText(R.string.edit);
                    this.fragment.viewBinding.noDetails.setVisibility(View.GONE);
                    this.fragment.viewBinding.structure.setVisibility(View.VISIBLE);
                    this.fragment.viewBinding.sector.setVisibility(View.VISIBLE);
                    this.fragment.viewBinding.established.setVisibility(View.VISIBLE);
                    this.fragment.viewBinding.address.setVisibility(View.VISIBLE);
                    this.fragment.viewBinding.website.setVisibility(View.VISIBLE);
                }
                this.fragment.viewBinding.instituteDetails.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // Parse errors are only printed; nothing on screen reports them.
            e.printStackTrace();
        }
    }
}
