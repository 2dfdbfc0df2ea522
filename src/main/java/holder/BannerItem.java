/*
 * Supplies one banner page as a full-size ImageView cropped to fill, and loads the item's image
 * URL into it when the banner updates that page.
 */
package holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.widget.banner.holder.Holder;
import com.norderen.library.bean.HomeBannerBean;

/**
 * A home banner page: the banner's image, filling the page.
 */
public class BannerItem implements Holder<HomeBannerBean.DataBean.ListBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeBannerBean.DataBean.ListBean data) {
        // Uses the view kept by createView, so createView must have run on this instance first;
        // otherwise the field is still null.
        ImageLoader.loadImageBanner(imageView, data.getImgUrl());
    }
}
