/*
 * Shows a PDF from an address. showPdf copies the file into the cache on a worker thread, then
 * hands it to the viewer back on the main thread, or shows the error text when the copy or the
 * load fails. The download button asks for confirmation first, and its buttons go to
 * FullPdfDialogClickListener. downloadPdf starts PdfDownloadTask at once, or after
 * onRequestPermissionsResult reports a grant.
 */
package com.zendavo.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.barteksc.pdfviewer.PDFView;
import com.zendavo.R;
import com.zendavo.Util.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.handlers.FullPdfDialogClickListener;
import app.handlers.PdfDownloadTask;
import app.shell.BaseActivity;

/**
 * One magazine (extras "url", the PDF's address, and "title"): the PDF is fetched into the cache
 * and shown page under page; the download button saves a copy on the phone (PdfDownloadTask).
 */
public class FullPdfActivity extends BaseActivity {

    /**
     * Request code that onRequestPermissionsResult matches to recognise this screen's storage
     * request.
     */
    public static final int STORAGE_PERMISSION = 12;

    public App app;
    public String pdfUrl;
    public String pdfName;
    public PDFView pdfView;
    public View progressBar;
    public View errorText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_pdf);
        app = App.instance;
        pdfUrl = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // Without a title the name is Magazine. Otherwise each run of characters outside A-Z, a-z
        // and 0-9 becomes one underscore. For example, " Kisan News! " is trimmed to "Kisan News!"
        // and becomes "Kisan_News_".
        pdfName = title == null ? "Magazine" : title.trim().replaceAll("[^A-Za-z0-9]+", "_");
        ((TextView) findViewById(R.id.title_text)).setText(title);
        pdfView = findViewById(R.id.pdf_view);
        progressBar = findViewById(R.id.progress_bar);
        errorText = findViewById(R.id.error_text);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.download_button).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.services_download_pdf_question)
                .setPositiveButton(R.string.services_download, new FullPdfDialogClickListener(this, 1))
                .setNegativeButton(R.string.cancel, new FullPdfDialogClickListener(this, 0))
                .show());
        showPdf();
    }

    /** Fetches the PDF into the cache on a background thread, then shows it. */
    public void showPdf() {
        progressBar.setVisibility(View.VISIBLE);
        // The cache file name is fixed, so each load overwrites the previous magazine.
        final File file = new File(getCacheDir(), "magazine.pdf");
        final Handler main = new Handler(Looper.getMainLooper());
        // Network and file work stay off the main thread, where Android refuses network calls.
        new Thread(() -> {
            boolean ok;
            // Try-with-resources closes both streams even when the copy fails part way.
            try (InputStream input = new URL(pdfUrl).openStream();
                 OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                // read returns -1 at the end of the stream, and only the bytes actually read are
                // written.
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
                ok = false;
            }
            // ok is assigned more than once, so a final copy is taken for the posted lambda to
            // capture.
            final boolean loaded = ok;
            main.post(() -> {
                // Once the screen is closing, its views are no longer touched.
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                try {
                    if (!loaded) {
                        // A failed copy is thrown here so it takes the same path as a viewer error
                        // and shows errorText.
                        throw new java.io.IOException("download failed");
                    }
                    pdfView.load(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorText.setVisibility(View.VISIBLE);
                }
            });
        }).start();
    }

    /** Saves the PDF on the phone; below API 32 storage permission is asked for first. */
    public static void downloadPdf(FullPdfActivity activity) {
        // From API 32 the permission is not checked. Below that, a permission already granted also
        // starts the task at once.
        if (Build.VERSION.SDK_INT >= 32
                || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The task reads its arguments as a String[].
            new PdfDownloadTask(activity).execute(new String[0]);
        } else {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The task starts only when this request's first result is a grant. A refusal or an empty
        // result does nothing.
        if (requestCode == STORAGE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new PdfDownloadTask(this).execute(new String[0]);
        }
    }
}
