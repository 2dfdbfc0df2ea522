/*
 * Shows a list of countries grouped and sorted by the first pinyin letter of each name, lets a
 * side letter bar jump through it, and returns the tapped entry to the caller. initViews sets up
 * the parser, comparator and views, then starts the country request with this activity as its
 * listener. onBegin and onFinish show and hide a loading dialog, and onSuccess passes a successful
 * response to getCityData. getCityData builds the adapter that both the item click and the letter
 * bar read from.
 */
package com.landaren.taltavia.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.SortAdapter;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.SortCityBean;
import com.landaren.taltavia.net.okhttp.listener.OnHttpTaskListener;
import com.landaren.taltavia.util.CharacterParser;
import com.landaren.taltavia.util.PinyinComparator;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.bar.SlideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchCityActivity extends TopBarActivity implements OnHttpTaskListener<SortCityBean> {

    private ListView sortListView;
    private SlideBar slideBar;
    private TextView dialog;
    private SortAdapter adapter;

    private CharacterParser characterParser;
    /**
     * Holds the entries from every group of the response in one flat list; stays null until the
     * first successful response.
     */
    private List<SortCityBean.DataBean.ListBean> SourceDateList;
    private PinyinComparator pinyinComparator;

    @Override
    protected int getContentView() {
        return R.layout.norderen_search_city_activity;
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.select_country_title));
        showLeftItemView(true);
    }

    /**
     * 解析数据
     */
    private void getCityData(SortCityBean cityBean) {
        List<SortCityBean.DataBean> cityBeenList = cityBean.getData();
        // An existing list is kept, so a second successful response appends its entries after the
        // first ones rather than replacing them.
        if (SourceDateList == null) {
            SourceDateList = new ArrayList<>();
        }
        for (SortCityBean.DataBean city : cityBeenList) {
            for (SortCityBean.DataBean.ListBean cityinfo : city.getList()) {
                cityinfo.setSortLetters("" + city.getName());   //  设置A B C D分组
                SourceDateList.add(cityinfo);
            }
        }
        // filledData returns a new list of the same entry objects and overwrites the group letter
        // set above with one taken from each entry's own name.
        SourceDateList = filledData(SourceDateList);
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        adapter = new SortAdapter(SearchCityActivity.this, SourceDateList);
        sortListView.setAdapter(adapter);
        // 设置右侧触摸监听
        slideBar.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // The adapter gives -1 when no entry starts with the touched letter, and the list
                // then stays where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        slideBar = findViewById(R.id.slideBar);
        dialog = findViewById(R.id.dialog);
        slideBar.setTextView(dialog);
        sortListView = findViewById(R.id.cityListView);

        // 这里要利用adapter.getItem(position)来获取当前position所对应的对象
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SortCityBean.DataBean.ListBean bean = (SortCityBean.DataBean.ListBean) adapter.getItem(position);
                // The tapped bean's id is cached as the login country, and its name is rewritten
                // before it goes into the result, so the caller gets the display form. Example:
                // code "+44" and name "Name" give jpushCode "44" and name "(+44) Name"; an empty
                // code leaves jpushCode unset and gives "() Name".
                SPCacheUtil.setLoginCountry(bean.getId());
                if (!TextUtils.isEmpty(bean.getCode())) {
                    bean.setJpushCode(bean.getCode().replace("+", ""));
                }
                StringBuffer buffer = new StringBuffer("(");
                buffer.append(bean.getCode()).append(") ").append(bean.getName());
                bean.setName(buffer.toString());
                getIntent().putExtra("city_name", bean);
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
        initData();
    }

    /**
     * 为列表数据设置排序字母
     */
    private List<SortCityBean.DataBean.ListBean> filledData(List<SortCityBean.DataBean.ListBean> date) {
        List<SortCityBean.DataBean.ListBean> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            // 汉字转换成拼音
            String sortString = characterParser.getSelling(date.get(i).getName()).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                date.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                date.get(i).setSortLetters("#");
            }
            mSortList.add(date.get(i));
        }
        return mSortList;
    }

    /**
     * 获取国家列表数据
     */
    private void initData() {
        AccountApi.getCountryList(this);
    }

    @Override
    public void onBegin() {
        showGifLoadingDialog();
    }

    @Override
    public void onSuccess(SortCityBean bean) {
        // A null response does nothing; a response that fails its success check only shows its
        // message.
        if (bean != null) {
            if (bean.checkSuccess()) {
                getCityData(bean);
            } else {
                ToastUtil.showShort(bean.getMsg());
            }
        }
    }

    @Override
    public void onError(SortCityBean bean) {
    }

    @Override
    public void onFaild(int resposeCode) {
    }

    @Override
    public void onFinish() {
        dismissLoadingDialog();
    }
}
