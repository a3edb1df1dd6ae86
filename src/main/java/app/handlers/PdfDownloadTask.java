/*
 * Runs as an AsyncTask. onPreExecute runs on the UI thread and creates and shows the dialog.
 * doInBackground copies the stream from pdfUrl to a timestamped file. onPostExecute dismisses the
 * dialog and picks the toast from the failed flag. The dialog therefore exists only after
 * onPreExecute. Because doInBackground returns null in every case, failed is how the background
 * step reports failure.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.zendavo.Activity.FullPdfActivity;
import com.zendavo.R;

import app.util.AppUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Downloads the activity's pdfUrl into the ZendaVo folder on external storage. The progress
 * dialog is shown before the work starts, and a toast reports the outcome afterwards.
 */
public final class PdfDownloadTask extends AsyncTask {

	public final FullPdfActivity activity;
	public ProgressDialog progressDialog;
	/**
	 * Set by any exception in doInBackground; stays false after a full copy.
	 */
	public boolean failed = false;

	public PdfDownloadTask(FullPdfActivity synchronizationActivite) {
		this.activity = synchronizationActivite;
	}

	@Override
	public final void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(this.activity);
		progressDialog.setMessage(this.activity.getString(R.string.downloading_pdf_please_wait));
		progressDialog.show();
	}

	@Override
	public final Object doInBackground(Object[] params) {
		String[] strings = (String[]) params;
		InputStream input = null;
		OutputStream output = null;
		try {
			URL url = new URL(this.activity.pdfUrl);
			URLConnection connection = url.openConnection();
			connection.connect();
			// this will be useful so that we can show a typical 0-100%
			// progress bar
			int fileLength = connection.getContentLength();

			// download the file
			input = new BufferedInputStream(url.openStream(), 8192);
			
			File sdCard = new File(Environment.getExternalStorageDirectory() + "/ZendaVo");
			if (!sdCard.exists()) {
				// Make it, if it doesn't exist
				sdCard.mkdirs();
			}
			// The name is pdfName followed by day, month and year, an underscore, then hour,
			// minute and second. Downloads made at least a second apart therefore get distinct
			// names.
			String format = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
			String fileName = this.activity.pdfName + format + ".pdf";
			File dir = new File(sdCard.getAbsolutePath() + "/" + fileName);
			Log.e("path...", "path=" + dir.getAbsolutePath());
			sdCard.getAbsolutePath();
			output = new FileOutputStream(dir);

			byte data[] = new byte[1024];
			long total = 0;
			int count;
			while ((count = input.read(data)) != -1) {
				total += count;
				// publishing the progress....
				publishProgress(new String[]{"" + (int) (total * 100 / fileLength)});

				output.write(data, 0, count);
			}

			output.flush();
			output.close();
			input.close();
			// Asks the media scanner to index the new file so that other apps can see it.
			MediaScannerConnection.scanFile(this.activity, new String[]{dir.toString()}, null, new MediaScanListener(1));
			
		} catch (Exception e) {
			Log.e("Error: ", String.valueOf(e.getMessage()));
			failed = true;
		} finally {
			// Runs whether the copy finished or threw, so both streams are passed to closeQuietly
			// on every path.
			AppUtils.closeQuietly(output);
			AppUtils.closeQuietly(input);
		}

		return null;

	}

	@Override
	public final void onPostExecute(Object results) {
		String result = (String) results;
		progressDialog.dismiss();
		if (failed) {
			Toast.makeText(this.activity.getApplicationContext(),  R.string.failed_to_download_please_retry, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.activity.getApplicationContext(),  R.string.pdf_downloaded_in_zendavo_folder, Toast.LENGTH_SHORT).show();
		}
	}
}
