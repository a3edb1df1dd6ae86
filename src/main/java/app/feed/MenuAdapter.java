/*
 * Runs in one of two fixed modes, chosen by which constructor is used: the array constructor sets
 * type 1 and the no-argument constructor sets type 0. Type 1 inflates adapter_menu_list rows
 * through a CardViews binding and fills the icon and title from each MenuItem2, adding a language
 * subtitle at position 2. Type 0 shows one image per entry of ApiUrls.iconResources. Both modes
 * tag the clickable view with its position before attaching a click listener that receives this
 * adapter.
 */
package app.feed;

import static app.ui.StringUtils.inflate;
import static app.util.ViewFinder.findChildViewById;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.network.ApiUrls;
import app.network.UserSession;
import app.binding.CardViews;
import app.model.MenuItem2;
import app.social.ViewClickListener;
import app.util.AppUtils;

/** Adapter for the menu buttons, or for the background images. */
public final class MenuAdapter extends RecyclerView.Adapter {
  public Object cachedBinding;
  public final int type;
  /**
   * In type 1 this is a MenuItem2[]. In type 0 it holds App.instance, and the item count comes
   * from ApiUrls.iconResources instead.
   */
  public final Object items;

  public MenuAdapter(MenuItem2[] array) {
    type = 1;
    items = array;
  }

  public MenuAdapter() {
    type = 0;
    items = App.instance;
  }

  @Override public final int getItemCount() {
    // Type 1 counts the menu array, and type 0 counts the icon resource array.
    switch (type) {
      case 1:
        return ((MenuItem2[]) items).length;
      case 0:
      default:
        return ApiUrls.iconResources.length;
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (type) {
      case 1: {
        BindingViewHolder3 vHolder = (BindingViewHolder3) holder;
        final MenuItem2[] items = (MenuItem2[]) this.items;
        MenuItem2 target = items[position];
        CardViews binder = vHolder.binding;
        binder.icon.setImageResource(target.iconRes);
        binder.title.setText(items[position].title);

        TextView language = binder.subtitle;
        // Position 2 is treated as the language entry: its icon is replaced and the subtitle shows
        // the session language's name, so the code "en" shows English. An unknown code leaves the
        // subtitle visible but empty.
        if (position == 2) {
          // Show the current app language in its own script
          String code = UserSession.getLanguage();
          switch (code) {
            case "gu":
              code = "ગુજરાતી";
              break;
            case "hi":
              code = "हिंदी";
              break;
            case "bn":
              code = "বাংলা";
              break;
            case "mr":
              code = "मराठी";
              break;
            case "ta":
              code = "தமிழ்";
              break;
            case "te":
              code = "తెలుగు";
              break;
            case "or":
              code = "ଓଡିଆ";
              break;
            case "en":
              code = "English";
              break;
            case "pa":
              code = "ਪੰਜਾਬੀ";
              break;
            default:
              code = "";
              break;
          }
          binder.icon.setImageResource(R.drawable.icon_language_english);
          language.setVisibility(View.VISIBLE);
          language.setText(code);
        } else {
          // Other positions hide the subtitle, which a reused holder may still show from position
          // 2.
          language.setVisibility(View.GONE);
        }

        AppUtils.log("buttonName=" + items[position].title);
        final var body = binder.body;
        body.setTag(position);
        body.setOnClickListener(new ViewClickListener(this, 14));
        break;
      }
      case 0:
      default: {
        ImageHolder cache = (ImageHolder) holder;
        int[] sResources = ApiUrls.iconResources;
        // getItemCount returns the same array's length, so position is always below it and the modulo
        // leaves it unchanged.
        cache.image.setImageResource(sResources[position % sResources.length]);
        final View root = cache.root;
        root.setTag(position);
        // The image's listener receives the position directly, in addition to the tag set on the
        // root.
        root.setOnClickListener(new MenuClickListener(position, 0, this));
        break;
      }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
    switch (type) {
      case 1: {
        View view = inflate(group, R.layout.adapter_menu_list, group, false);
        int id;
        ImageView icon;
        LinearLayout buttons;
        TextView name;
        ImageView newIcon;
        TextView subTitle;
        // The lookups run in order, and each one assigns id first, so when a lookup fails, id
        // names that view. For example, a missing name view leaves id as R.id.name, and the
        // exception below reports that view.
        if ((icon = (ImageView) findChildViewById(view, (id = R.id.icon))) != null
            && (buttons = (LinearLayout) findChildViewById(view, (id = R.id.layout_buttons))) != null
            && (name = (TextView) findChildViewById(view, (id = R.id.name))) != null
            && (newIcon = (ImageView) findChildViewById(view, (id = R.id.new_icon))) != null
            && (subTitle = (TextView) findChildViewById(view, (id = R.id.sub_title))) != null) {
          return new BindingViewHolder3(new CardViews((FrameLayout) view, icon, buttons, name, newIcon, subTitle, 1));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      case 0:
      default:
        return new ImageHolder(inflate(group, R.layout.background_image_item, group, false));
    }
  }
}
