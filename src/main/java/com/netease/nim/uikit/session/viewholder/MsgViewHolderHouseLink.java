/*
 * Renders a house-link chat message. getContentResId names the layout, inflateContentView finds
 * the image, title and price views, and bindContentView fills them from the message's
 * HouseLinkCustomAttachment. Each bind first picks a left or right bubble background by message
 * direction, then loads the image with Glide and sets the title and the formatted price.
 * leftBackground and rightBackground return 0, and the bubble is instead set directly on the
 * content's RelativeLayout.
 */
package com.netease.nim.uikit.session.viewholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.session.extension.HouseLinkCustomAttachment;

/**
 * 楼盘链接消息项
 */
public class MsgViewHolderHouseLink extends MsgViewHolderBase {

    protected ImageView mImg;
    private TextView mTitle;
    private TextView mPrice;

    public MsgViewHolderHouseLink(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_houselink;
    }

    @Override
    protected void inflateContentView() {
        mImg =  (ImageView) findViewById(R.id.nim_message_item_houselink_img);
        mTitle = (TextView) findViewById(R.id.nim_message_item_houselink_title);
        mPrice = (TextView) findViewById(R.id.nim_message_item_houselink_price);
    }

    @Override
    protected void bindContentView() {
        // The background is reapplied on every bind, since a reused holder may previously have
        // shown a message from the other direction.
        layoutDirection();
        // For any other attachment type, content binding is skipped and only the background is
        // set.
        if (message.getAttachment() instanceof HouseLinkCustomAttachment){
            HouseLinkCustomAttachment houseAttachment = (HouseLinkCustomAttachment) message.getAttachment();
            // The default image shows while loading and on failure, and DiskCacheStrategy.RESULT
            // caches the final transformed image rather than the source.
            Glide.with(context).load(houseAttachment.img).placeholder(R.drawable.default_image_icon)
                    .error(R.drawable.default_image_icon).diskCacheStrategy(DiskCacheStrategy.RESULT).into(mImg);
            mTitle.setText(houseAttachment.title);
            // The displayed price text comes from StringUtil.getNumStr applied to both the price
            // and the tag.
            mPrice.setText(StringUtil.getNumStr(houseAttachment.price,houseAttachment.tag));
        }

    }

    private void layoutDirection() {
        // 文本气泡背景
        RelativeLayout rl = (RelativeLayout)findViewById(R.id.nim_message_item_houselink_rl);
        // Received messages get the left bubble and sent messages get the right bubble.
        if (isReceivedMessage()) {
            rl.setBackgroundResource(R.drawable.nim_message_left_rect_bg);
        } else {
            rl.setBackgroundResource(R.drawable.nim_message_right_rect_bg);
        }
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
