/*
 * Runs one of several background jobs, chosen by switchOperation, which the constructors set.
 * Modes 0 and 1 copy the bundled database for SplashActivity or SplashActivity2, then send a
 * logged-in user to a fresh splash request and anyone else to MainActivity. Mode 2 fetches a web
 * page with jsoup and fills a MetaData for a link preview, reporting to a ResponseListener. Any
 * other mode builds a URL from a zzr's query and loads it into the WebView that zzr holds.
 * doInBackground does the blocking work, and onPostExecute hands the result to handleResult or the
 * WebView on the UI thread.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;

import com.zendavo.Activity.MainActivity;
import com.zendavo.Activity.SplashActivity;
import com.zendavo.Activity.SplashActivity2;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.facebook.d0_2;
import com.google.android.gms.ads.internal.zzr;
import com.google.android.gms.internal.ads.zzafu;
import com.google.android.gms.internal.ads.zzbbk;
import com.google.android.gms.internal.ads.zzfh;
import com.google.android.gms.internal.ads.zzfi;
import com.google.firebase.messaging.FirebaseMessaging;

import io.github.ponnamkarthik.richlinkpreview.MetaData;
import io.github.ponnamkarthik.richlinkpreview.ResponseListener;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.network.AssetDatabaseHelper;
import app.network.ApiUrls;
import app.network.UserSession;
import app.util.AppUtils;
import app.util.RequestUtils;
import app.binding.GroupBinding;

public final class PageLoadTask extends AsyncTask<Void, Void, Object> {

    // Variables
    public int switchOperation;
    /**
     * Must be of the type its mode expects: SplashActivity for 0, SplashActivity2 for 1, d0_2 for
     * 2 and zzr otherwise. Any other type makes the casts throw ClassCastException.
     */
    public final Object object;
    /**
     * This field is set only by the mode-2 page fetch when it hits an IOException. handleResult
     * then reports this error instead of the data.
     */
    private Exception error;

    public PageLoadTask(Object object, int switchOperation)
    {
        this.switchOperation = switchOperation;
        this.object = object;
    }

    /**
     * Fixes mode 2, the page-metadata fetch.
     */
    public PageLoadTask(d0_2 task)
    {
        this(task,2);
    }

    /**
     * Fixes mode 3, the URL build.
     */
    public PageLoadTask(zzr zzr)
    {
        this(zzr, 3);
    }

    @Override
    public final Object doInBackground(Void... voids) {

        // Modes 0 to 2 do their work in runTask and return null. Every other mode returns the
        // built URL string to onPostExecute.
        switch (this.switchOperation)
        {
            case 0:
            case 1:
            case 2:
                runTask();

                return null;

            default:
                zzr adView = (zzr) this.object;

                // wait briefly for the ad signal data before building the URL
                try {
                    // If the wait is interrupted, fails or runs past 1000 ms, the exception is
                    // logged and the assignment is skipped, so s keeps its earlier value.
                    adView.s = (zzfh) adView.n.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    zzbbk.zzj("", e);
                } catch (TimeoutException e) {
                    zzbbk.zzj("", e);
                }

                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String) zzafu.d.d());
                zzr.Query params = adView.p;
                // The query and pubId are appended, then every extras entry in the key set's
                // iteration order. Each value is cast to String, so any other type throws
                // ClassCastException.
                builder.appendQueryParameter("query", (String) params.query);
                builder.appendQueryParameter("pubId", (String) params.pubId);
                Map extras = (Map) params.extras;
                for (String key : (Set<String>) extras.keySet()) {
                    builder.appendQueryParameter(key, (String) extras.get(key));
                }
                Uri uri = builder.build();

                zzfh adData = adView.s;
                // When zzfh.c throws zzfi, the error is logged and the unmodified URI is kept.
                if (adData != null) {
                    try {
                        Context context = adView.o;
                        uri = zzfh.c(uri, adData.b.zzl(context));
                    } catch (zzfi e) {
                        zzbbk.zzj("Unable to process ad data", e);
                    }
                }

                String baseUrl = adView.C3();
                String encodedQuery = uri.getEncodedQuery();
                // The builder is sized for the base, one "#" and the encoded query. String.valueOf
                // turns null into "null", so a null query counts as 4 characters.
                int baseLength = String.valueOf(baseUrl).length();
                int queryLength = String.valueOf(encodedQuery).length();
                return RequestUtils.buildString(new StringBuilder(baseLength + 1 + queryLength), baseUrl, "#", encodedQuery);
        }
    }

    @Override
    public final void onPreExecute() {

        // Both branches call the base method, so every mode behaves the same here.
        switch (this.switchOperation)
        {
            case 0:
            case 1:
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    @Override
    public final void onPostExecute(Object result) {

        switch (this.switchOperation)
        {
            case 0:
            case 1:
            case 2:
                // Modes 0 to 2 return null from doInBackground, so this cast to Void cannot fail.
                handleResult((Void) result);
                break;

            default:
                String url = (String) result;
                WebView webView = ((zzr)this.object).q;
                // A null URL, or a zzr without a WebView, skips the load.
                if (webView != null && url != null)
                    webView.loadUrl(url);
                break;
        }
    }

    public final void handleResult(Void result)
    {
        switch (this.switchOperation)
        {
            case 0:
                super.onPostExecute(result);

                // Logged in: the cached splash data is expired, a fresh splash request is queued
                // and Firebase Messaging is asked for the token. Logged out: the token is deleted,
                // then MainActivity opens if the network is available, or the no-internet dialog
                // is shown.
                if (UserSession.isLoggedIn())
                {
                    // user is logged-in
                    SplashActivity splashActivity = (SplashActivity) this.object;
                    String url = ApiUrls.SPLASH_DATA;
                    splashActivity.app.getRequestQueue().getCache().invalidate(url, true);
                    SplashRequest2 request = new SplashRequest2(splashActivity, url, new SplashResponseListener(splashActivity),
                            new SplashErrorListener(splashActivity));
                    splashActivity.app.addToRequestQueue(request);
                    FirebaseMessaging.getInstance().getToken();
                }
                else
                {
                    FirebaseMessaging.getInstance().deleteToken();

                    if (AppUtils.isNetworkAvailable(((SplashActivity) this.object)))
                    {
                        ((SplashActivity) this.object).startActivity(new Intent(((SplashActivity) this.object), MainActivity.class));
                        ((SplashActivity) this.object).finish();
                    }
                    else
                    {
                        try {

                            App.showNoInternetDialog((SplashActivity) this.object);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            case 1:
                super.onPostExecute(result);

                // Follows the same flow as mode 0 but with SplashRequest and
                // SplashProfileResponseListener and no Firebase Messaging call. If the no-internet
                // dialog fails, a check-internet toast is shown instead.
                if (UserSession.isLoggedIn())
                {
                    // user is logged-in
                    SplashActivity2 splashActivity = (SplashActivity2) this.object;
                    String url = ApiUrls.SPLASH_DATA;
                    splashActivity.app.getRequestQueue().getCache().invalidate(url, true);
                    SplashRequest request = new SplashRequest(splashActivity, url, new SplashProfileResponseListener(splashActivity),
                            new SplashErrorListener2(splashActivity));
                    splashActivity.app.addToRequestQueue(request);
                }
                else
                {
                    if (AppUtils.isNetworkAvailable((SplashActivity2)this.object))
                    {
                        ((SplashActivity2) this.object).startActivity(new Intent(((SplashActivity2) this.object), MainActivity.class));
                        ((SplashActivity2) this.object).finish();
                    }
                    else
                    {
                        try {

                            App.showNoInternetDialog((SplashActivity2) this.object);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();

                            AppUtils.showToast(((SplashActivity2) this.object), ((SplashActivity2) this.object).getString(R.string.check_internet));
                        }
                    }
                }
                break;

            default:

                super.onPostExecute(result);
                // Without an error, the MetaData goes to onData even when some of its fields were
                // never filled.
                if (this.error != null)
                    ((ResponseListener) ((d0_2) this.object).n).onError(this.error);
                else
                    ((ResponseListener) ((d0_2) this.object).n).onData((MetaData) ((d0_2) this.object).m);
                break;
        }
    }

    public final void runTask()
    {
        switch (this.switchOperation)
        {
            // An IOException while checking or copying the database is logged and rethrown as an
            // Error.
            case 0:
                // check and copy the database
                AssetDatabaseHelper myDbHelper = new AssetDatabaseHelper(((SplashActivity) this.object));

                try {

                    myDbHelper.checkAndCopyDatabase();
                }
                catch (IOException ioe)
                {
                    Log.e("DataAdapter", ioe.toString()+"  UnableToCreateDatabase");
                    throw new Error("UnableToCreateDatabase");
                }
                break;

            case 1:
                // check and copy the database
                AssetDatabaseHelper myDbHelper2 = new AssetDatabaseHelper(((SplashActivity2) this.object));

                try {

                    myDbHelper2.checkAndCopyDatabase();
                }
                catch (IOException ioe)
                {
                    Log.e("DataAdapter", ioe.toString()+"  UnableToCreateDatabase");
                    throw new Error("UnableToCreateDatabase");
                }
                break;

            default:

                try {
                    // Runs a blocking fetch with a 30000 ms timeout and a "Mozilla" User-Agent
                    // header. An IOException anywhere in this block leaves the MetaData partly
                    // filled and sets error.
                    Connection connection = Jsoup.connect((String) ((d0_2) this.object).o);
                    connection.timeout(30000);
                    connection.header("User-Agent", "Mozilla");
                    Document document = connection.get();

                    Elements metaElements = document.getElementsByTag("meta");
                    // og:title wins over the title element. jsoup's attr returns an empty string
                    // when no element matches.
                    String ogTitle = document.select("meta[property=og:title]").attr("content");
                    String Title = document.title();
                    if (ogTitle != null && !ogTitle.isEmpty()) {
                        Title = ogTitle;
                    }

                    ((MetaData)((d0_2) this.object).m).setTitle(Title);

                    // The description is tried from name=description, then name=Description, then
                    // og:description, stopping at the first non-empty value.
                    String Description = document.select("meta[name=description]").attr("content");

                    if (Description.isEmpty()) {
                        Description = document.select("meta[name=Description]").attr("content");
                    }

                    if (Description.isEmpty()) {
                        Description = document.select("meta[property=og:description]").attr("content");
                    }

                    if (Description.isEmpty()) {
                        Description = "";
                    }

                    ((MetaData)((d0_2) this.object).m).setDescription(Description);

                    String mediaType = "";
                    Elements metaMedium = document.select("meta[name=medium]");

                    // A medium meta tag takes priority, with "image" renamed to "photo". Without
                    // one, og:type is used, which may be empty.
                    if (metaMedium.size() > 0)
                    {
                        mediaType = metaMedium.attr("content");
                        if (mediaType.equals("image")) {
                            mediaType = "photo";
                        }
                    } else {
                        mediaType = document.select("meta[property=og:type]").attr("content");
                    }

                    ((MetaData)((d0_2) this.object).m).setMediatype(mediaType);

                    // The image comes from og:image, else image_src, else apple-touch-icon, else
                    // icon. Each found value is passed through d0_2.j with the page URL before it
                    // is stored, and the two icon sources also set the favicon.
                    Elements imageElements = document.select("meta[property=og:image]");

                    if (imageElements.size() > 0)
                    {
                        String imageSrc = imageElements.attr("content");

                        if (!imageSrc.isEmpty()) {
                            ((MetaData)((d0_2) this.object).m).setImageurl(d0_2.j(((d0_2) this.object),(String) ((d0_2) this.object).o, imageSrc));
                        }
                    }

                    if (((MetaData)((d0_2) this.object).m).getImageurl().isEmpty())
                    {
                        imageElements = document.select("link[rel=image_src]");
                        String imageSrc = imageElements.attr("href");
                        if (!imageSrc.isEmpty())
                        {
                            ((MetaData)((d0_2) this.object).m).setImageurl(d0_2.j(((d0_2) this.object),(String) ((d0_2) this.object).o, imageSrc));
                        }
                        else
                        {
                            imageElements = document.select("link[rel=apple-touch-icon]");
                            imageSrc = imageElements.attr("href");
                            if (!imageSrc.isEmpty())
                            {
                                ((MetaData)((d0_2) this.object).m).setImageurl(d0_2.j(((d0_2) this.object),(String) ((d0_2) this.object).o, imageSrc));
                                ((MetaData)((d0_2) this.object).m).setFavicon(d0_2.j(((d0_2) this.object),(String) ((d0_2) this.object).o, imageSrc));
                            }
                            else
                            {
                                imageElements = document.select("link[rel=icon]");
                                imageSrc = imageElements.attr("href");
                                if (!imageSrc.isEmpty())
                                {
                                    ((MetaData)((d0_2) this.object).m).setImageurl(d0_2.j(((d0_2) this.object),(String) ((d0_2) this.object).o, imageSrc));
                                    ((MetaData)((d0_2) this.object).m).setFavicon(d0_2.j(((d0_2) this.object),(String) ((d0_2) this.object).o, imageSrc));
                                }
                            }
                        }
                    }

                    // The favicon is set again from apple-touch-icon, else icon, so whichever of
                    // these links is present decides it, in that order.
                    Elements faviconElement = document.select("link[rel=apple-touch-icon]");
                    String favIcon = faviconElement.attr("href");
                    if (!favIcon.isEmpty())
                    {
                        ((MetaData)((d0_2) this.object).m).setFavicon(d0_2.j(((d0_2) this.object),(String) ((d0_2) this.object).o, favIcon));
                    }
                    else
                    {
                        faviconElement = document.select("link[rel=icon]");
                        favIcon = faviconElement.attr("href");
                        if (!favIcon.isEmpty())
                        {
                            ((MetaData)((d0_2) this.object).m).setFavicon(d0_2.j(((d0_2) this.object),(String) ((d0_2) this.object).o, favIcon));
                        }

                    }

                    // Every meta tag is scanned, so a later og:url or og:site_name overwrites an
                    // earlier one.
                    for (Element meta : metaElements) {
                        if (meta.hasAttr("property")) {

                            String key = meta.attr("property").toString().trim();
                            if (key.equals("og:url")) {
                                ((MetaData)((d0_2) this.object).m).setUrl(meta.attr("content").toString());
                            }
                            if (key.equals("og:site_name")) {
                                ((MetaData)((d0_2) this.object).m).setSitename(meta.attr("content").toString());
                            }
                        }
                    }

                    // Without an og:url, the url falls back to the host part of the page address,
                    // dropping scheme, path and query. An address that does not parse is stored as
                    // given.
                    if (((MetaData)((d0_2) this.object).m).getUrl().equals("") || ((MetaData)((d0_2) this.object).m).getUrl().isEmpty()) {
                        URI uri = null;
                        try {
                            uri = new URI((String) ((d0_2) this.object).o);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }

                        if ((String) ((d0_2) this.object).o == null || uri == null) {
                            ((MetaData)((d0_2) this.object).m).setUrl((String) ((d0_2) this.object).o);
                        } else {
                            ((MetaData)((d0_2) this.object).m).setUrl(uri.getHost());
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // The message includes the page address and the exception's localized message,
                    // and it reaches the listener through onError.
                    this.error = new Exception("No Html Received from " + (String) ((d0_2) this.object).o + " Check your Internet " + e.getLocalizedMessage());
                }
                break;
        }
    }
}
