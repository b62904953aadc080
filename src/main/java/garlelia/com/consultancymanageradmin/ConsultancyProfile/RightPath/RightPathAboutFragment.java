/*
 * Shows a consultancy's About screen. It sets a fixed name, logo, contact handles and site address
 * first. When a connection is available, four independent requests then fill the screen: the
 * client detail text, a gallery slider over the banner, a trimmed copy of the website in the
 * WebView, and the services list. Offline, it reads back the client detail last saved by
 * getConsultancy from App.db() and shows that instead, with no slider, web page or services. The
 * callbacks write straight into the bound views and share the context field for toasts, image
 * loading and activity launches.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile.RightPath;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.SliderTypes.DefaultSliderView;
import com.squareup.picasso.Picasso;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import garlelia.com.consultancymanageradmin.API.ClientAPI;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.Gallery;
import garlelia.com.consultancymanageradmin.Generic.Utilities;
import garlelia.com.consultancymanageradmin.Model.Client;
import garlelia.com.consultancymanageradmin.Model.Data;
import garlelia.com.consultancymanageradmin.Model.Detail;
import garlelia.com.consultancymanageradmin.Model.Login;
import garlelia.com.consultancymanageradmin.Model.ServiceResponse;
import garlelia.com.consultancymanageradmin.Model.Services;
import garlelia.com.consultancymanageradmin.Model.Tuition;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.RightPathWebView.WebViewActivity;
import garlelia.com.consultancymanageradmin.Utils.SocialMediaUtils;

/**
 * The view fields are assigned by RightPathAboutFragment_ViewBinding when onCreateView calls
 * ButterKnife.bind, so they stay null until then, and every view access in init relies on that
 * order.
 */
public class RightPathAboutFragment extends Fragment {
    ImageView banner, logo;
    TextView consultancyName, achievement,
            location, phone, servicesTV, estd;
    LinearLayout wholeLayout;
    View progressLayout;
    ProgressBar progressBar;
    TextView progressTextView;
    WebView webview;
    ImageView whatsApp;
    ImageView messenger;
    ImageView viber;
    SliderLayout bannerLayout;
    View locationOnMapsRL;
    /**
     * phoneNo, messengerLink, uri and weburl are set once in init, before the click handlers and
     * the AsyncTask that read them.
     */
    private String phoneNo;
    private Client client;
    private Detail detail;
    private Context context;
    private String messengerLink, uri;
    private String weburl = "";
    private List<Services> servicesList;
    private List<Tuition> tuitionList;
    /**
     * Starts empty and is replaced only when the gallery response holds at least one image.
     */
    List<Gallery> galleryList = new ArrayList<>();

    public RightPathAboutFragment() {
// Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_right_path_about, container, false);
        // Stores the host activity again after onAttach did. The MainActivity casts in onResume
        // depend on that host type.
        context = getActivity();
        // Binding has to happen before init, which uses the views at once.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        consultancyName.setText("Example Consultancy");
        messengerLink = "/ExampleConsultancy/";
        phoneNo = "9779800000000";
        Picasso.get().load(R.drawable.rightpath).into(logo);
        uri = "https://maps.example/consultancy";
        weburl = "https://consultancy.example/";
        // The bundled drawables show first. When detail data arrives, setUpData replaces the
        // banner image with the cover photo through Glide.
        Picasso.get().load(R.drawable.rightpath_banner).into(banner);
        // With no connection, it shows the Data saved under "CLIENT_DETAIL" by an earlier
        // successful getConsultancy. setUpData ignores a null value, so the views keep their
        // defaults if nothing was saved.
        if (Utilities.isConnectionAvailable(context)) {
            getConsultancy();
            loadGalleryForBanner();
            setUpWebView();
            getServices();
        } else {
            Data data = App.db().getObject("CLIENT_DETAIL", Data.class);
            setUpData(data);
        }
        // The four click handlers are attached on both the online and offline paths, and each
        // passes one of the fixed handles to SocialMediaUtils.
        whatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialMediaUtils.openWhatsApp(context, phoneNo);
            }
        });
        viber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialMediaUtils.openViber(context, phoneNo);
            }
        });
        messenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialMediaUtils.openMessenger(context, messengerLink);
            }
        });
        locationOnMapsRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialMediaUtils.loadConsultancyMapsLocation(context, uri);
            }
        });
    }
    private void setUpWebView() {
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.getSettings().setUseWideViewPort(true);
        webview.canGoBack();
        webview.canGoForward();
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        // The page fetch runs off the main thread. The task reads weburl, so weburl must already
        // be set, as init does before calling this.
        new MyAsynTask().execute();
    }

    /**
     * Downloads weburl with Jsoup, strips the site's header, footer, banners and side sections,
     * and hands the remaining HTML to the WebView. As an inner class it touches the fragment's
     * views in onPreExecute and onPostExecute.
     */
    private class MyAsynTask extends AsyncTask<Void, Void, Document> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Document doInBackground(Void... voids) {
            // page stays null if connecting or parsing throws. The empty catch in onPostExecute
            // then leaves the WebView blank.
            Document page = null;
            try {
                page = Jsoup.connect(weburl).get();
                // The class-based removals run first. getElementById returns null for an absent
                // id, and the resulting NullPointerException is caught here, but the partly
                // stripped page is still returned.
                page.getElementsByTag("header").remove();
                page.getElementsByTag("footer").remove();
                page.getElementsByClass("copyright").remove();
                page.getElementsByClass("sub-banner").remove();
                page.getElementsByClass("side-section").remove();
                page.getElementsByClass("fb-livechat").remove();
                page.getElementsByClass("welcome").remove();
                page.getElementById("banner").remove();
                page.getElementById("free-booking").remove();
            } catch (Exception exception) {
                exception.printStackTrace();

            }
            return page;
        }
        @Override
        protected void onPostExecute(Document document) {
            super.onPostExecute(document);
            progressBar.setVisibility(View.GONE);
            try {
                // Passing weburl as the base URL lets relative links, images and styles in the
                // stripped HTML resolve against the site. A null document throws at toString and
                // the catch swallows it.
                webview.loadDataWithBaseURL(weburl, document.toString(), "text/html", "utf-8", "");
            } catch (Exception e) {
            }
            // The cache mode is set after the first load, so it applies only to later loads in
            // this WebView.
            webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // Every link tapped inside the page is intercepted. Returning true stops the WebView
            // from navigating, so the trimmed page stays in place while WebViewActivity opens the
            // URL passed under "WEB_URL".
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.d("My Webview", url);
                    try {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("WEB_URL", url);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
            });

        }
    }

    /**
     * Requests the same client detail as getConsultancy but uses only its gallery list, to fill
     * the banner slider. Both requests take the "CLIENT_ID" stored in App.db().
     */
    public void loadGalleryForBanner() {
        ClientAPI clientAPI = App.consultancyRetrofit().create(ClientAPI.class);
        Call<Login> loginCall = clientAPI.getClientDetail(App.db().getInt("CLIENT_ID"));
        loginCall.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                try {
                    if (response.isSuccessful()) {
                        // With one or more images the slider is built. An empty list or a null
                        // body shows the static banner and hides the slider. Exceptions, such as a
                        // null data, client or gallery list, are swallowed and leave the views
                        // unchanged.
                        if (response.body() != null && response.body().data.client.galleries.size() > 0) {
                            galleryList = response.body().data.client.galleries;
                            RequestOptions options = new RequestOptions()
                                    .centerCrop();
                            // Adds one slider page per gallery image, each center-cropped by the
                            // shared RequestOptions, in the order the server returned them.
                            for (Gallery gallery : galleryList) {
                                DefaultSliderView sliderView = new DefaultSliderView(context)
                                        .image(gallery.image)
                                        .setRequestOption(options)
                                        .setProgressBarVisible(true);
                                bannerLayout.addSlider(sliderView);
                            }
                            bannerLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
                            bannerLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                            bannerLayout.setCustomAnimation(new DescriptionAnimation());
                            bannerLayout.setDuration(3000);
                        } else {
                            banner.setVisibility(View.VISIBLE);
                            bannerLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                }
            }
            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                Log.d("ContentValues", "onFailure: " + t.getMessage());
                // A failed gallery request is reported as a missing connection, whatever the
                // cause.
                MDToast.makeText(context, "There is no internet connection. Please try again later!",
                        Toast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            }
        });
    }

    @Override
    public void onResume() {
        ((MainActivity) context).getSupportActionBar().setTitle("Home");
        super.onResume();
    }

    private void getServices() {
        ClientAPI clientAPI = App.consultancyRetrofit().create(ClientAPI.class);
        Call<ServiceResponse> serviceResponseCall = clientAPI.getServices(App.db().getInt("CLIENT_ID"));
        serviceResponseCall.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                if (response.isSuccessful() & response.body() != null) {
                    if (response.body().success) {
                        servicesList = new ArrayList<>();
                        servicesList = response.body().data;
                        // Joins the service names with newlines and no trailing one: names A, B, C
                        // give "A\nB\nC", and an empty list gives an empty string.
                        String servicesStr = "";
                        for (int i = 0; i < servicesList.size(); i++) {
                            if (i == servicesList.size() - 1) {
                                servicesStr += servicesList.get(i).name;
                            } else {
                                servicesStr += servicesList.get(i).name + "\n";
                            }
                        }
                        servicesTV.setText(servicesStr);
                    } else {
                        MDToast.makeText(context, response.body().message,
                                Toast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    }
                } else {
                    try {
                        Log.d("client", "onResponse: error" + response.errorBody().string());
                        MDToast.makeText(context, "There was something wrong while fetching services. Please try again!",
                                Toast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    } catch (Exception e) {
                    }
                }
            }
            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
            }
        });
    }

    private void getConsultancy() {
        // The progress overlay stays up until this request answers, success or failure.
        // wholeLayout is made visible only on success.
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        ClientAPI clientAPI = App.consultancyRetrofit().create(ClientAPI.class);
        Call<Login> loginCall = clientAPI.getClientDetail(App.db().getInt("CLIENT_ID"));
        loginCall.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    wholeLayout.setVisibility(View.VISIBLE);
                    // Saving the Data under "CLIENT_DETAIL" before it is shown is what lets the
                    // offline branch of init read it back later.
                    App.db().putObject("CLIENT_DETAIL", response.body().data);
                    setUpData(response.body().data);
                } else {
                    try {
                        Log.d("client", "onResponse: error" + response.errorBody().string());
                        MDToast.makeText(context, "There was something wrong while getting consultancy's info. Please try again!",
                                Toast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    } catch (Exception e) {
                    }
                }
            }
            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                MDToast.makeText(context, "There was something wrong while getting consultancy's info. Please try again!",
                        Toast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            }
        });
    }

    private void setUpData(Data data) {
        // Called with either live or cached Data. A null argument changes nothing.
        Log.d("apple", "setUpData: tigh tpath about" + data);
        if (data != null) {
            client = data.client;
            detail = data.client.detail;
            location.setText(detail.location);
            try {
                Log.d("apple", "setUpData: achie" + detail.achievements);
                // Concatenating with "" turns a null into the text "null". This branch therefore
                // runs only for a non-null value that is not literally "null".
                if (!(detail.achievements + "").equals("null")) {
                    // Strips HTML comments non-greedily before Html.fromHtml renders the markup,
                    // so "a<!--x-->b<!--y-->" becomes "ab". Because the dot does not match a
                    // newline, comments spanning several lines are kept.
                    String formatedVal = detail.achievements.replaceAll("<!--.*?-->","");
                    achievement.setText(Html.fromHtml(formatedVal));
                } else {
                    achievement.setText("");
                }
                estd.setText(detail.established);
                phone.setText(detail.phone);
                // Replaces the bundled banner drawable with the cover photo. If anything from the
                // achievements onward throws, the exception is logged and the remaining fields
                // stay unset.
                Glide.with(context).load(detail.cover_photo).into(banner);
            } catch (Exception e) {
                Log.d("apple", "setUpData:exception " + e);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so context is available early. onCreateView assigns
        // it again from getActivity().
        this.context = context;
    }
}
