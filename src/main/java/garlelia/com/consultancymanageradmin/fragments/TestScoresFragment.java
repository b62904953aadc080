/*
 * Lists the student's test scores from RecordsAPI.getTestScores in the shared record list, and
 * shows "No test scores yet." when none come back.
 */
package garlelia.com.consultancymanageradmin.fragments;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import garlelia.com.consultancymanageradmin.Adapter.TestScoreAdapter;
import garlelia.com.consultancymanageradmin.Model.Test.TestScore;

public class TestScoresFragment extends RecordListFragment<TestScore> {

    public TestScoresFragment() {
        // Required empty public constructor
    }

    @Override
    String title() {
        return "Test scores";
    }

    @Override
    String emptyText() {
        return "No test scores yet.";
    }

    @Override
    RecyclerView.Adapter adapter(List<TestScore> items) {
        // TestScoreAdapter is built from the items alone, without the context.
        return new TestScoreAdapter(items);
    }

    @Override
    void load() {
        fetch(api().getTestScores());
    }
}
