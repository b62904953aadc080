/*
 * Lists scheduled tests, one row per entry with the test name, the test date and the result date.
 * The list is held as given and never changed here, so any edit to it appears only after the
 * caller notifies the adapter.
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

import garlelia.com.consultancymanageradmin.Model.Test.TestDate;
import garlelia.com.consultancymanageradmin.R;

public class TestDatesListAdapter extends RecyclerView.Adapter<TestDatesListAdapter.PaymentViewHolder> {

    private List<TestDate> testDates;

    /**
     * The list must not be null, since getItemCount reads its size.
     */
    public TestDatesListAdapter(List<TestDate> testDates) {
        this.testDates = testDates;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_test_date_item, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        // Each value goes into its text view as it is, with no formatting, so dates appear in
        // whatever form the record holds them.
        TestDate testDate = testDates.get(position);
        holder.testName.setText(testDate.test_name);
        holder.testDate.setText(testDate.test_date);
        holder.resultOn.setText(testDate.result_date);
    }

    @Override
    public int getItemCount() {
        return testDates.size();
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.testName)
        TextView testName;
        @BindView(R.id.testDate)
        TextView testDate;
        @BindView(R.id.resultOn)
        TextView resultOn;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
