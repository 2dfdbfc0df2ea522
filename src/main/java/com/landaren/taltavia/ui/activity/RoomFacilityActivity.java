/*
 * Shows a grouped list of facilities from a serializable "object" extra, whose class depends on
 * the "surround_type" extra: 1 for a room module, 2 for a project module. initViews reads that
 * extra into type and casts the extra to the matching bean. initData then flattens each group into
 * one title row followed by its item rows in mList. That list is handed to
 * RoomFacilityMultAdapter, which lays the rows out in a vertical list.
 */
package com.landaren.taltavia.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.RoomFacilityBean;
import com.landaren.taltavia.adapter.RoomFacilityMultAdapter;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.ProjectInfoBean;
import com.landaren.taltavia.bean.RoomInfoBean;

import java.util.ArrayList;
import java.util.List;

public class RoomFacilityActivity extends TopBarActivity{
    @BindView(R.id.room_facility_recycler)
    RecyclerView mRecyclerView;

    /**
     * Flat row list in display order: each group's title row is followed directly by its item
     * rows.
     */
    private List<RoomFacilityBean> mList;

    /**
     * Set only when type is 1; mContainModuleBean is set only when type is 2, so at most one of
     * the two is non-null.
     */
    private RoomInfoBean.DataBean.ContainModuleBean.TotalObjectBean mTotalObjectBean;
    private ProjectInfoBean.DataBean.ContainModuleBean mContainModuleBean;
    /**
     * Stays -1 until initViews reads the intent, so initData must run after that read.
     */
    private int type=-1;

    @Override
    protected int getContentView() {
        return R.layout.activity_room_facility_layout;
    }

    @Override
    protected void initViews() {
        // A missing extra gives 0, which takes the default branch. initData still runs after
        // finish(); type 0 matches no case there, so the recycler gets an empty adapter.
        type=getIntent().getIntExtra("surround_type",0);
        switch (type){
            case 1:
                // Without an "object" extra the bean stays null and initData builds an empty list.
                if (getIntent().hasExtra("object")){
                    mTotalObjectBean= (RoomInfoBean.DataBean.ContainModuleBean.TotalObjectBean)getIntent().getSerializableExtra("object");
                }
                break;
            case 2:
                if (getIntent().hasExtra("object")){
                    mContainModuleBean=(ProjectInfoBean.DataBean.ContainModuleBean)getIntent().getSerializableExtra("object");
                }
                break;
            default:
                finish();
                break;
        }
        initData();
    }

    // View types: 1 = group title, 2 = item, 3 = last item of a group
    private void initData() {
        mList=new ArrayList<>();

        RoomFacilityBean mFacilityBean=null;
        switch (type){
            case 1:
                if (mTotalObjectBean!=null){
                    // In type 1 each group's type_id is copied onto its title row and onto every
                    // item row of that group.
                    final List<RoomInfoBean.DataBean.ContainModuleBean.TotalObjectBean.ListBeanXXXXX> mFacilitBeanList = mTotalObjectBean.getList();
                    if (mFacilitBeanList!=null&&!mFacilitBeanList.isEmpty()){
                        int viewType;
                        for (int i=0;i<mFacilitBeanList.size();i++){
                            viewType=1;
                            int typeId=mFacilitBeanList.get(i).getType_id();
                            mFacilityBean=new RoomFacilityBean(viewType, typeId,"0", mFacilitBeanList.get(i).getTitle(), "");
                            final List<RoomInfoBean.DataBean.ContainModuleBean.TotalObjectBean.ListBeanXXXXX.ListBeanXXXX> listBeanXList=mFacilitBeanList.get(i).getList();
                            // The title row, and with it the group's items, is added only when the
                            // group's getType() is non-empty. Otherwise the title bean built above
                            // is dropped and the whole group is skipped.
                            if (mFacilitBeanList!=null&&mFacilitBeanList.get(i)!=null&&!TextUtils.isEmpty(mFacilitBeanList.get(i).getType())){
                                    mList.add(mFacilityBean);
                                    if (listBeanXList!=null&&!listBeanXList.isEmpty()){
                                        for (int j=0;j<listBeanXList.size();j++){

                                            // Worked example: a group with 3 items yields view
                                            // types 1, 2, 2, 3. A group with a single item yields
                                            // 1, 3, because its only item is also its last.
                                            if (j!=listBeanXList.size()-1){
                                                viewType=2;
                                            }else{
                                                viewType=3;
                                            }
                                            mFacilityBean = new RoomFacilityBean(viewType, typeId, listBeanXList.get(j).getId(), listBeanXList.get(j).getText(), listBeanXList.get(j).getIcon_new());
                                            mList.add(mFacilityBean);
                                        }
                                    }
                            }

                        }
                    }
                }
                break;
            case 2:
                if (mContainModuleBean!=null){
                    final List<ProjectInfoBean.DataBean.ContainModuleBean.TotalObjectBean> mFacilitBeanList = mContainModuleBean.getTotalObject();
                    if (mFacilitBeanList!=null&&!mFacilitBeanList.isEmpty()){
                        int viewType;
                        for (int i=0;i<mFacilitBeanList.size();i++){
                            viewType=1;
                            // Type 2 has no per-group type id, so every row gets 0.
                            int typeId=0;
                            mFacilityBean=new RoomFacilityBean(viewType, typeId,"0", mFacilitBeanList.get(i).getName(), "");

                            final List<ProjectInfoBean.DataBean.ContainModuleBean.TotalObjectBean.ListBean> listBeanXList=mFacilitBeanList.get(i).getList();
                            // Here the group is kept only when its name is non-empty; the name is
                            // also the title text.
                            if (mFacilitBeanList!=null && mFacilitBeanList.get(i)!=null&&!TextUtils.isEmpty(mFacilitBeanList.get(i).getName())){
                                mList.add(mFacilityBean);
                                if (listBeanXList!=null&&!listBeanXList.isEmpty()){
                                    for (int j=0;j<listBeanXList.size();j++){
                                        if (j!=listBeanXList.size()-1){
                                            viewType=2;
                                        }else{
                                            viewType=3;
                                        }
                                        // The numeric id is turned into a String by concatenation.
                                        // The icon comes from getIcon, whereas type 1 uses
                                        // getIcon_new.
                                        mFacilityBean = new RoomFacilityBean(viewType, typeId, listBeanXList.get(j).getId()+"", listBeanXList.get(j).getText(), listBeanXList.get(j).getIcon());
                                        mList.add(mFacilityBean);
                                    }
                                }
                            }

                        }
                    }
                }
                break;
        }

        // The adapter is given the list only after every row has been added.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(new RoomFacilityMultAdapter(mList));
    }

    @Override
    protected void initTopBar() {
        // Only the back icon is set; no title is set here.
        setLeftItemDrawable(R.mipmap.ic_back);
    }

}
