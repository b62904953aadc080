package garlelia.com.consultancymanageradmin.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garlelia.com.consultancymanageradmin.Model.Visa;
import garlelia.com.consultancymanageradmin.R;

/**
 * Lists the tracked visas, one card each with university, course, country, level, intake and
 * status.
 */
public class VisaListAdapter extends RecyclerView.Adapter<VisaListAdapter.VisaListViewHolder> {

    private List<Visa> visaList;
    private Context context;

    public VisaListAdapter(List<Visa> visaList, Context context) {
        this.visaList = visaList;
        this.context = context;
    }

    @NonNull
    @Override
    public VisaListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VisaListViewHolder(createRow(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull VisaListViewHolder holder, int position) {
        Visa visa = visaList.get(position);
        holder.universityTitle.setText(visa.university);
        holder.university.setText("University: " + visa.university);
        holder.course.setText("Course: " + visa.course);
        holder.country.setText("Country: " + visa.country);
        holder.level.setText("Level: " + visa.level);
        holder.intake_period.setText("Intake: " + visa.intake_period);
        holder.status.setText("Status: " + visa.status);
    }

    @Override
    public int getItemCount() {
        return visaList.size();
    }

    /**
     * Builds the row from plain views carrying the ids the holder binds. The status card and its
     * arrow stay hidden.
     */
    private View createRow(Context parentContext) {
        LinearLayout row = new LinearLayout(parentContext);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        CardView mainView = new CardView(parentContext);
        mainView.setId(R.id.main_view);
        LinearLayout details = new LinearLayout(parentContext);
        details.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * parentContext.getResources().getDisplayMetrics().density);
        details.setPadding(padding, padding, padding, padding);
        int[] ids = {R.id.university_title, R.id.university, R.id.course, R.id.country, R.id.level,
                R.id.intake_period, R.id.status};
        for (int id : ids) {
            TextView textView = new TextView(parentContext);
            textView.setId(id);
            details.addView(textView);
        }
        ImageView arrow = new ImageView(parentContext);
        arrow.setId(R.id.arrow_down);
        arrow.setVisibility(View.GONE);
        details.addView(arrow);
        mainView.addView(details);
        row.addView(mainView);

        CardView subView = new CardView(parentContext);
        subView.setId(R.id.sub_view);
        subView.setVisibility(View.GONE);
        RecyclerView statusList = new RecyclerView(parentContext);
        statusList.setId(R.id.statusList);
        statusList.setLayoutManager(new LinearLayoutManager(parentContext));
        subView.addView(statusList);
        row.addView(subView);

        return row;
    }

    public class VisaListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main_view)
        CardView mainView;
        @BindView(R.id.sub_view)
        CardView subView;
        @BindView(R.id.university_title)
        TextView universityTitle;
        @BindView(R.id.university)
        TextView university;
        @BindView(R.id.course)
        TextView course;
        @BindView(R.id.country)
        TextView country;
        @BindView(R.id.level)
        TextView level;
        @BindView(R.id.intake_period)
        TextView intake_period;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.arrow_down)
        ImageView arrow;
        @BindView(R.id.statusList)
        RecyclerView recyclerView;

        public VisaListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
