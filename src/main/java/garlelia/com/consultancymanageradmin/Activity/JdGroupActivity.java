/*
 * Shows four fixed branch tiles, each with a logo loaded by Glide. Tapping a tile stores that
 * branch and restarts MainActivity in a new task. The tiles are matched by position to the first
 * four entries of BranchList's JD Global list. The stored keys are BRANCH, BRANCH_SELECTED and
 * CLIENT_ID.
 */
package garlelia.com.consultancymanageradmin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.Branches.Branch;
import garlelia.com.consultancymanageradmin.Branches.BranchList;
import garlelia.com.consultancymanageradmin.R;

/**
 * Lets the user pick one of the group's branches; the choice is stored and MainActivity is started
 * afresh for it.
 */
public class JdGroupActivity extends AppCompatActivity {

    @BindView(R.id.jd_global)
    LinearLayout jdGlobal;

    @BindView(R.id.kc_overseas)
    LinearLayout kcOverSeas;

    @BindView(R.id.dams)
    LinearLayout dams;

    @BindView(R.id.franchis)
    LinearLayout franchis;

    @BindView(R.id.jd_image)
    ImageView jdImage;

    @BindView(R.id.kc_image)
    ImageView kcImage;

    @BindView(R.id.dams_image)
    ImageView damsImage;

    @BindView(R.id.franchise_image)
    ImageView franchisImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jd_group);
        ButterKnife.bind(this);

        // Positions 0 to 3 go to the four tiles in this order, so the list must hold at least four
        // branches; otherwise get throws IndexOutOfBoundsException.
        List<Branch> branchList = new BranchList().getJDGlobalBranches();
        setUpBranch(jdGlobal, jdImage, branchList.get(0));
        setUpBranch(kcOverSeas, kcImage, branchList.get(1));
        setUpBranch(dams, damsImage, branchList.get(2));
        setUpBranch(franchis, franchisImage, branchList.get(3));
    }

    /**
     * branch is final so the anonymous listener can capture it, which gives each tile its own
     * Branch.
     */
    private void setUpBranch(LinearLayout layout, ImageView logo, final Branch branch) {
        Glide.with(this).load(branch.image).into(logo);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBranch(branch);
            }
        });
    }

    private void selectBranch(Branch branch) {
        // All three values are written before the intent is sent; CLIENT_ID copies the branch's
        // own client_id.
        App.db().putObject("BRANCH", branch);
        App.db().putBoolean("BRANCH_SELECTED", true);
        App.db().putInt("CLIENT_ID", branch.client_id);

        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK makes MainActivity the only activity in a fresh task,
        // so Back does not lead back to this picker.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
