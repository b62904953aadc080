/*
 * Shows one review as a card. getInstance stores the page position in the arguments. onCreateView
 * binds the views, looks up the review at that position in ReviewSource, and fills the image,
 * name, date and review text. getCardView exposes the card to the pager adapter.
 */
package garlelia.com.consultancymanageradmin.Carousel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import garlelia.com.consultancymanageradmin.Generic.Utilities;
import garlelia.com.consultancymanageradmin.R;

public class CarouselFragment extends Fragment {

    CardView cardView;

    CircleImageView userImage;

    TextView user_name;


    TextView review_date;

    TextView txtReview;


    /**
     * Position is passed through arguments rather than a field, so it survives the fragment being
     * recreated.
     */
    public static Fragment getInstance(int position) {
        Fragment fragment = new CarouselFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_carousel_item, container, false);
        ButterKnife.bind(this, view);
        // Max elevation is six times the current one; for example, an elevation of 2 gives a
        // maximum of 12.
        cardView.setMaxCardElevation(cardView.getCardElevation() * 6.0f);

        // Position must be between 0 and the review count minus 1, or get() throws
        // IndexOutOfBoundsException.
        int position = getArguments().getInt("position");
        Review review = new ReviewSource().getCareerReviews().get(position);


        // review.image is a drawable resource id, which Glide loads into the circular image.
        Glide.with(getContext()).load(review.image).into(userImage);
        user_name.setText(review.userName);
        review_date.setText(review.reviewDate);

        txtReview.setText(review.review);


        // Sizes come from Utilities.dpToPx: 8 for the review and name, and 6 for the date.
        txtReview.setTextSize(Utilities.dpToPx(8, getContext()));
        review_date.setTextSize(Utilities.dpToPx(6, getContext()));
        user_name.setTextSize(Utilities.dpToPx(8, getContext()));


        return view;
    }

    /**
     * Returns null before onCreateView has bound the views.
     */
    public CardView getCardView() {
        return cardView;
    }

}
