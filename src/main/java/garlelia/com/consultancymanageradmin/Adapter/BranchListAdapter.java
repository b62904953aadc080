/*
 * Lists branches in a RecyclerView and lets the user reach each branch's location and contact
 * details. Binding a row sets its name and two click handlers: the map icon sends the branch's
 * mapLink to openMapWithLink, and a tap on the row opens a dialog built by openDialog, whose own
 * map row reuses the same link handler. The adapter's context is shared by the holders, the dialog
 * and the map intents, and is used to start activities and build the dialog.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import garlelia.com.consultancymanageradmin.Branches.Branch;
import garlelia.com.consultancymanageradmin.BuildConfig;
import garlelia.com.consultancymanageradmin.R;

public class BranchListAdapter extends RecyclerView.Adapter<BranchListAdapter.BranchViewHolder> {

    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly.
     */
    private List<Branch> branchList;
    private Context context;

    public BranchListAdapter(List<Branch> branchList, Context context) {
        this.branchList = branchList;
        this.context = context;
    }

    @Override
    public BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_branch, parent, false);
        return new BranchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BranchViewHolder holder, int position) {

        // Holders are reused, so both listeners are set again on every bind; the final branch
        // captured here ties each click to the row bound last, e.g. a holder rebound from position
        // 0 to position 5 opens branchList.get(5).
        final Branch branch = branchList.get(position);
        holder.branchName.setText(branch.name);

        holder.seeMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMapWithLink(branch.mapLink);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog(branch);
            }
        });
    }


    /**
     * Declared non-static so the constructor can reach the adapter's context for the logo.
     */
    public class BranchViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.seeMap)
        IconTextView seeMap;

        @BindView(R.id.seeDetails)
        IconTextView seeDetails;

        @BindView(R.id.branchName)
        TextView branchName;

        @BindView(R.id.consultancyLogo)
        ImageView consultancyLogo;

        public BranchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Logo of the consultancy this build flavor belongs to
            switch (BuildConfig.FLAVOR){
                // Only the jdglobal flavor sets a logo here; for any other FLAVOR value the
                // ImageView keeps whatever the layout gives it.
                case "jdglobal":
                    consultancyLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.jd_global_logo));
                    break;

            }

        }
    }

    private void openDialog(final Branch branch) {

        // show() returns the dialog with branch_item inflated inside it (wrapped in a scroll view
        // by the true flag), so the findViewById calls below can reach its children.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(branch.name)
                .canceledOnTouchOutside(true)
                .customView(R.layout.branch_item, true)
                .show();

        TextView telephone = (TextView) dialog.findViewById(R.id.telephone);
        TextView email = (TextView) dialog.findViewById(R.id.email);
        TextView person = (TextView) dialog.findViewById(R.id.person);
        TextView mobile = (TextView) dialog.findViewById(R.id.mobile);
        TextView location = (TextView) dialog.findViewById(R.id.location);
        TextView country = (TextView) dialog.findViewById(R.id.country);

        LinearLayout telephoneLayout = (LinearLayout) dialog.findViewById(R.id.telephoneLayout);
        LinearLayout emailLayout = (LinearLayout) dialog.findViewById(R.id.emailLayout);
        LinearLayout mobileLayout = (LinearLayout) dialog.findViewById(R.id.mobileLayout);
        LinearLayout personLayout = (LinearLayout) dialog.findViewById(R.id.personLayout);
        LinearLayout seeMapLayout = (LinearLayout) dialog.findViewById(R.id.seeMapLayout);
        LinearLayout locationLayout = (LinearLayout) dialog.findViewById(R.id.locationLayout);

        // Each contact row is made visible only when its field is non-empty.
        if(!branch.telephone.isEmpty()){
            telephoneLayout.setVisibility(View.VISIBLE);
        }

        if(!branch.mobile.isEmpty()){
            mobileLayout.setVisibility(View.VISIBLE);
        }

        if(!branch.email.isEmpty()){
            emailLayout.setVisibility(View.VISIBLE);
        }

        if(!branch.person.isEmpty()){
            personLayout.setVisibility(View.VISIBLE);
        }

        if(!branch.location.isEmpty()){
            locationLayout.setVisibility(View.VISIBLE);
        }

        personLayout.setVisibility(View.GONE);
        seeMapLayout.setVisibility(View.VISIBLE);

        telephone.setText(branch.telephone);
        email.setText(branch.email);
        person.setText(branch.person);
        mobile.setText(branch.mobile);
        location.setText(branch.location);
        // country has no layout toggle and is always filled in.
        country.setText(branch.country);

        // The map row repeats the list's map action, adding a short toast before the intent
        // starts.
        seeMapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(view.getContext(), "Opening Map, Please wait...", Toast.LENGTH_SHORT).show();
                openMapWithLink(branch.mapLink);
            }
        });

    }

    private void openMapWithLatLong(double lat, double lng, String label){
        String uri = "http://maps.google.com/maps?q=loc:" + lat + "," + lng +" (" + label + ")";

        try {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    private void openMapWithLink(String link) {

        // First aims the view intent at the Google Maps app alone.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(link));

        intent.setPackage("com.google.android.apps.maps");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            try {
                Intent unrestrictedIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(link));
                context.startActivity(unrestrictedIntent);
            } catch (ActivityNotFoundException innerEx) {
                Toast.makeText(context, "Please install Google Maps application", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public int getItemCount() {
        return branchList.size();
    }
}
