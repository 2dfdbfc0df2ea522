/*
 * Shows one of two filter drop-downs under a shared anchor view and reports the chosen tag through
 * EventBus. popupClassify builds a four-column grid and popupConsultant a single-column list. Each
 * first closes any open popup through hidePopupWindow, then hands its inflated layout to
 * initPopupView, which sizes and places it and records which menu is open. A repeat call for the
 * menu already showing closes it instead. A row tap stores the selected index, which the inner
 * adapters read when binding to highlight that row, then posts an event with the tag id and closes
 * the popup.
 */
package com.landaren.taltavia.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.ClassifyFieldBean;
import com.landaren.taltavia.im.event.AskAndAnswerEvent;
import com.landaren.taltavia.im.event.ConsultantEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CommunityFilterUtils {

    /**
     * Set to null when closed by hidePopupWindow or a toggle, so the isShowing checks below only
     * run on a live window.
     */
    private PopupWindow mPopupWindow;
    private Context mContext;

    /**
     * curClickMenu is 0 for the classify popup and 1 for the consultant popup. Both positions
     * start at 0, so row 0 is highlighted before any tap.
     */
    private int curClickMenu, curClickPos, curConsultantPos;
    /**
     * Tag id of the last tapped row, shared by both popups.
     */
    private String tagId;
    /**
     * Anchor that both popups drop below.
     */
    private View mClassify;

    public CommunityFilterUtils(Context mContext, View mClassify) {
        this.mContext = mContext;
        this.mClassify = mClassify;
    }

    /**
     * Uses the full screen width and the content's own height, then records menu so the popup
     * methods can tell which popup is open.
     */
    private void initPopupView(View view, int menu, View dropView) {
        mPopupWindow = new PopupWindow(view);
        mPopupWindow.setWidth(mContext.getResources().getDisplayMetrics().widthPixels);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // On API level 24 exactly, the popup is placed by hand: the anchor's window y plus its
        // height gives the popup's top edge, e.g. an anchor at y 200 that is 48 px tall puts it at
        // 248. This branch casts mContext to Activity, so the context must be one.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            dropView.getLocationInWindow(location);
            mPopupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(),
                    Gravity.NO_GRAVITY, 0, location[1] + dropView.getHeight());
        } else {
            mPopupWindow.showAsDropDown(dropView);
        }

        // Tapping a view with this id closes the popup; the null check lets layouts without it
        // still work.
        View maskView = view.findViewById(R.id.filter_item_tran_view);
        if (null != maskView) {
            maskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
        }

        curClickMenu = menu;
    }

    public void popupClassify(final List<ClassifyFieldBean.DataBean> classifyList) {
        // When ListUtils.isEmpety reports the list empty, returns at once and leaves any open
        // popup untouched.
        if (ListUtils.isEmpety(classifyList)) {
            return;
        }

        // Toggle: a second call while the classify popup is showing just closes it.
        if (curClickMenu == 0 && null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {
            // Closes the consultant popup, if open, before building this one.
            hidePopupWindow();
            View classifyView = LayoutInflater.from(mContext).inflate(R.layout.norderen_classify_pop_layout, null);
            initPopupView(classifyView, 0, mClassify);
            RecyclerView classifyFieldGv = classifyView.findViewById(R.id.classify_field_gv);
            classifyFieldGv.setLayoutManager(new GridLayoutManager(mContext, 4));
            ClassifyFieldAdapter adapter = new ClassifyFieldAdapter(classifyList, mContext);
            classifyFieldGv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // curClickPos belongs to the classify popup. The consultant popup keeps its
                    // own index in curConsultantPos.
                    curClickPos = position;
                    // Row 0 posts an empty id; other rows post that item's id, so the list passed
                    // in must be the one the adapter shows.
                    if (position == 0) {
                        tagId = "";
                    } else {
                        tagId = classifyList.get(position).getId();
                    }
                    EventBus.getDefault().post(new AskAndAnswerEvent(tagId));
                    // The event is posted before the popup closes.
                    hidePopupWindow();
                }
            });
        }
    }

    public void popupConsultant(final List<ClassifyFieldBean.DataBean> classifyList) {
        if (ListUtils.isEmpety(classifyList)) {
            return;
        }
        // Same toggle as popupClassify, keyed on menu 1.
        if (curClickMenu == 1 && null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {
            hidePopupWindow();
            View classifyView = LayoutInflater.from(mContext).inflate(R.layout.norderen_good_at_field_layout, null);
            initPopupView(classifyView, 1, mClassify);
            RecyclerView classifyFieldLv = classifyView.findViewById(R.id.field_lv);
            classifyFieldLv.setLayoutManager(new LinearLayoutManager(mContext));
            final GoodAtFieldAdapter adapter = new GoodAtFieldAdapter(classifyList, mContext);
            classifyFieldLv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    curConsultantPos = position;
                    // Row 0 posts "0" here, where the classify popup posts an empty string.
                    if (position == 0) {
                        tagId = "0";
                    } else {
                        tagId = classifyList.get(position).getId();
                    }
                    EventBus.getDefault().post(new ConsultantEvent(tagId));
                    hidePopupWindow();
                }
            });

        }
    }

    /**
     * Does nothing unless a popup is showing, so it can be called before building a new one.
     */
    public void hidePopupWindow() {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * True only while a popup exists and is on screen.
     */
    public boolean isShow() {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Non-static inner class, so convert reads curClickPos from the enclosing instance.
     */
    public class ClassifyFieldAdapter extends BaseQuickAdapter<ClassifyFieldBean.DataBean, BaseViewHolder> {

        public ClassifyFieldAdapter(@Nullable List<ClassifyFieldBean.DataBean> data, Context mContext) {
            super(R.layout.norderen_country_layout, data);
            // Sets the adapter's inherited context field.
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassifyFieldBean.DataBean item) {
            helper.setText(R.id.tag_name, item.getName());
            // Marks only the row whose layout position matches the last tap in this popup as
            // selected.
            if (helper.getLayoutPosition() == curClickPos) {
                helper.getView(R.id.tag_name).setSelected(true);
            } else {
                helper.getView(R.id.tag_name).setSelected(false);
            }

        }
    }

    public class GoodAtFieldAdapter extends BaseQuickAdapter<ClassifyFieldBean.DataBean, BaseViewHolder> {

        public GoodAtFieldAdapter(@Nullable List<ClassifyFieldBean.DataBean> data, Context mContext) {
            super(R.layout.norderen_good_at_layout, data);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassifyFieldBean.DataBean item) {
            // The selected row also shows its image; GONE on the others removes the image's space
            // from the row.
            if (helper.getLayoutPosition() == curConsultantPos) {
                helper.getView(R.id.good_at_text).setSelected(true);
                helper.getView(R.id.good_at_img).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.good_at_text).setSelected(false);
                helper.getView(R.id.good_at_img).setVisibility(View.GONE);
            }

            helper.setText(R.id.good_at_text, item.getName());
        }
    }
}
