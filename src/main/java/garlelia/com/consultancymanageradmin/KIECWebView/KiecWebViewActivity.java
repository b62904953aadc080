/*
 * Shows a page in a JavaScript-enabled WebView by handing the URL from the WEB_URL extra, the
 * loading message view and the progress bar to WebDocuments' MyAsynTask1 and running it.
 */
package garlelia.com.consultancymanageradmin.KIECWebView;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.Utils.WebDocuments;

public class KiecWebViewActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_kiec_web_view);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // MyAsynTask1 is an inner class, so a WebDocuments instance is needed to create it; the
        // layout used is the same one KiecWebViewFragment inflates.
        new WebDocuments().new MyAsynTask1(this, webView, getIntent().getStringExtra("WEB_URL"),
                findViewById(R.id.loadingMsg),
                findViewById(R.id.progressBar)).execute();
    }
}
