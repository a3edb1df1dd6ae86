package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.zendavo.Activity.FullPdfActivity;
import com.zendavo.Activity.HomeActivity;
import com.zendavo.Activity.LegalActivity;
import com.zendavo.Activity.MainActivity;
import com.zendavo.Activity.UserProfileActivity2;
import com.zendavo.Activity.ViewPageActivity;
import com.zendavo.R;

import app.feed.FeedAdapter;
import app.feed.MixedListAdapter;
import app.feed.MultiViewAdapter;
import app.feed.PageAdapter;
import app.model.FollowState;
import app.model.Magazine;
import app.model.PageInfo;
import app.model.SchemeTextItem;
import app.network.UserSession;
import app.util.AppUtils;

/**
 * App class that the shrinker merged into this library package: a click listener whose kind picks
 * the action; a is the screen or adapter, b the clicked item (or the language popup's radio group).
 * - 2, 3: "done" of the language popup on HomeActivity (2) or the welcome screen MainActivity (3):
 *   the chosen language is stored and the screen is built again in it.
 * - 4: a government scheme; its page opens in LegalActivity.
 * - 5: a magazine; its PDF opens in FullPdfActivity.
 * - 6, 7: a page of a list; it opens in ViewPageActivity.
 * - 8: a follow suggestion; the person's profile opens.
 */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final Object a;
    public final Object b;

    public c_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
            case 3: {
                Activity activity = (Activity) a;
                PopupWindow popup = kind == 2 ? HomeActivity.popupWindow : ((MainActivity) activity).languagePopup;
                if (popup != null) {
                    popup.dismiss();
                }
                String language = languageOf(((RadioGroup) b).getCheckedRadioButtonId());
                // With no language checked nothing changes.
                if (language == null) {
                    return;
                }
                UserSession.prefs.edit().putString("language", language).commit();
                AppUtils.applyLocale(activity.getApplicationContext(), language);
                AppUtils.applyLocale(activity, language);
                activity.recreate();
                return;
            }
            case 4: {
                SchemeTextItem scheme = (SchemeTextItem) b;
                Context context = ((MultiViewAdapter) a).context;
                Intent intent = new Intent(context, LegalActivity.class);
                intent.putExtra("title", scheme.text.trim());
                intent.putExtra("url", scheme.url);
                context.startActivity(intent);
                return;
            }
            case 5: {
                Magazine magazine = (Magazine) b;
                Context context = ((FeedAdapter) a).context;
                Intent intent = new Intent(context, FullPdfActivity.class);
                intent.putExtra("url", magazine.url);
                intent.putExtra("title", magazine.title.trim());
                context.startActivity(intent);
                return;
            }
            case 6:
            case 7: {
                Context context = kind == 6 ? ((PageAdapter) a).context : ((MultiViewAdapter) a).context;
                Intent intent = new Intent(context, ViewPageActivity.class);
                intent.putExtra("id", "" + ((PageInfo) b).id);
                context.startActivity(intent);
                return;
            }
            case 8: {
                Context context = ((MixedListAdapter) a).context;
                Intent intent = new Intent(context, UserProfileActivity2.class);
                intent.putExtra("profile_id", "" + ((FollowState) b).id);
                context.startActivity(intent);
                return;
            }
            default:
                Log.d("c_2", "click of unknown kind " + kind);
        }
    }

    /** The language code of a radio button of the language popup, or null when none is checked. */
    public static String languageOf(int radioButtonId) {
        if (radioButtonId == R.id.bengali) {
            return "bn";
        } else if (radioButtonId == R.id.english) {
            return "en";
        } else if (radioButtonId == R.id.gujrati) {
            return "gu";
        } else if (radioButtonId == R.id.hindi) {
            return "hi";
        } else if (radioButtonId == R.id.marathi) {
            return "mr";
        } else if (radioButtonId == R.id.oriya) {
            return "or";
        } else if (radioButtonId == R.id.punjabi) {
            return "pa";
        } else if (radioButtonId == R.id.tamil) {
            return "ta";
        } else if (radioButtonId == R.id.telugu) {
            return "te";
        }
        return null;
    }
}
