/*
 * Handles the pages reply for a PagesFragment. It stops both loading indicators first, whatever
 * the reply says. On success it either shows an empty message or appends the parsed PageInfo rows
 * to the fragment's friends list, then notifies pagesAdapter. A fresh load, marked by the
 * fragment's loading flag, clears the list before anything is added, while other replies append to
 * what is already there.
 */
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

public final class PagesListener implements Response.Listener<String> {
   public final PagesFragment owner;
   public PagesListener(PagesFragment fragment) {
      owner = fragment;
   }

   @Override
   public void onResponse(String s) {
      ((SwipeRefreshLayout)owner.binding.p).setRefreshing(false);
      ((ProgressBar)owner.binding.n).setVisibility(View.GONE);

      // Holds the parse error so that the code after the labeled block can log it and still
      // refresh the adapter.
      JSONException caught;
      label100: {
         try {
            Log.d("Response", "mypages=" + s);
            JSONObject jResult = new JSONObject(s);
            if(jResult.getString("status").equals("success")) {
               // Clearing here rather than when the request starts keeps the old rows visible
               // until a successful reply arrives.
               if(owner.loading) {
                  owner.friends.clear();
                  owner.loading = false;
               }

               s = jResult.getString("pages");
               // The server sends the text null when there are no pages. The empty message appears
               // only if nothing is listed, so a later page with no rows keeps the rows already
               // shown.
               if(s.equalsIgnoreCase("null")) {
                  if(owner.friends.size() == 0) {
                     ((TextView)owner.binding.m).setVisibility(View.VISIBLE);
                     // myPages chooses the wording: no_pages for the user's own pages,
                     // no_liked_pages otherwise.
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
                  JSONArray ja = new JSONArray(s);
                  int i = 0;

                  while(true) {
                     if(i >= ja.length()) {
                        break;
                     }

                     JSONObject item = ja.getJSONObject(i);
                     Log.d("response3", String.valueOf(item));
                     PageInfo page = new PageInfo();
                     page.id = item.getInt("id");
                     page.name = item.getString("page_name");
                     page.logo = item.getString("logo");
                     page.category = item.getString("cat_name");
                     // followers is kept as text, as sent, rather than parsed as a number.
                     page.followers = item.getString("followers");
                     owner.friends.add(page);
                     ++i;
                  }
               }

               owner.pagesAdapter.notifyDataSetChanged();
               return;
            }

            // Any other status returns without notifying the adapter, so the list stays as it was.
            return;
         }
         catch(JSONException ex) {
            caught = ex;
            break label100;
         }
      }

      // Rows parsed before the error are already in the list, and this notify makes them visible.
      caught.printStackTrace();
      owner.pagesAdapter.notifyDataSetChanged();
   }
}
