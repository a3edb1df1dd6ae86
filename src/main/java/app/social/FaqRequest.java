/*
 * POST request for the FAQ list. Its body parameters come from the owning FaqFragment: the package
 * name, the auth values, a combined user id, the fragment's profileId as cid and the session
 * language.
 */
package app.social;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.network.UserSession;
import app.util.RequestUtils;

public final class FaqRequest extends StringRequest {
    public final FaqFragment fragment;

    public FaqRequest(FaqFragment faqFragment, String str, QuestionsResponseListener questionsResponseListener, FaqErrorListener faqErrorListener) {
        super(1, str, questionsResponseListener, faqErrorListener);
        this.fragment = faqFragment;
    }

    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("package", this.fragment.app.getPackageName());
        // The user id is appended to the builder that putAuthParams returns, and the resulting
        // text is sent as id.
        StringBuilder buildKeyString = RequestUtils.putAuthParams(this.fragment.app, hashMap, "key", "accessToken", "");
        buildKeyString.append(UserSession.getUserId());
        hashMap.put("id", buildKeyString.toString());
        hashMap.put("cid", "" + this.fragment.profileId);
        hashMap.put("lang", UserSession.getLanguage());
        RequestUtils.logParams(hashMap, new StringBuilder(), "1111", "params");
        return hashMap;
    }
}
