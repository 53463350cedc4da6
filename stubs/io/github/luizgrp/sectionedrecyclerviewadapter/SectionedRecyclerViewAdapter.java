/*
 * Stand-in for the sectioned RecyclerView adapter library (see Section). Sections show in the order
 * added, each as a header row then its item rows; a hidden section takes no rows.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Map<String, Section> sections = new LinkedHashMap<>();
    private final List<Section> order = new ArrayList<>();

    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        sections.put(tag, section);
        order.add(section);
        return tag;
    }

    public Map<String, Section> getCopyOfSectionsMap() {
        return new LinkedHashMap<>(sections);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : order) {
            count += section.getRowCount();
        }
        return count;
    }

    /** View type: the section's index times two, plus one for an item row. */
    @Override
    public int getItemViewType(int position) {
        // Each section here takes only two view types, header and item, and always counts a header
        // row. The library reserves more view types per section (footer, loading, failed, empty),
        // so view type numbers differ from it.
        for (int i = 0; i < order.size(); i++) {
            int rows = order.get(i).getRowCount();
            if (position < rows) {
                return i * 2 + (position == 0 ? 0 : 1);
            }
            position -= rows;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = order.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                header ? section.headerResourceId : section.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (Section section : order) {
            int rows = section.getRowCount();
            if (position < rows) {
                if (position == 0) {
                    section.onBindHeaderViewHolder(holder);
                } else {
                    section.onBindItemViewHolder(holder, position - 1);
                }
                return;
            }
            position -= rows;
        }
    }
}
