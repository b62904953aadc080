/*
 * Supplies the fixed list of home-screen categories and a dialog that lets the admin choose how to
 * verify a user. getCategories builds a new list of twelve icon-and-label pairs on each call, so
 * each caller gets its own list to change. showVerificationOptionDialog shows a dialog with two
 * options. One swaps UserVerificationFragment into MainActivity's main container through
 * loadFragment; the other starts the QR decoder activity. Either option then dismisses the dialog.
 * The context passed in must be a MainActivity for the code-entry option, because loadFragment
 * casts it.
 */
package garlelia.com.consultancymanageradmin.Utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.UserVerification.UserVerificationFragment;
import garlelia.com.consultancymanageradmin.Model.Home.Category;
import garlelia.com.consultancymanageradmin.QRScanner.VerifyUserDecoderActivity;
import garlelia.com.consultancymanageradmin.R;

public class HomeUtils {
    /**
     * Positions follow the order of the adds: index 0 is Notices, 3 is Appointment and 11 is
     * Documents.
     */
    public static List<Category> getCategories() {
        List<Category> categories = new ArrayList<>();
        // One variable is reused, but each add stores the object just created, so earlier entries
        // are not overwritten.
        Category category = new Category(R.drawable.ic_notice_home, "Notices");
        categories.add(category);
        category = new Category(R.drawable.ic_visa_track, "Visa");
        categories.add(category);
        category = new Category(R.drawable.ic_school_black_24dp, "Classes");
        categories.add(category);
        category = new Category(R.drawable.ic_events, "Appointment");
        categories.add(category);
        category = new Category(R.drawable.ic_chat_home, "Messages");
        categories.add(category);
        category = new Category(R.drawable.ic_gallery, "Gallery");
        categories.add(category);
        category = new Category(R.drawable.ic_file_transfer, "Upload File");
        categories.add(category);
        category = new Category(R.drawable.ic_earth_with_a_book, "Courses");
        categories.add(category);
        category = new Category(R.drawable.ic_payments, "Payments");
        categories.add(category);
        category = new Category(R.drawable.ic_academics, "Test Dates");
        categories.add(category);
        category = new Category(R.drawable.ic_document, "Score");
        categories.add(category);
        category = new Category(R.drawable.ic_documents, "Documents");
        categories.add(category);

        return categories;
    }

    public static void showVerificationOptionDialog(final Context context) {
        // show() returns a dialog that is already displayed, so the findViewById calls below can
        // reach the custom layout's views; a tap outside the dialog does not close it.
        final MaterialDialog materialDialog = new MaterialDialog
                .Builder(context)
                .customView(R.layout.layout_select_verify_option, true)
                .canceledOnTouchOutside(false)
                .show();
        // Both lookups expect layout_select_verify_option to contain these ids; a missing id gives
        // null, and the setOnClickListener call on it would throw.
        TextView byCode = (TextView) materialDialog.findViewById(R.id.verifyByCode);
        TextView byQR = (TextView) materialDialog.findViewById(R.id.verifyByQR);
        byCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment is loaded before the dialog is dismissed; the cast in loadFragment
                // throws ClassCastException if the dialog was opened from a context that is not a
                // MainActivity.
                loadFragment(context, new UserVerificationFragment());
                materialDialog.dismiss();
            }
        });
        byQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, VerifyUserDecoderActivity.class));
                materialDialog.dismiss();
            }
        });
    }

    /**
     * Replaces whatever is in main_container and records the transaction on the back stack, so
     * Back returns to the previous screen.
     */
    private static void loadFragment(Context context, Fragment fragment) {
        ((MainActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).addToBackStack(null).commit();
    }
}
