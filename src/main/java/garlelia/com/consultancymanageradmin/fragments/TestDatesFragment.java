/*
 * Lists the student's test dates from RecordsAPI.getTestDates in the shared record list, and shows
 * "No test dates yet." when none come back.
 */
package garlelia.com.consultancymanageradmin.fragments;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import garlelia.com.consultancymanageradmin.Adapter.TestDatesListAdapter;
import garlelia.com.consultancymanageradmin.Model.Test.TestDate;

public class TestDatesFragment extends RecordListFragment<TestDate> {

    public TestDatesFragment() {
        // Required empty public constructor
    }

    @Override
    String title() {
        return "Test dates";
    }

    @Override
    String emptyText() {
        return "No test dates yet.";
    }

    @Override
    RecyclerView.Adapter adapter(List<TestDate> items) {
        // TestDatesListAdapter is built from the items alone, without the context.
        return new TestDatesListAdapter(items);
    }

    @Override
    void load() {
        fetch(api().getTestDates());
    }
}
