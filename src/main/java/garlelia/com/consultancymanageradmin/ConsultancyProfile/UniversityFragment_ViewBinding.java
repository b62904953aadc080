/*
 * Binds the list, the progress container, its bar and its label for UniversityFragment. unbind
 * clears all four fields, so the fragment no longer references these views.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class UniversityFragment_ViewBinding implements Unbinder {
    private UniversityFragment target;

    public UniversityFragment_ViewBinding(UniversityFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.university_rv, "field 'recyclerView'", RecyclerView.class);
        // Uses the untyped lookup because progressLayout is held as a plain View; it checks only
        // that the id exists, not the view's class.
        target.progressLayout = Utils.findRequiredView(source, R.id.progressBarLayout, "field 'progressLayout'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progressTV, "field 'progressTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        UniversityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released first, so calling unbind twice throws rather than silently repeating the
        // clearing.
        this.target = null;

        target.recyclerView = null;
        target.progressLayout = null;
        target.progressBar = null;
        target.progressTextView = null;
    }
}
