/*
 * Stand-in for the thoughtbot expandable-recyclerview library (not served by any registry here):
 * the holder of a child row shown under an expanded group.
 */
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
