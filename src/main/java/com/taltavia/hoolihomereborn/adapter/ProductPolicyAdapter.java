/*
 * Binds each building policy bean from a product detail result to one item_product_policy row,
 * showing its title as the policy type and its value as the content.
 */
package com.taltavia.hoolihomereborn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.ProductDetailResult;

public class ProductPolicyAdapter extends BaseQuickAdapter<ProductDetailResult.BulidingPolicyListBean, BaseViewHolder> {
    /**
     * No list is passed to the base adapter here, so rows appear only once data is supplied to it
     * later.
     */
    public ProductPolicyAdapter() {
        super(R.layout.item_product_policy);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailResult.BulidingPolicyListBean item) {
        helper.setText(R.id.tv_policy_type,item.getTitle());
        helper.setText(R.id.tv_policy_content,item.getValue());
    }
}
