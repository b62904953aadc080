package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import garlelia.com.consultancymanageradmin.Model.AbroadSection.AbroadSectionExpandable;

public class AbroadStudyFragment extends Fragment {

    public static List<AbroadSectionExpandable> countryExpandable = new ArrayList<>();

    public AbroadStudyFragment() {
        // Required empty public constructor
    }
}
