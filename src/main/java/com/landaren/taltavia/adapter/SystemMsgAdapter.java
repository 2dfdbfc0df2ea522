/*
 * Binds system messages into rows with a date, title, content, an optional image and an unread
 * marker, and makes each row open the related order's details. A tap sends the mark-read request
 * and starts the details screen right away, without waiting for the response. When the request
 * succeeds, the item's state becomes "1" and the whole list is redrawn, which hides the marker.
 */
package com.landaren.taltavia.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.SystemMsgBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.OrderDetailsActivity;
import com.landaren.taltavia.util.DateUtil;
import com.landaren.taltavia.util.StringUtils;

public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgBean.DataBean.ListBean, BaseViewHolder> {
	/**
	 * State value meaning read; any other state shows the unread marker.
	 */
	private static String isReaded = "1";

	public SystemMsgAdapter() {
		super(R.layout.norderen_system_message_item_layout);
	}

	@Override
	protected void convert(BaseViewHolder helper, SystemMsgBean.DataBean.ListBean item) {
		// An empty time shows a blank instead of being passed to DateUtil.getEYMD.
		helper.setText(R.id.sys_msg_time, TextUtils.isEmpty(item.getCreate_time()) ? "" : DateUtil.getEYMD(item.getCreate_time()));
		helper.setText(R.id.sys_msg_title, item.getTitle());
		helper.setText(R.id.sys_msg_content, item.getContent());

		ImageView imageView = helper.getView(R.id.system_msg_img);

		String img = item.getImg_url();
		// The image is hidden when there is no URL and set visible otherwise, because a recycled
		// row may have been hidden before.
		if (StringUtils.isNull(img)) {
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setVisibility(View.VISIBLE);

			ImageLoader.loadImageBanner(imageView, item.getImg_url());
		}

		// The marker shows while the state differs from "1"; getState is called directly, so the
		// state must be present.
		helper.setVisible(R.id.sys_msg_info_hintImg, !item.getState().equals(isReaded));
		helper.getView(R.id.sys_msg_info).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestMsgReaded(item);

				// FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing order details
				// screen in the task; the order is identified by the message's data_id.
				mContext.startActivity(new Intent(mContext, OrderDetailsActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
						.putExtra("order_id", item.getData_id()));
			}
		});
	}

	/**
	 * 标记消息已读
	 */
	private void requestMsgReaded(final SystemMsgBean.DataBean.ListBean item) {
		// The empty second argument is passed as given. Only onSuccess acts, so a failed request
		// leaves the message unread.
		AccountApi.getMsgReaded(item.getId(), "", new SimpleOnHttpTaskListener<BaseBean>() {
			@Override
			public void onBegin() {

			}

			@Override
			public void onSuccess(BaseBean bean) {
				// The state is updated locally so the redraw shows it as read without reloading
				// the list.
				item.setState("1");
				// The full refresh redraws every bound row, including this message's marker.
				notifyDataSetChanged();
			}

			@Override
			public void onFaild(int resposeCode) {

			}

			@Override
			public void onFinish() {

			}
		});
	}
}
