/*
 * Shows a paged, pull-to-refresh list of apartments narrowed by price, sort order and house-type
 * filters. Each filter lives in a string field, and buildQueryParams turns those fields into the
 * request for both the list and a count preview. initViews seeds the filters from the launch flag
 * and the stored school, then requests the filter labels and the first page in parallel. The
 * popups and tab listeners are built only when the labels arrive. Inside a popup, each label tap
 * or price edit calls refreshApartmentCount, which updates the match count and enables or disables
 * confirm. Confirm or reset then reloads page 1, and totalCount is shared by the preview and the
 * list load.
 */
package com.landaren.taltavia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norderen.library.base.activity.AbstractTopBarAct;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.ApartmentAdapter;
import com.landaren.taltavia.bean.ApartmentListBean;
import com.landaren.taltavia.bean.LabelBean;

import api.ApiService;

import callback.ApiCallback;
import callback.SimpleTextWatcher;

import databinding.ActApartmentListBinding;
import databinding.PopupHouseTypeBinding;
import databinding.PopupPriceBinding;
import databinding.PopupSortBinding;
import databinding.LayoutEmptyBinding;

import java.util.List;

import utils.DensityUtils;
import utils.ResourceUtils;
import utils.StringUtils;
import utils.UserManager;

import popup.FilterPopupWindow;

import com.landaren.taltavia.widget.pullrefresh.footer.NorderenFooterView;

import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;

import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

/**
 * Implements RequestLoadMoreListener so the adapter calls onLoadMoreRequested when the list is
 * scrolled near its end; that appends the page held in page.
 */
public class ApartmentListAct extends AbstractTopBarAct implements BaseQuickAdapter.RequestLoadMoreListener {

    private ActApartmentListBinding binding;
    private PopupHouseTypeBinding houseTypeBinding;
    private PopupSortBinding sortBinding;
    private PopupPriceBinding priceBinding;
    private FilterPopupWindow popupWindow;
    private ApartmentAdapter apartmentAdapter;
    private Drawable sortDownNormalIcon;
    private Drawable sortDownSelectedIcon;
    // 价格
    private boolean ignoreTextChange;
    /**
     * Price config from the labels response. Its currency symbol, rent time unit and preset ranges
     * fill the price popup, so initPriceViews reads it and needs it to be set first.
     */
    private LabelBean.DataBean.PriceBean priceBean;
    // 户型
    private List<LabelBean.DataBean.HouseTypeBean> houseTypes;
    /**
     * These label lists and the one above come from loadFilterLabels and feed the four label
     * groups in initHouseViews. All four use the same bean type, with a name for display and a
     * value for the query.
     */
    private List<LabelBean.DataBean.HouseTypeBean> roomTypes;
    private List<LabelBean.DataBean.HouseTypeBean> bathroomTypes;
    private List<LabelBean.DataBean.HouseTypeBean> houseLabels;
    // 地产列表请求参数
    private String houseType; // 房屋类型
    private String roomType; // 卧室类型
    /**
     * Price bounds, either typed or taken from a preset range. Null or empty means no bound;
     * buildQueryParams sends minPrice under the key miniPrice.
     */
    private String minPrice;
    private String maxPrice;
    /**
     * Sort code 1 to 4, matching sort options one to four. Option four appears only when a school
     * is set.
     */
    private String sortType; // 排序
    private String bathroomType; // 卫生间类型
    private String houseLabel; // 房屋标签

    /**
     * Last total reported by either the count preview or the list load. Both confirm buttons act
     * only while it is above zero, and the list load compares it with the adapter size to decide
     * whether another page exists.
     */
    private int totalCount;
    /**
     * 1 is price, 2 is sort, 3 is house type. resetTabIcons reads it to restore only the tab whose
     * popup just closed.
     */
    private int selectedTab = 1; // 选择的tab项
    /**
     * Next page to request. It is reset to 1 before a fresh load and incremented after each
     * successful load that still leaves items to fetch.
     */
    private int page = 1; // 页码
    /**
     * Launch flag from the intent. Besides presetting one filter in initViews, the label text
     * callbacks read it to draw the matching label as selected.
     */
    private String flag;

    /**
     * Passes the flag as the intent_flag extra. CLEAR_TOP closes any activities sitting above an
     * existing instance of this screen in the task.
     */
    public static void start(Context context, String flag) {
        Intent intent = new Intent(context, ApartmentListAct.class);
        intent.putExtra("intent_flag", flag);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        binding = ActApartmentListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        initLayoutViews();
        sortDownNormalIcon = ResourceUtils.getDrawable(R.drawable.sort_down_normal_ic);
        sortDownSelectedIcon = ResourceUtils.getDrawable(R.drawable.sort_down_selected_ic);
        // With no school chosen (id 0) the default sort is 1. With a school it is 4, the option
        // that refreshSortLabel shows only in that case.
        if (UserManager.getSchoolId() == 0) {
            sortType = "1";
        } else {
            sortType = "4";
        }
        Intent intent = getIntent();
        // Each flag presets one filter field. For example, all_cover sets roomType to "1", and
        // roomTypeLabelText later selects the room label whose value is "1", so the popup matches
        // the query already sent. search_school and walk_recent force sort 4 even when no school
        // is stored.
        if (intent != null) {
            flag = intent.getStringExtra("intent_flag");
            if ("brand_apartment".equals(flag)) { // 品牌公寓
                houseType = "1";
            } else if ("all_cover".equals(flag)) { // 可全栖租
                roomType = "1";
            } else if ("single".equals(flag)) { // 单间
                roomType = "2";
            } else if ("search_school".equals(flag)) { // 搜索页面学校跳转
                sortType = "4";
            } else if ("walk_recent".equals(flag)) { // 走路可到学校
                sortType = "4";
            } else if ("flash_sale".equals(flag)) { // 限时秒杀
                houseLabel = "-1";
            } else if ("hot_apartment".equals(flag)) { // 热门公寓
                houseType = "";
            }
        }
        // The school icon and clear button are shown only when a school name is stored; otherwise
        // the layout keeps its default state.
        String schoolName = UserManager.getSchoolName();
        if (!StringUtils.isEmpty(schoolName)) {
            binding.schoolName.setText(schoolName);
            binding.schoolIcon.setVisibility(View.VISIBLE);
            binding.schoolClear.setVisibility(View.VISIBLE);
        }
        binding.schoolClear.setOnClickListener(this::onSchoolClearClick);
        binding.schoolName.setOnClickListener(this::onSchoolSelectClick);

        // The adapter must exist before reloadApartments, because its callback writes into it. The
        // labels and the list are requested at the same time, and their callbacks may arrive in
        // either order.
        initListView();
        loadFilterLabels(); // 加载筛选标签数据
        reloadApartments(); // 加载地产列表数据
    }

    @Override
    protected void initContent() {
        // The title is the stored city name followed by a fixed string resource.
        setTopBarTitle(StringUtils.concat(UserManager.getCityName(), getString(R.string.base_study_apartment_text)));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter popup, whose dismiss listener also hides the overlay.
        // Only when no popup is showing does it leave the screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 初始化筛选弹窗及其中的View
     */
    private void initPopupViews() {
        // Called only from the labels callback, so the tab listeners set below have no effect
        // until the labels arrive. The price bindings must be built before initPriceViews reads
        // priceBean. The dismiss listener restores the tab icons and hides the overlay however the
        // popup is closed.
        popupWindow = new FilterPopupWindow(context, true);
        priceBinding = PopupPriceBinding.inflate(getLayoutInflater());
        initPriceViews();
        sortBinding = PopupSortBinding.inflate(getLayoutInflater());
        initSortViews();
        houseTypeBinding = PopupHouseTypeBinding.inflate(getLayoutInflater());
        initHouseViews();
        initTabListeners(); // 设置TopBar各个Tab的点击监听
        popupWindow.setOnDismissListener(this::resetTabIcons);
    }

    /**
     * 设置TopBar各个Tab的点击监听
     */
    private void initTabListeners() {
        binding.priceTab.setOnClickListener(this::onPriceTabClick); // 价格点击
        binding.sortTab.setOnClickListener(this::onSortTabClick); // 排序点击
        binding.houseTypeTab.setOnClickListener(this::onHouseTypeTabClick); // 户型点击
        binding.overlay.setOnClickListener(this::onOverlayClick); // 半透明蒙层点击
    }

    /**
     * 初始化排序的Popup
     */
    private void initSortViews() {
        // refreshSortLabel marks the default option and sets the tab text before any click
        // listener is attached.
        refreshSortLabel();
        sortBinding.sortOptionOne.setOnClickListener(this::onSortTabOneClick);
        sortBinding.sortOptionTwo.setOnClickListener(this::onSortTabTwoClick);
        sortBinding.sortOptionThree.setOnClickListener(this::onSortTabThreeClick);
        sortBinding.sortOptionFour.setOnClickListener(this::onSortTabFourClick);
    }

    /**
     * 初始化户型的Popup
     */
    private void initHouseViews() {
        // Each label group gets its list and a text callback. Apart from returning the label name,
        // the callbacks preselect the label that matches the launch flag.
        houseTypeBinding.houseTypeLabels.setLabels(houseTypes, this::houseTypeLabelText);
        houseTypeBinding.houseTypeLabels.setOnLabelClickListener(this::onHouseTypeSelected);
        houseTypeBinding.roomTypeLabels.setLabels(roomTypes, this::roomTypeLabelText);
        houseTypeBinding.roomTypeLabels.setOnLabelClickListener(this::onRoomTypeSelected);
        // Bathroom labels do not depend on the flag, so a static text callback is enough here.
        houseTypeBinding.bathroomTypeLabels.setLabels(bathroomTypes, ApartmentListAct::bathroomTypeLabelText);
        houseTypeBinding.bathroomTypeLabels.setOnLabelClickListener(this::onBathroomTypeSelected);
        houseTypeBinding.houseTagLabels.setLabels(houseLabels, this::houseLabelText);
        houseTypeBinding.houseTagLabels.setOnLabelClickListener(this::onHouseLabelSelected);
        houseTypeBinding.footer.confirm.setOnClickListener(this::onFilterConfirmClick);
        houseTypeBinding.footer.reset.setOnClickListener(this::onFilterResetClick);
    }

    /**
     * 初始化价格的Popup
     */
    private void initPriceViews() {
        // The title shows the currency symbol and rent time unit from priceBean, so prices typed
        // below are read in those units.
        priceBinding.priceTitle.setText(StringUtils.concat("价格区间（", priceBean.getMoneySymbol(), "/", priceBean.getRentTimeUnitText(), "）"));
        priceBinding.priceLabels.setLabels(priceBean.getPriceRange(), ApartmentListAct::priceRangeLabelText);
        priceBinding.priceLabels.setOnLabelClickListener(this::onPriceRangeSelected);
        priceBinding.footer.confirm.setOnClickListener(this::onPriceConfirmClick); // 确定
        priceBinding.minPrice.setOnFocusChangeListener(this::onMinPriceFocusChange); // 最低价格焦点改变
        // Typing in either box clears any preset range selection and refreshes the count preview.
        // ignoreTextChange blocks this while onPriceRangeSelected empties the boxes itself, and
        // focusing a box turns it back on.
        priceBinding.minPrice.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (ignoreTextChange) return;
                minPrice = s.toString();
                priceBinding.priceLabels.clearAllSelect();
                refreshApartmentCount(priceBinding.getRoot());
            }
        });
        priceBinding.maxPrice.setOnFocusChangeListener(this::onMaxPriceFocusChange); // 最高价格焦点改变
        // The max box reads its text in onTextChanged; s there is the whole current text, so
        // maxPrice gets the full value.
        priceBinding.maxPrice.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ignoreTextChange) return;
                maxPrice = s.toString();
                priceBinding.priceLabels.clearAllSelect();
                refreshApartmentCount(priceBinding.getRoot());
            }
        });
        priceBinding.footer.reset.setOnClickListener(this::onPriceResetClick); // 重置
    }

    /**
     * 更新排序Label
     */
    private void refreshSortLabel() {
        // With a school, option four is shown, marked selected, and copied to the tab. Without
        // one, option four is hidden and option one alone is selected. onSchoolClearClick calls
        // this again after clearing the school.
        int schoolId = UserManager.getSchoolId();
        if (schoolId != 0) {
            sortBinding.sortOptionFour.setVisibility(View.VISIBLE);
            sortBinding.sortOptionFour.setSelected(true);
            binding.sortTab.setText(sortBinding.sortOptionFour.getText().toString());
        } else {
            sortBinding.sortOptionFour.setVisibility(View.GONE);
            sortBinding.sortOptionOne.setSelected(true);
            sortBinding.sortOptionTwo.setSelected(false);
            sortBinding.sortOptionThree.setSelected(false);
            sortBinding.sortOptionFour.setSelected(false);
            binding.sortTab.setText(sortBinding.sortOptionOne.getText().toString());
        }
    }

    /**
     * 排序-点击第一个选项
     */
    private void onSortTabOneClick(View v) {
        // Each sort option selects itself, deselects the other three, copies its text to the tab,
        // closes the popup and reloads page 1 with its code. The next three handlers repeat this
        // with codes 2, 3 and 4.
        sortBinding.sortOptionOne.setSelected(true);
        sortBinding.sortOptionTwo.setSelected(false);
        sortBinding.sortOptionThree.setSelected(false);
        sortBinding.sortOptionFour.setSelected(false);
        binding.sortTab.setText(sortBinding.sortOptionOne.getText().toString());
        dismissPopup(); // 关闭弹窗
        sortType = "1";
        reloadApartments(); // 加载地产列表数据
    }

    /**
     * 排序-点击第二个选项
     */
    private void onSortTabTwoClick(View v) {
        sortBinding.sortOptionOne.setSelected(false);
        sortBinding.sortOptionTwo.setSelected(true);
        sortBinding.sortOptionThree.setSelected(false);
        sortBinding.sortOptionFour.setSelected(false);
        binding.sortTab.setText(sortBinding.sortOptionTwo.getText().toString());
        dismissPopup(); // 关闭弹窗
        sortType = "2";
        reloadApartments(); // 加载地产列表数据
    }

    /**
     * 排序-点击第三个选项
     */
    private void onSortTabThreeClick(View v) {
        sortBinding.sortOptionOne.setSelected(false);
        sortBinding.sortOptionTwo.setSelected(false);
        sortBinding.sortOptionThree.setSelected(true);
        sortBinding.sortOptionFour.setSelected(false);
        binding.sortTab.setText(sortBinding.sortOptionThree.getText().toString());
        dismissPopup(); // 关闭弹窗
        sortType = "3";
        reloadApartments(); // 加载地产列表数据
    }

    /**
     * 排序-点击第四个选项
     */
    private void onSortTabFourClick(View v) {
        sortBinding.sortOptionOne.setSelected(false);
        sortBinding.sortOptionTwo.setSelected(false);
        sortBinding.sortOptionThree.setSelected(false);
        sortBinding.sortOptionFour.setSelected(true);
        binding.sortTab.setText(sortBinding.sortOptionFour.getText().toString());
        dismissPopup(); // 关闭弹窗
        sortType = "4";
        reloadApartments(); // 加载地产列表数据
    }

    // 按当前筛选条件查询房源数量，显示在弹窗底部
    private void refreshApartmentCount(View root) {
        // Fetches page 1 with the current filters only to read its total, so the user sees how
        // many matches a choice gives before confirming. root only decides which footer shows the
        // spinner; the count text goes to both footers so the two popups agree.
        ArrayMap<String, String> params = buildQueryParams();
        // Overrides the page from buildQueryParams so the preview does not depend on how far the
        // list has been paged.
        params.put("page", "1");
        ApiService.getApartmentList(params, new ApiCallback<ApartmentListBean>() {

            @Override
            public void onStart() {
                (root == priceBinding.getRoot() ? priceBinding.footer : houseTypeBinding.footer).loading
                        .setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(ApartmentListBean bean) {
                ApartmentListBean.DataBean data = bean.getData();
                // A response without data or pages leaves the previous count text and button
                // states unchanged.
                if (data == null) return;
                ApartmentListBean.DataBean.PagesBean pagesBean = data.getPages();
                if (pagesBean == null) return;
                totalCount = pagesBean.getTotalCount();
                // Zero matches disables both confirm buttons. For example, a minimum above every
                // rent shows 暂无预定房源, and confirm stays off until another filter change brings a
                // positive count.
                if (totalCount > 0) {
                    String text = StringUtils.concat("显示", String.valueOf(totalCount), "个房源");
                    priceBinding.footer.countText.setText(text);
                    houseTypeBinding.footer.countText.setText(text);
                    priceBinding.footer.confirm.setEnabled(true);
                    houseTypeBinding.footer.confirm.setEnabled(true);
                } else {
                    priceBinding.footer.countText.setText("暂无预定房源");
                    houseTypeBinding.footer.countText.setText("暂无预定房源");
                    priceBinding.footer.confirm.setEnabled(false);
                    houseTypeBinding.footer.confirm.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                (root == priceBinding.getRoot() ? priceBinding.footer : houseTypeBinding.footer).loading
                        .setVisibility(View.GONE);
            }
        });
    }

    /**
     * 构建参数
     */
    private ArrayMap<String, String> buildQueryParams() {
        // Null or empty fields are put as they are. The keys are the request's parameter names,
        // such as miniPrice. A school id of 0 is what this screen uses for no school.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("houseType", houseType);
        params.put("roomType", roomType);
        params.put("sortType", sortType);
        params.put("miniPrice", minPrice);
        params.put("maxPrice", maxPrice);
        params.put("bathroomType", bathroomType);
        params.put("houseLabel", houseLabel);
        params.put("schoolId", String.valueOf(UserManager.getSchoolId()));
        params.put("page", String.valueOf(page));
        return params;
    }

    /**
     * 卫生间标签-显示文本
     */
    private static CharSequence bathroomTypeLabelText(@NonNull TextView tv, int idx, LabelBean.DataBean.HouseTypeBean bean) {
        return bean.getName();
    }

    /**
     * 卫生间标签-点击事件
     */
    private void onBathroomTypeSelected(@NonNull TextView tv, Object o, int idx) {
        // The label view passes the tapped item as Object, so it is cast back. The label's
        // selected state, read after the tap, picks between its value and empty, so a selected
        // label sets the filter and an unselected one clears it.
        LabelBean.DataBean.HouseTypeBean bean = (LabelBean.DataBean.HouseTypeBean) o;
        if (bean != null) {
            bathroomType = tv.isSelected() ? bean.getValue() : "";
        }
        // The count preview is refreshed even when the item is null.
        refreshApartmentCount(houseTypeBinding.getRoot());
    }

    /**
     * 房屋标签-显示文本
     */
    private CharSequence houseLabelText(@NonNull TextView tv, int idx, LabelBean.DataBean.HouseTypeBean bean) {
        // For a flash_sale launch, the label with value "-1" is drawn selected, matching the
        // houseLabel of "-1" set in initViews.
        if ("flash_sale".equals(flag)) {
            String value = bean.getValue();
            if (value.equals("-1")) {
                tv.setSelected(true);
            }
        }
        return bean.getName();
    }

    /**
     * 房屋标签-点击事件
     */
    private void onHouseLabelSelected(@NonNull TextView tv, Object o, int idx) {
        LabelBean.DataBean.HouseTypeBean bean = (LabelBean.DataBean.HouseTypeBean) o;
        if (bean != null) {
            // Same pattern as the bathroom labels: selected takes the value, unselected clears to
            // empty.
            houseLabel = tv.isSelected() ? bean.getValue() : "";
        }
        refreshApartmentCount(houseTypeBinding.getRoot());
    }

    /**
     * 卧室类型标签-显示文本
     */
    private CharSequence roomTypeLabelText(@NonNull TextView tv, int idx, LabelBean.DataBean.HouseTypeBean bean) {
        // all_cover and single preselect the room labels with values "1" and "2", matching the
        // roomType set in initViews for those flags.
        if ("all_cover".equals(flag)) {
            String value = bean.getValue();
            if (value.equals("1")) {
                tv.setSelected(true);
            }
        } else if ("single".equals(flag)) {
            if (bean.getValue().equals("2")) {
                tv.setSelected(true);
            }
        }
        return bean.getName();
    }

    /**
     * 卧室类型标签-点击事件
     */
    private void onRoomTypeSelected(@NonNull TextView tv, Object o, int idx) {
        LabelBean.DataBean.HouseTypeBean bean = (LabelBean.DataBean.HouseTypeBean) o;
        if (bean != null) {
            roomType = tv.isSelected() ? bean.getValue() : "";
        }
        refreshApartmentCount(houseTypeBinding.getRoot());
    }

    /**
     * 户型标签-显示文本
     */
    private CharSequence houseTypeLabelText(@NonNull TextView tv, int idx, LabelBean.DataBean.HouseTypeBean bean) {
        // For a brand_apartment launch, the house type label with value "1" starts selected,
        // matching houseType "1" from initViews.
        if ("brand_apartment".equals(flag)) {
            if (bean.getValue().equals("1")) {
                tv.setSelected(true);
            }
        }
        return bean.getName();
    }

    /**
     * 户型标签-点击事件
     */
    private void onHouseTypeSelected(@NonNull TextView tv, Object o, int idx) {
        LabelBean.DataBean.HouseTypeBean bean = (LabelBean.DataBean.HouseTypeBean) o;
        if (bean != null) {
            houseType = tv.isSelected() ? bean.getValue() : "";
        }
        refreshApartmentCount(houseTypeBinding.getRoot());
    }

    /**
     * 户型-点击确认按钮
     */
    private void onFilterConfirmClick(View v) {
        // Acts only when the last count was positive. The fields already hold the chosen values,
        // so closing the popup and reloading page 1 applies them.
        if (totalCount > 0) {
            dismissPopup();
            reloadApartments();
        }
    }

    /**
     * 户型-点击重置按钮
     */
    private void onFilterResetClick(View v) {
        // Reset clears both the label views and the fields, then applies the result straight away
        // without waiting for a count.
        houseTypeBinding.houseTypeLabels.clearAllSelect();
        houseTypeBinding.roomTypeLabels.clearAllSelect();
        houseTypeBinding.bathroomTypeLabels.clearAllSelect();
        houseTypeBinding.houseTagLabels.clearAllSelect();
        houseType = "";
        roomType = "";
        bathroomType = "";
        houseLabel = "";
        dismissPopup();
        reloadApartments();
    }

    /**
     * 价格-点击价格标签
     * @param tv TextView
     * @param o Object
     * @param idx 当前点击的item索引
     */
    private void onPriceRangeSelected(TextView tv, Object o, int idx) {
        // Focus is cleared from both boxes, and ignoreTextChange is set so that emptying them does
        // not overwrite the range just chosen. For example, picking a range with min 200 and max
        // 400 leaves minPrice "200", maxPrice "400" and two blank boxes; tapping that label again
        // clears both.
        priceBinding.minPrice.clearFocus();
        priceBinding.maxPrice.clearFocus();
        LabelBean.DataBean.PriceBean.PriceRangeBean bean = (LabelBean.DataBean.PriceBean.PriceRangeBean) o;
        if (bean != null) {
            ignoreTextChange = true;
            priceBinding.minPrice.setText("");
            priceBinding.maxPrice.setText("");
            minPrice = tv.isSelected() ? bean.getMin() : "";
            maxPrice = tv.isSelected() ? bean.getMax() : "";
        }
        refreshApartmentCount(priceBinding.getRoot());
    }

    /**
     * 价格-点击重置按钮
     */
    private void onPriceResetClick(View v) {
        // minPrice and maxPrice are cleared directly, because the text watchers react only while
        // ignoreTextChange is false.
        priceBinding.priceLabels.clearAllSelect();
        priceBinding.minPrice.setText("");
        priceBinding.maxPrice.setText("");
        minPrice = "";
        maxPrice = "";
        dismissPopup();
        reloadApartments();
    }

    /**
     * 最低价输入框焦点改变
     */
    private void onMinPriceFocusChange(View v, boolean hasFocus) {
        // Giving a box focus re-enables the text watchers, so a typed price replaces a preset
        // range from then on.
        if (hasFocus) {
            ignoreTextChange = false;
        }
    }

    /**
     * 最高价输入框焦点改变
     */
    private void onMaxPriceFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ignoreTextChange = false;
        }
    }

    /**
     * 价格标签-显示文本
     */
    private static CharSequence priceRangeLabelText(@NonNull TextView tv, int idx, LabelBean.DataBean.PriceBean.PriceRangeBean bean) {
        return bean.getText();
    }

    /**
     * 点击确定按钮
     */
    private void onPriceConfirmClick(View v) {
        // Uses the same positive-count gate as the house-type confirm, so a filter with no matches
        // cannot be applied.
        if (totalCount > 0) {
            dismissPopup();
            page = 1;
            reloadApartments();
        }
    }

    /**
     * 半透明蒙层点击事件
     */
    private void onOverlayClick(View v) {
        // Tapping outside closes the popup; the dismiss listener then hides the overlay and
        // restores the tab.
        dismissPopup();
    }

    /**
     * 户型筛选
     */
    private void onHouseTypeTabClick(View v) {
        // Closing first runs the dismiss listener for the previous tab while selectedTab still
        // names it, so that tab's icon is restored before selectedTab changes. The house-type
        // popup has only labels, so its window is not focusable.
        dismissPopup(); // 先关闭窗口
        selectedTab = 3;
        binding.houseTypeTab.setSelected(true);
        popupWindow.setFocusable(false);
        popupWindow.setContentView(houseTypeBinding.getRoot());
        popupWindow.showAsDropDown(binding.houseTypeTab, 0, DensityUtils.dp2px(11f));
        binding.houseTypeTab.setCompoundDrawablesWithIntrinsicBounds(null, null, sortDownSelectedIcon, null);
        binding.overlay.setVisibility(View.VISIBLE);
    }

    /**
     * 排序点击事件
     */
    private void onSortTabClick(View v) {
        dismissPopup(); // 先关闭窗口
        selectedTab = 2;
        binding.sortTab.setSelected(true);
        popupWindow.setFocusable(false);
        popupWindow.setContentView(sortBinding.getRoot());
        popupWindow.showAsDropDown(binding.houseTypeTab, 0, DensityUtils.dp2px(11f));
        binding.sortTab.setCompoundDrawablesWithIntrinsicBounds(null, null, sortDownSelectedIcon, null);
        binding.overlay.setVisibility(View.VISIBLE);
    }

    /**
     * 价格点击事件
     */
    private void onPriceTabClick(View v) {
        dismissPopup(); // 先关闭窗口
        selectedTab = 1;
        binding.priceTab.setSelected(true); // 价格标签选择状态
        // Only the price popup contains text boxes, so only it needs a focusable window for
        // keyboard input.
        popupWindow.setFocusable(true); // 可获取焦点
        popupWindow.setContentView(priceBinding.getRoot()); // 设置价格对应的内容布局
        popupWindow.showAsDropDown(binding.houseTypeTab, 0, DensityUtils.dp2px(11f)); // 展示
        binding.priceTab.setCompoundDrawablesWithIntrinsicBounds(null, null, sortDownSelectedIcon, null);
        binding.overlay.setVisibility(View.VISIBLE); // 展示半透明遮罩
    }

    /**
     * 重置TopBar各个Tab的图标
     */
    private void resetTabIcons() {
        // Called from the dismiss listener, so it runs however the popup closed.
        binding.overlay.setVisibility(View.GONE);
        switch (selectedTab) {
            case 1: {
                binding.priceTab.setSelected(false); // 取消价格标签选择状态
                binding.priceTab.setCompoundDrawablesWithIntrinsicBounds(null, null, sortDownNormalIcon, null);
                break;
            }
            case 2: {
                binding.sortTab.setSelected(false); // 取消排序标签选择状态
                binding.sortTab.setCompoundDrawablesWithIntrinsicBounds(null, null, sortDownNormalIcon, null);
                break;
            }
            case 3: {
                binding.houseTypeTab.setSelected(false); // 取消户型标签选择状态
                binding.houseTypeTab.setCompoundDrawablesWithIntrinsicBounds(null, null, sortDownNormalIcon, null);
                break;
            }
        }
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        // Pull-down restarts at page 1 and asks loadApartmentList not to show the full-screen
        // loading state.
        binding.refreshLayout.setHeader(new NorderenHeader());
        binding.refreshLayout.setOnRefereshListener(new XPullDownView.OnRefereshListener() {

            @Override
            public void onRefresh() {
                page = 1;
                loadApartmentList(true, false);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data. Its empty view appears when a load gives no items, and
        // its load-more footer uses the custom footer view.
        apartmentAdapter = new ApartmentAdapter(null);
        apartmentAdapter.setLoadMoreView(new NorderenFooterView());
        LayoutEmptyBinding emptyBinding = LayoutEmptyBinding.inflate(getLayoutInflater());
        apartmentAdapter.setEmptyView(emptyBinding.getRoot());
        apartmentAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(apartmentAdapter);

        apartmentAdapter.setOnItemClickListener(this::onApartmentItemClick); // 房源点击
    }

    private void reloadApartments() {
        // Used for the first load and for every filter or sort change. It replaces the list from
        // page 1 behind the loading screen.
        page = 1;
        loadApartmentList(false, false);
    }

    /**
     * 加载房源列表
     */
    private void loadApartmentList(boolean isRefresh, boolean isLoadMore) {
        // Three modes. A plain reload shows the loading screen, while refresh and load-more do
        // not. Load-more appends the items, and every other mode replaces the list.
        ApiService.getApartmentList(buildQueryParams(), new ApiCallback<ApartmentListBean>() {

            @Override
            public void onStart() {
                if (isRefresh || isLoadMore) return;
                showLoading();
            }

            @Override
            public void onSuccess(ApartmentListBean result) {
                showContent();
                ApartmentListBean.DataBean data = result.getData();
                if (data == null) return;
                ApartmentListBean.DataBean.PagesBean pagesBean = data.getPages();
                if (pagesBean == null) return;
                totalCount = pagesBean.getTotalCount();
                if (isLoadMore) {
                    apartmentAdapter.addData(data.getList());
                } else {
                    apartmentAdapter.setNewData(data.getList());
                    // The popup bindings stay null until the labels have arrived, so the footer
                    // text is updated only if they exist.
                    if (priceBinding != null && houseTypeBinding != null) {
                        String text = StringUtils.concat("显示", String.valueOf(totalCount), "个房源");
                        priceBinding.footer.countText.setText(text);
                        houseTypeBinding.footer.countText.setText(text);
                    }
                }
                // Pages advance until the adapter holds totalCount items. For example, with 45
                // matches and 20 per page: page 1 leaves 20 of 45, so page becomes 2; then 40 of
                // 45, so page becomes 3; then 45 of 45 calls loadMoreEnd.
                if (apartmentAdapter.getData().size() < totalCount) {
                    apartmentAdapter.loadMoreComplete();
                    page++;
                } else {
                    apartmentAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFinish() {
                // Runs after every request, so the loading state and the pull-down spinner are
                // cleared either way.
                hideLoading();
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page number left by the previous successful load.
        loadApartmentList(false, true);
    }

    /**
     * 加载筛选的标签
     */
    private void loadFilterLabels() {
        ApiService.getLabels(new ApiCallback<LabelBean>() {

            @Override
            public void onSuccess(LabelBean result) {
                // Without data, priceBean and the lists stay unset and the popups are never built.
                LabelBean.DataBean data = result.getData();
                if (data == null) return;
                priceBean = data.getPrice();
                houseTypes = data.getHouseType();
                roomTypes = data.getRoomType();
                bathroomTypes = data.getBathroomType();
                houseLabels = data.getHouseLabel();

                initPopupViews();
            }
        });
    }

    /**
     * 关闭窗口
     */
    private void dismissPopup() {
        // Safe to call before the popup exists, since the labels may not have loaded yet.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void onApartmentItemClick(BaseQuickAdapter adapter, View v, int pos) {
        ApartmentListBean.DataBean.ListBean bean = apartmentAdapter.getItem(pos);
        // A null item at the tapped position is ignored.
        if (bean == null) return;
        ApartmentDetailAct.start(context, bean.getId());
    }

    private void onSchoolSelectClick(View v) {
        // Passes this class's simple name as the second argument to SearchSchoolAct.start.
        SearchSchoolAct.start(context, ApartmentListAct.class.getSimpleName());
    }

    private void onSchoolClearClick(View v) {
        // Clearing stores id 0 and an empty name, shows the select-school text again, resets the
        // sort to 1, hides option four through refreshSortLabel, and reloads page 1.
        UserManager.setSchoolName("");
        UserManager.setSchoolId(0);
        binding.schoolIcon.setVisibility(View.GONE);
        binding.schoolClear.setVisibility(View.INVISIBLE);
        binding.schoolName.setText(getString(R.string.select_school_text));
        sortType = "1"; // 排序方式
        refreshSortLabel(); // 更新排序标签
        reloadApartments();
    }
}
