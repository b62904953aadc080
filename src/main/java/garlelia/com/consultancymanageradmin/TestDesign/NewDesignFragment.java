/*
 * Shows a four-column grid of categories and an image banner for the current client. onCreateView
 * inflates the layout, binds the three view fields through ButterKnife and fills the grid from
 * HomeUtils. It then starts an asynchronous request for the client's details, whose gallery images
 * become banner slides. When the client has no gallery images, the slider is hidden and a static
 * banner image is shown instead; failed requests are only logged.
 */
package garlelia.com.consultancymanageradmin.TestDesign;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.SliderTypes.BaseSliderView;
import com.glide.slider.library.SliderTypes.DefaultSliderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import garlelia.com.consultancymanageradmin.API.ClientAPI;
import garlelia.com.consultancymanageradmin.Adapter.CategoryListAdapter;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.Gallery;
import garlelia.com.consultancymanageradmin.Decorations.VerticalSpaceItemDecoration;
import garlelia.com.consultancymanageradmin.Generic.Utilities;
import garlelia.com.consultancymanageradmin.Model.Login;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.Utils.HomeUtils;

public class NewDesignFragment extends Fragment  {
    /**
     * Filled by ButterKnife.bind through the matching binding class. They stay package-private so
     * that class can assign them directly.
     */
    @BindView(R.id.categories)RecyclerView categories;
    @BindView(R.id.banner)
    SliderLayout bannerLayout;
    @BindView(R.id.profile_banner) ImageView profileBanner;
    /**
     * Replaced by the response's gallery list, but only when that list is not empty.
     */
    private List<Gallery> galleryList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_new_design, container, false);
        // Must come before setRecyclerView and the banner request, because both use the bound
        // fields.
        ButterKnife.bind(this,view);
        setRecyclerView();
        loadGalleryForBanner();
        return view;
    }


    private void setRecyclerView() {
        categories.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Adds the spacing decoration only if none is present, so a repeated call does not stack
        // gaps. The 10 dp gap is converted to pixels for the current screen density.
        if (categories.getItemDecorationCount() == 0)
            categories.addItemDecoration(new VerticalSpaceItemDecoration(Utilities.dpToPx(10, getContext())));

        CategoryListAdapter categoryListAdapter = new CategoryListAdapter(HomeUtils.getCategories(), getContext(),true);
        categories.setAdapter(categoryListAdapter);
    }

    public void loadGalleryForBanner(){
        //Profile banner
        ClientAPI galleryAPIForBanner = App.consultancyRetrofit().create(ClientAPI.class);
        // The client id is the value stored under CLIENT_ID in App.db(). The request is queued in
        // the background, and only the callback touches the views.
        Call<Login> call = galleryAPIForBanner.getClientDetail(App.db().getInt("CLIENT_ID"));
        call.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(@NonNull Call<Login> call, @NonNull Response<Login> response) {
                // A reply that comes after the fragment has left its activity has nowhere to go.
                if (getContext() == null) {
                    return;
                }
                // A non-success status or an empty body goes to the logging branch and leaves the
                // banner as the layout defines it.
                if (response.isSuccessful() && response.body()!=null) {
                    // Example: three galleries give three slides in list order, while zero
                    // galleries switch to the static banner.
                    if (!response.body().data.client.galleries.isEmpty()) {
                        galleryList = response.body().data.client.galleries;
                        BaseSliderView baseSliderView;
                        RequestOptions requestOptions = new RequestOptions().centerCrop();
                        for (Gallery temp : galleryList) {
                            // Each slide loads temp.image center-cropped and shows a progress bar
                            // while it loads. The achievers_banner drawable sits behind the image
                            // as its background.
                            baseSliderView = new DefaultSliderView(getContext()).image(temp.image)
                                    .setRequestOption(requestOptions).setProgressBarVisible(true);
                            baseSliderView.getView().setBackground(getContext().getResources().getDrawable(R.drawable.achievers_banner));
                            bannerLayout.addSlider(baseSliderView);
                        }
                        // These settings apply to the whole slider, so they run once after all
                        // slides are added. 3000 ms is how long each slide stays before the next.
                        bannerLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
                        bannerLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                        bannerLayout.setCustomAnimation(new DescriptionAnimation());
                        bannerLayout.setDuration(3000);
                    }else{
                        // With no images, the static profile banner takes the slider's place, and
                        // GONE removes the slider from the layout.
                        profileBanner.setVisibility(View.VISIBLE);
                        bannerLayout.setVisibility(View.GONE);
                    }
                }else{
                    try {
                        // Reading the error body can throw IOException, hence the try.
                        Log.d("mango", "onResponse: error" + response.errorBody().string());
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Login> call, @NonNull Throwable t) {
                // Network or conversion failures are only logged, and the views keep their layout
                // state.
                Log.d("mango", "onFailure: gallery home" +t.getMessage());
            }
        });
    }
}
