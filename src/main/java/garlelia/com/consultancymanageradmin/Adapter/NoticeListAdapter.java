/*
 * Lists notices in a RecyclerView. Each row shows a coloured category badge and initial, the
 * title, the HTML-rendered description and the formatted date, plus an attachment icon when the
 * notice has a file. Tapping a row copies the notice's fields into a Bundle and shows
 * NoticeDetailFragment in main_container of the hosting MainActivity, with a back stack entry.
 */
package garlelia.com.consultancymanageradmin.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import garlelia.com.consultancymanageradmin.Activity.MainActivity;
import garlelia.com.consultancymanageradmin.Generic.Utilities;
import garlelia.com.consultancymanageradmin.Model.Notice;
import garlelia.com.consultancymanageradmin.Notice.NoticeDetailFragment;
import garlelia.com.consultancymanageradmin.R;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.NoticeListViewHolder> {
    /**
     * Held by reference. getItemCount and every bind read it as it is at that moment.
     */
    private List<Notice> noticeList;
    private Context context;

    public NoticeListAdapter(List<Notice> noticeList, Context context) {
        this.noticeList = noticeList;
        this.context = context;
    }


    @Override
    public NoticeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_notice_layout, parent, false);
        return new NoticeListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NoticeListViewHolder holder, final int position) {
        // The click listener below reads noticeList at this bind-time position, not the holder's
        // current adapter position.
        final Notice notice = noticeList.get(position);
        // Only a null file hides the icon, so an empty string still shows it. Both branches set
        // visibility, so a recycled row never keeps the old state.
        if(notice.file == null) {
            holder.attachmentIcon.setVisibility(View.GONE);
        }else{
            holder.attachmentIcon.setVisibility(View.VISIBLE);
        }
        // The switch inside throws NullPointerException when notice_category is null, before any
        // text is set.
        setBackgroundToNoticeCategory(noticeList.get(position).notice_category, holder.category, holder.categoryInitial);
        try {
            // Any exception while taking the first letter, such as on an empty category, clears
            // the initial, so a recycled row does not keep the previous notice's letter.
            holder.categoryInitial.setText(noticeList.get(position).notice_category.substring(0, 1).toUpperCase());
        } catch (Exception e) {
            holder.categoryInitial.setText("");
        }
        // Underscores become spaces only for display: "class_notice" shows as "class notice",
        // while colour selection and the Bundle use the raw value.
        holder.category.setText(notice.notice_category.replaceAll("_", " "));
        holder.title.setText(noticeList.get(position).title);
        // The description is parsed as HTML, so its tags format the text instead of appearing in
        // it.
        holder.desc.setText(Html.fromHtml(notice.description));
        // Shows the formatted created_at value, while the detail screen receives the raw value.
        holder.date.setText(new Utilities().giveMeFormattedDate(notice.created_at));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail fragment receives five keys. The description travels under "notice"
                // rather than "description", and "file" may be null.
                Bundle args = new Bundle();
                args.putString("title", noticeList.get(position).title);
                args.putString("category", noticeList.get(position).notice_category);
                args.putString("notice", noticeList.get(position).description);
                args.putString("date", noticeList.get(position).created_at);
                args.putString("file", noticeList.get(position).file);
                // Casting context requires the adapter to be built with a MainActivity.
                FragmentTransaction transaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
                NoticeDetailFragment fragment = new NoticeDetailFragment();
                fragment.setArguments(args);
                transaction.replace(R.id.main_container, fragment).addToBackStack(null).commit();
            }
        });
    }

    /**
     * Picks one colour for both the initial's text and the badge background. "class_notice",
     * "routine" and "general" each get their own colour, "notes" and "notes_student_material"
     * share notesColor, and anything else gets defaultColor. A null category throws on the string
     * switch.
     */
    private void setBackgroundToNoticeCategory(String category, FancyButton holderCategory, TextView textView) {
        switch (category) {
            case "class_notice":
                textView.setTextColor(context.getResources().getColor(R.color.noticeColor));
                holderCategory.setBackgroundColor(context.getResources().getColor(R.color.noticeColor));
                break;
            case "routine":
                textView.setTextColor(context.getResources().getColor(R.color.routineColor));
                holderCategory.setBackgroundColor(context.getResources().getColor(R.color.routineColor));
                break;
            case "general":
                textView.setTextColor(context.getResources().getColor(R.color.generalColor));
                holderCategory.setBackgroundColor(context.getResources().getColor(R.color.generalColor));

                break;
            case "notes":
                textView.setTextColor(context.getResources().getColor(R.color.notesColor));
                holderCategory.setBackgroundColor(context.getResources().getColor(R.color.notesColor));
                break;
            case "notes_student_material":
                textView.setTextColor(context.getResources().getColor(R.color.notesColor));
                holderCategory.setBackgroundColor(context.getResources().getColor(R.color.notesColor));
                break;
            default:
                textView.setTextColor(context.getResources().getColor(R.color.defaultColor));
                holderCategory.setBackgroundColor(context.getResources().getColor(R.color.defaultColor));
                break;
        }
        // The corner radius is set after every branch, so all badges share it regardless of
        // category.
        holderCategory.setRadius(5);
    }

    /**
     * Fields stay package-private because the ViewBinding class assigns them directly.
     */
    public class NoticeListViewHolder extends RecyclerView.ViewHolder {

        View layout;
        TextView categoryInitial;
        FancyButton category;
        TextView title;
        TextView desc;
        TextView date;
        ImageView attachmentIcon;

        public NoticeListViewHolder(View itemView) {
            super(itemView);
            // Fills all seven fields; onBindViewHolder relies on them being non-null.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Read live from the held list, so the count follows changes the caller makes to it.
        return noticeList.size();
    }
}
