package app.social;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zendavo.R;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.PageInfo;

/**
 * Handles a pages response. The first response after loading was set replaces the list; later ones
 * append to it.
 */
public final class PagesListener implements Response.Listener<String> {
   public final PagesFragment owner;
   public PagesListener(PagesFragment pagesFragment0) {
      owner = pagesFragment0;
   }

   /**
    * The refresh indicator and progress bar stop before parsing, so they stop even on a failed
    * status or bad JSON.
    */
   @Override
   public void onResponse(String s) {
      ((SwipeRefreshLayout)owner.binding.p).setRefreshing(false);
      ((ProgressBar)owner.binding.n).setVisibility(View.GONE);

      JSONException jSONException0;
      label100: {
         try {
            StringBuilder stringBuilder0 = new StringBuilder();
            stringBuilder0.append("mypages=");
            stringBuilder0.append(s);
            Log.d("Response", stringBuilder0.toString());
            JSONObject jResult = new JSONObject(s);
            if(jResult.getString("status").equals("success")) {
               // loading marks a reload. The list is cleared once and the flag dropped, so the
               // responses that follow append.
               if(owner.loading) {
                  owner.friends.clear();
                  owner.loading = false;
               }

               s = jResult.getString("pages");
               // The server sends the text "null" instead of an array. The empty message appears
               // only if nothing is listed yet, so earlier items stay.
               if(s.equalsIgnoreCase("null")) {
                  if(owner.friends.size() == 0) {
                     ((TextView)owner.binding.m).setVisibility(View.VISIBLE);
                     if(owner.myPages) {
                        ((TextView)owner.binding.m).setText(owner.getString(R.string.no_pages));
                     }
                     else {
                        ((TextView)owner.binding.m).setText(owner.getString(R.string.no_liked_pages));
                     }
                  }
               }
               else {
                  ((TextView)owner.binding.m).setVisibility(View.GONE);
                  // "pages" is read as a string and parsed again, so either a real array or a
                  // string holding one works.
                  JSONArray ja = new JSONArray(s);
                  int i = 0;

                  while(true) {
                     if(i >= ja.length()) {
                        break;
                     }

                     JSONObject jSONObject0 = ja.getJSONObject(i);
                     StringBuilder stringBuilder1 = new StringBuilder();
                     stringBuilder1.append("");
                     stringBuilder1.append(jSONObject0);
                     Log.d("response3", stringBuilder1.toString());
                     PageInfo pageInfo0 = new PageInfo();
                     pageInfo0.id = jSONObject0.getInt("id");
                     pageInfo0.name = jSONObject0.getString("page_name");
                     pageInfo0.logo = jSONObject0.getString("logo");
                     pageInfo0.category = jSONObject0.getString("cat_name");
                     pageInfo0.followers = jSONObject0.getString("followers");
                     owner.friends.add(pageInfo0);
                     ++i;
                  }
               }

               // Reached from both branches. A non-success status returns without notifying the
               // adapter.
               owner.pagesAdapter.notifyDataSetChanged();
               return;
            }

            return;
         }
         catch(JSONException ex) {
            jSONException0 = ex;
            break label100;
         }
      }

      jSONException0.printStackTrace();
      owner.pagesAdapter.notifyDataSetChanged();
   }
}
