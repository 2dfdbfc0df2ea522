/*
 * Shows a city picker for the country id passed in the "country_id" extra. It fetches that
 * country's cities from MapApi and flattens the grouped reply into one list. Each city is tagged
 * with a letter from the pinyin of its name, and the list is sorted and bound to a ListView that
 * the side SlideBar can scroll. Tapping a row opens MainActivity with the city, posts an
 * AreaSelectEvent and finishes. initViews sets up the parser, comparator and views before the
 * request starts, because sortCityData uses all of them when the reply arrives.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.CitySortAdapter;
import com.landaren.taltavia.api.MapApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.CitySelectBean;
import com.landaren.taltavia.im.event.AreaSelectEvent;
import com.landaren.taltavia.net.okhttp.listener.OnHttpTaskListener;
import com.landaren.taltavia.util.CharacterParser;
import com.landaren.taltavia.util.CityPinyinComparator;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.bar.SlideBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CitySelectActivity extends TopBarActivity {

	private ListView sortListView;
	private SlideBar slideBar;
	private TextView dialog;
	private CitySortAdapter adapter;
	private CharacterParser characterParser;
	/**
	 * Flat, sorted list that backs the adapter; the click listener reads rows by position from it,
	 * so it must stay the same list the adapter shows.
	 */
	private List<CitySelectBean.DataBean.ListBeanX.ListBean> SourceDateList;
	private CityPinyinComparator pinyinComparator;
	private String pid;

	@Override
	protected int getContentView() {
		return R.layout.norderen_search_city_activity;
	}

	@Override
	protected void initTopBar() {
		setTitle(getString(R.string.select_city_title));
		showLeftItemView(true);
	}

	/**
	 * Copies every city of every group into SourceDateList with the group name as its sort letter.
	 * filledData then overwrites that letter with the pinyin initial, so the final order comes
	 * from the comparator and those initials, not from the groups.
	 */
	private void sortCityData(CitySelectBean sortCityBean) {

		List<CitySelectBean.DataBean.ListBeanX> cityBeenList = sortCityBean.getData().getList();


		if (SourceDateList == null) {
			SourceDateList = new ArrayList<>();
		}
		// 根据a-z进行排序源数据
		for (CitySelectBean.DataBean.ListBeanX city : cityBeenList) {

			for (CitySelectBean.DataBean.ListBeanX.ListBean cityinfo : city.getList()) {
				cityinfo.setSortLetters("" + city.getName());
				SourceDateList.add(cityinfo);
			}

		}
		SourceDateList = filledData(SourceDateList);
		Collections.sort(SourceDateList, pinyinComparator);
		adapter = new CitySortAdapter(CitySelectActivity.this, SourceDateList);
		sortListView.setAdapter(adapter);
		// 设置右侧触摸监听
		slideBar.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				// A -1 from the adapter leaves the list scrolled where it is.
				if (position != -1) {
					sortListView.setSelection(position);
				}

			}
		});
	}

	@Override
	protected void initViews() {
		pid = getIntent().getStringExtra("country_id");
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new CityPinyinComparator();
		slideBar = findViewById(R.id.slideBar);
		dialog = findViewById(R.id.dialog);
		slideBar.setTextView(dialog);
		sortListView = findViewById(R.id.cityListView);
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent mainIntent = new Intent(mContext, MainActivity.class);
				mainIntent.putExtra("city_id", SourceDateList.get(position).getId());
				mainIntent.putExtra("city_name", SourceDateList.get(position).getName());
				mainIntent.putExtra("menuId", 0);
				// CLEAR_TOP removes any activities above an existing MainActivity in the task, so
				// the screens opened from it on the way here close too.
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mainIntent);

				AreaSelectEvent event = new AreaSelectEvent("closeAct");
				event.setCityID(SourceDateList.get(position).getId());
				event.setCityName(SourceDateList.get(position).getName());
				// The chosen city's pid is sent as the country id.
				event.setCountryID(SourceDateList.get(position).getPid());
				EventBus.getDefault().post(event);
				finish();

			}
		});
		initData(pid);

	}

	/**
	 * 为ListView填充数据
	 *
	 * @param date
	 * @return
	 */
	private List<CitySelectBean.DataBean.ListBeanX.ListBean> filledData(List<CitySelectBean.DataBean.ListBeanX.ListBean> date) {
		// Returns a new list holding the same objects in the same order. Each sort letter is the
		// uppercased first character of the name's pinyin, or "#" when that character is not A–Z.
		// For example, pinyin "beijing" gives "B", and a name whose pinyin starts with "3" gives
		// "#". An empty pinyin string makes substring throw.
		List<CitySelectBean.DataBean.ListBeanX.ListBean> mSortList = new ArrayList<>();
		for (int i = 0; i < date.size(); i++) {

			// 汉字转换成拼音
			String sortString = characterParser.getSelling(date.get(i).getName()).substring(0, 1).toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				date.get(i).setSortLetters(sortString.toUpperCase());
			} else {
				date.get(i).setSortLetters("#");
			}
			mSortList.add(date.get(i));
		}
		return mSortList;
	}

	private void initData(String pid) {

		// onBegin shows the loading dialog and onFinish hides it. A successful check with a
		// non-empty list builds the sorted list, and a failed check shows the server message as a
		// toast. onError and onFaild leave the screen empty.
		MapApi.getCityList(pid, new OnHttpTaskListener<CitySelectBean>() {
			@Override
			public void onBegin() {
				showGifLoadingDialog();

			}

			@Override
			public void onError(CitySelectBean bean) {

			}

			@Override
			public void onSuccess(CitySelectBean bean) {
				if (bean.checkSuccess()) {

					if (!ListUtils.isEmpety(bean.getData().getList())) {
						sortCityData(bean);

					}
				} else {
					ToastUtil.showShort(bean.getMsg());
				}
			}

			@Override
			public void onFaild(int resposeCode) {

			}

			@Override
			public void onFinish() {
				dismissLoadingDialog();
			}
		});

	}
}
