/*
 * Renders filter groups, each a title plus a TagFlowLayout of its option values, and records the
 * user's picks per group in a map keyed by the group's keys string. The constructor seeds an empty
 * set for each group, binding rebuilds the tags from that map so picks survive recycling, and the
 * flow layout's select callback writes picks back. hasSelection, getSelections and clearSelections
 * let callers read or reset the picks.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.FilterInfo;
import com.taltavia.hoolihomereborn.widget.flowlayout.TagFlowLayout;
import com.taltavia.hoolihomereborn.widget.flowlayout.model.TagItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterValueSelectAdapter extends BaseQuickAdapter {
    /**
     * Sets hold option values, not tag indices. Groups that share a keys string share one entry.
     */
    private Map<String, Set<Integer>> selections = new HashMap<>();

    public FilterValueSelectAdapter(List data) {
        super(R.layout.item_filter_select_values, data);
        // bindItem looks up each group's set here, so every group it binds needs an entry created
        // by this loop.
        for (FilterInfo.SelectValue item : (List<FilterInfo.SelectValue>) data) {
            selections.put(item.getKeys(), new HashSet<Integer>());
        }
    }

    public boolean hasSelection() {
        for (Set<Integer> selectedValues : selections.values()) {
            if (selectedValues.size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (FilterInfo.SelectValue) item);
    }

    protected void bindItem(BaseViewHolder helper, final FilterInfo.SelectValue item) {
        helper.setText(R.id.tv_title, item.getName());
        final TagFlowLayout tagFlow = helper.getView(R.id.tag_flow);
        final List<TagItem> tagItems = new ArrayList<>();
        for (FilterInfo.Values values : item.getValues()) {
            // A tag starts selected (1) when its value is in the group's set; the value is stored
            // as a string and parsed back in onSelect.
            int isSelect = selections.get(item.getKeys()).contains(values.getValue()) ? 1 : 0;
            TagItem tagItem = new TagItem(values.getName(), isSelect, String.valueOf(values.getValue()));
            tagItems.add(tagItem);
        }
        // A select of 1 limits the group to one pick; any other value passes -1 to the flow
        // layout.
        if (item.getSelect() == 1) {
            tagFlow.setMaxSelectCount(1);
        } else {
            tagFlow.setMaxSelectCount(-1);
        }
        tagFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelect(Set<Integer> selectSet) {
                // The group's set is rebuilt from the selected indices, e.g. options valued 10, 20
                // and 30 with indices {0, 2} selected store {10, 30}, while each tag is restyled.
                Set<Integer> set = new HashSet<>();
                for (int i = 0; i < tagFlow.getChildCount(); i++) {
                    TextView tv = (TextView) tagFlow.getChildAt(i).findViewById(R.id.tv_value);
                    if (selectSet.contains(i)) {
                        set.add(Integer.parseInt(((TagItem) tagItems.get(i)).value));
                        tv.setBackgroundResource(R.drawable.bg_filter_select);
                        tv.setTextColor(Color.parseColor("#FF523D"));
                    } else {
                        tv.setBackgroundResource(R.drawable.bg_filter_un_select);
                        tv.setTextColor(Color.parseColor("#333333"));
                    }
                }
                // The group's set is replaced rather than mutated, so a set read earlier through
                // getSelections does not see this pick.
                selections.put(item.getKeys(), set);
            }
        });
        tagFlow.setTagAdapter(new TagAdapter(tagItems));
    }

    /**
     * Empties every set in place and resets changed; the flow layouts show the cleared state only
     * once rows are rebound.
     */
    public void clearSelections() {
        for (Set<Integer> values : selections.values()) {
            values.clear();
        }
        changed = false;
    }

    /**
     * Returns the live map, so changes made by the caller affect what later binds show.
     */
    public Map<String, Set<Integer>> getSelections() {
        return selections;
    }

    public boolean changed = false;
}
