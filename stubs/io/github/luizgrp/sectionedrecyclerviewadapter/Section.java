/*
 * Stand-in for the sectioned RecyclerView adapter library, which no registry here serves. Only the
 * members the app calls: a section with a header row and item rows that can be hidden.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Section {

    final int headerResourceId;
    final int itemResourceId;
    private boolean visible = true;

    Section(int headerResourceId, int itemResourceId) {
        this.headerResourceId = headerResourceId;
        this.itemResourceId = itemResourceId;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getHeaderViewHolder(View view);

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);

    /** position is the row's place within this section's items. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Rows the section takes: its header and its items, or none while hidden. */
    final int getRowCount() {
        // Always counts a header, unlike the library, where headers are optional.
        return visible ? 1 + getContentItemsTotal() : 0;
    }
}
