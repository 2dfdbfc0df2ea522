/*
 * Attaches ProjectInfoAcitvity's view fields to views found by id in its layout, and sends taps on
 * ten views to the activity's single onclick(View) method. The constructor first lets
 * MapboxBaseActivity_ViewBinding bind the base activity's fields. It then looks up each view here,
 * and every clickable one is also kept in a view2131… field. unbind works in reverse: it nulls the
 * activity's fields, takes the listeners off the kept views, and finally calls super.unbind(). A
 * binding can be unbound once only; a second call throws IllegalStateException.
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

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.MapboxBaseActivity_ViewBinding;
import com.landaren.taltavia.widget.CircleImageView;
import com.landaren.taltavia.widget.ExpandableTextView;
import com.landaren.taltavia.widget.banner.ConvenientBanner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProjectInfoAcitvity_ViewBinding extends MapboxBaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and a null value marks a
   * binding that was already cleared.
   */
  private ProjectInfoAcitvity target;

  /**
   * Keeps the back image view so unbind can detach its click listener; each view2131… field below
   * does the same for one clickable view.
   */
  private View view2131297494;

  /**
   * Share image view, kept so its click listener can be removed.
   */
  private View view2131297496;

  /**
   * Collect image view, kept so its click listener can be removed.
   */
  private View view2131297495;

  /**
   * "More evaluations" text view, kept so its click listener can be removed.
   */
  private View view2131297464;

  /**
   * Evaluation content text view, kept so its click listener can be removed.
   */
  private View view2131297457;

  /**
   * Telephone menu view; it is bound only for its click and has no field on the activity.
   */
  private View view2131297482;

  /**
   * Email menu view; it is bound only for its click.
   */
  private View view2131297480;

  /**
   * IM menu view; it is bound only for its click.
   */
  private View view2131297481;

  /**
   * "Check all rooms" view; it is bound only for its click.
   */
  private View view2131297657;

  /**
   * "Add evaluation" view; it is bound only for its click.
   */
  private View view2131297456;

  /**
   * Searches the window's whole decor view, so the content view must be set before this runs, or
   * the first required lookup throws.
   */
  @UiThread
  public ProjectInfoAcitvity_ViewBinding(ProjectInfoAcitvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectInfoAcitvity_ViewBinding(final ProjectInfoAcitvity target, View source) {
    // The base binding runs first, so the base activity's fields are bound before this class's own
    // fields.
    super(target, source);

    this.target = target;

    // One local variable is reused for every view that needs a field and a listener, or a listener
    // alone.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, if the
    // id is missing from source or the view has a different type.
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.project_info_scroll, "field 'mScroll'", NestedScrollView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.norderen_porject_info_acitvity, "field 'mRootView'", RelativeLayout.class);
    // mStateView is stored as a plain View with no cast, so any view type fits here.
    target.mStateView = Utils.findRequiredView(source, R.id.project_titleBar_state_view, "field 'mStateView'");
    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.project_light_titleBar, "field 'mTitleBarLayout'", RelativeLayout.class);
    // The lookup and the cast are separate steps because the same view also gets a listener; the
    // description names both the field and the method so a lookup error points to either.
    view = Utils.findRequiredView(source, R.id.project_light_backImage, "field 'mBackImage' and method 'onclick'");
    target.mBackImage = Utils.castView(view, R.id.project_light_backImage, "field 'mBackImage'", ImageView.class);
    view2131297494 = view;
    // Every listener forwards to the same onclick, so the activity must tell the buttons apart
    // from the view it receives. The debouncing base class drops rapid repeat taps.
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
    view = Utils.findRequiredView(source, R.id.project_light_collectImage, "field 'mCollectImage' and method 'onclick'");
    target.mCollectImage = Utils.castView(view, R.id.project_light_collectImage, "field 'mCollectImage'", ImageView.class);
    view2131297495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // mVerItemView and itemView are plain Views with no cast.
    target.mVerItemView = Utils.findRequiredView(source, R.id.project_ver_item, "field 'mVerItemView'");
    target.itemView = Utils.findRequiredView(source, R.id.project_item, "field 'itemView'");
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.project_info_banner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mApartmentName = Utils.findRequiredViewAsType(source, R.id.Project_info_apartmentNameTv, "field 'mApartmentName'", TextView.class);
    target.mApartmentLogoImg = Utils.findRequiredViewAsType(source, R.id.project_info_apartment_icon, "field 'mApartmentLogoImg'", ImageView.class);
    target.mApartmentAddress = Utils.findRequiredViewAsType(source, R.id.project_info_addressTv, "field 'mApartmentAddress'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.project_info_company_name, "field 'mCompanyName'", TextView.class);
    target.mHouseSituationY = Utils.findRequiredViewAsType(source, R.id.project_info_houseSituationY, "field 'mHouseSituationY'", TextView.class);
    target.apartmentTabs = Utils.findRequiredViewAsType(source, R.id.project_info_apartmentTabs, "field 'apartmentTabs'", TagFlowLayout.class);
    target.mExpandableText = Utils.findRequiredViewAsType(source, R.id.etv, "field 'mExpandableText'", ExpandableTextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.project_info_recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mLocationY = Utils.findRequiredViewAsType(source, R.id.project_info_LocationTitle, "field 'mLocationY'", TextView.class);
    target.mProjectInfoLocationContent = Utils.findRequiredViewAsType(source, R.id.project_info_LocationContent, "field 'mProjectInfoLocationContent'", TextView.class);
    target.mProjectInfoApartLocationTitle = Utils.findRequiredViewAsType(source, R.id.project_info_ApartLocationTitle, "field 'mProjectInfoApartLocationTitle'", TextView.class);
    // This field expects an ExpandableTextView rather than a TextView; a layout using a plain
    // TextView here would make the cast fail.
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
    target.mBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.project_info_bottom_recycleView, "field 'mBottomRecyclerView'", RecyclerView.class);
    target.mAssortTitle = Utils.findRequiredViewAsType(source, R.id.room_info_assortTitle, "field 'mAssortTitle'", TextView.class);
    target.tv_support_content = Utils.findRequiredViewAsType(source, R.id.tv_support_content, "field 'tv_support_content'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img5'", ImageView.class);
    // From here on the views only get a click listener; nothing is written to the activity, so the
    // lookup description names only the method.
    view = Utils.findRequiredView(source, R.id.project_info_menu_tel, "method 'onclick'");
    view2131297482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_info_menu_email, "method 'onclick'");
    view2131297480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_info_menu_im, "method 'onclick'");
    view2131297481 = view;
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
    view = Utils.findRequiredView(source, R.id.project_info_evaluate_AddContentTv, "method 'onclick'");
    view2131297456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local before clearing it, so the rest of the method still reaches
    // the activity.
    ProjectInfoAcitvity target = this.target;
    // A second unbind fails here instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after teardown; the list matches
    // the fields set in the constructor.
    target.mScroll = null;
    target.mRootView = null;
    target.mStateView = null;
    target.mTitleBarLayout = null;
    target.mBackImage = null;
    target.mShareImage = null;
    target.mCollectImage = null;
    target.mVerItemView = null;
    target.itemView = null;
    target.mConvenientBanner = null;
    target.mApartmentName = null;
    target.mApartmentLogoImg = null;
    target.mApartmentAddress = null;
    target.mCompanyName = null;
    target.mHouseSituationY = null;
    target.apartmentTabs = null;
    target.mExpandableText = null;
    target.mRecycleView = null;
    target.mLocationY = null;
    target.mProjectInfoLocationContent = null;
    target.mProjectInfoApartLocationTitle = null;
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
    target.mAssortTitle = null;
    target.tv_support_content = null;
    target.tvTitle = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;

    // Each anonymous listener captured the activity, so detaching it drops that reference from the
    // view. These fields must still be non-null here, which holds because the constructor set all
    // ten.
    view2131297494.setOnClickListener(null);
    view2131297494 = null;
    view2131297496.setOnClickListener(null);
    view2131297496 = null;
    view2131297495.setOnClickListener(null);
    view2131297495 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131297480.setOnClickListener(null);
    view2131297480 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131297657.setOnClickListener(null);
    view2131297657 = null;
    view2131297456.setOnClickListener(null);
    view2131297456 = null;

    // Called last, so the base fields are cleared after this class's own fields.
    super.unbind();
  }
}
