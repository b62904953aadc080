/*
 * Loads the URL from the WEB_URL extra into a JavaScript-enabled WebView below the bound toolbar,
 * showing the progress bar until a page finishes loading.
 */
package garlelia.com.consultancymanageradmin.RightPathWebView;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import garlelia.com.consultancymanageradmin.R;

public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.main_app_bar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        webview.getSettings().setJavaScriptEnabled(true);
        // Setting a client keeps followed links inside this WebView; onPageFinished hides the bar
        // and nothing shows it again, so later navigations run without it.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });

        // Shown just before loadUrl so the bar is visible from the start of the first load.
        progressBar.setVisibility(View.VISIBLE);
        webview.loadUrl(getIntent().getStringExtra("WEB_URL"));
    }
}
