/*
 * Multipart Volley request that creates a post. getParams sends the text, background, privacy,
 * tagged people, the activity's profile id, user type, city and state, plus the session
 * credentials and language. getFileParams turns each Uri in the static
 * NewPostActivity.selectedImages list into one file part. GIFs go as their raw bytes, while other
 * images are shrunk to at most 720 pixels wide and sent as JPEG. The list is read when Volley
 * builds the body, so it must still hold the chosen images at that point.
 */
package app.handlers;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.zendavo.Activity.NewPostActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.network.DataPart;
import app.network.MultipartRequest;
import app.network.UserSession;
import images.BitmapLoader;
import org.json.JSONObject;
import app.util.AppUtils;

public final class NewPostRequest extends MultipartRequest
{
    public final NewPostActivity activity;
    public final String text;
    public final int background;
    public final int privacyId;
    public final String tagPeople;

    public NewPostRequest(final NewPostActivity activity,
                          final String url,
                          final NewPostResponseListener listener,
                          final ApiErrorListenerThree errorListener,
                          final String text, final int background,
                          final int privacyId, final String tagPeople)
    {
        super(url, listener, errorListener);
        this.activity = activity;
        this.text = text;
        this.background = background;
        this.privacyId = privacyId;
        this.tagPeople = tagPeople;
    }

    @Override
    public final HashMap getFileParams()
    {
        final NewPostActivity act = activity;
        final HashMap parts = new HashMap();
        // Parts are keyed image0, image1 and so on, following the list order, and the same index
        // appears in each file name.
        for (int i = 0; i < NewPostActivity.selectedImages.size(); i++)
        {
            String ts = "ddMMyyyy_HHmmss";
            // The timestamp has one-second resolution, so images handled within the same second
            // get names that differ only by the trailing index before the extension.
            String timestamp = new SimpleDateFormat(ts).format(new Date());
            try
            {
                ContentResolver cr = act.getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                Uri fileUri = (Uri) NewPostActivity.selectedImages.get(i);
                String crtype = cr.getType(fileUri);
                // The extension comes from the content resolver's MIME type. When the type or its
                // mapping is unknown the extension is null, and the image takes the JPEG path.
                String extension = mime.getExtensionFromMimeType(crtype);
                String debug = "type=" + extension + " crtype=" + crtype;
                AppUtils.log(debug);

                // GIFs are sent as-is; other images are downscaled and re-encoded as JPEG
                if (extension != null && extension.equalsIgnoreCase("gif"))
                {
                    // The whole file is read, and the stream closed, by AppUtils.readBytes.
                    byte[] gifData = AppUtils.readBytes(act, (Uri) NewPostActivity.selectedImages.get(i));
                    String fileName = "Image_" + timestamp + "_" + i + ".gif";
                    String paramName = "image" + i;
                    parts.put(paramName, new DataPart(fileName, gifData, "image/gif"));
                }
                else
                {
                    Uri imageUri = (Uri) NewPostActivity.selectedImages.get(i);
                    // BitmapLoader's shared instance is created here only if nothing has set it
                    // yet.
                    if (BitmapLoader.instance == null)
                        BitmapLoader.instance = new BitmapLoader(10, 0);

                    Bitmap bitmap = BitmapLoader.loadBitmap(act, imageUri);
                    try
                    {
                        if (bitmap.getWidth() > 720)
                        {
                            // The new height keeps the aspect ratio. A 1440 by 1080 photo gives
                            // ratio 1.333 and height 540, with any fraction dropped by the int
                            // cast. Images 720 wide or less are left as loaded.
                            float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                            int newHeight = (int) (720.0f / ratio);
                            bitmap = Bitmap.createScaledBitmap(bitmap, 720, newHeight, true);
                        }
                    }
                    catch (Exception e)
                    {
                        // A failure while scaling leaves bitmap as loaded, and that bitmap is
                        // still compressed and added below.
                        e.printStackTrace();
                    }

                    String fileName = "Image_" + timestamp + "_" + i + ".jpg";
                    String paramName = "image" + i;
                    byte[] compressed = AppUtils.bitmapToBytes(bitmap);
                    parts.put(paramName, new DataPart(fileName, compressed, "image/jpeg"));
                }
            }
            catch (IOException e)
            {
                // An IOException drops only this image's part, and the loop carries on with the
                // next image.
                e.printStackTrace();
            }
        }
        return parts;
    }

    @Override
    public final Map getParams()
    {
        final NewPostActivity act = activity;
        final HashMap params = new HashMap();
        params.put("key", act.app.getHashKey());
        params.put("package", act.app.getPackageName());
        params.put("accessToken", UserSession.getAccessToken());
        params.put("id", UserSession.getUserId());
        params.put("profile_id", act.userId);
        params.put("text", text);
        params.put("background", "" + background);
        params.put("privacy_id", "" + privacyId);
        params.put("user_type", act.userType);
        params.put("tag_people", tagPeople);

        String city = act.city;
        String cityVal = city;
        // A null city or state becomes an empty string, so the field is still sent with a value.
        if (city == null)
            cityVal = "";
        params.put("city", cityVal);

        String state = act.state;
        String stateVal = state;
        if (state == null)
            stateVal = "";
        params.put("state", stateVal);
        params.put("language", UserSession.getLanguage());

        // The logged copy leaves out the access token
        final HashMap logged = new HashMap(params);
        logged.remove("accessToken");
        // The logged JSON has the literal text 1212 appended.
        String log = "params=" + new JSONObject(logged) + "1212";
        AppUtils.log(log);
        return params;
    }
}
