/*
 * Shows a page in a JavaScript-enabled WebView, taking the URL and an optional action bar title
 * from the arguments and handing the URL, loading message view and progress bar to WebDocuments'
 * MyAsynTask1. The context saved in onAttach is cast to MainActivity when a title is given.
 */
package garlelia.com.consultancymanageradmin.KIECWebView;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.Utils.WebDocuments;

public class KiecWebViewFragment extends Fragment {

    private Context context;
    WebView webView;

    public KiecWebViewFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kiec_web_view, container, false);
        webView = view.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Stays empty when there are no arguments, and the task is started with it anyway.
        String url = "";
        if (getArguments() != null) {
            String title = getArguments().getString("TITLE");
            // The title is optional; without it the action bar keeps whatever title it had.
            if (title != null) {
                ((MainActivity) context).getSupportActionBar().setTitle(title);
            }
            // getString gives null when the arguments lack WEB_URL, and that null is passed on as
            // is.
            url = getArguments().getString("WEB_URL");
        }
        new WebDocuments().new MyAsynTask1(context, webView, url,
                view.findViewById(R.id.loadingMsg),
                view.findViewById(R.id.progressBar)).execute();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
