/*
 * Shares a feed post. First it captures the post's view to a bitmap in the background, then on the
 * main thread it changes the view's visibility and starts a share chooser. If the capture failed,
 * only a text link to the post is shared. Otherwise the bitmap is written as a PNG under external
 * cache and shared through a FileProvider URI along with text, falling back to plain text when
 * saving fails. onPostExecute dismisses the shared ProgressHelper dialog.
 */
package app.feed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zendavo.R;

import app.model.Post;
import app.ui.ProgressHelper;
import app.util.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ShareTask extends AsyncTask
{
    public Bitmap bitmap = null;
    public final int position;
    public final View view;
    public final FeedController owner;

    public ShareTask(FeedController controler, View view1, int position)
    {
        this.owner = controler;
        this.view = view1;
        this.position = position;
    }

    @Override
    public final void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object[] objArr)
    {
        try
        {
            // Any exception during capture leaves bitmap null, which selects the text-only share
            // below.
            this.bitmap = FeedController.captureView(this.view);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public final void onPostExecute(Object obj)
    {
        super.onPostExecute((Void) obj);
        ProgressHelper.dismiss();
        // Whatever the capture result, the view then shows the more button, bottom bar and post
        // time, and hides the posted-by text and ad layout.
        View view1 = this.view;
        view1.findViewById(R.id.more).setVisibility(View.VISIBLE);
        view1.findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
        view1.findViewById(R.id.post_time).setVisibility(View.VISIBLE);
        view1.findViewById(R.id.posted_by_text).setVisibility(View.GONE);
        view1.findViewById(R.id.ad_layout).setVisibility(View.GONE);
        // parentRelative is null-checked because it may be missing from the layout; the other ids
        // are not checked and would throw if missing.
        if (view1.findViewById(R.id.parentRelative) != null)
        {
            view1.findViewById(R.id.parentRelative).setVisibility(View.VISIBLE);
        }
        if(bitmap ==null){
            Intent share = new Intent("android.intent.action.SEND");

            String text= "https://www.cropconnect.example/feedpost.php?post=";
            // position must still index owner.items, and the item there must be a Post or the cast
            // throws.
            text+=((Post) owner.items.get(position)).id;
             share.setType("text/plain");
                share.putExtra("android.intent.extra.SUBJECT", "");
                share.putExtra("android.intent.extra.TEXT", text);
                owner.context.startActivity(Intent.createChooser(share, "Share Using"));

        }
        else {

            // The image share's text wraps the post link and an app store link in Hindi wording.
            String text = "इस पोस्ट की पूरी जानकारी के लिए लिंक पे क्लिक करे \uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\nhttps://www.cropconnect.example/feedpost.php?post=";

            text += ((Post) owner.items.get(position)).id;
            text += "\n\nभारतीय किसानो का बेस्ट ऍप CropConnect तुरंत डाउनलोड करे \uD83d\udc47\uD83d\udc47\uD83d\udc47\nhttps://play.google.com/store/apps/details?id=com.example.cropconnect";


            // The result is null when the file cannot be opened, when compression fails, or when
            // writing throws.
            Uri uri = saveImageExternal(bitmap, text);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This flag lets the receiving app read the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (uri != null) {
                share.putExtra(Intent.EXTRA_STREAM, uri);
            }
            share.putExtra(Intent.EXTRA_TEXT, text);
            // For example, when saving fails, the share sends plain text holding only the links.
            share.setType(uri != null ? "image/png" : "text/plain");
            owner.context.startActivity(Intent.createChooser(share, "Share with"));

        }

    }



    public Uri saveImageExternal(Bitmap image, String text) {
        File file = new File(owner.context.getExternalCacheDir(), "share_images/");
        file.mkdirs();
        // The file is named from milliseconds since boot, so each share writes a new file in
        // share_images.
        file = new File(file, SystemClock.uptimeMillis()+".png");

        // Any file with the same name is deleted before writing, and the exists and delete results
        // are logged.
        AppUtils.log("file exists="+file.exists()+" delete="+file.delete());
        try {
            FileOutputStream stream = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            boolean written = image.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
            if (!written) {
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared in the manifest whose paths cover this cache folder.
        return FileProvider.getUriForFile(owner.context, owner.context.getPackageName()+".provider", file);
    }
}
