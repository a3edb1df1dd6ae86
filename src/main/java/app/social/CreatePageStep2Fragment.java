/*
 * Shows server-fetched categories as chips in a list, with a next button. onCreate takes the App
 * singleton. onCreateView builds the binding from the inflated layout and starts the first fetch.
 * onResume fetches again while the category list is empty, or else redraws it. The adapter is
 * created only in setupChipsLayout, so it stays null until that method runs.
 */
package app.social;

import androidx.fragment.app.FragmentActivity;

import app.feed.CategoryAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.f0_2;
import androidx.appcompat.widget.WizardNextClickListener;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.chips.ChildIterable;
import app.chips.SpacingDecoration;

import com.zendavo.R;
import com.zendavo.Util.App;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;
import com.facebook.d0_2;

import app.network.ApiUrls;

import app.core.CallbackSwitch;

import java.util.ArrayList;

import orientation.DefaultOrientationStrategy;
import orientation.OrientationStrategy;
import orientation.Positioner;

import placement.LayoutPlacer;

import app.util.ViewFinder;

public class CreatePageStep2Fragment extends Fragment {
   public CategoryAdapter adapter;
   public App app;
   public d0_2 binding;
   /**
    * Owned by this fragment and passed by reference to CategoryAdapter; onResume refetches only
    * while this list is empty.
    */
   public ArrayList categories;
   public CallbackSwitch helper;

   public CreatePageStep2Fragment() {
      this.categories = new ArrayList();
   }

   /**
    * Throws IllegalArgumentException when the fragment has no activity, since the layout manager
    * needs a context. Otherwise it sets the layout manager, adapter and spacing on the
    * RecyclerView held in binding.o.
    */
   public final void setupChipsLayout() {
      FragmentActivity activity = getActivity();
      if (activity != null) {
         ChipsLayoutManager manager = new ChipsLayoutManager(activity);
         manager.v = false;
         manager.w = 5;
         manager.u = new f0_2(this, 18);
         manager.y = 1;
         manager.q = (manager.H = new DefaultOrientationStrategy(manager, 3)).createPositioner();
         manager.J = manager.H.createAnchorFactory();
         manager.K = manager.H.createScroller();
         manager.G = new AnchorViewState();
         Positioner positioner = manager.q;
         ChildIterable children = manager.s;
         OrientationStrategy strategy = manager.H;
         manager.r = new LayoutPlacer(positioner, children, strategy);
         ((RecyclerView)this.binding.o).setLayoutManager(manager);
         getActivity();
         ArrayList categories = this.categories;
         // The adapter wraps this same list object, so later changes to categories appear after
         // notifyDataSetChanged without building a new adapter.
         CategoryAdapter categoryAdapter = this.adapter = new CategoryAdapter(categories);
         ((RecyclerView)this.binding.o).setAdapter(categoryAdapter);
         RecyclerView categoryList = (RecyclerView)this.binding.o;
         int horizontalMargin = getResources().getDimensionPixelOffset(R.dimen.chips_horizontal_margin);
         int verticalMargin = getResources().getDimensionPixelOffset(R.dimen.chips_vertical_margin);
         // Both margins come from dimension resources already converted to pixels, so the spacing
         // follows screen density.
         SpacingDecoration decoration = new SpacingDecoration(horizontalMargin, verticalMargin);
         categoryList.addItemDecoration(decoration);
      } else {
         throw new IllegalArgumentException("you have passed null context to builder");
      }
   }

   public final void loadPages() {
      String url = ApiUrls.CATEGORIES;
      // Expires any cached reply stored under this URL, so the queue fetches fresh categories
      // instead of serving a stored response.
      this.app.getRequestQueue().getCache().invalidate(url, true);
      ConfigRequest request = new ConfigRequest(this, url, new CategoriesListener(this), new EmptyErrorListener());
      this.app.addToRequestQueue(request);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = getLayoutInflater().inflate(R.layout.fragment_create_page_step2, (ViewGroup)null, false);
      // missingId follows the view being looked up, so the exception below names whichever
      // required view is absent.
      int missingId = R.id.next;
      Button nextButton = (Button)ViewFinder.findChildViewById(view, R.id.next);
      if (nextButton != null) {
         missingId = R.id.page_category;
         RecyclerView categoryList = (RecyclerView)ViewFinder.findChildViewById(view, R.id.page_category);
         if (categoryList != null) {
            this.binding = new d0_2((LinearLayout)view, nextButton, categoryList, 23, 0);
            LinearLayout root = this.binding.B();
            ((Button)this.binding.n).setOnClickListener(new WizardNextClickListener(this, 29));
            // The first fetch starts as soon as both views are bound.
            this.loadPages();
            return root;
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.app = App.instance;
   }

   @Override
   public final void onResume() {
      super.onResume();
      // An empty list means nothing has filled it yet, so fetch again. Otherwise just redraw; the
      // adapter may still be null if setupChipsLayout has not run.
      if (this.categories.size() == 0) {
         this.loadPages();
      } else {
         RecyclerView.Adapter categoryAdapter = this.adapter;
         if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
         }
      }

   }
}
