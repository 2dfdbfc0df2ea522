/*
 * Wires RoomInfoActivity's views and click handlers from a root view, after the base class's
 * constructor has bound its own fields. Each required view is looked up by id and stored into the
 * activity's fields. Several clickable views get a debouncing listener that forwards to the
 * activity's single onclick method. Those clickable views are kept in fields here so that unbind
 * can detach their listeners. unbind clears the activity fields, removes the listeners, and then
 * calls the base class's unbind.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.MapboxBaseActivity_ViewBinding;
import com.landaren.taltavia.widget.CircleImageView;
import com.landaren.taltavia.widget.ExpandableTextView;
import com.landaren.taltavia.widget.banner.ConvenientBanner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RoomInfoActivity_ViewBinding extends MapboxBaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind uses null here to detect a repeated call.
   */
  private RoomInfoActivity target;

  /**
   * This and the other view fields hold views that received click listeners, including some that
   * are never stored in the activity. They exist only so unbind can call setOnClickListener(null)
   * on each one.
   */
  private View view2131297494;

  private View view2131297495;

  private View view2131297496;

  private View view2131297464;

  private View view2131297457;

  private View view2131297662;

  private View view2131297664;

  private View view2131297672;

  private View view2131297657;

  private View view2131297658;

  private View view2131297456;

  @UiThread
  public RoomInfoActivity_ViewBinding(RoomInfoActivity target) {
    // With no explicit root, every id is searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomInfoActivity_ViewBinding(final RoomInfoActivity target, View source) {
    // The base binding runs first with the same source, so its fields are set before this class
    // binds its own.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a click listener, so its value changes
    // before every assignment to a view field.
    View view;
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.project_info_scroll, "field 'mScroll'", NestedScrollView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.norderen_porject_info_acitvity, "field 'mRootView'", RelativeLayout.class);
    target.mStateView = Utils.findRequiredView(source, R.id.project_titleBar_state_view, "field 'mStateView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.project_light_titleBar, "field 'mTitleBarLayout'", RelativeLayout.class);
    // Looked up as a plain View first so the same object can be cast into the field and also get a
    // listener. The description string names both the field and the method for the error raised if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.project_light_backImage, "field 'mBackImage' and method 'onclick'");
    target.mBackImage = Utils.castView(view, R.id.project_light_backImage, "field 'mBackImage'", ImageView.class);
    view2131297494 = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession. Every click
    // goes to the same onclick, so onclick must tell the source apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_light_collectImage, "field 'mCollectImage' and method 'onclick'");
    target.mCollectImage = Utils.castView(view, R.id.project_light_collectImage, "field 'mCollectImage'", ImageView.class);
    view2131297495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_light_shareImage, "field 'mShareImage' and method 'onclick'");
    target.mShareImage = Utils.castView(view, R.id.project_light_shareImage, "field 'mShareImage'", ImageView.class);
    view2131297496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Plain typed lookups with no listener; each one fails with an exception naming the field if
    // the layout lacks the id.
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.project_info_banner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mBannerTab = Utils.findRequiredViewAsType(source, R.id.room_info_banner_tab, "field 'mBannerTab'", CommonTabLayout.class);
    target.mSituationY = Utils.findRequiredViewAsType(source, R.id.project_info_situationY, "field 'mSituationY'", LinearLayout.class);
    target.mApartmentName = Utils.findRequiredViewAsType(source, R.id.Project_info_apartmentNameTv, "field 'mApartmentName'", TextView.class);
    target.mRoomSecTitle = Utils.findRequiredViewAsType(source, R.id.room_info_secone_title, "field 'mRoomSecTitle'", TextView.class);
    target.mRoomNum = Utils.findRequiredViewAsType(source, R.id.room_info_num, "field 'mRoomNum'", TextView.class);
    target.apartmentTabs = Utils.findRequiredViewAsType(source, R.id.project_info_apartmentTabs, "field 'apartmentTabs'", TagFlowLayout.class);
    target.mApartmentAddress = Utils.findRequiredViewAsType(source, R.id.project_info_addressTv, "field 'mApartmentAddress'", TextView.class);
    target.mHouseSituationY = Utils.findRequiredViewAsType(source, R.id.project_info_houseSituationY, "field 'mHouseSituationY'", TextView.class);
    target.mRoomTypeContentTv = Utils.findRequiredViewAsType(source, R.id.room_info_roomType_name, "field 'mRoomTypeContentTv'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.project_info_recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mAssortTitle = Utils.findRequiredViewAsType(source, R.id.room_info_assortTitle, "field 'mAssortTitle'", TextView.class);
    target.tv_support_content = Utils.findRequiredViewAsType(source, R.id.tv_support_content, "field 'tv_support_content'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img5'", ImageView.class);
    target.mServerY = Utils.findRequiredViewAsType(source, R.id.room_info_service_infoTitle, "field 'mServerY'", TextView.class);
    target.mLocationY = Utils.findRequiredViewAsType(source, R.id.project_info_LocationTitle, "field 'mLocationY'", TextView.class);
    target.mExitTitleY = Utils.findRequiredViewAsType(source, R.id.project_info_ApartLocationTitle, "field 'mExitTitleY'", TextView.class);
    target.mProjectInfoApartLocationInfo = Utils.findRequiredViewAsType(source, R.id.project_info_ApartLocationInfo, "field 'mProjectInfoApartLocationInfo'", ExpandableTextView.class);
    target.mEvaluateY = Utils.findRequiredViewAsType(source, R.id.project_info_evaluate_ScrollY, "field 'mEvaluateY'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.project_info_evaluate_moreTv, "field 'mEvaluateMoreTv' and method 'onclick'");
    target.mEvaluateMoreTv = Utils.castView(view, R.id.project_info_evaluate_moreTv, "field 'mEvaluateMoreTv'", TextView.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mEvaluateParentView = Utils.findRequiredViewAsType(source, R.id.project_info_evaluate_Rl, "field 'mEvaluateParentView'", LinearLayout.class);
    target.mEvaluateHeaderView = Utils.findRequiredViewAsType(source, R.id.project_info_evaluate_headerView, "field 'mEvaluateHeaderView'", CircleImageView.class);
    target.mEvaluateNameTv = Utils.findRequiredViewAsType(source, R.id.project_info_evaluate_NameTv, "field 'mEvaluateNameTv'", TextView.class);
    target.mEvaluateTimeTv = Utils.findRequiredViewAsType(source, R.id.project_info_evaluate_TimeTv, "field 'mEvaluateTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.project_info_evaluate_ContentTv, "field 'mEvaluateContentTv' and method 'onclick'");
    target.mEvaluateContentTv = Utils.castView(view, R.id.project_info_evaluate_ContentTv, "field 'mEvaluateContentTv'", TextView.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mApartRimY = Utils.findRequiredViewAsType(source, R.id.project_info_apartRim, "field 'mApartRimY'", TextView.class);
    target.mBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.room_info_bottom_recycleView, "field 'mBottomRecyclerView'", RecyclerView.class);
    target.mStuApartY = Utils.findRequiredViewAsType(source, R.id.room_info_stu_apart, "field 'mStuApartY'", LinearLayout.class);
    target.mStuApartName = Utils.findRequiredViewAsType(source, R.id.room_info_stu_apartName, "field 'mStuApartName'", TextView.class);
    // Bound only to receive clicks; the activity keeps no field for this view, so its sole
    // reference is the field here.
    view = Utils.findRequiredView(source, R.id.room_info_tel, "method 'onclick'");
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_info_kefu, "method 'onclick'");
    view2131297662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_info_roomType_more, "method 'onclick'");
    view2131297664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_info_checkAllRoom, "method 'onclick'");
    view2131297657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_info_checkApartInfo, "method 'onclick'");
    view2131297658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_info_evaluate_AddContentTv, "method 'onclick'");
    view2131297456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The three price title views are collected into one list in this order: studio, ensuite, then
    // the third id. Code that indexes the list relies on that order.
    target.mPriceTitleTvListView = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.room_info_studiotitle, "field 'mPriceTitleTvListView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.room_info_ensuitetitle, "field 'mPriceTitleTvListView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.room_info_xbybtitle, "field 'mPriceTitleTvListView'", TextView.class));
  }

  @Override
  public void unbind() {
    RoomInfoActivity target = this.target;
    // Guard against a double unbind; the target is read into a local before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is nulled, including the list field, so the
    // activity holds no view references after unbind.
    target.mScroll = null;
    target.mRootView = null;
    target.mStateView = null;
    target.tvTitle = null;
    target.mTitleBarLayout = null;
    target.mBackImage = null;
    target.mCollectImage = null;
    target.mShareImage = null;
    target.mConvenientBanner = null;
    target.mBannerTab = null;
    target.mSituationY = null;
    target.mApartmentName = null;
    target.mRoomSecTitle = null;
    target.mRoomNum = null;
    target.apartmentTabs = null;
    target.mApartmentAddress = null;
    target.mHouseSituationY = null;
    target.mRoomTypeContentTv = null;
    target.mRecycleView = null;
    target.mAssortTitle = null;
    target.tv_support_content = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.mServerY = null;
    target.mLocationY = null;
    target.mExitTitleY = null;
    target.mProjectInfoApartLocationInfo = null;
    target.mEvaluateY = null;
    target.mEvaluateMoreTv = null;
    target.mEvaluateParentView = null;
    target.mEvaluateHeaderView = null;
    target.mEvaluateNameTv = null;
    target.mEvaluateTimeTv = null;
    target.mEvaluateContentTv = null;
    target.mApartRimY = null;
    target.mBottomRecyclerView = null;
    target.mStuApartY = null;
    target.mStuApartName = null;
    target.mPriceTitleTvListView = null;

    // Listeners are detached from each stored view before that reference is dropped, so the views
    // no longer point back to the activity through the anonymous listeners.
    view2131297494.setOnClickListener(null);
    view2131297494 = null;
    view2131297495.setOnClickListener(null);
    view2131297495 = null;
    view2131297496.setOnClickListener(null);
    view2131297496 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297662.setOnClickListener(null);
    view2131297662 = null;
    view2131297664.setOnClickListener(null);
    view2131297664 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
    view2131297657.setOnClickListener(null);
    view2131297657 = null;
    view2131297658.setOnClickListener(null);
    view2131297658 = null;
    view2131297456.setOnClickListener(null);
    view2131297456 = null;

    // The base class clears its own bindings last, after this class has finished with its fields.
    super.unbind();
  }
}
