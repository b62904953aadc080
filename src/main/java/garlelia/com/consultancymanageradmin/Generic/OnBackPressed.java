/*
 * A callback a component implements to handle a back press itself.
 */
package garlelia.com.consultancymanageradmin.Generic;

public interface OnBackPressed {
    void onBackPressed();
}
