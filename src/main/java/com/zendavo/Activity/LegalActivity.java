/*
 * Shows a web page named by the intent: the title text comes from "title", and the WebView loads
 * "url". A WebViewClient shows the progress bar when each page starts and hides it when the page
 * finishes. Because a client is set, links opened inside stay in this WebView.
 */
package com.zendavo.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.shell.BaseActivity;

/**
 * Shows a web page of the app's server (terms, privacy policy, pages terms): the "title" and "url"
 * extras name it.
 */
public class LegalActivity extends BaseActivity {

    public App app;
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);
        app = App.instance;
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.web_view);
        // The client is set before loadUrl, so the first page's start and finish events reach the
        // progress bar.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // A missing "url" extra gives null here.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

}
