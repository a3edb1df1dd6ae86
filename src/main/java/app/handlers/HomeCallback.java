package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.zendavo.Activity.HomeActivity;

import org.json.JSONObject;

import app.network.ResponseListener;
import billing.AcknowledgeListener;
import app.network.UserSession;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class HomeCallback implements ResponseListener, AcknowledgeListener {

    public final HomeActivity activity;

    public HomeCallback(HomeActivity a) {
        activity = a;
    }

    /**
     * commit() writes synchronously, so "subscribed" is stored before isSubscribed() is read to
     * derive "show_ads". purchasedReceiver is broadcast last.
     */
    public final void markSubscribed() {
        SharedPreferences pref = UserSession.prefs;
        pref.edit().putBoolean("subscribed", true).commit();
        boolean show = !UserSession.isSubscribed() ? true : false;
        pref.edit().putBoolean("show_ads", show).commit();
        Intent intent = new Intent("purchasedReceiver");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Failures are ignored, and the message badge stays as it was.
     */
    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(String response) {
        HomeActivity a = activity;
        try {
            JSONObject object = new JSONObject(response);
            if(object.getString("status").equalsIgnoreCase("success")) {
                int messages = object.optInt("no_of_messages", 0);
                // A zero or missing count leaves the badge visibility unchanged. It is never
                // hidden here.
                if(messages > 0) {
                    a.messagesCount.setVisibility(View.VISIBLE);
                    a.messagesCount.setText("" + messages);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Told when a purchase acknowledgement ends, whether it was sent or refused before sending
     * (HomeActivity.onPurchasesUpdate). The call carries no result, so the subscription is left
     * as the billing state has it; only the outcome is logged.
     */
    @Override
    public final void onAcknowledgeResult() {
        Log.d("home", "purchase acknowledgement finished");
    }

    /** The store took the acknowledgement of a new purchase: the user is subscribed from now on. */
    @Override
    public final void onAcknowledgeResult(g2.a_2 result) {
        if (result.c == 0) {
            markSubscribed();
        } else {
            onAcknowledgeResult();
        }
    }
}
