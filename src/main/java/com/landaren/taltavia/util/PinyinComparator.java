/*
 * Orders country entries by their sort letters; compareLetters is shared with the city comparator.
 */
package com.landaren.taltavia.util;

import com.landaren.taltavia.bean.SortCityBean;

import java.util.Comparator;

/**
 * 说明:国家按排序字母 A-Z 排列，"#" 排在最后
 */
public class PinyinComparator implements Comparator<SortCityBean.DataBean.ListBean> {

    @Override
    public int compare(SortCityBean.DataBean.ListBean o1, SortCityBean.DataBean.ListBean o2) {
        return compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }

    /**
     * "@" first, "#" last, the rest in text order; null counts as "#".
     */
    static int compareLetters(String l1, String l2) {
        l1 = l1 == null ? "#" : l1;
        l2 = l2 == null ? "#" : l2;
        // Equality is checked first, so ("#", "#") gives 0 rather than -1. After that, ("A", "#")
        // gives -1, ("#", "B") gives 1, and ("B", "A") falls through to compareTo, which is
        // positive.
        if (l1.equals(l2)) {
            return 0;
        }
        if (l1.equals("@") || l2.equals("#")) {
            return -1;
        }
        if (l1.equals("#") || l2.equals("@")) {
            return 1;
        }
        return l1.compareTo(l2);
    }
}
