/*
 * Shows the calendar rows stored for one month in a vertical list. newInstance puts the month into
 * the arguments, and onCreate copies it into month. onCreateView inflates the layout and builds
 * the binding and the database helper. onResume then reads the rows for that month and the current
 * language into CalendarEntry objects and attaches a MixedListAdapter over them. The entries list
 * survives between resumes, so the database is queried again only while that list is empty.
 */
package app.social;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.Util.App;
import com.facebook.d0_2;
import com.google.android.gms.internal.measurement.t_2;

import java.util.ArrayList;

import app.network.UserSession;
import app.feed.MixedListAdapter;
import app.model.CalendarEntry;
import app.util.AppUtils;
import app.util.ViewFinder;

public class CalendarFragment extends Fragment {
   public t_2 binding;
   public com.facebook.d0_2 dbHelper;
   public int month;
   public ArrayList entries = new ArrayList();

   /**
    * Stores i under "param", and onCreate reads it back as an int into month, so callers pass the
    * month number here.
    */
   public static CalendarFragment newInstance(int i) {
      Bundle args = new Bundle();
      args.putInt("param", i);
      AppUtils.log("profileId1=" + i);
      CalendarFragment fragment = new CalendarFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_agri_calender, container, false);
      int id = R.id.list;
      RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(view, R.id.list);
      // A layout without the list view fails at once, with the resource name in the message,
      // rather than later on a null list.
      if(recyclerView == null) {
         throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
      }
      else {
         this.binding = new t_2(16, (FrameLayout)view, recyclerView);
         App app = App.instance;
         Context context = getActivity();
         this.dbHelper = new d0_2(context);
         this.dbHelper.M();

         // Vertical and not reversed, so rows run top to bottom in cursor order.
         LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
         ((RecyclerView)this.binding.n).setHasFixedSize(false);
         ((RecyclerView)this.binding.n).setLayoutManager(layoutManager);
         return (FrameLayout)this.binding.m;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Without arguments month stays 0, and the query then asks for month=0.
      if(getArguments() != null) {
         this.month = getArguments().getInt("param");
         AppUtils.log("profileId2=" + getArguments().getString("param"));
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // Only an empty list triggers the query, so a month with no rows is read from the database
      // again on every resume.
      if(this.entries.size() == 0) {
         d0_2 helper = this.dbHelper;
         int selectedMonth = this.month;
         ArrayList list = new ArrayList();
         try {
            // The language is a suffix on both column names. If the language were en and the month
            // 3, the text would be SELECT crop_en,description_en FROM calender where month=3.
            String sql = "SELECT crop_" + UserSession.getLanguage() + ",description_" + UserSession.getLanguage()
                  + " FROM calender where month=" + selectedMonth;
            Log.d("db", "sql=" + sql);
            Cursor cursor = ((SQLiteDatabase)helper.n).rawQuery(sql, null);
            Log.d("db", "cursor size=" + cursor.getCount());
            while(cursor.moveToNext()) {
               CalendarEntry entry = new CalendarEntry();
               // Column 0 is the crop and column 1 the description, in the order of the SELECT
               // list.
               entry.crop = cursor.getString(0);
               entry.description = cursor.getString(1);
               list.add(entry);
            }
            cursor.close();
         }
         catch(SQLException e) {
            // A failed query is only logged, and any rows read before the failure stay in list and
            // are shown.
            Log.e("DataAdapter", "getTestData >>" + e.toString());
         }

         this.entries = list;
         AppUtils.log("month=" + this.month + " size=" + this.entries.size());
         // A new adapter over the fresh list is attached after each query. When entries already
         // has rows but the rebuilt view has no adapter, the branch below reattaches one over the
         // same list without querying.
         MixedListAdapter adapter = new MixedListAdapter(getActivity(), this.entries, 0);
         ((RecyclerView)this.binding.n).setAdapter(adapter);
      }
      else if(((RecyclerView)this.binding.n).getAdapter() == null) {
         ((RecyclerView)this.binding.n).setAdapter(new MixedListAdapter(getActivity(), this.entries, 0));
      }

   }
}
