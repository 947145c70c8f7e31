/*
 * Shows each category as a check box labelled with its name, checked when its id is in
 * selectedIds. A click reads the box's new state: checking adds the category and unchecking
 * removes it. In single-selection mode, checking first clears the map, then every row is redrawn
 * so the previous box turns off. Callers read the result through getSelectedIds.
 */
package com.dravanix.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dravanix.android.R;
import com.dravanix.android.models.dao.Category;

import java.util.HashMap;
import java.util.List;

/**
 * Lists categories with a check box each. The checked ones are kept by category id; with single
 * selection, checking one unchecks the rest.
 */
public class SkillsListAdapter extends RecyclerView.Adapter<SkillsListAdapter.SkillHolder> {

    private Context mContext;
    private List<Category> dataList;
    /**
     * Keyed by category id, so two categories with the same id share one entry.
     */
    private HashMap<String, Category> selectedIds = new HashMap<>();
    private boolean singleSelection;

    /** selected may be null; it is copied, not changed. */
    public SkillsListAdapter(Context context, List<Category> dataList, HashMap<String, Category> selected,
                             boolean singleSelection) {
        this.mContext = context;
        this.dataList = dataList;
        this.singleSelection = singleSelection;
        if (selected != null) {
            selectedIds.putAll(selected);
        }
    }

    @Override
    public SkillHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SkillHolder(LayoutInflater.from(mContext).inflate(R.layout.row_skill, parent, false));
    }

    @Override
    public void onBindViewHolder(final SkillHolder holder, int position) {
        Category category = dataList.get(position);
        holder.skillCheckBox.setText(category.getNm());
        // The checked state is set on every bind, so a recycled box shows this row's state and not
        // the last one.
        holder.skillCheckBox.setChecked(selectedIds.containsKey(category.getId()));
        holder.skillCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Category clicked = dataList.get(holder.getAdapterPosition());
                // A CheckBox toggles itself before its click listener runs, so isChecked is
                // already the new state. For example, with A checked in single mode, clicking B
                // clears A, adds B, and the redraw unchecks A.
                if (holder.skillCheckBox.isChecked()) {
                    if (singleSelection) {
                        selectedIds.clear();
                    }
                    selectedIds.put(clicked.getId(), clicked);
                } else {
                    selectedIds.remove(clicked.getId());
                }
                // In multi-selection only the clicked box changes, and it has already toggled
                // itself, so no redraw is needed.
                if (singleSelection) {
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    /** The checked categories keyed by id. */
    public HashMap<String, Category> getSelectedIds() {
        // Returns the live map, so later clicks change what the caller holds.
        return selectedIds;
    }

    static class SkillHolder extends RecyclerView.ViewHolder {
        private CheckBox skillCheckBox;

        SkillHolder(View itemView) {
            super(itemView);
            skillCheckBox = itemView.findViewById(R.id.cbSkill);
        }
    }
}
