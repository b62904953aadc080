/*
 * Screen for an inquiry's profile: it inflates its layout and has ButterKnife bind seven text
 * views and three buttons by id. No text is set and no click handler is attached here, so the
 * views show what the layout itself holds.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mehdi.sakout.fancybuttons.FancyButton;

import garlelia.com.consultancymanageradmin.R;

public class OpenInquiryProfileFragment extends Fragment {

    @BindView(R.id.qualification)
    TextView qualificationTv;
    @BindView(R.id.complete_year)
    TextView completeYearTv;
    @BindView(R.id.address)
    TextView addressTv;
    @BindView(R.id.contact)
    TextView contactTv;
    @BindView(R.id.name)
    TextView nameTv;
    @BindView(R.id.email)
    TextView emailIdTv;
    @BindView(R.id.dob)
    TextView dobTv;
    @BindView(R.id.btn_edit)
    FancyButton btnEdit;
    @BindView(R.id.btn_back)
    FancyButton btnBack;
    @BindView(R.id.btn_send)
    FancyButton btnSend;

    public OpenInquiryProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_inquiry_profile, container, false);
        // Binding must follow the inflate, because ButterKnife looks up each id inside this view
        // tree.
        ButterKnife.bind(this, view);
        return view;
    }
}
