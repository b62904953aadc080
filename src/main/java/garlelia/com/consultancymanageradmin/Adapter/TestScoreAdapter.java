/*
 * Shows test results, one row per record with the test name, the listening, speaking, reading and
 * writing scores, the total and the date taken. Every value is copied into its text view
 * unchanged, so the adapter does no score arithmetic: the total shown is the record's own total
 * field, not a sum of the sections.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garlelia.com.consultancymanageradmin.Model.Test.TestScore;
import garlelia.com.consultancymanageradmin.R;

public class TestScoreAdapter extends RecyclerView.Adapter<TestScoreAdapter.PaymentViewHolder> {

    private List<TestScore> scores;

    /**
     * The list is held as given and must not be null, since getItemCount reads its size.
     */
    public TestScoreAdapter(List<TestScore> scores) {
        this.scores = scores;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_test_score_item, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        // Rows follow the list's order; nothing is sorted or grouped by test here.
        TestScore score = scores.get(position);
        holder.testName.setText(score.test_name);
        holder.listening.setText(score.listening);
        holder.speaking.setText(score.speaking);
        holder.reading.setText(score.reading);
        holder.writing.setText(score.writing);
        holder.total.setText(score.total);
        holder.attendedDate.setText(score.attended_date);
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.testName)
        TextView testName;
        @BindView(R.id.listening)
        TextView listening;
        @BindView(R.id.speaking)
        TextView speaking;
        @BindView(R.id.reading)
        TextView reading;
        @BindView(R.id.writing)
        TextView writing;
        @BindView(R.id.attendedDate)
        TextView attendedDate;
        @BindView(R.id.total)
        TextView total;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
