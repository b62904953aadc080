/*
 * Covers the signed-in student screens reached from the drawer: the chat list and send box, the
 * appointment tabs, the file picker upload and the home tuition booking form. Each test signs in
 * through the base class, opens a screen with open(), acts on its views and then reads what the
 * server recorded through stored(). Each check therefore sees both the screen and the request body
 * the server received. Since the server is reset before every test, each collection starts from
 * the same rows: four messages, and no uploads or bookings.
 */
package garlelia.com.consultancymanageradmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Adapter.ConsultancyProfileViewPagerAdapter;
import standin.ConsultancyServer;

public class MessagesAppointmentsTest extends AppTestBase {

    /**
     * Selects the drawer item the way a tap does and waits 200 ms for the fragment transaction. It
     * then returns whatever fragment fills main_container.
     */
    private static Fragment open(MainActivity main, int itemId) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(itemId, 0);
        settle(200);
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static JsonArray stored(String collection) {
        // ConsultancyServer.stored gives one collection as JSON text. Parsing it lets tests count
        // rows and read fields of the request just sent.
        return JsonParser.parseString(ConsultancyServer.stored(collection)).getAsJsonArray();
    }

    @Test
    public void messagesListTheConversationAndSendOnlyNonEmptyMessages() {
        View view = open(signIn("aarati@student.example", "aarati123"), R.id.chat).getView();
        View list = view.findViewById(R.id.chatList);
        // The list fills asynchronously, so the test waits for the last expected line. It then
        // compares indexes in the collected text to check the order in which the rows render.
        waitFor(() -> textOf(list).contains("This Saturday at 10 AM."));
        String text = textOf(list);
        assertTrue(text.indexOf("Welcome!") < text.indexOf("When is my next IELTS mock test?"));
        assertTrue(text.indexOf("Aarati Shrestha") < text.indexOf("This Saturday at 10 AM."));
        assertTrue(text.contains("JD Global Education"));
        // The list must leave out this stored message.
        assertFalse(text.contains("Please verify your account."));

        EditText input = view.findViewById(R.id.messageInput);
        // A message of only spaces sets an error on the input and sends nothing, so the stored
        // count stays at the four starting rows.
        input.setText("   ");
        view.findViewById(R.id.btnSendMessage).performClick();
        settle(300);
        assertNotNull(input.getError());
        assertEquals(4, stored("messages").size());

        input.setText("Can I bring my sister?");
        view.findViewById(R.id.btnSendMessage).performClick();
        waitFor(() -> textOf(list).contains("Can I bring my sister?"));
        // The new message is the fifth row, at index 4, sent with the signed-in student's id 1.
        // The input is cleared after the send.
        JsonObject sent = stored("messages").get(4).getAsJsonObject();
        assertEquals("Can I bring my sister?", sent.get("message").getAsString());
        assertEquals(1, sent.get("student_id").getAsInt());
        assertEquals("", input.getText().toString());
    }

    @Test
    public void appointmentsShowUpcomingAndPastTabsAndTheNote() {
        ViewPager pager = open(signIn("aarati@student.example", "aarati123"), R.id.appointment).getView().findViewById(R.id.viewPager);
        // The test reads the tab pages straight from the pager's adapter through getItem.
        ConsultancyProfileViewPagerAdapter adapter = (ConsultancyProfileViewPagerAdapter) pager.getAdapter();
        assertEquals("Upcoming", adapter.getPageTitle(0));
        assertEquals("Past", adapter.getPageTitle(1));
        // The second page may have no view until the pager creates it, so the wait checks for null
        // first. Both pages fill from the server on their own.
        waitFor(() -> adapter.getItem(1).getView() != null && textOf(adapter.getItem(1).getView()).contains("Anita Rai"));
        waitFor(() -> textOf(adapter.getItem(0).getView()).contains("Hari Karki"));
        String upcoming = textOf(adapter.getItem(0).getView());
        String past = textOf(adapter.getItem(1).getView());
        // The row dated 2099 stays on the upcoming tab. The other rows are past, listed in the
        // order the indexes check, and no row shows on both tabs.
        assertTrue(upcoming.contains("2099-03-10") && upcoming.contains("10:00 AM"));
        assertFalse(upcoming.contains("Mina Gurung") || upcoming.contains("Anita Rai"));
        assertTrue(past.indexOf("Mina Gurung") < past.indexOf("Anita Rai"));
        assertFalse(past.contains("Hari Karki"));

        RecyclerView rows = adapter.getItem(0).getView().findViewById(R.id.appointmentList);
        // The first upcoming row's viewNote opens a dialog holding that appointment's note.
        rows.getChildAt(0).findViewById(R.id.viewNote).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(textOf(note.getWindow().getDecorView()).contains("Bring your passport and transcripts."));
    }

    @Test
    public void aPickedFileArrivesOnTheServerWithItsContent() throws Exception {
        MainActivity main = signIn("aarati@student.example", "aarati123");
        View view = open(main, R.id.file_transfer).getView();
        view.findViewById(R.id.btnChooseFile).performClick();
        // The choose button starts an ACTION_GET_CONTENT picker. The test answers it itself with a
        // file it writes to the cache directory.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(main.getCacheDir(), "essay.txt");
        Files.write(file.toPath(), "My IELTS essay draft".getBytes(StandardCharsets.UTF_8));

        // receiveResult hands back the file's URI as if the picker had returned it, which starts
        // the upload. The status line reports the name and the size: 20 bytes, the UTF-8 length of
        // the written string.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> textOf(view).contains("essay.txt uploaded (20 bytes)"));
        JsonObject upload = stored("uploads").get(0).getAsJsonObject();
        assertEquals(1, upload.get("student_id").getAsInt());
        assertEquals("essay.txt", upload.get("name").getAsString());
        // The server receives the content Base64-encoded inside JSON, and decoding it must give
        // back the exact text written.
        assertEquals("My IELTS essay draft", new String(Base64.getDecoder().decode(upload.get("content").getAsString()), StandardCharsets.UTF_8));
    }

    @Test
    public void aCancelledPickerSendsNothing() {
        MainActivity main = signIn("aarati@student.example", "aarati123");
        open(main, R.id.file_transfer).getView().findViewById(R.id.btnChooseFile).performClick();
        // A cancelled picker returns RESULT_CANCELED with no data intent, and no upload must reach
        // the server.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        settle(300);
        assertEquals(0, stored("uploads").size());
    }

    @Test
    public void homeTuitionBookingRefusesEmptyFieldsAndReachesTheServer() {
        View view = open(signIn("aarati@student.example", "aarati123"), R.id.bookHomeTuition).getView();
        EditText name = view.findViewById(R.id.tuitionName);
        EditText subject = view.findViewById(R.id.tuitionSubject);
        // Every field except the subject is filled. The first tap therefore marks only the subject
        // with an error, leaves the name without one and books nothing.
        name.setText("Sita Shrestha");
        ((EditText) view.findViewById(R.id.tuitionPhone)).setText("9800000301");
        ((EditText) view.findViewById(R.id.tuitionAddress)).setText("Baneshwor, Kathmandu");
        view.findViewById(R.id.btnBookTuition).performClick();
        settle(300);
        assertNotNull(subject.getError());
        assertNull(name.getError());
        assertEquals(0, stored("tuition_bookings").size());

        subject.setText("Grade 10 Mathematics");
        view.findViewById(R.id.btnBookTuition).performClick();
        // With all four fields set, the booking is sent and the view shows a thank-you naming the
        // person. The stored booking carries each field as it was entered.
        waitFor(() -> textOf(view).contains("Thank you, Sita Shrestha."));
        JsonObject booking = stored("tuition_bookings").get(0).getAsJsonObject();
        assertEquals("9800000301", booking.get("phone").getAsString());
        assertEquals("Baneshwor, Kathmandu", booking.get("address").getAsString());
        assertEquals("Grade 10 Mathematics", booking.get("subject").getAsString());
    }
}
