/*
 * Checks the notice screens of a signed-in student: the category tabs, pull to refresh, the detail
 * page with its image, and the attachment download with its permission and failure paths.
 * openNotices signs in and opens the notice drawer item. tab() pages the ViewPager to one category
 * and returns that page's view once its progress bar is gone. openDetail taps a row of the tab
 * that lists every category. Downloads land under the external storage directory in a folder named
 * after the app, and the tests either compare the saved bytes with the server's file or check that
 * no file was written.
 */
package garlelia.com.consultancymanageradmin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.GalleryFullScreenFragment;
import garlelia.com.consultancymanageradmin.Notice.NoticeDetailFragment;
import garlelia.com.consultancymanageradmin.Notice.NoticeListFragment;
import garlelia.com.consultancymanageradmin.Notice.NoticeTabFragment;
import standin.ConsultancyServer;

public class NoticesTest extends AppTestBase {

    /**
     * Pager order of the category tabs. The first entry, empty, is the tab with no category
     * filter, which the tests expect to hold all eight notices. A category's index here is the
     * page tab() selects.
     */
    private static final String[] TABS = {"", "general", "result", "class_notice", "notes", "routine", "news", "exam", "others"};

    private static MainActivity openNotices(String email, String password) {
        MainActivity main = signIn(email, password);
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.notice, 0);
        settle(100);
        return main;
    }

    /** The tab's list once its answer has come: the progress bar is gone. */
    private static View tab(MainActivity main, String category) {
        // Selecting the index moves the pager to that page. The page's fragment is then found
        // among the tab fragment's children by its category argument rather than by position.
        NoticeTabFragment tabs = (NoticeTabFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        ((ViewPager) tabs.getView().findViewById(R.id.viewPager)).setCurrentItem(Arrays.asList(TABS).indexOf(category));
        settle(100);
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof NoticeListFragment && category.equals(page.getArguments().getString("category"))) {
                View view = page.getView();
                // The list loads asynchronously, so a progress bar set to GONE marks the answer as
                // arrived. The extra settle lets the adapter bind its rows before the caller
                // counts them.
                waitFor(() -> view.findViewById(R.id.progressBar).getVisibility() == View.GONE);
                settle(100);
                return view;
            }
        }
        throw new AssertionError("no tab " + category);
    }

    private static int count(View tab) {
        return ((RecyclerView) tab.findViewById(R.id.notice_list)).getAdapter().getItemCount();
    }

    private static NoticeDetailFragment openDetail(MainActivity main, int row) {
        // Rows come from the unfiltered tab. There, row 0 carries an image attachment and row 1 a
        // file without a preview.
        RecyclerView list = tab(main, "").findViewById(R.id.notice_list);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        settle(100);
        return (NoticeDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static File attachment(MainActivity main) {
        // The path the download is expected to write to: a folder named after the app, then
        // Attachments, then the file name.
        return new File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name) + "/Attachments/exam_schedule.pdf");
    }

    @Test
    public void tabsListTheStudentsNoticesByCategory() {
        MainActivity main = openNotices("aarati@student.example", "aarati123");
        // Of the eight notices, the result tab keeps exactly two and no routine notice. The others
        // tab is empty and shows the message view with its empty-list text instead.
        assertEquals(8, count(tab(main, "")));
        View results = tab(main, "result");
        assertEquals(2, count(results));
        String text = textOf(results);
        assertTrue(text, text.contains("IELTS mock test result") && text.contains("PTE mock test result"));
        assertFalse(text.contains("New class routine"));
        View others = tab(main, "others");
        assertEquals(0, count(others));
        assertEquals(View.VISIBLE, others.findViewById(R.id.message).getVisibility());
        assertTrue(textOf(others).contains("No notices yet."));
    }

    @Test
    public void swipeToRefreshReloadsAndARefusedCallShowsTheServersMessage() throws Exception {
        MainActivity main = openNotices("aarati@student.example", "aarati123");
        View all = tab(main, "");
        assertEquals(8, count(all));
        // Resetting the server makes it refuse the refresh made with the session from the sign-in,
        // so the server's Unauthenticated message appears in the message view.
        ConsultancyServer.reset();
        // The pull gesture is not simulated. The listener is read from SwipeRefreshLayout's
        // private mListener field and called directly, the call a completed pull makes.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(all.findViewById(R.id.swipe_refresh))).onRefresh();
        waitFor(() -> textOf(all).contains("Unauthenticated"));
        assertEquals(View.VISIBLE, all.findViewById(R.id.message).getVisibility());
    }

    @Test
    public void noticeOpensItsDetailAndTheImageOpensFullScreen() {
        MainActivity main = openNotices("aarati@student.example", "aarati123");
        NoticeDetailFragment detail = openDetail(main, 0);
        View view = detail.getView();
        String text = textOf(view);
        // The detail must show the first notice's title, category, formatted date, body and
        // attachment name.
        for (String part : new String[]{"New class routine", "routine", "08 Oct 2024", "The routine for October is attached.", "class_routine.png"}) {
            assertTrue(text, text.contains(part));
        }
        View preview = view.findViewById(R.id.attachmentImage);
        assertEquals(View.VISIBLE, preview.getVisibility());
        // Tapping the preview replaces the detail with a full-screen gallery that holds just this
        // one image, opened at position 0.
        preview.performClick();
        settle(100);
        GalleryFullScreenFragment gallery = (GalleryFullScreenFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        ViewPager pager = gallery.getView().findViewById(R.id.galleryViewPager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void downloadWritesTheFileOnceAndOpenStartsAViewIntent() throws Exception {
        MainActivity main = openNotices("aarati@student.example", "aarati123");
        // Granting the write permission first lets the download proceed instead of asking. Row 1's
        // attachment has no image preview, so that view is hidden.
        shadowOf(main).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NoticeDetailFragment detail = openDetail(main, 1);
        assertEquals(View.GONE, detail.getView().findViewById(R.id.attachmentImage).getVisibility());
        File file = attachment(main);
        detail.getView().findViewById(R.id.downloadFile).performClick();
        // The snackbar action appears once the file is saved. The saved bytes must equal the file
        // at the path the server serves from.
        waitFor(() -> main.findViewById(R.id.snackbar_action) != null);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/exam_schedule.pdf")), Files.readAllBytes(file.toPath()));

        main.findViewById(R.id.snackbar_action).performClick();
        // The snackbar's action starts ACTION_VIEW, typed application/pdf, on a content URI under
        // the app's file provider authority. Reading that URI through the content resolver must
        // give back the saved bytes.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("garlelia.com.consultancymanageradmin.fileprovider", open.getData().getAuthority());
        assertArrayEquals(Files.readAllBytes(file.toPath()), main.getContentResolver().openInputStream(open.getData()).readAllBytes());
        assertEquals("application/pdf", open.getType());

        // The file is overwritten and then downloaded again. The toast and the unchanged content
        // show that an existing attachment is kept rather than fetched again.
        Files.write(file.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        detail.getView().findViewById(R.id.downloadFile).performClick();
        settle(300);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("This attachment exists"));
        assertEquals("kept", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aFailedDownloadIsReportedAndLeavesNoFile() {
        MainActivity main = openNotices("aarati@student.example", "aarati123");
        shadowOf(main).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NoticeDetailFragment detail = openDetail(main, 1);
        // Stopping the server makes the download request fail. A toast reports it, no open action
        // is offered and no partial file remains.
        ConsultancyServer.stop();
        detail.getView().findViewById(R.id.downloadFile).performClick();
        waitFor(() -> "Download failed. Please try again later!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(main.findViewById(R.id.snackbar_action));
        assertFalse(attachment(main).exists());
    }

    @Test
    public void withoutStoragePermissionDownloadAsksForItAndWritesNothing() {
        MainActivity main = openNotices("aarati@student.example", "aarati123");
        NoticeDetailFragment detail = openDetail(main, 1);
        // Without the permission, the tap requests only write permission and downloads nothing.
        detail.getView().findViewById(R.id.downloadFile).performClick();
        settle(300);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertFalse(attachment(main).exists());
        assertNull(main.findViewById(R.id.snackbar_action));
    }
}
