/*
 * Shows the stored client's gallery pictures in a two-column grid and opens a full-screen viewer
 * on tap. loadGallery fetches the client detail and copies each gallery item's image string into
 * the images list. It then installs the inner GalleryAdapter, which reads that list and loads each
 * picture with Glide. A tap calls openFullScreen, which passes a copy of the list and the tapped
 * position to GalleryFullScreenFragment. That fragment goes into the main container on the back
 * stack. Failed replies show a warning toast, and replies that arrive after detach are ignored.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;

import garlelia.com.consultancymanageradmin.API.ClientAPI;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Model.Login;
import garlelia.com.consultancymanageradmin.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryFragment extends Fragment {

    /**
     * Set in onAttach and used for Glide, the toasts and the MainActivity cast, so the host must
     * be that activity.
     */
    private Context context;
    private RecyclerView galleryList;
    /**
     * Image strings in server order; GalleryAdapter reads this list, and each successful load
     * clears it first.
     */
    private final ArrayList<String> images = new ArrayList<>();

    public GalleryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        galleryList = view.findViewById(R.id.gallery_list);
        // Two columns per row.
        galleryList.setLayoutManager(new GridLayoutManager(context, 2));
        loadGallery();
        return view;
    }

    private void loadGallery() {
        ClientAPI clientAPI = App.consultancyRetrofit().create(ClientAPI.class);
        clientAPI.getClientDetail(App.db().getInt("CLIENT_ID")).enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                // The reply can arrive after the fragment is removed; returning here keeps it from
                // using a detached context.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    images.clear();
                    // The client and its galleries list are read without null checks, so a reply
                    // with success set must carry both.
                    for (Gallery gallery : response.body().data.client.galleries) {
                        images.add(gallery.image);
                    }
                    // A new adapter is set on each load, after images has been filled.
                    galleryList.setAdapter(new GalleryAdapter());
                } else {
                    MDToast.makeText(context, "Could not load the gallery. Please try again later!", Toast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                if (isAdded()) {
                    MDToast.makeText(context, "There is no internet connection. Please try again later!", Toast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                }
            }
        });
    }

    /**
     * Expects an adapter position in the current images list.
     */
    private void openFullScreen(int position) {
        Bundle bundle = new Bundle();
        // A copy is sent, so a later reload that clears images cannot change the list the viewer
        // received.
        bundle.putStringArrayList("imageList", new ArrayList<>(images));
        // The keys "imageList" and "position" are the arguments that GalleryFullScreenFragment
        // receives.
        bundle.putInt("position", position);
        Fragment fragment = new GalleryFullScreenFragment();
        fragment.setArguments(bundle);
        ((MainActivity) context).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_gallery_layout, parent, false);
            // An anonymous ViewHolder subclass is enough because the image view is looked up at
            // bind time.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // The lookup runs on every bind because the holder caches no views.
            Glide.with(context).load(images.get(position)).into((ImageView) holder.itemView.findViewById(R.id.all_gallery_image));
            // A new listener is set on each bind and replaces the one from the item's previous
            // use.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's position at click time rather than the bound position,
                    // which can be stale after the list changes; it is RecyclerView.NO_POSITION
                    // (-1) while the item is being removed.
                    openFullScreen(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
