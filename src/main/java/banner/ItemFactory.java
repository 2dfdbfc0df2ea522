package banner;

import com.landaren.taltavia.widget.banner.holder.CBViewHolderCreator;

/**
 * Makes the page holders of a banner (e.g. {@code BannerViewHolder::new}).
 */
public interface ItemFactory<H> extends CBViewHolderCreator<H> {
}
