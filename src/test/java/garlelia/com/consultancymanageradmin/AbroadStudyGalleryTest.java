/*
 * Robolectric tests for the abroad-study country list, a university profile with its courses, the
 * gallery, and a client id with no data. Each test starts MainActivity with the jd_global branch,
 * then drives the UI by tapping rows and typing filters. The private helpers wait for a list to
 * fill, scroll a row into view before clicking it, and switch bottom tabs.
 */
package garlelia.com.consultancymanageradmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Application.App;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.GalleryFullScreenFragment;
import garlelia.com.consultancymanageradmin.ConsultancyProfile.UniversityProfileFragment;

public class AbroadStudyGalleryTest extends AppTestBase {

    /**
     * Polls until the list exists and has a non-empty adapter, then looks the list up again after
     * settling.
     */
    private static RecyclerView loaded(MainActivity main, int id) {
        waitFor(() -> {
            RecyclerView list = main.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        settle(100);
        return main.findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first makes a view holder exist for the position. Otherwise
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out.
        list.scrollToPosition(position);
        settle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        settle(100);
    }

    private static void bottomTab(MainActivity main, int id) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(id);
        settle(100);
    }

    private static RecyclerView openCountry(MainActivity main, int country) {
        // Position 7 of the category grid leads to the country list, and the country row is tapped
        // once that list has rows.
        tap((RecyclerView) main.findViewById(R.id.categoriesRV), 7);
        RecyclerView countries = loaded(main, R.id.countryList);
        tap(countries, country);
        return countries;
    }

    @Test
    public void abroadStudyListsCountriesExpandsOneAndFiltersByName() {
        MainActivity main = startWithBranch(R.id.jd_global);
        bottomTab(main, R.id.abroad_study);
        RecyclerView countries = loaded(main, R.id.countryList);
        assertEquals(4, countries.getAdapter().getItemCount());
        assertTrue(textOf(countries).contains("United Kingdom"));

        // Tapping country 0 expands it, and its two universities join the rows, so the count goes
        // from 4 to 6.
        tap(countries, 0);
        assertEquals(6, countries.getAdapter().getItemCount());
        assertTrue(textOf(countries).contains("Deakin University"));

        EditText search = main.findViewById(R.id.searchCountry);
        // The upper-case "CAN" still matches, so the filter ignores case and leaves one row.
        search.setText("CAN");
        settle(100);
        assertEquals(1, countries.getAdapter().getItemCount());
        assertFalse(textOf(countries).contains("Australia"));

        // Clearing the filter brings back all 6 rows, so the expansion survives filtering.
        search.setText("");
        settle(100);
        assertEquals(6, countries.getAdapter().getItemCount());
        assertTrue(textOf(countries).contains("Australia"));

        // Japan has no universities: its row hides the arrow, and the row it leaves to Australia shows it again.
        search.setText("JAP");
        settle(100);
        search.setText("");
        settle(100);
        // Only rows currently attached to the RecyclerView are checked, and rows without an arrow
        // view are skipped.
        for (int child = 0; child < countries.getChildCount(); child++) {
            View row = countries.getChildAt(child);
            View arrow = row.findViewById(R.id.list_children_country_arrow);
            if (arrow != null) {
                // The row text is the assertion message, so a failure names the row.
                assertEquals(textOf(row), textOf(row).contains("Japan") ? View.GONE : View.VISIBLE, arrow.getVisibility());
            }
        }
    }

    @Test
    public void universityProfileShowsItsCoursesWhichExpandAndFilter() {
        MainActivity main = startWithBranch(R.id.jd_global);
        // Expands country 0, then taps row 1 of the same list, which must open a
        // UniversityProfileFragment.
        tap(openCountry(main, 0), 1);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof UniversityProfileFragment);
        String profile = textOf(main.findViewById(R.id.whole_layout));
        assertTrue(profile.contains("University of Sydney"));
        assertTrue(profile.contains("Camperdown, Sydney"));
        assertTrue(profile.contains("founded in 1850"));

        RecyclerView courses = loaded(main, R.id.courseList);
        assertEquals(2, courses.getAdapter().getItemCount());
        View course = row(courses, 0);
        // The course details start collapsed and appear only after courseLayout is clicked.
        assertEquals(View.GONE, course.findViewById(R.id.courseDetail).getVisibility());
        course.findViewById(R.id.courseLayout).performClick();
        settle(100);
        assertEquals(View.VISIBLE, course.findViewById(R.id.courseDetail).getVisibility());
        assertEquals("Postgraduate", ((TextView) course.findViewById(R.id.course_level)).getText().toString());
        assertEquals("February, July", ((TextView) course.findViewById(R.id.course_intake)).getText().toString());
        assertEquals("2 years", ((TextView) course.findViewById(R.id.course_year)).getText().toString());

        ((SearchView) main.findViewById(R.id.searchCourse)).setQuery("nursing", false);
        settle(100);
        assertEquals(1, courses.getAdapter().getItemCount());
        assertTrue(textOf(courses).contains("Bachelor of Nursing"));
    }

    @Test
    public void galleryShowsTheClientsImagesAndOpensTheTappedOneFullScreen() {
        MainActivity main = startWithBranch(R.id.jd_global);
        // Position 5 of the category grid leads to the gallery grid.
        tap((RecyclerView) main.findViewById(R.id.categoriesRV), 5);
        RecyclerView grid = loaded(main, R.id.gallery_list);
        assertEquals(3, grid.getAdapter().getItemCount());

        tap(grid, 1);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shown instanceof GalleryFullScreenFragment);
        Bundle args = shown.getArguments();
        // The tapped position 1 is passed as the "position" argument together with all 3 image
        // entries, and the ViewPager opens on that page.
        assertEquals(1, args.getInt("position"));
        assertEquals(3, args.getStringArrayList("imageList").size());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.galleryViewPager)).getCurrentItem());
    }

    @Test
    public void universityWithoutDescriptionHidesTheAboutSection() {
        MainActivity main = startWithBranch(R.id.jd_global);
        // Expands country 1 and taps row 2 of the list, a university whose profile has no
        // description.
        tap(openCountry(main, 1), 2);
        assertTrue(textOf(main.findViewById(R.id.whole_layout)).contains("Humber College"));
        assertEquals(View.GONE, main.findViewById(R.id.university_description_layout).getVisibility());
    }

    @Test
    public void unknownClientWarnsInsteadOfListing() {
        MainActivity main = startWithBranch(R.id.jd_global);
        // CLIENT_ID is changed after start but before the tab switch, so the country request uses
        // 99.
        App.db().putInt("CLIENT_ID", 99);
        bottomTab(main, R.id.abroad_study);
        // String.valueOf turns a missing toast into "null", so the condition stays false rather
        // than throwing while no toast has been shown.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Could not load the countries"));
        // A null adapter means the country list was never filled.
        assertNull(((RecyclerView) main.findViewById(R.id.countryList)).getAdapter());
    }
}
