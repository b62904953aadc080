/*
 * Shows a web page inside a fragment. The URL comes from the WEB_URL argument, and a background
 * task fetches and parses it with Jsoup, strips header, footer and several classed sections, and
 * loads the remaining HTML into the WebView. When the task finishes, it sets the host activity's
 * action bar title and installs a link handler that opens each tapped link in a new instance of
 * this fragment. The bound views and weburl are shared between the fragment and its inner task, so
 * setUpWebView must run only after binding and after weburl has been read.
 */
package garlelia.com.consultancymanageradmin.RightPathWebView;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class WebViewFragment extends Fragment{
  Toolbar mToolbar;

  WebView webview;
  ProgressBar progressBar;
  private Context context;
  /**
   * Stays empty when the fragment has no arguments; it serves both as the fetch address and as the
   * base URL for relative links.
   */
  private String weburl = "";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.activity_web_view, container, false);
    ButterKnife.bind(this, view);
    // The inflated layout carries its own toolbar, which is hidden here because the title goes to
    // the activity's action bar instead.
    mToolbar.setVisibility(View.GONE);
    // Also set in onAttach; both assignments give the host activity.
    context = getActivity();
    if (getArguments() != null){
         weburl = getArguments().getString("WEB_URL");
    }
    setUpWebView();

    return view;
  }

  private void setUpWebView() {
    progressBar.setVisibility(View.VISIBLE);
    webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    webview.getSettings().setJavaScriptEnabled(true);
    webview.getSettings().setLoadWithOverviewMode(true);
    webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    webview.getSettings().setAppCacheEnabled(true);
    webview.getSettings().setDomStorageEnabled(true);
    webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    webview.getSettings().setUseWideViewPort(true);
    // Serves a cached copy when one exists and uses the network otherwise.
    webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    // The task reads weburl when it runs in the background, and its onPostExecute later uses
    // webview on the UI thread.
    new MyAsynTask(progressBar).execute();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  private class MyAsynTask extends AsyncTask<Void, Void, Document> {
    private ProgressBar progress_bar;

    public MyAsynTask(ProgressBar progress_bar) {
      this.progress_bar = progress_bar;
    }

    @Override protected void onPreExecute() {
      super.onPreExecute();
      progress_bar.setVisibility(View.VISIBLE);
    }

    /**
     * Any exception from connecting, downloading or parsing is logged and leaves the result null;
     * removing tags or classes that the page lacks does nothing.
     */
    @Override protected Document doInBackground(Void... params) {
      Document document = null;
      progress_bar.setVisibility(View.VISIBLE);
      try {
        document = Jsoup.connect(weburl).get();
        // Strip the site's page chrome before showing the content
        document.getElementsByTag("header")
            .remove();
        document.getElementsByTag("footer")
            .remove();
        document.getElementsByClass("copyright")
            .remove();
        document.getElementsByClass("sub-banner")
            .remove();
        document.getElementsByClass("side-section")
            .remove();
        document.getElementsByClass("fb-livechat")
            .remove();
      } catch (Exception e) {
        Log.d("devtag", "doInBackground:exception "+e);
        e.printStackTrace();
      }

      return document;
    }

    /**
     * Passing weburl as the base URL makes relative links and assets resolve against the original
     * page. For example, a page titled "Visa Guide - Site" splits at the dash, giving the title
     * "Visa Guide " with its trailing space kept, but any URL containing destination forces
     * "Destinations". When result is null, the first call throws and the empty catch skips both
     * loading and the title, yet the link handler is still installed and the bar hidden.
     */
    @Override protected void onPostExecute(Document result) {
      super.onPostExecute(result);
      Log.d("banana", "onPostExecute: webivew"+result);
      try {
        webview.loadDataWithBaseURL(weburl,result.toString(),"text/html", "utf-8","");
        String[] titleStr = result.title().split("-");
        String title = "";
        if (weburl.contains("destination")) {
          title = "Destinations";
        } else {
          title = titleStr[0];
        }
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(title);
      }catch (Exception e){
      }
      // Returning true stops the WebView from loading the URL itself, so this page stays while the
      // new fragment fetches and strips the linked page. Failures in the transaction, including a
      // host that is not MainActivity, are swallowed.
      webview.setWebViewClient(new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          // Open every followed link in a new fragment on the back stack
          Bundle bundle = new Bundle();
          bundle.putString("WEB_URL",url);
          try {
            WebViewFragment webViewFragment = new WebViewFragment();
            webViewFragment.setArguments(bundle);
            ((MainActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, webViewFragment)
                .addToBackStack(null)
                .commit();
          }catch (Exception ignored){

          }

          return true;
        }
      });
      // The bar is hidden only here, so it stays visible for the whole fetch.
      progress_bar.setVisibility(View.GONE);
    }
  }


}
