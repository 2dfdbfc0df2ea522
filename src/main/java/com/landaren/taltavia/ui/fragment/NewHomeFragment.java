/*
 * Loads a feed for the chosen city into a RecyclerView and routes item taps, city picking, search
 * and QR scanning to other screens. The city comes from SPCacheUtil during initViews, and later
 * from AreaSelectEvent messages delivered over EventBus. Each change is cached and triggers
 * requestData, which calls MainApi.NewMainData with the city and country ids. A successful
 * response replaces the adapter's items, the city label and the city icon. Registration with
 * EventBus in initViews is paired with unregistering in onDestroyView.
 */
package com.landaren.taltavia.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.MainAdapter;
import com.landaren.taltavia.api.MainApi;
import com.landaren.taltavia.base.activity.BaseActivity;
import com.landaren.taltavia.base.activity.ZXingScanActivity;
import com.landaren.taltavia.base.fragment.BaseFragment;
import com.landaren.taltavia.bean.MainBean;
import com.landaren.taltavia.im.event.AreaSelectEvent;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.AreaSelectActivity;
import com.landaren.taltavia.ui.activity.HomeSearchActivity;
import com.landaren.taltavia.ui.activity.ZXingToWebLoginActivity;
import com.landaren.taltavia.util.LogUtil;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.RouterUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;
import com.landaren.taltavia.widget.pullrefresh.listener.XpullRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class NewHomeFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks, MainAdapter.ItemLisenter {

	/**
	 * Request code that ties the scan started in onViewClicked to the scan branch in
	 * onActivityResult.
	 */
	private static final int REQUEST_ZXING_CODE = 2;
	@BindView(R.id.list_view)
	RecyclerView listView;
	@BindView(R.id.home_city_TV)
	TextView homeCityTV;
	@BindView(R.id.home_city_img)
	ImageView cityImg;
	@BindView(R.id.pullrefresh)
	XPullDownView mPullrefresh;
	@BindView(R.id.title_sys)
	View titleSys;
	/**
	 * Starts empty, so when nothing is cached initViews takes the branch that clears the ids.
	 */
	private String mCityId = "";
	private String mCityName = "";
	private String mCountryId;
	private static final int PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 1;
	private String[] mNeedPermissionsList;
	private MainAdapter mMainAdapter;
	private static final String DEFAULT_CITYID = "254";
	/**
	 * Backing list handed to MainAdapter; later responses replace its contents through setNewData.
	 */
	private List<MainBean.DataBeanXX.DataBeanX> data = new ArrayList<>();

	@Override
	protected int getContentView() {
		return R.layout.a_fragment_home;
	}

	@Override
	protected void loanData() {
	}

	@Override
	protected void initViews(View view) {
		mNeedPermissionsList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			titleSys.setVisibility(View.GONE);
		} else {
			titleSys.setVisibility(View.VISIBLE);
		}

		// With no cached city id, both fields still hold their empty initial values, so the inner
		// first branch runs and the request goes out with empty city and country ids. With a
		// cached id, the name, id and country id are restored, and the name is shown before any
		// response arrives.
		if (TextUtils.isEmpty(SPCacheUtil.getCityID())) {
			if (TextUtils.isEmpty(mCityName) || TextUtils.isEmpty(mCityId)) {
				mCityId = "";
				mCountryId = "";
			} else {
				homeCityTV.setText(mCityName);
			}
		} else {
			mCityName = SPCacheUtil.getCityName();
			mCityId = SPCacheUtil.getCityID();
			mCountryId = SPCacheUtil.getCountryID();
			homeCityTV.setText(mCityName);
		}
		// The first load passes false so the loading dialog appears; the pull-to-refresh listener
		// below passes true because the pull header already shows progress.
		requestData(false);
		listView.setLayoutManager(new LinearLayoutManager(getContext()));
		mMainAdapter = new MainAdapter(data);
		mMainAdapter.setItemLisenter(this);
		listView.setAdapter(mMainAdapter);
		// Must be undone in onDestroyView; otherwise the bus keeps delivering events to a fragment
		// whose views are gone.
		EventBus.getDefault().register(this);

		mPullrefresh.setHeader(new NorderenHeader());
		mPullrefresh.setListener(new XpullRefreshListener() {
			@Override
			public void onRefresh() {
				requestData(true);
			}
		});

	}


	/**
	 * Runs on the main thread because it updates homeCityTV. Only events tagged "closeAct" are
	 * handled: the chosen city is shown, saved through SPCacheUtil so the next initViews restores
	 * it, and the feed is reloaded with the loading dialog.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onMessageEvent(AreaSelectEvent msg) {
		if (msg.getCloseTag().equals("closeAct")) {
			mCityName = msg.getCityName();
			mCityId = msg.getCityID();
			mCountryId = msg.getCountryID();
			homeCityTV.setText(mCityName);
			SPCacheUtil.setCurCity(mCityId, mCityName, mCountryId);
			requestData(false);

		}

	}


	//解绑事件总线
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Both city views open the area picker, whose choice comes back as an AreaSelectEvent and not
	 * as an activity result. Only the scan uses startActivityForResult, so only its outcome
	 * reaches onActivityResult.
	 */
	@OnClick({R.id.home_city_img, R.id.home_city_TV, R.id.home_scan_img, R.id.tv_seach})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.home_city_img:
			case R.id.home_city_TV:
				startActivity(new Intent(mActivity, AreaSelectActivity.class));
				break;
			case R.id.tv_seach:
				Intent intent = new Intent(getActivity(), HomeSearchActivity.class);
				intent.putExtra("from", NewHomeFragment.class.getSimpleName());
				startActivity(intent);
				break;
			case R.id.home_scan_img:
				Intent scanIntent = new Intent(mActivity, ZXingScanActivity.class);
				startActivityForResult(scanIntent, REQUEST_ZXING_CODE);
				break;
		}
	}


//获取权限
	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
	}


	private void requestData(final boolean isRefresh) {
		MainApi.NewMainData(mCityId, mCountryId, new SimpleOnHttpTaskListener<MainBean>() {

			@Override
			public void onBegin() {
				//用户监听页面mPullrefresh isRefresh 才会为true
				if (!isRefresh) {
					showGifLoadingDialog();
				}
			}

			// The server's city name overrides the label set locally. If getData() is null, the
			// list, label and icon stay as they were.
			@Override
			public void onSuccess(MainBean bean) {
				System.out.print(bean);
				if (bean.getData() != null) {
					ImageLoader.loadImage(cityImg, bean.getData().getIcon());
					homeCityTV.setText(bean.getData().getCity_name());
					mMainAdapter.setNewData(bean.getData().getData());
				}
			}
			@Override
			public void onError(MainBean bean) {
				System.out.print(bean);
				if (SPCacheUtil.getHomeBeanCache() != null) {
				}
			}

			@Override
			public void onFaild(int resposeCode) {
				System.out.print(resposeCode);
				if (SPCacheUtil.getHomeBeanCache() != null) {
					NetWorkUtil.hasMobileNet();
				}
			}

			// Runs for both request kinds, so it ends the dialog and the pull header together; the
			// null check covers a pull view that has already been cleared.
			@Override
			public void onFinish() {
				dismissLoadingDialog();
				if (mPullrefresh != null) {
					mPullrefresh.onFinishFreshAndLoad();
				}
			}

		});
	}

	/**
	 * The jump URL goes straight to RouterUtil; getActivity() is cast to BaseActivity, so the host
	 * activity must be one.
	 */
	@Override
	public void onItemClick(String jumpUrl) {
		RouterUtil.routerJump((BaseActivity) getActivity(), jumpUrl);
	}


	/**
	 * A result_type of 1 forwards the scanned string as "code" to the web-login screen, and 2 is
	 * only logged. Missing data, missing extras or other types are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_ZXING_CODE && data != null) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				if (bundle.getInt("result_type") == 1) {
					//跳到扫码登陆页面
					String resultZxing = bundle.getString("result_string");
					Intent intent = new Intent(mActivity, ZXingToWebLoginActivity.class);
					intent.putExtra("code", resultZxing);
					startActivity(intent);
				} else if (bundle.getInt("result_type") == 2) {
					LogUtil.d("解析二维码失败");
				}
			}
		}
	}

	/**
	 * Each time the fragment is shown again after being hidden, the list jumps back to its first
	 * item.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			listView.scrollToPosition(0);
		}
	}


}
