/*
 * Finds seven text views and three buttons by id in the inflated layout and stores them in the
 * fragment's fields. unbind sets all ten fields back to null, so the fragment stops holding the
 * views. The binding keeps its fragment only until unbind, which clears that reference first, so a
 * second call fails with IllegalStateException instead of nulling the fields twice.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mehdi.sakout.fancybuttons.FancyButton;

import garlelia.com.consultancymanageradmin.R;

public class OpenInquiryProfileFragment_ViewBinding implements Unbinder {
    private OpenInquiryProfileFragment target;

    public OpenInquiryProfileFragment_ViewBinding(OpenInquiryProfileFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, so the
        // layout must contain every one of these ten ids.
        target.qualificationTv = Utils.findRequiredViewAsType(source, R.id.qualification, "field 'qualificationTv'", TextView.class);
        target.completeYearTv = Utils.findRequiredViewAsType(source, R.id.complete_year, "field 'completeYearTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTv'", TextView.class);
        target.contactTv = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contactTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
        target.emailIdTv = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailIdTv'", TextView.class);
        target.dobTv = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dobTv'", TextView.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", FancyButton.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", FancyButton.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", FancyButton.class);
    }

    @Override
    public void unbind() {
        OpenInquiryProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeat call hits the null check above.
        this.target = null;

        target.qualificationTv = null;
        target.completeYearTv = null;
        target.addressTv = null;
        target.contactTv = null;
        target.nameTv = null;
        target.emailIdTv = null;
        target.dobTv = null;
        target.btnEdit = null;
        target.btnBack = null;
        target.btnSend = null;
    }
}
