/*
 * Fills ProfileFragment's academic details area from a details reply. The reply's status must be
 * exactly "success". Its details field is itself a JSON string, which is parsed a second time for
 * specialization and college.
 */
package app.social;

import android.os.Build;
import android.text.Html;
import android.view.View;

import com.zendavo.R;
import com.android.volley.Response;

import app.util.HtmlCompat;

import org.json.JSONException;
import org.json.JSONObject;

public final class DetailsResponseListener2 implements Response.Listener {
   public final ProfileFragment fragment;

   @Override
   public final void onResponse(Object response) {
      String body = (String)response;
      String details;
      boolean empty;
      try {
         JSONObject object = new JSONObject(body);
         if (!object.getString("status").equals("success")) {
            return;
         }

         details = object.getString("details");
         empty = details.isEmpty();
      } catch (JSONException e) {
         e.printStackTrace();
         return;
      }

      ProfileFragment fragment = this.fragment;
      try {
         // An empty details string, or the text "null" in any letter case, counts as no details
         // and switches the button to the add label.
         if (!empty && !details.equalsIgnoreCase("null")) {
            JSONObject object = new JSONObject(details);
            StringBuilder builder = new StringBuilder();
            builder.append(fragment.getString(R.string.specialization));
            builder.append(" <b>");
            builder.append(object.getString("specialization"));
            builder.append("</b> ");
            builder.append(fragment.getString(R.string.from));
            builder.append(" <b>");
            builder.append(object.getString("college"));
            builder.append("</b>");
            // For example, specialization Botany and college X give: <specialization label>
            // <b>Botany</b> <from label> <b>X</b>, with both labels taken from string resources.
            String html = builder.toString();
            // API 24 and later go through HtmlCompat; older releases use the platform
            // Html.fromHtml.
            if (Build.VERSION.SDK_INT >= 24) {
               fragment.viewBinding.detailsText.setText(HtmlCompat.fromHtml(html));
            } else {
               fragment.viewBinding.detailsText.setText(Html.fromHtml(html));
            }

            fragment.viewBinding.editButton.setText(R.string.edit);
         } else {
            fragment.viewBinding.editButton.setText(R.string.add_details);
            fragment.viewBinding.detailsText.setText(R.string.no_details_available);
         }

         // Shown in both branches, but skipped if the inner details JSON lacks a field and throws.
         fragment.viewBinding.academicDetails.setVisibility(View.VISIBLE);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   public DetailsResponseListener2(ProfileFragment fragment) {
      this.fragment = fragment;
   }
}
