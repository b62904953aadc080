/*
 * Shows home-screen categories as a list of rows and turns a tap on one into navigation. Each row
 * shows a Category's name and icon through one of two holder types, and showRectangleCard picks
 * that type for the whole adapter. A tap is routed by row position through openFragment. Most
 * entries go through checkLoggedIn, which reads the USER_LOGGED_IN flag from App.db() and then
 * either swaps a fragment into MainActivity's main_container through loadFragment or starts
 * LoginActivity. Any fragment opening needs the context to be a MainActivity, since loadFragment
 * casts it.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garlelia.com.consultancymanageradmin.Activity.LoginActivity;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Appointment.AppoointmentTabFragment;
import garlelia.com.consultancymanageradmin.Chat.ChatFragment;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.AbroadStudyFragment;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.GalleryFragment;
import garlelia.com.consultancymanageradmin.FileTransfer.FileTransferFragment;
import garlelia.com.consultancymanageradmin.Model.Home.Category;
import garlelia.com.consultancymanageradmin.Notice.NoticeTabFragment;
import garlelia.com.consultancymanageradmin.QRScanner.VerifyUserDecoderActivity;
import garlelia.com.consultancymanageradmin.R;
import garlelia.com.consultancymanageradmin.VisaTracking.VisaTrackingRequestFragment;
import garlelia.com.consultancymanageradmin.VisaTracking.VisaTrackingResponseFragment;
import garlelia.com.consultancymanageradmin.fragments.ClassesInfoFragment;
import garlelia.com.consultancymanageradmin.fragments.DocumentFolderFragment;
import garlelia.com.consultancymanageradmin.fragments.PaymentsFragment;
import garlelia.com.consultancymanageradmin.fragments.TestDatesFragment;
import garlelia.com.consultancymanageradmin.fragments.TestScoresFragment;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows are kept in display order. Position n in this list is also the case n that openFragment
     * runs on a tap, so the list order must match that switch.
     */
    private List<Category> CategoryList;
    private Context context;
    /**
     * This is set only in the constructor and applies to every row. Both onCreateViewHolder and
     * onBindViewHolder read it, so the holder class created matches the cast made at bind time.
     */
    private boolean showRectangleCard;

    //Constructor for the class
    public CategoryListAdapter(List<Category> CategoryList, Context context, boolean showRectangleCard) {
        this.CategoryList = CategoryList;
        this.context = context;
        this.showRectangleCard = showRectangleCard;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored here. The layout depends only on showRectangleCard, so all rows
        // share one layout.
        if (showRectangleCard) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rectangular_category_icon, parent,
                    false);
            return new RectangularCategoryViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.round_category_icon, parent,
                    false);
            return new RoundCategoryViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Category category = CategoryList.get(position);

        // This is the same flag tested in onCreateViewHolder, so the cast names the class that was
        // created for this holder.
        if (showRectangleCard) {
            RectangularCategoryViewHolder rectHolder = (RectangularCategoryViewHolder) holder;
            rectHolder.setDetails(category);
        } else {
            RoundCategoryViewHolder roundHolder = (RoundCategoryViewHolder) holder;
            roundHolder.setDetails(category);
        }

        //Listens to click on the items
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is resolved by the position captured when the row was bound, not by the
                // Category's own content.
                openFragment(position);
            }
        });
    }

    private void goToLoginActivity() {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    //Opens fragment according to item category
    private void openFragment(int position) {
        // The bundle starts empty, and only the visa-tracking branch puts anything in it.
        Bundle bundle = new Bundle();
        // Positions above 12 match no case, so tapping such a row does nothing.
        switch (position) {
            case 0:
                checkLoggedIn(new NoticeTabFragment());
                break;
            case 1:
                Fragment visaTrackingFragment;
                // For example, a logged-in user with VISA_TRACKED false but IS_VERIFIED 1 gets the
                // response fragment with DIRECT_VISA_TRACK true. A logged-out user gets the
                // request fragment with an empty bundle and is not sent to login.
                if (App.db().getBoolean("USER_LOGGED_IN")) {
                    if (App.db().getBoolean("VISA_TRACKED") || App.db().getInt("IS_VERIFIED") == 1) {
                        bundle.putBoolean("DIRECT_VISA_TRACK", true);
                        visaTrackingFragment = new VisaTrackingResponseFragment();
                    } else {
                        visaTrackingFragment = new VisaTrackingRequestFragment();
                    }
                } else {
                    visaTrackingFragment = new VisaTrackingRequestFragment();
                }
                visaTrackingFragment.setArguments(bundle);
                loadFragment(visaTrackingFragment);
                break;
            case 2:
                checkLoggedIn(new ClassesInfoFragment());
                break;
            case 3:
                checkLoggedIn(new AppoointmentTabFragment());
                break;
            case 4:
                checkLoggedIn(new ChatFragment());
                break;
            case 5:
                // Gallery, and abroad study in case 7, open without a login check.
                loadFragment(new GalleryFragment());
                break;
            case 6:
                checkLoggedIn(new FileTransferFragment());
                break;
            case 7:
                loadFragment(new AbroadStudyFragment());
                break;
            case 8:
                checkLoggedIn(new PaymentsFragment());
                break;
            case 9:
                checkLoggedIn(new TestDatesFragment());
                break;
            case 10:
                checkLoggedIn(new TestScoresFragment());
                break;
            case 11:
                checkLoggedIn(new DocumentFolderFragment());
                break;
            // Unlike the other cases, this one starts an activity rather than loading a fragment,
            // after the same login test.
            case 12:
                if (App.db().getBoolean("USER_LOGGED_IN")) {
                    context.startActivity(new Intent(context, VerifyUserDecoderActivity.class));
                } else {
                    goToLoginActivity();
                }
                break;
        }
    }

    //loads all fragment using only this function
    private void loadFragment(Fragment fragment) {
        ((MainActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void checkLoggedIn(Fragment fragment) {
        // The flag is read on each tap, so a login made after binding applies to the next tap
        // without rebinding.
        if (App.db().getBoolean("USER_LOGGED_IN")) {
            loadFragment(fragment);
        } else {
            goToLoginActivity();
        }
    }

    @Override
    public int getItemCount() {
        return CategoryList.size();
    }

    //Bind the component with the RecyclerView
    public class RoundCategoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * This must be a FloatingActionButton in round_category_icon. ButterKnife.bind in the
         * constructor fills it.
         */
        @BindView(R.id.fabCategory)
        FloatingActionButton categoryImage;
        @BindView(R.id.categoryName)
        TextView categoryName;

        public RoundCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        //Sets detail to the views
        public void setDetails(Category category) {
            // categoryIcon is passed to setImageResource as a drawable resource id.
            categoryName.setText(category.categoryName);
            categoryImage.setImageResource(category.categoryIcon);
        }
    }

    public class RectangularCategoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * This shares the fabCategory id with the round holder, but it is read as a plain
         * ImageView from rectangular_category_icon.
         */
        @BindView(R.id.fabCategory)
        ImageView categoryImage;
        @BindView(R.id.categoryName)
        TextView categoryName;

        public RectangularCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setDetails(Category category) {
            categoryName.setText(category.categoryName);
            categoryImage.setImageResource(category.categoryIcon);
        }
    }
}
