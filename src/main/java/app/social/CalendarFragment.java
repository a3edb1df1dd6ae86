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

/**
 * Lists crop entries for one month from the local calendar table. The month comes from the "param"
 * argument set by newInstance.
 */
public class CalendarFragment extends Fragment {
   public t_2 binding;
   public com.facebook.d0_2 dbHelper;
   public int month;
   public ArrayList entries = new ArrayList();

   /**
    * i is stored as an int under "param", and onCreate reads it back with getInt.
    */
   public static CalendarFragment newInstance(int i) {
      Bundle bundle0 = new Bundle();
      bundle0.putInt("param", i);
      StringBuilder stringBuilder0 = new StringBuilder();
      stringBuilder0.append("profileId1=");
      stringBuilder0.append(i);
      AppUtils.log(stringBuilder0.toString());
      CalendarFragment calendarFragment0 = new CalendarFragment();
      calendarFragment0.setArguments(bundle0);
      return calendarFragment0;
   }

   @Override
   public View onCreateView(LayoutInflater layoutInflater0, ViewGroup viewGroup0, Bundle bundle0) {
      View view0 = layoutInflater0.inflate(R.layout.fragment_agri_calender, viewGroup0, false);
      int id = R.id.list;
      RecyclerView recyclerView0 = (RecyclerView)ViewFinder.findChildViewById(view0, R.id.list);
      if(recyclerView0 == null) {
         throw new NullPointerException("Missing required view with ID: " + view0.getResources().getResourceName(id));
      }
      else {
         this.binding = new t_2(16, (FrameLayout)view0, recyclerView0);
         App app = App.instance;
         Context context0 = getActivity();
         this.dbHelper = new d0_2(context0);
         this.dbHelper.M();

         LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager((Context)getActivity(), LinearLayoutManager.VERTICAL, false);
         ((RecyclerView)this.binding.n).setHasFixedSize(false);
         ((RecyclerView)this.binding.n).setLayoutManager(linearLayoutManager0);
         return (FrameLayout)this.binding.m;
      }
   }

   @Override
   public void onCreate(Bundle bundle0) {
      super.onCreate(bundle0);
      if(getArguments() != null) {
         // getInt returns 0 when "param" is absent.
         this.month = getArguments().getInt("param");
         StringBuilder stringBuilder0 = new StringBuilder();
         stringBuilder0.append("profileId2=");
         stringBuilder0.append(getArguments().getString("param"));
         AppUtils.log(stringBuilder0.toString());
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // Loads only while the list is empty, so a month with no rows queries again on every resume.
      if(this.entries.size() == 0) {
         d0_2 helper = this.dbHelper;
         int selectedMonth = this.month;
         ArrayList list = new ArrayList();
         try {
            // Column names take the suffix from UserSession: a suffix of "x" selects crop_x and
            // description_x. The month is an int, so only digits enter the SQL.
            String sql = "SELECT crop_" + UserSession.getLanguage() + ",description_" + UserSession.getLanguage()
                  + " FROM calender where month=" + selectedMonth;
            Log.d("db", "sql=" + sql);
            Cursor cursor = ((SQLiteDatabase)helper.n).rawQuery(sql, null);
            Log.d("db", "cursor size=" + cursor.getCount());
            // Column 0 is crop and column 1 is description, matching the SELECT order.
            while(cursor.moveToNext()) {
               CalendarEntry entry = new CalendarEntry();
               entry.crop = cursor.getString(0);
               entry.description = cursor.getString(1);
               list.add(entry);
            }
            cursor.close();
         }
         catch(SQLException sqlException0) {
            Log.e("DataAdapter", "getTestData >>" + sqlException0.toString());
         }

         // entries is replaced before the adapter is built, so the adapter receives the new list.
         this.entries = list;
         StringBuilder stringBuilder0 = new StringBuilder();
         stringBuilder0.append("month=");
         stringBuilder0.append(this.month);
         stringBuilder0.append(" size=");
         stringBuilder0.append(this.entries.size());
         AppUtils.log(stringBuilder0.toString());
         MixedListAdapter mixedListAdapter0 = new MixedListAdapter(getActivity(), this.entries, 0);
         ((RecyclerView)this.binding.n).setAdapter(mixedListAdapter0);
      }
      else if(((RecyclerView)this.binding.n).getAdapter() == null) {
         ((RecyclerView)this.binding.n).setAdapter(new MixedListAdapter(getActivity(), this.entries, 0));
      }

   }
}
