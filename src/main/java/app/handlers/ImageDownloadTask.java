/*
 * Saves the image at the activity's imageUrl to shared storage on a background thread, with a
 * toast before and after. On Android Q and later the file goes into MediaStore under Pictures. On
 * older versions it is written to a FieldPhotos folder on external storage and then handed to the
 * media scanner. Any exception during the copy sets failed, which onPostExecute reads to choose
 * the result toast.
 */
package app.handlers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zendavo.Activity.FullImageActivity;
import com.zendavo.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import app.util.AppUtils;

public final class ImageDownloadTask extends AsyncTask<String, String, String> {

    public final FullImageActivity activity;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask runs these in order, so the
     * background value is seen on the main thread.
     */
    public boolean failed;

    public ImageDownloadTask(FullImageActivity activity) {

        this.activity = activity;
        failed = false;
    }

    @Override
    public void onPreExecute() {

        super.onPreExecute();
        FullImageActivity a = this.activity;
        AppUtils.showToast(a.getApplicationContext(), a.getString(R.string.saving_image));
    }

    @Override
    public String doInBackground(String... f_url) {

        int count;
        FullImageActivity a = this.activity;
        InputStream input = null;
        OutputStream output = null;
        File scanFile = null;

        try {
            // The source address is read from the activity's imageUrl field.
            URL url = new URL(a.imageUrl);
            URLConnection conection = url.openConnection();
            conection.connect();

            int lenghtOfFile = conection.getContentLength();

            // Reads come from a second stream opened on the URL, buffered in 8 KB blocks.
            input  = new BufferedInputStream(url.openStream(), 8192);

            // A timestamp to the second keeps names apart for saves made in different seconds; two
            // saves in the same second get the same name.
            String id = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());

            // The extension is everything after the last dot in the last path segment of the URL.
            // With no dot there, the whole last segment is used.
            int index = Math.max(a.imageUrl.lastIndexOf("."), a.imageUrl.lastIndexOf("/"));
            // For a URL ending in /leaf.png the dot wins and the extension is png; for one ending
            // in /leaf the slash wins and the extension is leaf.
            String extension = a.imageUrl.substring(index + 1);

            String imageFileName = "Image_" + id+ "." + extension;


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                ContentResolver resolver = a.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                // insert can return null; requireNonNull then throws, and the catch marks the
                // download as failed.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                output = resolver.openOutputStream(Objects.requireNonNull(imageUri));

            } else {

                // The pre-Q branch writes straight under the external storage root, so the folder
                // is created first if it is absent.
                String filesPath = Environment.getExternalStorageDirectory() + "/FieldPhotos";
                File dir = new File(filesPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File f = new File(dir.getAbsolutePath() + "/" + imageFileName);
                Log.e("path...", "" + f.getAbsolutePath());
                output = new FileOutputStream(f);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                    Uri.fromFile(f);

                } else {

                    FileProvider.getUriForFile(a, a.getApplicationContext().getPackageName() + ".provider", f);
                }

                // Only this branch sets scanFile; on Q and later the MediaStore insert already
                // records the image.
                scanFile = f;
            }

            byte[] data = new byte[1024];

            long total = 0;

            while ((count = input.read(data)) != -1) {
                total += count;
                // publishing the progress....
                int progress = (int) ((total * 100) / lenghtOfFile);
                publishProgress("" + progress);
                output.write(data, 0, count);
            }

            // Streams are closed here on success and closed again quietly in finally, which also
            // covers the failure path.
            output.flush();

            output.close();
            input.close();

            if (scanFile != null) {
                MediaScannerConnection.scanFile(a,new String[]{scanFile.toString()}, null,
                        new MediaScanListener(0));
            }

        } catch (Exception e) {

            Log.e("Error: ", "" + e.getMessage());
            failed = true;
        } finally {
            AppUtils.closeQuietly(output);
            AppUtils.closeQuietly(input);
        }

        return null;
    }

    @Override
    public void onProgressUpdate(String... progress) {

    }

    @Override
    public void onPostExecute(String file_url) {

        FullImageActivity a = this.activity;
        if (failed) {

            Toast.makeText(a.getApplicationContext(),R.string.unable_to_download,Toast.LENGTH_SHORT).show();

        } else {

            Toast.makeText(a.getApplicationContext(),R.string.image_downloaded,Toast.LENGTH_SHORT).show();
        }
    }
}
