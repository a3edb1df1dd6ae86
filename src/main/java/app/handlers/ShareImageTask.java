/*
 * AsyncTask with two modes, chosen by the constructor. Mode 0 renders a post's view to a bitmap in
 * the background. Back on the UI thread it resets several child views, then shares the bitmap as a
 * PNG with a text holding the post link, or shares only the link as plain text if rendering
 * failed. Mode 1 downloads a URL into a file and runs a Runnable if that succeeds. The result
 * field holds the bitmap in mode 0 and the Runnable in mode 1, so what it means depends on mode.
 */
package app.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zendavo.Activity.PostDetailsActivity;
import com.zendavo.R;
import app.ui.ProgressHelper;
import app.util.AppUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public final class ShareImageTask extends AsyncTask {
    /**
     * Holds the PostDetailsActivity in mode 0 and the URL string in mode 1.
     */
    public final Object source;
    public final int mode;
    /**
     * Holds the view to capture in mode 0 and the output File in mode 1.
     */
    public final Object extra;
    public Object result;

    public ShareImageTask(PostDetailsActivity activity, View image_view) {
        super();
        mode = 0;
        this.source = activity;
        this.extra = image_view;
    }

    public ShareImageTask(String url, File out, Runnable listener) {
        super();
        mode = 1;
        this.source = url;
        this.extra = out;
        this.result = listener;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        if (mode == 0) {
            Object[] voids = params;
            View image_view = (View) extra;
            try {
                // On failure result stays null, which sends onPostExecute into its text-only share
                // branch.
                result=PostDetailsActivity.getBitmapFromView(image_view);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            String[] strings = (String[]) params;
            try {
                URL new_url = new URL((String) source);

                URLConnection connection = new_url.openConnection();
                // The buffer size comes from the Content-Length header, and readFully must fill
                // exactly that many bytes. Without the header the value is -1, so allocating the
                // array throws, and the catch below turns that into FALSE.
                int filecount = connection.getContentLength();
                DataInputStream stream = new DataInputStream(connection.getInputStream());
                byte[] buffer;
                try {
                    buffer = new byte[filecount];
                    stream.readFully(buffer);
                } finally {
                    // The input is closed even if the read fails. The file is opened only after
                    // the whole body is in memory, so a failed download leaves the output file
                    // untouched.
                    stream.close();
                }

                DataOutputStream fos = new DataOutputStream(new FileOutputStream((File) extra));
                try {
                    fos.write(buffer);
                    fos.flush();
                } finally {
                    fos.close();
                }
                // This Boolean is what onPostExecute's default branch unboxes.
                return Boolean.TRUE;
            } catch (Exception e) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object o) {
        switch (mode) {
            case 0:
                super.onPostExecute((Void)o);
                ProgressHelper.dismiss();
                // Resets the visibility of several children of the captured layout. parentRelative
                // is optional and is shown only when the layout contains it.
                final View layout=(View)extra;
                layout.findViewById(R.id.more).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.post_time).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.posted_by_text).setVisibility(View.GONE);
                layout.findViewById(R.id.ad_layout).setVisibility(View.GONE);
                if(layout.findViewById(R.id.parentRelative)!=null){
                    layout.findViewById(R.id.parentRelative).setVisibility(View.VISIBLE);
                }
                Bitmap imageBitmap=(Bitmap)result;
                // A null bitmap means the capture failed, so only the post link is shared as text.
                if(imageBitmap ==null){
                    Intent share = new Intent(Intent.ACTION_SEND);
                    PostDetailsActivity activity = (PostDetailsActivity) source;
                    String shareBody = "https://www.greenfield.example/feedpost.php?post=" +activity.post.id;
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, "");
                    share.putExtra(Intent.EXTRA_TEXT, shareBody);
                   activity.startActivity(Intent.createChooser(share, "Share Using"));
                }else {
                    PostDetailsActivity activity = (PostDetailsActivity) source;
                    String shareText = "इस पोस्ट की पूरी जानकारी के लिए लिंक पे क्लिक करे 👇👇👇" +
                            "\nhttps://www.greenfield.example/feedpost.php?post=" + activity.post.id +
                            "\n\nभारतीय किसानो का बेस्ट ऍप GreenField तुरंत डाउनलोड करे 👇👇👇" +
                            "\nhttps://play.google.com/store/apps/details?id=com.example.greenfield";

                    // The PNG goes under share_images in the app's external cache, and mkdirs
                    // returns harmlessly when the folder already exists. The name is the uptime in
                    // milliseconds plus .png, and any file with that name is deleted first.
                    File mDir = new File(activity.getExternalCacheDir(), "share_images/");
                    mDir.mkdirs();
                    long time = SystemClock.uptimeMillis();
                    String auto_chat_image = time + ".png";
                    File image = new File(mDir, auto_chat_image);
                    boolean exists = image.exists();
                    AppUtils.log("file exists=" + exists + " delete=" + image.delete());
                    FileOutputStream fileOutputStream;
                    try {
                        fileOutputStream = new FileOutputStream(image);
                        // PNG is lossless, so Bitmap.compress ignores the quality value 100. If
                        // writing fails, the error is printed and sharing still goes ahead with
                        // the same file.
                        imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The authority is the package name plus ".provider". It must match a
                    // FileProvider in the manifest that covers this cache folder, or getUriForFile
                    // throws IllegalArgumentException.
                    final Uri myUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", image);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The grant flag lets the receiving app read the PNG through the content Uri
                    // without any storage permission of its own.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, myUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    shareIntent.setType("image/png");
                    activity.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
                break;
            default:
                // The Runnable runs only on TRUE. A failed download runs nothing.
                boolean status = (Boolean) o;
                if (status) {
                    ((Runnable) result).run();
                }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
        }
    }
}
