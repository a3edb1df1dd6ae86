/*
 * Handles clicks for several unrelated menus, using category to decide what owner is and what a
 * tap at position index does. Category 0 applies a background choice to the NewPostActivity
 * reached through a MenuAdapter. Category 1 opens feature screens or the blog from a
 * ButtonMenuAdapter's context, and category 2 forwards the position to a CategoryNameAdapter's
 * holder. Every other value switches the page shown by a DateTimePickerDialog. The owner must be
 * of the type its category expects, or the cast in onClick throws ClassCastException.
 */
package app.feed;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zendavo.Activity.AgriCalenderActivity;
import com.zendavo.Activity.CropProtectionActivity;
import com.zendavo.Activity.GovtSchemesActivity;
import com.zendavo.Activity.MagazineActivity;
import com.zendavo.Activity.MandiActivity;
import com.zendavo.Activity.NewPostActivity;
import com.zendavo.Activity.SoilTestingActivity;
import com.zendavo.Activity.WeatherActivity;
import com.zendavo.R;
import com.zendavo.Util.App;

import app.ui.ProgressHelper;
import androidx.browser.customtabs.CustomTabsIntent;
import app.compat.ColorCompat;
import dialog.DateTimePickerDialog;
import app.util.LocationHelper;
import app.util.NetworkUtils;
import app.network.UserSession;
import app.core.ColorResources;
import app.util.AppUtils;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * Position of the tapped item, used as the background id, menu slot or page number depending
     * on category.
     */
    public final int index;
    public final int category;
    public final Object owner;

    public MenuClickListener(int index, int category, Object owner) {
        this.category = category;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (category) {
            case 0:
                // The view must carry a tag whose text is an integer. The parsed value is
                // discarded, but a null or non-numeric tag throws here before the background
                // changes.
                Integer.parseInt(view.getTag().toString());
                // The activity is taken from the owner's cachedBinding through the cast shown.
                // Both its selected-background field and the applied background are set to index,
                // so they stay in step.
                NewPostActivity activity = (NewPostActivity) ((androidx.appcompat.widget.f0_2) ((MenuAdapter) owner).cachedBinding).m;
                activity.selectedBackground = index;
                activity.applyBackground(index);
                break;
            case 1:
                // The menu differs by region. When isNotIndia is true, only slots 0 to 3 do
                // anything (weather, crop protection, blog, magazine); otherwise slots 0 to 8 map
                // to a longer list. Unmatched slots are ignored.
                if (App.instance.isNotIndia()) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == 3) {
                                    Intent magazineIntent = new Intent(((ButtonMenuAdapter) owner).context, MagazineActivity.class);
                                    ((ButtonMenuAdapter) owner).context.startActivity(magazineIntent);
                                    // Ad step shared by several entries: only for signed-in users
                                    // and only when the owner's adLoader reports ready. It shows
                                    // the ad and then calls the owner's loadAd; if the loader is
                                    // not ready, neither happens.
                                    if (UserSession.isLoggedIn()) {
                                        if (((ButtonMenuAdapter) owner).adLoader.isReady()) {
                                            ((ButtonMenuAdapter) owner).adLoader.show();
                                            ((ButtonMenuAdapter) owner).loadAd();
                                        }
                                    }
                                }
                            } else {
                                // Opens the blog in a Custom Tab with fade exit animations and the
                                // primary color on the toolbar. If building or launching throws,
                                // the same address is opened with a plain ACTION_VIEW intent
                                // instead.
                                try {
                                    CustomTabsIntent.Builder task = new CustomTabsIntent.Builder();
                                    task.setExitAnimations(((ButtonMenuAdapter) owner).context, android.R.anim.fade_in, android.R.anim.fade_out);
                                    Object colorLock = ColorResources.lock;
                                    int color = ColorCompat.getColor(((ButtonMenuAdapter) owner).context, R.color.colorPrimary);
                                    task.setToolbarColor(color);
                                    task.build().launchUrl(((ButtonMenuAdapter) owner).context, Uri.parse("https://www.farmapp.example/blogs"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ((ButtonMenuAdapter) owner).context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.farmapp.example/blogs")));
                                }
                            }
                        } else {
                            // Here the ad step runs before the crop protection screen starts,
                            // whereas the magazine entry starts its screen first.
                            if (UserSession.isLoggedIn()) {
                                if (((ButtonMenuAdapter) owner).adLoader.isReady()) {
                                    ((ButtonMenuAdapter) owner).adLoader.show();
                                    ((ButtonMenuAdapter) owner).loadAd();
                                }
                            }
                            Intent testingIntent2 = new Intent(((ButtonMenuAdapter) owner).context, CropProtectionActivity.class);
                            ((ButtonMenuAdapter) owner).context.startActivity(testingIntent2);
                        }
                    } else if (NetworkUtils.isNetworkAvailable(((ButtonMenuAdapter) owner).context)) {
                        // Weather needs a network connection and a location source. With no
                        // network the tap does nothing; when LocationHelper reports it cannot get
                        // a location, its settings alert is shown instead of the screen.
                        LocationHelper helper = new LocationHelper(((ButtonMenuAdapter) owner).context);
                        if (helper.canGetLocation) {
                            if (UserSession.isLoggedIn()) {
                                if (((ButtonMenuAdapter) owner).adLoader.isReady()) {
                                    ((ButtonMenuAdapter) owner).adLoader.show();
                                    ((ButtonMenuAdapter) owner).loadAd();
                                }
                            }
                            Intent weatherIntent = new Intent(((ButtonMenuAdapter) owner).context, WeatherActivity.class);
                            ((ButtonMenuAdapter) owner).context.startActivity(weatherIntent);
                        } else {
                            helper.showSettingsAlert();
                        }
                    }
                } else {
                    // Full menu: 0 crop protection, 1 magazine, 2 blog, 3 mandi, 4 weather, 5 agri
                    // calendar, 6 soil testing, 7 government schemes, 8 a coming-soon toast.
                    switch (index) {
                        case 0:
                            Intent cropIntent = new Intent(((ButtonMenuAdapter) owner).context, CropProtectionActivity.class);
                            ((ButtonMenuAdapter) owner).context.startActivity(cropIntent);
                            break;
                        case 1:
                            Intent magazineIntent2 = new Intent(((ButtonMenuAdapter) owner).context, MagazineActivity.class);
                            ((ButtonMenuAdapter) owner).context.startActivity(magazineIntent2);
                            if (UserSession.isLoggedIn()) {
                                if (((ButtonMenuAdapter) owner).adLoader.isReady()) {
                                    ((ButtonMenuAdapter) owner).adLoader.show();
                                    ((ButtonMenuAdapter) owner).loadAd();
                                }
                            }
                            break;
                        case 2:
                            // Both the try and the catch end in break, so this case never falls
                            // through into slot 3.
                            try {
                                CustomTabsIntent.Builder task2 = new CustomTabsIntent.Builder();
                                task2.setExitAnimations(((ButtonMenuAdapter) owner).context, android.R.anim.fade_in, android.R.anim.fade_out);
                                Object colorLock2 = ColorResources.lock;
                                task2.setToolbarColor(ColorCompat.getColor(((ButtonMenuAdapter) owner).context, R.color.colorPrimary));
                                task2.build().launchUrl(((ButtonMenuAdapter) owner).context, Uri.parse("https://www.farmapp.example/blogs"));
                                break;
                            } catch (Exception e) {
                                e.printStackTrace();
                                ((ButtonMenuAdapter) owner).context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.farmapp.example/blogs")));
                                break;
                            }
                        case 3:
                            Intent mandiIntent = new Intent(((ButtonMenuAdapter) owner).context, MandiActivity.class);
                            ((ButtonMenuAdapter) owner).context.startActivity(mandiIntent);
                            if (UserSession.isLoggedIn()) {
                                if (((ButtonMenuAdapter) owner).adLoader.isReady()) {
                                    ((ButtonMenuAdapter) owner).adLoader.show();
                                    ((ButtonMenuAdapter) owner).loadAd();
                                }
                            }
                            break;
                        case 4:
                            // Same network and location checks as the regional weather entry, but
                            // this path shows no ad.
                            if (NetworkUtils.isNetworkAvailable(((ButtonMenuAdapter) owner).context)) {
                                LocationHelper helper3 = new LocationHelper(((ButtonMenuAdapter) owner).context);
                                if (helper3.canGetLocation) {
                                    Intent weatherIntent3 = new Intent(((ButtonMenuAdapter) owner).context, WeatherActivity.class);
                                    ((ButtonMenuAdapter) owner).context.startActivity(weatherIntent3);
                                } else {
                                    helper3.showSettingsAlert();
                                }
                            }
                            break;
                        case 5:
                            Intent calenderIntent = new Intent(((ButtonMenuAdapter) owner).context, AgriCalenderActivity.class);
                            ((ButtonMenuAdapter) owner).context.startActivity(calenderIntent);
                            if (UserSession.isLoggedIn()) {
                                if (((ButtonMenuAdapter) owner).adLoader.isReady()) {
                                    ((ButtonMenuAdapter) owner).adLoader.show();
                                    ((ButtonMenuAdapter) owner).loadAd();
                                }
                            }
                            break;
                        case 6:
                            Intent testingIntent3 = new Intent(((ButtonMenuAdapter) owner).context, SoilTestingActivity.class);
                            ((ButtonMenuAdapter) owner).context.startActivity(testingIntent3);
                            break;
                        case 7:
                            Intent govtIntent = new Intent(((ButtonMenuAdapter) owner).context, GovtSchemesActivity.class);
                            ((ButtonMenuAdapter) owner).context.startActivity(govtIntent);
                            break;
                        case 8:
                            AppUtils.showToast(view.getContext(), ((ButtonMenuAdapter) owner).context.getString(R.string.coming_soon));
                            break;
                    }
                }
                break;
            case 2:
                // As in category 0, the tag must parse as an integer or this throws; the value
                // forwarded to the holder is index, not the tag.
                Integer.parseInt(view.getTag().toString());
                ((CategoryNameAdapter) owner).holder.onItemPosition(index);
                break;
            default:
                // Any category other than 0, 1 and 2 lands here, so the owner must be a
                // DateTimePickerDialog. The tapped view first gets a pulse animation started with
                // no delay.
                ObjectAnimator animator = ProgressHelper.pulse(view, 0.9f, 1.05f);
                animator.setStartDelay(0);
                animator.start();
                DateTimePickerDialog dateTimePickerDialog = (DateTimePickerDialog) owner;
                // The displayed page changes only when it differs from index, while selectedIndex
                // is updated on every tap either way.
                if (dateTimePickerDialog.flipper.getDisplayedChild() != index) {
                    dateTimePickerDialog.flipper.setDisplayedChild(index);
                }
                dateTimePickerDialog.selectedIndex = index;
                break;
        }

    }
}
