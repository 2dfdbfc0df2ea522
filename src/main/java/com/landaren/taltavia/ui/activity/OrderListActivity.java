/*
 * Shows the user's orders as two tabbed pages backed by OrderListFragment and
 * AbroadOrderListFragment, with a top-bar customer-service button and an offline banner. initViews
 * builds the titles and the fragment list that the pager adapter reads, then attaches the adapter
 * and the tabs; it also runs again on each new intent. The offline banner's refresh button reloads
 * only the first page's fragment.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.ui.fragment.AbroadOrderListFragment;
import com.landaren.taltavia.ui.fragment.OrderListFragment;
import com.landaren.taltavia.unicorn.UnicornManager;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.widget.NoScrollViewPager;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */

public class OrderListActivity extends TopBarActivity {

	public static final String RENT_TYPE = "1";// 租房订单
	public static final String ABROAD_TYPE = "2";
	public static final int REQUEST_ZXING_CODE =10;
	@BindView(R.id.tablayout)
	TabLayout tablayout;
	@BindView(R.id.viewpager)
	NoScrollViewPager viewpager;
	@BindView(R.id.none_net_layout)
	LinearLayout mNoneNetView;

	/**
	 * Tab titles by page index; initViews fills them in the same order as fragments, and the
	 * adapter relies on that order.
	 */
	private String[] mTitles;

	/**
	 * Backing list for the pager adapter; its size is the page count.
	 */
	private List<Fragment> fragments = new ArrayList<>();
	/**
	 * Kept separately so the refresh button can ask the first page to reload.
	 */
	private OrderListFragment mOrderListFragment;

	@Override
	protected void initTopBar() {
		setTitle(getString(R.string.mine_order_text));
		addRightItemView(R.drawable.svg_icon_service, getString(R.string.base_service_text),
				new TopBarView.OnTopBarItemClickListener() {
					@Override
					public void onItemClick(TopBarItemView itemView) {
						String title = getString(R.string.customService_title);
						// Opens the login screen when no account is logged in; otherwise it starts
						// the customer-service consultation with the service title.
						if (!SPCacheUtil.isAccountLogin())
						{
							mContext.startActivity(new Intent(mContext, LoginActivity.class));
						}else  UnicornManager.consultService(mActivity, null, title, null);
					}
				});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		initViews();
	}

	@Override
	protected int getContentView() {
		return R.layout.tablayout_viewpager_layout;
	}

	@Override
	protected void initViews() {

		mTitles = new String[]{getString(R.string.rent_house_text), getString(R.string.norderen_main_pay)};

		mOrderListFragment = new OrderListFragment();
		// initViews runs again from onNewIntent; keep one fragment per title
		fragments.clear();
		fragments.add(mOrderListFragment);
		fragments.add(new AbroadOrderListFragment());

		viewpager.setScroll(true);
		viewpager.setOffscreenPageLimit(1);
		viewpager.setCurrentItem(1);
		viewpager.setAdapter(mApdater);
		tablayout.setupWithViewPager(viewpager);

		setOffNetView();
	}

	public void setOffNetView() {
		// Shows the offline banner unless hasMobileNet reports a connection.
		if (NetWorkUtil.hasMobileNet()) {
			mNoneNetView.setVisibility(View.GONE);
		} else {
			mNoneNetView.setVisibility(View.VISIBLE);
		}
	}

	@OnClick(R.id.none_net_refresh_btn)
	public void onclick() {
		// With no connection the click does nothing and the banner stays. With a connection it
		// hides the banner and reloads only the first page, with both flags false.
		if (NetWorkUtil.hasMobileNet()) {
			mNoneNetView.setVisibility(View.GONE);
			if (mOrderListFragment != null) {
				mOrderListFragment.requestData(false, false);
			}
		}
	}

	/**
	 * Created at field initialisation with the support fragment manager. getItem hands out the
	 * instances held in the list, so each position must hold a distinct fragment, and mTitles must
	 * be at least as long as fragments.
	 */
	private FragmentStatePagerAdapter mApdater = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitles[position];
		}
	};

}
