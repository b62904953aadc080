/*
 * Exercises the signed-in student screens against the server: viewing and editing the profile,
 * changing the password, the record lists behind the home tiles, downloading a document, and the
 * empty and refused messages. Each test signs in through AppTestBase, drives views by clicks, and
 * waits on their text, reading the current fragment out of main_container. tile() clears the back
 * stack before each tile tap, so one test can open several tiles in a row. serverPhone() reads the
 * stored record through ApplicantAPI, so a save is checked on the server and not only on screen.
 */
package garlelia.com.consultancymanageradmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garlelia.com.consultancymanageradmin.API.ApplicantAPI;
import garlelia.com.consultancymanageradmin.Activity.LoginActivity;
import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.StudentProfile.EditProfileFragment;

public class StudentRecordsTest extends AppTestBase {

    /**
     * The view of whatever fragment now fills main_container; it changes as fragments are
     * replaced, so callers read it again after navigating.
     */
    private static View screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * A String argument is looked up as a view tag and anything else as an Integer id, because the
     * profile form's fields are found by tag ("name", "phone") while the password and login fields
     * have ids.
     */
    private static EditText input(View view, Object idOrTag) {
        return (EditText) (idOrTag instanceof String ? view.findViewWithTag(idOrTag) : view.findViewById((Integer) idOrTag));
    }

    /**
     * Fetches applicant 1 through a new Retrofit client, outside the UI, so a test sees what the
     * server holds; a failed call or a null body ends in an exception.
     */
    private static String serverPhone() throws Exception {
        return App.newClientRetrofit().create(ApplicantAPI.class).getApplicantInfo(1).execute().body().data.phone;
    }

    private static View tile(MainActivity main, int position, String expected) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so the tiles screen is
        // showing again before the next tile is tapped.
        main.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        settle(200);
        tapTile(main, position);
        View list = screen(main);
        // The expected text confirms that the list for this tile position has loaded before the
        // caller reads it.
        waitFor(() -> textOf(list).contains(expected));
        return list;
    }

    private static void tapRow(View list, int position, int viewId) {
        // findViewHolderForAdapterPosition only returns bound rows, so the position must already
        // be laid out; a viewId of 0 clicks the whole row, otherwise the child with that id.
        View row = ((RecyclerView) list.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        settle(100);
    }

    @Test
    public void profileShowsTheServersFieldsAndEditSavesThemButNotAnEmptyName() throws Exception {
        MainActivity main = signIn("aarati@student.example", "aarati123");
        openDrawerItem(main, R.id.profile);
        View profile = screen(main);
        // The profile loads asynchronously, so the test waits for the phone before checking the
        // other fields.
        waitFor(() -> text(profile, R.id.student_phone).equals("9800000201"));
        assertEquals("1001", text(profile, R.id.student_id));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.student_id_layout).getVisibility());
        assertEquals("Australia", text(profile, R.id.interested_country));

        profile.findViewById(R.id.edit_info).performClick();
        settle(100);
        View form = screen(main);
        assertEquals("9800000201", input(form, "phone").getText().toString());
        // A name of one space must be rejected even with a phone change pending: the field error
        // appears, the edit fragment stays, and the server phone is unchanged.
        input(form, "name").setText(" ");
        input(form, "phone").setText("9811111111");
        form.findViewById(R.id.btnSave).performClick();
        settle(300);
        assertEquals("Enter your name", input(form, "name").getError().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof EditProfileFragment);
        assertEquals("9800000201", serverPhone());

        input(form, "name").setText("Aarati Karki");
        form.findViewById(R.id.btnSave).performClick();

        TextView header = (TextView) ((NavigationView) main.findViewById(R.id.navigation_view)).getHeaderView(0).findViewById(R.id.user_name);
        waitFor(() -> header.getText().toString().equals("Aarati Karki"));
        // screen(main) is read again on each poll because a successful save replaces the edit form
        // with the profile, whose phone view is absent until it attaches.
        waitFor(() -> screen(main).findViewById(R.id.student_phone) != null && text(screen(main), R.id.student_phone).equals("9811111111"));
        assertEquals("9811111111", serverPhone());
    }

    @Test
    public void changedPasswordIsNeededAtTheNextLogin() {
        MainActivity main = signIn("aarati@student.example", "aarati123");
        openDrawerItem(main, R.id.profile);
        screen(main).findViewById(R.id.txtChangePassword).performClick();
        settle(100);
        View form = screen(main);
        // A mismatched repeat is caught locally, so its error is asserted at once without waiting.
        input(form, R.id.currentPassword).setText("aarati123");
        input(form, R.id.newPassword).setText("fresh-pass");
        input(form, R.id.rePassword).setText("fresh-pas");
        form.findViewById(R.id.btnChangePassword).performClick();
        assertEquals("The passwords do not match", input(form, R.id.rePassword).getError().toString());

        // A wrong current password only fails after the request, so its toast is awaited.
        input(form, R.id.currentPassword).setText("wrong-one");
        input(form, R.id.rePassword).setText("fresh-pass");
        form.findViewById(R.id.btnChangePassword).performClick();
        waitFor(() -> "Your current password is incorrect".equals(ShadowToast.getTextOfLatestToast()));

        input(form, R.id.currentPassword).setText("aarati123");
        form.findViewById(R.id.btnChangePassword).performClick();
        waitFor(() -> "Your password has been changed".equals(ShadowToast.getTextOfLatestToast()));

        // Logging out and back in proves the change: the old password gets the invalid toast and
        // the new one starts the next activity.
        openDrawerItem(main, R.id.logout);
        LoginActivity login = (LoginActivity) follow(main);
        View page = login.getWindow().getDecorView();
        input(page, R.id.email).setText("aarati@student.example");
        input(page, R.id.password).setText("aarati123");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        input(page, R.id.password).setText("fresh-pass");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    @Test
    public void classesPaymentsTestDatesAndScoresListTheStudentsRows() {
        MainActivity main = signIn("aarati@student.example", "aarati123");
        String classes = textOf(tile(main, 2, "Mina Gurung"));
        assertTrue(classes.contains("IELTS") && classes.contains("Completed") && classes.contains("Ongoing"));

        View payments = tile(main, 8, "Application fee");
        assertTrue(textOf(payments).contains("Rs. 5000"));
        // Tapping the first payment row's history control opens a dialog whose list loads
        // separately; it is dismissed before the next tile is tested.
        tapRow(payments, 0, R.id.paymentHistories);
        View history = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> textOf(history).contains("2023-02-20"));
        assertTrue(textOf(history).contains("2023-01-20"));
        ShadowDialog.getLatestDialog().dismiss();

        String dates = textOf(tile(main, 9, "PTE Academic"));
        assertTrue(dates.contains("2023-05-13") && dates.contains("2023-08-07"));
        String scores = textOf(tile(main, 10, "PTE Academic"));
        assertTrue(scores.contains("7.5") && scores.contains("6.5") && scores.contains("69"));
    }

    @Test
    public void aDocumentIsDownloadedAndOpened() throws Exception {
        MainActivity main = signIn("aarati@student.example", "aarati123");
        tapRow(tile(main, 11, "Visa documents"), 0, 0);
        View documents = screen(main);
        waitFor(() -> textOf(documents).contains("Character certificate"));

        tapRow(documents, 0, R.id.downloadFile);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("garlelia.com.consultancymanageradmin.fileprovider", view.getData().getAuthority());
        assertEquals("transcript-1001.pdf", view.getData().getLastPathSegment());
        // The shared file is read back through the content resolver; ISO-8859-1 maps every byte to
        // one char, so PDF bytes decode without error and the plain text inside can be searched.
        assertTrue(new String(main.getContentResolver().openInputStream(view.getData()).readAllBytes(), "ISO-8859-1").contains("Transcript - Aarati"));
    }

    @Test
    public void anEmptyFolderAndARefusedCallShowTheirMessages() {
        MainActivity main = signIn("aarati@student.example", "aarati123");
        // Row 1 is the second folder, which holds no documents.
        tapRow(tile(main, 11, "Visa documents"), 1, 0);
        assertEquals("This folder is empty.", text(screen(main), R.id.message));

        // Overwriting the stored token makes the next call refused; tile() itself waits for
        // "Unauthenticated", so that wait doubles as the load check.
        App.db().putString("USER_TOKEN", "expired");
        assertEquals("Unauthenticated", text(tile(main, 8, "Unauthenticated"), R.id.message));
    }
}
