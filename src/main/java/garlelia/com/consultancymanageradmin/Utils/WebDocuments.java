/*
 * Loads a web page off the main thread, trims parts of its markup with Jsoup and shows the result
 * in a WebView. Both AsyncTask variants follow the same path. onPreExecute shows the loading text,
 * and doInBackground fetches and edits the Document. onPostExecute loads the HTML with the page
 * URL as base, installs a WebViewClient and hides the loading text. A link tapped in the shown
 * page is not followed in place; it opens in a new KiecWebViewFragment in MainActivity's main
 * container. MyAsynTask strips far more page sections than MyAsynTask1, and only MyAsynTask1 adds
 * that fragment to the back stack.
 */
package garlelia.com.consultancymanageradmin.Utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.KIECWebView.KiecWebViewFragment;
import garlelia.com.consultancymanageradmin.R;

public class WebDocuments {

    /**
     * A non-static inner class, so it is created through an enclosing instance, e.g. new
     * WebDocuments().new MyAsynTask(...).
     */
    public class MyAsynTask extends AsyncTask<Void, Void, Document> {

        private Context context;
        private String weburl = "";
        private WebView webview;
        private TextView loadingMsg;

        /**
         * context must be a MainActivity for link taps to open anything, because the click handler
         * casts it; a failed cast is caught there and the tap is dropped.
         */
        public MyAsynTask(Context context, WebView webview, String weburl, TextView loadingMsg) {
            this.context = context;
            this.webview = webview;
            this.weburl = weburl;
            this.loadingMsg = loadingMsg;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground starts, so the loading
            // text is visible during the fetch.
            loadingMsg.setVisibility(View.VISIBLE);
        }

        /**
         * Returns null when the connection itself throws; onPostExecute then loads no page.
         */
        @Override
        protected Document doInBackground(Void... arg0) {
            Log.d("hello", "doInBackground: " + weburl);
            Document doc = null;

            try {
                // Fetch the page and strip the site's surrounding layout before display
                doc = Jsoup.connect(weburl).get();
                // Each removal deletes every element that matches the tag or class; a selector
                // that matches nothing removes nothing and the next line still runs.
                doc.getElementsByTag("header").remove();
                doc.getElementsByClass("copyright").remove();
                doc.getElementsByClass("sub-banner").remove();
                doc.getElementsByClass("side-section").remove();
                doc.getElementsByClass("fb-livechat").remove();
                doc.getElementsByClass("clearfix").remove();
                doc.getElementsByClass("container-fluid").remove();
                doc.getElementsByClass("border2").remove();
                doc.getElementsByClass("container marg-btm15").remove();
                doc.getElementsByClass("col-sm-12 text-center marg-5").remove();
                doc.getElementsByClass("panel panel-body panel-grey").remove();
                doc.getElementsByClass("intercom-dlvlg4 e2ujk8f1").remove();
                // Matched on the whole id attribute, so an absent element removes nothing and the
                // removals below still run.
                doc.getElementsByAttributeValue("id", " wh-widget-button-icon wh-messenger-bg-whatsapp").remove();
                doc.getElementsByClass("flex-container").remove();
                doc.getElementsByClass("row").remove();
                doc.getElementsByClass("statictbtm").remove();
                doc.getElementsByClass("sexbox").remove();


            } catch (Exception e) {
                // The catch also covers the removals, so if one throws after a successful fetch,
                // doc is still returned with only the earlier removals applied.
                Log.d("mango", "doInBackground:re home " + e.getMessage());

                e.printStackTrace();
            }
            return doc;
        }

        @Override
        protected void onPostExecute(Document doc) {
            super.onPostExecute(doc);
            try{
                // The base URL lets relative links and resources resolve against weburl. If doc is
                // null, toString throws, the empty catch skips the load, and the lines below still
                // run.
                webview.loadDataWithBaseURL(weburl, doc.toString(), "text/html", "utf-8", "");
            }catch (Exception e){}
            // LOAD_CACHE_ELSE_NETWORK uses a cached copy of a resource when one exists, even if it
            // has expired, and uses the network otherwise.
            webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    Log.d("My Webview", url);
                    Bundle bundle = new Bundle();
                    try {

                        // The tapped URL goes into the new fragment's arguments under WEB_URL.
                        bundle.putString("WEB_URL", url);
                        KiecWebViewFragment fragment = new KiecWebViewFragment();
                        fragment.setArguments(bundle);
                        ((MainActivity) context).getSupportFragmentManager().beginTransaction()
                                .replace(R.id.main_container, fragment).commit();

                    } catch (Exception e) {

                    }


                    return true;
                }
            });
            // The loading text is hidden whether or not a page was loaded.
            loadingMsg.setVisibility(View.GONE);
        }
    }

    public class MyAsynTask1 extends AsyncTask<Void, Void, Document> {

        private Context context;
        private String weburl = "";
        private WebView webview;
        private TextView loadingMsg;
        private ProgressBar progress;

        public MyAsynTask1(Context context, WebView webview, String weburl, TextView loadingMsg, ProgressBar progressBar) {
            this.context = context;
            this.webview = webview;
            this.weburl = weburl;
            this.loadingMsg = loadingMsg;
            this.progress = progressBar;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingMsg.setVisibility(View.VISIBLE);
        }

        @Override
        protected Document doInBackground(Void... arg0) {
            loadingMsg.setVisibility(View.VISIBLE);
            Document doc = null;

            try {
                // Fetch the page and strip the site's surrounding layout before display
                doc = Jsoup.connect(weburl).get();
                doc.getElementsByTag("header").remove();
                doc.getElementsByClass("copyright").remove();
                doc.getElementsByClass("sub-banner").remove();
                doc.getElementsByClass("side-section").remove();
                doc.getElementsByClass("fb-livechat").remove();


            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns null when the fetch throws, or a partly trimmed document when a removal
            // throws.
            return doc;
        }

        @Override
        protected void onPostExecute(Document doc) {
            super.onPostExecute(doc);
            try{
                // Here the cache mode is set inside the try, so it is skipped when doc is null.
                webview.loadDataWithBaseURL(weburl, doc.toString(), "text/html", "utf-8", "");
                webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }catch (Exception e){}

            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Bundle bundle = new Bundle();
                    try {


                        bundle.putString("WEB_URL", url);
                        KiecWebViewFragment fragment = new KiecWebViewFragment();
                        fragment.setArguments(bundle);
                        ((MainActivity) context).getSupportFragmentManager().beginTransaction()
                                .replace(R.id.main_container, fragment).addToBackStack(null).commit();
                    } catch (Exception myException) {
                    }
                    return true;
                }
            });
            // Hidden even when the load above failed.
            loadingMsg.setVisibility(View.GONE);
        }
    }
}
