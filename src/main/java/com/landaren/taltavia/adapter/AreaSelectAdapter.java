/*
 * Renders the mixed city grid of SelectStudyCityAct. Item types 1, 2 and 3 map to a letter header,
 * a picture city and a plain text city, the same numbers the activity uses for span sizes and
 * click handling. The item type decides which bean class each row is cast to.
 */
package com.landaren.taltavia.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.CityHeader;
import com.landaren.taltavia.bean.CityItem;
import com.landaren.taltavia.bean.CityPicture;
import com.landaren.taltavia.bean.CountryCityResult;

import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

import utils.StringUtils;

public class AreaSelectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public AreaSelectAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each row's item type must be one of these three; convert only binds 1, 2 and 3.
        addItemType(1, R.layout.item_city_header);
        addItemType(2, R.layout.item_city_picture);
        addItemType(3, R.layout.item_city_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        if (item.getItemType() == 1) {
            CityHeader headerItem = (CityHeader) item;
            holder.setText(R.id.tv_header, headerItem.getName());
        } else if (item.getItemType() == 2) {
            CityPicture headerItem = (CityPicture) item;
            // Picture rows read getCityInfo() with no null check, unlike the plain rows below.
            holder.setText(R.id.tv_city_pic, headerItem.getCityInfo().getName());
            ImageView img = holder.getView(R.id.iv_city);
            ImageLoader.load(img, headerItem.getCityInfo().getAdressImg());
        } else if (item.getItemType() == 3) {
            CityItem cityItem = (CityItem) item;

            CountryCityResult.HotBean.CitysBean cityInfo = cityItem.getCityInfo();
            // A plain city without info is skipped and its row text is cleared.
            if (cityInfo == null) {
                holder.setText(R.id.tv_item, "");
                return;
            }

            // The row shows the English name, a space, then the local name, e.g. "London 伦敦".
            holder.setText(R.id.tv_item, StringUtils.concat(cityInfo.getEnName(), " ", cityInfo.getName()));
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }
}
