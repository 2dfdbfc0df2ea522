/*
 * Orders city entries by their sort letters with the same rule as the country list: "@" first, "#"
 * last, the rest in text order.
 */
package com.landaren.taltavia.util;

import com.landaren.taltavia.bean.CitySelectBean;

import java.util.Comparator;

/**
 * 说明:城市按排序字母 A-Z 排列，"#" 排在最后
 */
public class CityPinyinComparator implements Comparator<CitySelectBean.DataBean.ListBeanX.ListBean> {

    @Override
    public int compare(CitySelectBean.DataBean.ListBeanX.ListBean o1, CitySelectBean.DataBean.ListBeanX.ListBean o2) {
        return PinyinComparator.compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }
}
