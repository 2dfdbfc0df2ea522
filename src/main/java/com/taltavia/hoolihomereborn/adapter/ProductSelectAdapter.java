/*
 * Drives a product option picker where each row is one attribute group whose values appear as
 * single-choice tags, with a set of selected value ids kept per group key in selectedValues. The
 * constructor seeds those sets from values flagged isSelect 1, and each tag tap replaces its
 * group's set and calls refreshSelection. That method filters the attrValues combinations against
 * every non-empty selection, rewrites each value's isSelect and optional flags, reports through
 * the callback and rebinds all rows. The callback is still null during construction, so the
 * starting state is reported only after the first tap.
 */
package com.taltavia.hoolihomereborn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.ProductSelectResult;
import com.taltavia.hoolihomereborn.widget.flowlayout.TagFlowLayout;
import com.taltavia.hoolihomereborn.widget.flowlayout.model.TagItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProductSelectAdapter extends BaseQuickAdapter<ProductSelectResult.AttrListBean, BaseViewHolder> {

    /**
     * Receives (true, combination) when every group has a selection and exactly one combination
     * matches, and (false, null) when some group has none.
     */
    public interface SelectCallback {
        void onSelectionChanged(boolean isFinished, ProductSelectResult.AttrValuesBean attrValuesBean);
    }
    private SelectCallback callback;
    /**
     * Candidate combinations, each bean's getKeys() holding one value id per attribute key;
     * filterAvailable narrows this list on every refresh.
     */
    private List<ProductSelectResult.AttrValuesBean> attrValues;
    // 已选择项
    private Map<String, Set<Integer>> selectedValues;
    /**
     * Last reported callback state: -1 before any report, 1 after a finished report, 0 after an
     * unfinished one, so the same state is not reported twice in a row.
     */
    private int lastState = -1;

    public ProductSelectAdapter(List<ProductSelectResult.AttrListBean> attrList,List<ProductSelectResult.AttrValuesBean> attrValues) {
        super(R.layout.item_filter_select_values,attrList);
        selectedValues = new HashMap<>();
        // A set is stored for every group key, even one with nothing preselected, so
        // refreshSelection finds an entry for each group; an empty set means that group is still
        // unchosen.
        for (ProductSelectResult.AttrListBean attrListBean : attrList) {
            Set<Integer> selectedItems = new HashSet<>();
            String attrId = attrListBean.getKeys();
            List<ProductSelectResult.AttrListBean.ListBean> list = attrListBean.getList();
            for (ProductSelectResult.AttrListBean.ListBean valueItem : list) {
                if (valueItem.getIsSelect() == 1) {
                    selectedItems.add(valueItem.getAttrValueId());
                }
            }
            selectedValues.put(attrId, selectedItems);
        }
        selectedValues.size();
        this.attrValues = attrValues;
        // Runs before setCallback can be called, so here it only sets the flags and reports
        // nothing.
        refreshSelection();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSelectResult.AttrListBean item) {
        bindAttrGroup(helper, item);
    }

    /**
     * Tags are built in the group's list order, so a tag's position in the flow layout equals its
     * index in tags, which the select listener needs to map positions back to value ids.
     */
    protected void bindAttrGroup(BaseViewHolder holder, final ProductSelectResult.AttrListBean attrGroup) {
        holder.setText(R.id.tv_title, attrGroup.getTypeName());

        final TagFlowLayout flowLayout = holder.getView(R.id.tag_flow);
        final List<TagItem> tags = new ArrayList<>();

        List<ProductSelectResult.AttrListBean.ListBean> attrValueItems = attrGroup.getList();
        for (ProductSelectResult.AttrListBean.ListBean valueItem : attrValueItems) {
            int status = valueItem.getIsSelect();
            // optional was last written by refreshSelection and goes to TagItem unchanged,
            // together with isSelect.
            int called = valueItem.optional;
            tags.add(new TagItem(valueItem.getAttrName(), status, called, String.valueOf(valueItem.getAttrValueId())));
        }
        // With one pick per group, a tap leaves at most one id in the group's set, although the
        // constructor may seed more than one.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelect(Set<Integer> selectPosSet) {
                Set<Integer> selectValues = new HashSet<>();

                // Selected positions are translated through tags, e.g. picking position 2 stores
                // the id parsed from tags.get(2); an empty position set clears the group and makes
                // the selection unfinished.
                for (int i = 0; i < flowLayout.getChildCount(); i++) {
                    if (selectPosSet.contains(i)) {
                        selectValues.add(Integer.parseInt(tags.get(i).attrValueId));
                    }
                }

                // Replacing the group's set instead of adding to it drops the previous choice.
                selectedValues.put(attrGroup.getKeys(), selectValues);
                refreshSelection();
            }
        });

        TagAdapter tagAdapter = new TagAdapter(tags);
        flowLayout.setTagAdapter(tagAdapter);
    }

    /**
     * Requires selectedValues to hold a set for every key in getData(), since each group's set is
     * read here.
     */
    private void refreshSelection() {
        List<ProductSelectResult.AttrListBean> attrListBeans = getData();
        // Filtered once per refresh, so every value flag is judged against the same matching
        // combinations.
        List<ProductSelectResult.AttrValuesBean> validValues = filterAvailable();
        for (ProductSelectResult.AttrListBean attrListBean : attrListBeans) {
            String keys = attrListBean.getKeys();
            Set<Integer> selectedItems = selectedValues.get(keys);
            List<ProductSelectResult.AttrListBean.ListBean> list = attrListBean.getList();
            for (ProductSelectResult.AttrListBean.ListBean valueItem : list) {
                // Example: rentModel selected {2}, roomNum empty, combinations A(rentModel 2,
                // roomNum 1), B(3, 1), C(2, 2); the filter keeps A and C, so roomNum values 1 and
                // 2 get optional 0, while any other roomNum value and the unselected rentModel 3
                // get optional 1.
                if (selectedItems.contains(valueItem.getAttrValueId())) {
                    valueItem.optional = 0;
                    valueItem.setIsSelect(1);
                    continue;
                }
                valueItem.setIsSelect(0);
                boolean isExist = matchesAttr(validValues, valueItem, attrListBean.getKeys());
                if (isExist) {
                    valueItem.optional = 0;
                } else {
                    valueItem.optional = 1;
                }
            }
        }

        // A group counts as chosen when its set is non-empty, and a finished report needs every
        // group chosen.
        if (callback!= null) {
            boolean isHasAll = true;
            for (Map.Entry<String, Set<Integer>> entry : selectedValues.entrySet()) {
                boolean hasAolle = entry.getValue().size()<1?false:true;
                if (!hasAolle) {
                    isHasAll = false;
                    break;
                }
            }
            if (isHasAll) {
                if (lastState != 1) {
                    // When all groups are chosen but zero or several combinations match, nothing
                    // is reported and lastState is left as it was, so a later refresh can still
                    // report.
                    if (validValues.size() == 1) {
                        lastState = 1;
                        callback.onSelectionChanged(true, validValues.get(0));
                    }
                }
            } else {
                if (lastState != 0) {
                    lastState = 0;
                callback.onSelectionChanged(false,null);
                }
            }
        }
        // Rebinds every row, so bindAttrGroup rebuilds the tags from the updated flags.
        notifyDataSetChanged();
    }
    // 是否包含某个属性
    private boolean matchesAttr(List<ProductSelectResult.AttrValuesBean> validValues, ProductSelectResult.AttrListBean.ListBean valueItem,String keys) {
        // True when some combination in validValues carries this value's id under the given key;
        // only the four keys in the switch are compared, so any other key gives false.
        boolean isPicked = false;
        for (ProductSelectResult.AttrValuesBean attrValuesBean: validValues) {
            switch(keys){
                case "rentModel":
                    if (valueItem.getAttrValueId() == attrValuesBean.getKeys().getRentModel()) {
                        isPicked = true;
                    }
                    break;
                case "rentNum":
                    if (valueItem.getAttrValueId() == attrValuesBean.getKeys().getRentNum()) {
                        isPicked = true;
                    }
                    break;
                case "leaseData":
                    if (valueItem.getAttrValueId() == attrValuesBean.getKeys().getLeaseData()) {
                        isPicked = true;
                    }
                    break;
                case "roomNum":
                    if (valueItem.getAttrValueId() == attrValuesBean.getKeys().getRoomNum()) {
                        isPicked = true;
                    }
                    break;
            }
            if (isPicked) {
                break;
            }
        }
        return isPicked;
    }

    /**
     * Keeps each combination whose value for every group with a non-empty selection equals each
     * selected id; empty groups and keys outside the switch impose no condition. With rentModel
     * {2}, a combination with rentModel 3 is dropped.
     */
    private List<ProductSelectResult.AttrValuesBean> filterAvailable() {
        List<ProductSelectResult.AttrValuesBean> rooms = new ArrayList<>();

        for (ProductSelectResult.AttrValuesBean roomsBean : attrValues) {

            for (Map.Entry<String, Set<Integer>> entry : selectedValues.entrySet()) {
                System.out.println("Key: " + entry.getKey() + " Value: " + entry.getValue());
            }

            boolean isPicked = true;

            groupLoop:
            for (Map.Entry<String, Set<Integer>> entry : selectedValues.entrySet()) {
                System.out.println("Key: " + entry.getKey() + " Value: " + entry.getValue());
                Set<Integer> attrValues = entry.getValue();
                if (attrValues != null && attrValues.size() > 0) {
                    isPicked = true;
                    // A set holding two ids can equal at most one of them, so a group seeded with
                    // two ids excludes every combination.
                    for (int attrValueId : attrValues) { //判断筛选的属性是否包含
                        switch(entry.getKey()){
                            case "rentModel":
                                if (attrValueId != roomsBean.getKeys().getRentModel()) {
                                    isPicked = false;
                                }
                                break;
                            case "rentNum":
                                if (attrValueId != roomsBean.getKeys().getRentNum()) {
                                    isPicked = false;
                                }
                                break;
                            case "leaseData":
                                if (attrValueId != roomsBean.getKeys().getLeaseData()) {
                                    isPicked = false;
                                }
                                break;
                            case "roomNum":
                                if (attrValueId != roomsBean.getKeys().getRoomNum()) {
                                    isPicked = false;
                                }
                                break;
                        }
                    }
                }else {
                    isPicked = true;
                }

                // isPicked is reset for each group, so the first failing group ends the checks and
                // decides this combination.
                if (!isPicked) {
                    break groupLoop;
                }
            }
            if (!isPicked) {
                continue;
            }
            rooms.add(roomsBean);
        }
        return rooms;
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }
}
