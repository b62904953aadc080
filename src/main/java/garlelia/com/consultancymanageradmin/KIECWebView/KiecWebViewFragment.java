package garlelia.com.consultancymanageradmin.KIECWebView;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;

public class KiecWebViewFragment extends Fragment {

    private Context context;
    WebView webView;

    public KiecWebViewFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        if (getArguments() != null) {
            String title = getArguments().getString("TITLE");
            if (title != null) {
                ((MainActivity) context).getSupportActionBar().setTitle(title);
            }
            String url = getArguments().getString("WEB_URL");
            if (url != null && !url.isEmpty()) {
                webView.loadUrl(url);
            }
        }
        return webView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
