/*
 * Shows the consultancy's about page: after binding views and titling the action bar, the fragment
 * hides a read-more link whose click opens website in an external browser. setUpWebView starts a
 * background task that fetches website with Jsoup, strips header, banner, chat and similar blocks,
 * and loads what remains into the WebView. The WebView's client then hands each tapped link to an
 * in-app web activity.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.KIECWebView.KiecWebViewActivity;
import garlelia.com.consultancymanageradmin.R;

public class ProfileAboutFragment extends Fragment {
    private Context context;
    TextView readMore;
    WebView webview;
    String website = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Flavor-specific site; the current build flavor selects none of these
        switch (-1) {
            case 1:
                website = "https://www.first-consultancy.example/";
                break;
            case 2:
                website = "https://www.vendor-site.example/public/external_projects/sample/";
                break;
            case 3:
                website = "https://www.first-consultancy.example/";
                break;
            case 5:
                website = "https://www.second-consultancy.example/";
                break;
            case 6:
                website = "https://www.third-consultancy.example/";
                break;
            default:
                break;
        }
        View view = inflater.inflate(R.layout.fragment_profie_about, container, false);
        // Replaces the context stored by onAttach with the host activity; the cast below requires
        // that host to be MainActivity.
        context = getActivity();
        // Must run before init, which uses readMore, a field this binding fills in.
        ButterKnife.bind(this, view);
        ((MainActivity) context).getSupportActionBar().setTitle("Home");
        init();
        return view;
    }

    private void init() {

        // Hidden at start, so the listener below fires only if something later makes the link
        // visible.
        readMore.setVisibility(View.GONE);
        readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(website));
                startActivity(intent);
            }
        });

    }

    private void setUpWebView() {
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.getSettings().setUseWideViewPort(true);
        webview.canGoBack();
        webview.canGoForward();
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        new MyAsynTask().execute();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private class MyAsynTask extends AsyncTask<Void, Void, Document> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Document doInBackground(Void... voids) {
            // Stays null if connecting or parsing throws; the exception is only printed, and null
            // is passed to onPostExecute.
            Document document = null;
            try {
                document = Jsoup.connect(website)
                        .get();
                // Each remove drops every matching element from the parsed tree; a tag or class
                // absent from the page removes nothing.
                document.getElementsByTag("header").remove();
                document.getElementsByClass("copyright").remove();
                document.getElementsByClass("sub-banner").remove();
                document.getElementsByClass("side-section").remove();
                document.getElementsByClass("fb-livechat").remove();
                document.getElementsByClass("welcome").remove();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return document;
        }

        @Override
        protected void onPostExecute(Document document) {
            super.onPostExecute(document);

            // A null document makes toString throw here; the empty catch swallows it, and the
            // cache mode and client below are still set.
            try {
                webview.loadDataWithBaseURL(website, document.toString(), "text/html", "utf-8", "");
            } catch (Exception e) {

            }
            webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webview.setWebViewClient(new WebViewClient() {
                // Returning true stops the WebView from following the link itself; the URL is
                // passed instead, under the extra key WEB_URL, to KiecWebViewActivity.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.d("My Webview", url);
                    Intent intent = new Intent(context, KiecWebViewActivity.class);
                    intent.putExtra("WEB_URL", url);
                    startActivity(intent);
                    return true;
                }
            });
        }
    }
}
