/*
 * Shows a list of Gallery entries as images in a RecyclerView, one all_gallery_layout row each,
 * loading every entry's imageId through Glide.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import garlelia.com.consultancymanageradmin.ConsultancyProfile.Gallery;
import garlelia.com.consultancymanageradmin.R;

public class AffiliationsAdapter extends RecyclerView.Adapter<AffiliationsAdapter.GalleryViewHolder> {

    /**
     * Kept by reference, not copied; the adapter reads it on each count and bind, so outside
     * changes show only after a notify call.
     */
    private List<Gallery> galleryList;
    private Context context;


    public class GalleryViewHolder extends RecyclerView.ViewHolder{
        View mView;
        ImageView galleryImage;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            galleryImage = mView.findViewById(R.id.all_gallery_image);
        }
    }

    public AffiliationsAdapter(List<Gallery> galleryList, Context context){
        this.galleryList = galleryList;
        this.context = context;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_gallery_layout, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        int imageId = galleryList.get(position).imageId;
        // imageId is passed as a resource id; Glide loads it with the adapter's context, not the
        // holder's view.
        Glide.with(context).load(imageId).into(holder.galleryImage);

    }

    @Override
    public int getItemCount() {
        return galleryList.size();
    }
}
