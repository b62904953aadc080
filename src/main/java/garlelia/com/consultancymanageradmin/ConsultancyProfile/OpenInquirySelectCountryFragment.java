package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.support.v4.app.Fragment;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;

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
}
