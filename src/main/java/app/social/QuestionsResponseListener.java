/*
 * Loads the FaqFragment list from a reply whose data array holds question and answer pairs. On a
 * success status the parsed items replace the fragment's items list and the adapter is notified.
 * Any other status only hides the progress bar.
 */
package app.social;

import android.view.View;
import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.FaqItem;

public final class QuestionsResponseListener implements Response.Listener {
    public final FaqFragment fragment;

    public QuestionsResponseListener(FaqFragment faqFragment) {
        this.fragment = faqFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        FaqFragment faqFragment = this.fragment;
        // The progress bar is hidden before parsing, so it also goes away when parsing fails.
        faqFragment.binding.progress.setVisibility(View.GONE);
        try {
            Log.d("Response", "followersResponse=" + response);
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getString("status").equals("success")) {
                ArrayList arrayList = faqFragment.items;
                // Filled into a new list and swapped in once every item parses, so a reload
                // replaces the list instead of appending to it and a bad reply keeps the old one.
                ArrayList parsed = new ArrayList();
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject item = jSONArray.getJSONObject(i);
                    Log.d("response3", "" + item);
                    FaqItem faqItem = new FaqItem();
                    // A missing question or answer throws and abandons the whole reply.
                    faqItem.question = item.getString("question");
                    faqItem.answer = item.getString("answer");
                    parsed.add(faqItem);
                }
                arrayList.clear();
                arrayList.addAll(parsed);
                // The empty view is shown for zero items, but it is not hidden here when items
                // arrive.
                if (arrayList.size() == 0) {
                    faqFragment.binding.emptyView.setVisibility(View.VISIBLE);
                }
                faqFragment.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
