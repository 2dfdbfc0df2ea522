/*
 * Shows a list of dialing areas grouped under section headers and returns the one the user taps to
 * the calling activity. initView sets up the list and its click handler. initData then fetches the
 * groups from the service on an io thread. On the main thread, the callback flattens them into
 * header and item rows for the adapter and builds the side index from the group names. The index
 * bar's listener and the item click handler both read the rows filled by that callback. On failure
 * the list shows an error view, and clicking it reloads the data.
 */
package com.taltavia.hoolihomereborn.activity.common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.adapter.AreaCodeAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.AreaCodeSection;
import com.taltavia.hoolihomereborn.model.AreaItem;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.TitleBarUtils;
import com.taltavia.hoolihomereborn.widget.IndexBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChooseAreaCodeActivity extends BaseActivity {

    /**
     * Result extra keys; a caller can start this activity with REQUEST_CODE and read these keys
     * from the returned intent.
     */
    public static final String AREA_CODE = "area_code";
    public static final String AREA_NAME = "area_name";
    public static final int REQUEST_CODE = 1001;

    @BindView(R.id.recycler_area_code)
    RecyclerView recycler_area_code;
    @BindView(R.id.index_bar)
    IndexBar index_bar;

    private AreaCodeAdapter areaCodeAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.setTitle(this,"选择号码地区");
        layoutManager = new LinearLayoutManager(this);
        recycler_area_code.setLayoutManager(layoutManager);
        areaCodeAdapter = new AreaCodeAdapter();
        recycler_area_code.setAdapter(areaCodeAdapter);
        areaCodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry no item, so taps on them are ignored and the activity stays
                // open.
                if (!areaCodeAdapter.getItem(position).isHeader){
                    Intent intent = new Intent();
                    // AREA_CODE carries the item's id and AREA_NAME carries its code, both read
                    // from the tapped row's wrapped item t.
                    intent.putExtra(AREA_CODE,areaCodeAdapter.getItem(position).t.getId());
                    intent.putExtra(AREA_NAME,areaCodeAdapter.getItem(position).t.getCode());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadAreaCodes();
    }

    private void loadAreaCodes() {
        Map<String, String> params = RequestParamsUtil.createParams();
        ApiClient.getService()
                .getAreaCodeList(RequestParamsUtil.buildParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AreaItem>>() {
                    @Override
                    public void accept(List<AreaItem> areaItems) throws Exception {
                        // Flattens the groups in order: for groups A (items a1, a2) and B (item
                        // b1) the rows become [A header, a1, a2, B header, b1] and the letters
                        // become [A, B].
                        List<AreaCodeSection> sections = new ArrayList<>();
                        List<String> sectionLetters = new ArrayList<>();
                        for (AreaItem areaItem : areaItems) {
                            sections.add(new AreaCodeSection(true, areaItem.getName()));
                            sectionLetters.add(areaItem.getName());
                            for (AreaItem.Item item : areaItem.getList()) {
                                sections.add(new AreaCodeSection(item));
                            }
                        }
                        // Turns off the adapter's empty view, so an error view left by an earlier
                        // failed load no longer shows once data arrives.
                        areaCodeAdapter.isUseEmpty(false);
                        areaCodeAdapter.setNewData(sections);
                        index_bar.setLetters(sectionLetters);
                        index_bar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
                            @Override
                            public void onLetterChanged(int position, String letter) {
                                // Scans the whole list without stopping, so if two headers share a
                                // name the later one wins; for letter B in the example above it
                                // scrolls row 3 to the top.
                                for (int i = 0; i < sections.size(); i++) {
                                    if (sections.get(i).isHeader && letter.equals(sections.get(i).header)) {
                                        layoutManager.scrollToPositionWithOffset(i, 0);
                                    }
                                }
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The retry view calls loadAreaCodes again, which repeats the full request
                        // and rebuilds the rows.
                        areaCodeAdapter.setEmptyView(createErrorView(throwable,
                                recycler_area_code, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadAreaCodes();
                                    }
                                }
                        ));
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_area_code;
    }
}
