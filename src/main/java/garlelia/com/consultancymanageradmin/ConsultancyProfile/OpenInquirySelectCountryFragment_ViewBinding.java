/*
 * Wires the fragment's two auto-complete text fields and its next button to views found by id in
 * the inflated layout, and clears all three fields on unbind.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mehdi.sakout.fancybuttons.FancyButton;

import garlelia.com.consultancymanageradmin.R;

public class OpenInquirySelectCountryFragment_ViewBinding implements Unbinder {
    private OpenInquirySelectCountryFragment target;

    public OpenInquirySelectCountryFragment_ViewBinding(OpenInquirySelectCountryFragment target, View source) {
        this.target = target;

        // Both fields use the AutoCompleteTextView type; a view with one of these ids but a
        // different type makes the lookup throw.
        target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", AutoCompleteTextView.class);
        target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", AutoCompleteTextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", FancyButton.class);
    }

    @Override
    public void unbind() {
        OpenInquirySelectCountryFragment target = this.target;
        // Stops a second unbind once the target has been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countryName = null;
        target.courseName = null;
        target.btnNext = null;
    }
}
