/*
 * Wraps an AreaItem.Item as a row of a sectioned list, built either as a header carrying text or
 * as an item.
 */
package com.taltavia.hoolihomereborn.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class AreaCodeSection extends SectionEntity<AreaItem.Item> {

    public AreaCodeSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public AreaCodeSection(AreaItem.Item item) {
        super(item);
    }
}
