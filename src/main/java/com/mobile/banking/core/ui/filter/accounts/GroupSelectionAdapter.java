/*
 * Shows account groups as tappable rows with a check icon and tracks which group ids are ticked.
 * The adapter keeps its own copy of the group list and a map from group id to a selected flag, and
 * each row reads that map when it is bound. A tap flips the flag, rebinds the tapped row and the
 * last row, then calls the optional listener. The map is keyed by id, not position, so it outlives
 * setGroups; setAllSelected, markSelected and the selection queries all work on it. The last row
 * carries an overlay that is visible only while no id maps to true.
 */
package com.mobile.banking.core.ui.filter.accounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.AccountGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupSelectionAdapter extends RecyclerView.Adapter {

    private ArrayList<AccountGroup> groups;
    /**
     * An id absent from the map counts as unselected, and a false entry means the same. For that
     * reason getSelectedKeys and getSelectedCount filter on the value, not on presence.
     */
    private HashMap<String, Boolean> selection;
    private OnGroupSelectedListener listener;

    public interface OnGroupSelectedListener {
        void onGroupSelected(AccountGroup group, int index);
    }

    public GroupSelectionAdapter(ArrayList<AccountGroup> groups) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // setGroups is called.
        this.groups = new ArrayList<>(groups);
        this.selection = new HashMap<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_choose_group, parent, false);
        return new GroupViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GroupViewHolder) holder).bind(groups.get(position));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public void setOnGroupSelectedListener(OnGroupSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Writes a flag for every current group id and rebinds every row. Ids left in the map from an
     * earlier list keep their old flag.
     */
    public void setAllSelected(boolean isAllSelected) {
        for (AccountGroup group : groups) {
            selection.put(group.getId(), isAllSelected);
        }
        notifyItemRangeChanged(0, groups.size());
    }

    public void setGroups(List<AccountGroup> groups) {
        synchronized (this) {
            // Replaces the list with a copy but leaves the selection map untouched. Ids of groups
            // no longer shown therefore still count in getSelectedKeys and getSelectedCount.
            this.groups = new ArrayList<>(groups);
            notifyDataSetChanged();
        }
    }

    /**
     * The returned ids follow HashMap iteration order, not row order.
     */
    public List<String> getSelectedKeys() {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : selection.entrySet()) {
            String key = entry.getKey();
            boolean isSelected = entry.getValue();
            if (isSelected) {
                keys.add(key);
            }
        }
        return keys;
    }

    public int getSelectedCount() {
        // Builds the same filtered list as getSelectedKeys and returns only its size.
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : selection.entrySet()) {
            String key = entry.getKey();
            boolean isSelected = entry.getValue();
            if (isSelected) {
                keys.add(key);
            }
        }
        return keys.size();
    }

    /**
     * Does not notify the RecyclerView, so the row shows its tick only after its next bind.
     */
    public void markSelected(String groupKey) {
        selection.put(groupKey, true);
    }

    private boolean hasSelection() {
        return selection.containsValue(true);
    }

    private boolean isLastItem(AccountGroup item) {
        // indexOf returns the first equal element, so whether a row counts as last depends on
        // AccountGroup.equals.
        return groups.indexOf(item) == getItemCount() - 1;
    }

    private class GroupViewHolder extends RecyclerView.ViewHolder {

        private TextView groupName;
        private ImageView groupIcon;
        private View transparentView;

        GroupViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.selectedGroupName);
            groupIcon = itemView.findViewById(R.id.groupItem);
            transparentView = itemView.findViewById(R.id.transparentView);
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            int clickedPosition = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to a row, so the tap is ignored.
            if (clickedPosition != RecyclerView.NO_POSITION) {
                AccountGroup clickedAccountGroup = groups.get(getAdapterPosition());
                selection.put(clickedAccountGroup.getId(), isUnchecked(clickedAccountGroup));
                notifyItemChanged(getAdapterPosition());
                // The last row is rebound too because its overlay depends on whether anything is
                // selected. For example, with three rows and none ticked, tapping row 0 stores
                // true for its id and row 2 then hides its overlay.
                notifyItemChanged(getItemCount() - 1);
                if (listener != null) {
                    // The listener runs after the map is updated, so it can already see the new
                    // flag through getSelectedKeys.
                    listener.onGroupSelected(groups.get(clickedPosition), clickedPosition);
                }
            }

        }

        private boolean isUnchecked(AccountGroup item) {
            // Null and false both count as unchecked, so the first tap on a row stores true and
            // the next stores false.
            return selection.get(item.getId()) == null || !selection.get(item.getId());
        }

        void bind(AccountGroup item) {
            groupName.setText(item.getName());
            // A missing entry is read as false, which avoids unboxing a null Boolean.
            boolean isChecked = selection.get(groups.get(getAdapterPosition()).getId()) == null ? false : selection.get(groups.get(getAdapterPosition()).getId());
            int groupIconResource = isChecked ? R.drawable.check : R.drawable.check_empty;
            groupIcon.setImageResource(groupIconResource);
            // The overlay shows only on the last item while nothing is selected
            transparentView.setVisibility(!hasSelection() && isLastItem(item) ? View.VISIBLE : View.GONE);
        }
    }
}
