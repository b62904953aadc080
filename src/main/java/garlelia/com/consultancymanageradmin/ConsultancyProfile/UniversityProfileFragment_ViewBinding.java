/*
 * Binds ten views of UniversityProfileFragment: the name, location and description texts, the
 * description container, the course list, the progress container with its bar and label, an outer
 * layout and a course search box. The constructor fills each field from the given root view, and
 * unbind nulls each one. unbind first drops its own target reference, so a second call throws
 * IllegalStateException.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garlelia.com.consultancymanageradmin.R;

public class UniversityProfileFragment_ViewBinding implements Unbinder {
    private UniversityProfileFragment target;

    public UniversityProfileFragment_ViewBinding(UniversityProfileFragment target, View source) {
        this.target = target;

        target.universityName = Utils.findRequiredViewAsType(source, R.id.university_name, "field 'universityName'", TextView.class);
        target.universityLocation = Utils.findRequiredViewAsType(source, R.id.university_location, "field 'universityLocation'", TextView.class);
        target.universityDesc = Utils.findRequiredViewAsType(source, R.id.university_description, "field 'universityDesc'", TextView.class);
        // The three containers here, descriptionLayout, progressLayout and wholeLayout, use the
        // untyped lookup because they are stored as plain View; it fails only when the id is
        // missing.
        target.descriptionLayout = Utils.findRequiredView(source, R.id.university_description_layout, "field 'descriptionLayout'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.courseList, "field 'recyclerView'", RecyclerView.class);
        target.progressLayout = Utils.findRequiredView(source, R.id.progressBarLayout, "field 'progressLayout'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progressTV, "field 'progressTextView'", TextView.class);
        target.wholeLayout = Utils.findRequiredView(source, R.id.whole_layout, "field 'wholeLayout'");
        // This is the framework SearchView from android.widget, not the support-library one; a
        // support SearchView with this id would fail the type check.
        target.courseSearch = Utils.findRequiredViewAsType(source, R.id.searchCourse, "field 'courseSearch'", SearchView.class);
    }

    @Override
    public void unbind() {
        UniversityProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.universityName = null;
        target.universityLocation = null;
        target.universityDesc = null;
        target.descriptionLayout = null;
        target.recyclerView = null;
        target.progressLayout = null;
        target.progressBar = null;
        target.progressTextView = null;
        target.wholeLayout = null;
        target.courseSearch = null;
    }
}
