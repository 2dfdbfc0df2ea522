/*
 * Connects the fields and click handlers of a house-purchase detail screen to the views in its
 * inflated layout, and later releases those links. The constructor first lets the Mapbox base
 * binding bind its own views. It then looks up each layout id under a root view, casts the result,
 * and stores it in a field of the activity. Eight clickable views also get a debouncing listener
 * that forwards to the activity's onViewClicked. unbind undoes all of this once, in reverse order
 * of responsibility, and ends by handing control to the base binding.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.MapboxBaseActivity_ViewBinding;
import com.landaren.taltavia.widget.DrawableTextView;
import com.landaren.taltavia.widget.ExpandableTextView;
import com.landaren.taltavia.widget.RichTextView;
import com.landaren.taltavia.widget.banner.ConvenientBanner;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Extends the base binding so that the super constructor and super.unbind bracket this class's
 * work. Fields declared on the activity's base type are bound and released there, not here.
 */
public class BuyHouseDetailActivity_ViewBinding extends MapboxBaseActivity_ViewBinding {
  /**
   * The activity being bound. It is non-null from construction until the first unbind; unbind uses
   * a null value to detect a repeated call.
   */
  private BuyHouseDetailActivity target;

  /**
   * Holds the raw view that received a click listener, so unbind can detach it without going
   * through the activity's field, which is nulled first. The other seven View fields below play
   * the same role for their own clickable views.
   */
  private View projectInfoGengdView;

  private View mBuyLookDetailTvView;

  private View mBuyFreeConsultView;

  private View mBuyOnlineConsultView;

  private View mBuyLightBackImageView;

  private View mBuyLightCollectImageView;

  private View mBuyLightShareImageView;

  private View expandTVView;

  /**
   * Convenience entry for an activity. It binds against the window's decor view, so every id is
   * searched across the whole window content. The activity's layout must already be set, or the
   * lookups fail.
   */
  @UiThread
  public BuyHouseDetailActivity_ViewBinding(BuyHouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root under which every id is looked up. Any required id that is missing, or
   * that has the wrong view type, makes the lookup throw, and binding stops partway.
   */
  @UiThread
  public BuyHouseDetailActivity_ViewBinding(final BuyHouseDetailActivity target, View source) {
    // Runs before any of this class's lookups, so the base fields are in place before the activity
    // fields.
    super(target, source);

    // Kept so unbind can reach the same activity and can tell whether it has already run.
    this.target = target;

    // findRequiredViewAsType finds the view and casts it to the given class in one step. The
    // quoted text only names the field in the exception message when the lookup or the cast fails.
    target.mPullrefresh = Utils.findRequiredViewAsType(source, R.id.pullrefresh, "field 'mPullrefresh'", XPullDownView.class);
    target.mBuyBanner = Utils.findRequiredViewAsType(source, R.id.m_buy_banner, "field 'mBuyBanner'", ConvenientBanner.class);
    // Uses the untyped lookup because this field, like stateView, verItemView, itemView and the
    // developer, area and check-out items, is declared as a plain View.
    target.mDefaultBannerView = Utils.findRequiredView(source, R.id.m_buy_banner_default, "field 'mDefaultBannerView'");
    target.mBuyNumerator = Utils.findRequiredViewAsType(source, R.id.m_buy_numerator, "field 'mBuyNumerator'", TextView.class);
    target.mBuyDenominator = Utils.findRequiredViewAsType(source, R.id.m_buy_denominator, "field 'mBuyDenominator'", TextView.class);
    target.mBuyPowerTv = Utils.findRequiredViewAsType(source, R.id.m_buy_power_tv, "field 'mBuyPowerTv'", TextView.class);
    target.mBuyTagLayout = Utils.findRequiredViewAsType(source, R.id.m_buy_tagLayout, "field 'mBuyTagLayout'", TagFlowLayout.class);
    target.mBuyAddressTv = Utils.findRequiredViewAsType(source, R.id.m_buy_coord_position_tv, "field 'mBuyAddressTv'", TextView.class);
    target.mBuyTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.m_but_total_money_tv, "field 'mBuyTotalMoneyTv'", TextView.class);
    target.mBuyAppreciateTv = Utils.findRequiredViewAsType(source, R.id.m_buy_appreciate_tv, "field 'mBuyAppreciateTv'", TextView.class);
    target.mBuyRentTv = Utils.findRequiredViewAsType(source, R.id.m_buy_rent_tv, "field 'mBuyRentTv'", TextView.class);
    target.mBuyOverviewTv = Utils.findRequiredViewAsType(source, R.id.m_buy_overview_tv, "field 'mBuyOverviewTv'", TextView.class);
    target.mBuyDeveloperTv = Utils.findRequiredViewAsType(source, R.id.m_buy_developer_tv, "field 'mBuyDeveloperTv'", TextView.class);
    target.mBuyAreaTv = Utils.findRequiredViewAsType(source, R.id.m_buy_area_tv, "field 'mBuyAreaTv'", TextView.class);
    target.mBuyAgeLimitTv = Utils.findRequiredViewAsType(source, R.id.m_buy_age_limit_tv, "field 'mBuyAgeLimitTv'", TextView.class);
    target.mBuyCheckOutTv = Utils.findRequiredViewAsType(source, R.id.m_buy_check_out_tv, "field 'mBuyCheckOutTv'", TextView.class);
    target.mBuyTenementTv = Utils.findRequiredViewAsType(source, R.id.m_buy_tenement_tv, "field 'mBuyTenementTv'", TextView.class);
    target.mBuyHouseholdsTv = Utils.findRequiredViewAsType(source, R.id.m_buy_households_tv, "field 'mBuyHouseholdsTv'", TextView.class);
    // ExpandableTextView is bound here, while the separate expand_tv view further down gets its
    // own click handler.
    target.mBuyExpandableTV = Utils.findRequiredViewAsType(source, R.id.m_buy_expandableTV, "field 'mBuyExpandableTV'", ExpandableTextView.class);
    target.projectInfoFacilities = Utils.findRequiredViewAsType(source, R.id.project_info_facilities, "field 'projectInfoFacilities'", LinearLayout.class);
    target.projectInfoWifi = Utils.findRequiredViewAsType(source, R.id.project_info_wifi, "field 'projectInfoWifi'", TextView.class);
    target.projectInfoCheku = Utils.findRequiredViewAsType(source, R.id.project_info_cheku, "field 'projectInfoCheku'", TextView.class);
    target.projectInfoDianying = Utils.findRequiredViewAsType(source, R.id.project_info_dianying, "field 'projectInfoDianying'", TextView.class);
    target.projectInfoJianshen = Utils.findRequiredViewAsType(source, R.id.project_info_jianshen, "field 'projectInfoJianshen'", TextView.class);
    target.norderenProjectKtv = Utils.findRequiredViewAsType(source, R.id.norderen_project_ktv, "field 'norderenProjectKtv'", TextView.class);
    target.norderenProjectXuexi = Utils.findRequiredViewAsType(source, R.id.norderen_project_xuexi, "field 'norderenProjectXuexi'", TextView.class);
    target.norderenProjectYouyong = Utils.findRequiredViewAsType(source, R.id.norderen_project_youyong, "field 'norderenProjectYouyong'", TextView.class);
    target.norderenProjectYule = Utils.findRequiredViewAsType(source, R.id.norderen_project_yule, "field 'norderenProjectYule'", TextView.class);
    target.norderenProjectZixingc = Utils.findRequiredViewAsType(source, R.id.norderen_project_zixingc, "field 'norderenProjectZixingc'", TextView.class);
    // Bound from the id project_info_jiedai, unlike its norderen_project_ siblings. Renaming layout
    // ids must keep this pairing.
    target.norderenProjectJiedai = Utils.findRequiredViewAsType(source, R.id.project_info_jiedai, "field 'norderenProjectJiedai'", TextView.class);
    target.norderenProjectMenjin = Utils.findRequiredViewAsType(source, R.id.norderen_project_menjin, "field 'norderenProjectMenjin'", TextView.class);
    target.norderenProjectShipin = Utils.findRequiredViewAsType(source, R.id.norderen_project_shipin, "field 'norderenProjectShipin'", TextView.class);
    // The id name ends in a doubled m, but the field name does not. A change to the layout id must
    // be matched exactly here, or the required lookup throws.
    target.norderenProjectReceptionRoom = Utils.findRequiredViewAsType(source, R.id.norderen_project_receptionRoomm, "field 'norderenProjectReceptionRoom'", TextView.class);
    target.norderenProjectCookHouse = Utils.findRequiredViewAsType(source, R.id.norderen_project_cookhouse, "field 'norderenProjectCookHouse'", TextView.class);
    // Clickable views are bound in two steps. The raw view is looked up once, cast into the
    // activity's field, and also kept in a binding field for the listener. The message text names
    // both the field and the handler, so a failure points at either one.
    View view = Utils.findRequiredView(source, R.id.project_info_gengd, "field 'projectInfoGengd' and method 'onViewClicked'");
    target.projectInfoGengd = Utils.castView(view, R.id.project_info_gengd, "field 'projectInfoGengd'", TextView.class);
    projectInfoGengdView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled on the main thread. This keeps rapid taps from reaching
    // onViewClicked twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views forward to the same onViewClicked with the tapped view as its
        // argument. The activity must therefore branch on that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.mBuyOnsaleHouseTypeTv = Utils.findRequiredViewAsType(source, R.id.m_buy_onsale_house_type_tv, "field 'mBuyOnsaleHouseTypeTv'", TextView.class);
    target.mBuyOnsaleRecyclerview = Utils.findRequiredViewAsType(source, R.id.m_buy_onsale_recyclerview, "field 'mBuyOnsaleRecyclerview'", RecyclerView.class);
    target.mBuyRimAssortTv = Utils.findRequiredViewAsType(source, R.id.m_buy_rim_assort_tv, "field 'mBuyRimAssortTv'", TextView.class);
    target.mBuyMapPositionTv = Utils.findRequiredViewAsType(source, R.id.m_buy_map_position_tv, "field 'mBuyMapPositionTv'", TextView.class);
    target.mBuyRimSchoolTv = Utils.findRequiredViewAsType(source, R.id.m_buy_rim_school_tv, "field 'mBuyRimSchoolTv'", TextView.class);
    target.mBuyRimSchoolRecyclerview = Utils.findRequiredViewAsType(source, R.id.m_buy_rim_school_recyclerview, "field 'mBuyRimSchoolRecyclerview'", RecyclerView.class);
    target.mBuyImageTextTv = Utils.findRequiredViewAsType(source, R.id.m_buy_image_text_tv, "field 'mBuyImageTextTv'", TextView.class);
    target.mBuyImageTextContentTv = Utils.findRequiredViewAsType(source, R.id.m_buy_image_text_content_tv, "field 'mBuyImageTextContentTv'", RichTextView.class);
    target.mBuyInvestTv = Utils.findRequiredViewAsType(source, R.id.m_buy_invest_tv, "field 'mBuyInvestTv'", TextView.class);
    target.mBuyDownPaymentTv = Utils.findRequiredViewAsType(source, R.id.m_buy_down_payment_tv, "field 'mBuyDownPaymentTv'", TextView.class);
    target.mBuyMonthmentTv = Utils.findRequiredViewAsType(source, R.id.m_buy_month_payment_tv, "field 'mBuyMonthmentTv'", TextView.class);
    // The local view variable is reused for each clickable view. Every reassignment is followed by
    // its own listener, so each listener is attached to the view just looked up.
    view = Utils.findRequiredView(source, R.id.m_buy_look_detail_tv, "field 'mBuyLookDetailTv' and method 'onViewClicked'");
    target.mBuyLookDetailTv = Utils.castView(view, R.id.m_buy_look_detail_tv, "field 'mBuyLookDetailTv'", TextView.class);
    mBuyLookDetailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBuyRecommendTv = Utils.findRequiredViewAsType(source, R.id.m_buy_recommend_tv, "field 'mBuyRecommendTv'", TextView.class);
    target.mBuyRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_buy_recommend_recyclerView, "field 'mBuyRecommendRecyclerView'", RecyclerView.class);
    // The scroll container is bound as a NestedScrollView; a layout that uses another scroll type
    // here fails the cast at bind time.
    target.mBuyScrollview = Utils.findRequiredViewAsType(source, R.id.m_buy_scrollview, "field 'mBuyScrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.m_buy_free_consult, "field 'mBuyFreeConsult' and method 'onViewClicked'");
    target.mBuyFreeConsult = Utils.castView(view, R.id.m_buy_free_consult, "field 'mBuyFreeConsult'", TextView.class);
    mBuyFreeConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same two-step pattern as above, but the cast target is DrawableTextView rather than
    // TextView, so the layout must declare that widget for this id.
    view = Utils.findRequiredView(source, R.id.m_buy_online_consult, "field 'mBuyOnlineConsult' and method 'onViewClicked'");
    target.mBuyOnlineConsult = Utils.castView(view, R.id.m_buy_online_consult, "field 'mBuyOnlineConsult'", DrawableTextView.class);
    mBuyOnlineConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectInfoBottomMenu = Utils.findRequiredViewAsType(source, R.id.project_info_bottomMenu, "field 'projectInfoBottomMenu'", LinearLayout.class);
    target.mBuyTabLayout = Utils.findRequiredViewAsType(source, R.id.m_buy_tabLayout, "field 'mBuyTabLayout'", SlidingTabLayout.class);
    // The three title-bar images (back, collect, share) are cast to ImageView and wired to the
    // shared click handler in the same way.
    view = Utils.findRequiredView(source, R.id.m_buy_light_backImage, "field 'mBuyLightBackImage' and method 'onViewClicked'");
    target.mBuyLightBackImage = Utils.castView(view, R.id.m_buy_light_backImage, "field 'mBuyLightBackImage'", ImageView.class);
    mBuyLightBackImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_buy_light_collectImage, "field 'mBuyLightCollectImage' and method 'onViewClicked'");
    target.mBuyLightCollectImage = Utils.castView(view, R.id.m_buy_light_collectImage, "field 'mBuyLightCollectImage'", ImageView.class);
    mBuyLightCollectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_buy_light_shareImage, "field 'mBuyLightShareImage' and method 'onViewClicked'");
    target.mBuyLightShareImage = Utils.castView(view, R.id.m_buy_light_shareImage, "field 'mBuyLightShareImage'", ImageView.class);
    mBuyLightShareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar container and the status-bar spacer view below are bound without listeners;
    // only the images inside the bar react to taps.
    target.mBuyLightTitleBar = Utils.findRequiredViewAsType(source, R.id.m_buy_light_titleBar, "field 'mBuyLightTitleBar'", RelativeLayout.class);
    target.stateView = Utils.findRequiredView(source, R.id.m_buy_titleBar_state_view, "field 'stateView'");
    target.verItemView = Utils.findRequiredView(source, R.id.m_buy_ver_item, "field 'verItemView'");
    target.mBuyProjectAssortTv = Utils.findRequiredViewAsType(source, R.id.m_buy_project_assort_tv, "field 'mBuyProjectAssortTv'", TextView.class);
    target.itemView = Utils.findRequiredView(source, R.id.m_buy_item, "field 'itemView'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyView'", LinearLayout.class);
    target.developerLayout = Utils.findRequiredViewAsType(source, R.id.developer_layout, "field 'developerLayout'", LinearLayout.class);
    target.developerItem = Utils.findRequiredView(source, R.id.developer_item, "field 'developerItem'");
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
    target.areaItem = Utils.findRequiredView(source, R.id.area_item, "field 'areaItem'");
    target.checkOutLayout = Utils.findRequiredViewAsType(source, R.id.check_out_layout, "field 'checkOutLayout'", LinearLayout.class);
    target.checkOutItem = Utils.findRequiredView(source, R.id.check_out_item, "field 'checkOutItem'");
    // The last of the eight clickable views. Its listener is detached last in unbind as well.
    view = Utils.findRequiredView(source, R.id.expand_tv, "field 'expandTV' and method 'onViewClicked'");
    target.expandTV = Utils.castView(view, R.id.expand_tv, "field 'expandTV'", TextView.class);
    expandTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every binding made by the constructor. It may be called only once; a second call
   * throws.
   */
  @Override
  public void unbind() {
    BuyHouseDetailActivity target = this.target;
    // The target field is the only record of whether unbind already ran, so it is checked and
    // cleared before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field this class set, so the activity no longer refers to the views
    // after unbinding. The list mirrors the constructor's assignments; a field added there must be
    // cleared here too.
    target.mPullrefresh = null;
    target.mBuyBanner = null;
    target.mDefaultBannerView = null;
    target.mBuyNumerator = null;
    target.mBuyDenominator = null;
    target.mBuyPowerTv = null;
    target.mBuyTagLayout = null;
    target.mBuyAddressTv = null;
    target.mBuyTotalMoneyTv = null;
    target.mBuyAppreciateTv = null;
    target.mBuyRentTv = null;
    target.mBuyOverviewTv = null;
    target.mBuyDeveloperTv = null;
    target.mBuyAreaTv = null;
    target.mBuyAgeLimitTv = null;
    target.mBuyCheckOutTv = null;
    target.mBuyTenementTv = null;
    target.mBuyHouseholdsTv = null;
    target.mBuyExpandableTV = null;
    target.projectInfoFacilities = null;
    target.projectInfoWifi = null;
    target.projectInfoCheku = null;
    target.projectInfoDianying = null;
    target.projectInfoJianshen = null;
    target.norderenProjectKtv = null;
    target.norderenProjectXuexi = null;
    target.norderenProjectYouyong = null;
    target.norderenProjectYule = null;
    target.norderenProjectZixingc = null;
    target.norderenProjectJiedai = null;
    target.norderenProjectMenjin = null;
    target.norderenProjectShipin = null;
    target.norderenProjectReceptionRoom = null;
    target.norderenProjectCookHouse = null;
    target.projectInfoGengd = null;
    target.mBuyOnsaleHouseTypeTv = null;
    target.mBuyOnsaleRecyclerview = null;
    target.mBuyRimAssortTv = null;
    target.mBuyMapPositionTv = null;
    target.mBuyRimSchoolTv = null;
    target.mBuyRimSchoolRecyclerview = null;
    target.mBuyImageTextTv = null;
    target.mBuyImageTextContentTv = null;
    target.mBuyInvestTv = null;
    target.mBuyDownPaymentTv = null;
    target.mBuyMonthmentTv = null;
    target.mBuyLookDetailTv = null;
    target.mBuyRecommendTv = null;
    target.mBuyRecommendRecyclerView = null;
    target.mBuyScrollview = null;
    target.mBuyFreeConsult = null;
    target.mBuyOnlineConsult = null;
    target.projectInfoBottomMenu = null;
    target.mBuyTabLayout = null;
    target.mBuyLightBackImage = null;
    target.mBuyLightCollectImage = null;
    target.mBuyLightShareImage = null;
    target.mBuyLightTitleBar = null;
    target.stateView = null;
    target.verItemView = null;
    target.mBuyProjectAssortTv = null;
    target.itemView = null;
    target.emptyView = null;
    target.developerLayout = null;
    target.developerItem = null;
    target.areaLayout = null;
    target.areaItem = null;
    target.checkOutLayout = null;
    target.checkOutItem = null;
    target.expandTV = null;

    // Each anonymous listener captures the activity through the final target parameter. Removing
    // the listeners breaks the link from the views back to the activity; clearing the field then
    // drops this binding's own reference to the view.
    projectInfoGengdView.setOnClickListener(null);
    projectInfoGengdView = null;
    mBuyLookDetailTvView.setOnClickListener(null);
    mBuyLookDetailTvView = null;
    mBuyFreeConsultView.setOnClickListener(null);
    mBuyFreeConsultView = null;
    mBuyOnlineConsultView.setOnClickListener(null);
    mBuyOnlineConsultView = null;
    mBuyLightBackImageView.setOnClickListener(null);
    mBuyLightBackImageView = null;
    mBuyLightCollectImageView.setOnClickListener(null);
    mBuyLightCollectImageView = null;
    mBuyLightShareImageView.setOnClickListener(null);
    mBuyLightShareImageView = null;
    expandTVView.setOnClickListener(null);
    expandTVView = null;

    // Called last so the base binding releases whatever it bound in the super constructor only
    // after this class has finished with its own fields.
    super.unbind();
  }
}
