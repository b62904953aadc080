/*
 * Inquiry step for choosing a country and a course: it inflates its layout and binds two
 * auto-complete fields and a Next button. No suggestion adapter or click handler is set here.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mehdi.sakout.fancybuttons.FancyButton;

import garlelia.com.consultancymanageradmin.R;

public class OpenInquirySelectCountryFragment extends Fragment {

    @BindView(R.id.country_name)
    AutoCompleteTextView countryName;
    @BindView(R.id.course_name)
    AutoCompleteTextView courseName;
    @BindView(R.id.btn_next)
    FancyButton btnNext;

    public OpenInquirySelectCountryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_inquiry_select_country, container, false);
        // Fills the three fields from the inflated view; before this they are null.
        ButterKnife.bind(this, view);
        return view;
    }
}
