/*
 * Stand-in for the thoughtbot expandable-recyclerview library (not served by any registry here):
 * the holder of a group row; ExpandableRecyclerViewAdapter makes a tap on its itemView expand or
 * collapse the group.
 */
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
