/*
 * Shows a house search filter panel for the current city and turns the user's choices into query
 * parameters for a listing screen. loadFilterData fetches a FilterInfo off the main thread.
 * setPriceFilter and bindTagLayout then configure the range seek bar and three tag groups, whose
 * listeners write the chosen price bounds and id sets into fields. The start button reads those
 * fields, keys them with names taken from the same FilterInfo, and passes the map plus the
 * FilterInfo to BuildingListActivity. The search button forwards only the FilterInfo to
 * SearchHouseActivity, and a city change event clears all selections and the loaded flag.
 */
package com.taltavia.hoolihomereborn.fragment.house;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.widget.statelayout.StateLayout;
import com.landaren.hooliutil.widget.statelayout.StateLinearLayout;
import com.taltavia.hoolihomereborn.activity.house.BuildingListActivity;
import com.taltavia.hoolihomereborn.activity.house.CityConfig;
import com.taltavia.hoolihomereborn.activity.house.SearchHouseActivity;
import com.taltavia.hoolihomereborn.adapter.TagAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseFragment;
import com.taltavia.hoolihomereborn.event.CityChangedEvent;
import com.taltavia.hoolihomereborn.model.FilterInfo;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.widget.RangeSeekBar;
import com.taltavia.hoolihomereborn.widget.flowlayout.TagFlowLayout;
import com.taltavia.hoolihomereborn.widget.flowlayout.model.TagItem;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment {

  /**
   * Intent extra key for the HashMap of query parameters. The receiving activity must read it back
   * under the same key.
   */
  public static final String QUERY_MAP_KEY = "query_map";

  /**
   * Intent extra key for the FilterInfo, which both buttons send.
   */
  public static final String QUERY_FILTER_KEY = "query_filter";

  @BindView(R.id.ll_state)
  StateLinearLayout ll_state;

  @BindView(R.id.tv_range)
  TextView tv_range;

  @BindView(R.id.range_seek_bar)
  RangeSeekBar range_seek_bar;

  @BindView(R.id.tag_rent_type)
  TagFlowLayout tag_rent_type;

  @BindView(R.id.tv_bed_room)
  TextView tv_bed_room;

  @BindView(R.id.tag_bedroom_type)
  TagFlowLayout tag_bedroom_type;

  @BindView(R.id.tv_bathroom)
  TextView tv_bathroom;

  @BindView(R.id.tag_bathroom_type)
  TagFlowLayout tag_bathroom_type;

  @BindView(R.id.tv_start_find)
  TextView tv_start_find;

  /**
   * Last FilterInfo from the server. It is null until the first successful load and supplies every
   * parameter key used in onViewClicked.
   */
  private FilterInfo filterInfo;

  /**
   * Parameter names for the price bounds come from the server response. They are only set after
   * setPriceFilter has run.
   */
  private String minPriceKey;

  private String maxPriceKey;

  // -1 means the whole price range is selected, so no price filter is sent
  private int selectedMinPrice = -1;

  /**
   * Upper bound set when a seek bar drag finishes, using the same -1 convention as the lower
   * bound.
   */
  private int selectedMaxPrice = -1;

  /**
   * Holds the selected option values of the rent group, not tag positions. Each selection change
   * replaces the whole set, and it is null before any selection and after a city change.
   */
  private Set<Integer> rentTypeIds;

  private Set<Integer> bedroomTypeIds;

  private Set<Integer> bathroomTypeIds;

  /**
   * Created on the first start click and reused after that.
   */
  private Gson gson;

  /**
   * Rebuilt from scratch on every start click, so choices that were later cleared do not linger.
   */
  private Map<String, String> queryParams;

  /**
   * Holds the filter request so it can be cancelled when the view is destroyed.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_search;
  }

  @Override
  public void initEvents() {
    // Tapping reload on the error state repeats the filter request.
    ll_state.setOnReloadListener(new StateLayout.OnReloadListener() {
      @Override
      public void onReload() {
        loadFilterData();
      }
    });
    // Paired with the unregister call in onDestroy, not onDestroyView.
    EventBus.getDefault().register(this);
  }

  /**
   * Both buttons share this handler and are told apart by view id.
   */
  @OnClick({R.id.btn_search, R.id.tv_start_find})
  public void onViewClicked(View view) {
    Intent intent = new Intent();
    switch (view.getId()) {
      case R.id.tv_start_find:
        queryParams = new HashMap<>();
        if (gson == null) {
          gson = new Gson();
        }
        // Bounds are sent only when they differ. The default -1 and -1 give no price entry, and a
        // range collapsed to one value, such as 500 to 500, is skipped too.
        if (selectedMinPrice != selectedMaxPrice) {
          queryParams.put(minPriceKey, "" + selectedMinPrice);
          queryParams.put(maxPriceKey, "" + selectedMaxPrice);
        }
        if (rentTypeIds != null && rentTypeIds.size() > 0) {
          // Each id set is encoded as a JSON array, such as [2,5], under the key of its filter
          // group. Rent uses the first Other group; bedrooms and bathrooms use the first and
          // second RoomType groups, matching the groups bindTagLayout bound.
          queryParams.put(filterInfo.getOther().getValues().get(0).getKeys(), gson.toJson(rentTypeIds));
        }
        if (bedroomTypeIds != null && bedroomTypeIds.size() > 0) {
          queryParams.put(filterInfo.getRoomType().getValues().get(0).getKeys(), gson.toJson(bedroomTypeIds));
        }
        if (bathroomTypeIds != null && bathroomTypeIds.size() > 0) {
          queryParams.put(filterInfo.getRoomType().getValues().get(1).getKeys(), gson.toJson(bathroomTypeIds));
        }
        intent.setClass(getContext(), BuildingListActivity.class);
        // The HashMap is cast to Serializable so it can travel as an intent extra.
        intent.putExtra(QUERY_MAP_KEY, (Serializable) queryParams);
        intent.putExtra(QUERY_FILTER_KEY, filterInfo);
        startActivity(intent);
        break;
      case R.id.btn_search:
        intent.setClass(getContext(), SearchHouseActivity.class);
        intent.putExtra(QUERY_FILTER_KEY, filterInfo);
        startActivity(intent);
        break;
    }
  }

  /**
   * Adds the current city id to the shared request parameters. The request runs on the IO
   * scheduler, and both callbacks run on the main thread because they touch views.
   */
  @Override
  public void loadFilterData() {
    Map<String, String> params = RequestParamsUtil.createParams();
    params.put("cityId", CityConfig.cityId);
    showLoadingDialog();
    disposables.add(ApiClient.getInstance()
        .getSearchFilter(RequestParamsUtil.toRequestParams(params))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer() {
          @Override
          public void accept(Object o) throws Exception {
            onFilterLoaded((FilterInfo) o);
          }

          private void onFilterLoaded(FilterInfo info) throws Exception {
            // Read before showContent. The start button slides in only when the state layout was
            // not yet visible, as on the first successful load.
            boolean showAnim = ll_state.getVisibility() != View.VISIBLE;
            ll_state.showContent();
            filterInfo = info;
            setPriceFilter(info.getPrice());
            // Rent tags need at least one Other entry. Room tags need at least two RoomType
            // entries, with bedrooms at index 0 and bathrooms at index 1.
            if (info.getOther()
                .getValues() != null && info.getOther()
                .getValues()
                .size() > 0) {
              bindTagLayout(info.getOther().getValues().get(0), tag_rent_type);
            }
            if (info.getRoomType()
                .getValues() != null && info.getRoomType()
                .getValues()
                .size() > 1) {
              bindTagLayout(info.getRoomType().getValues().get(0), tag_bedroom_type);
              bindTagLayout(info.getRoomType().getValues().get(1), tag_bathroom_type);
            }
            if (showAnim) {
              QMUIViewHelper.slideIn(tv_start_find, 200, null, true, QMUIDirection.BOTTOM_TO_TOP);
            }
            // The loading dialog is dismissed only after every view has been filled.
            dismissLoadingDialog();
          }
        }, new Consumer() {
          @Override
          public void accept(Object o) throws Exception {
            onLoadFailed((Throwable) o);
          }

          private void onLoadFailed(Throwable throwable) throws Exception {
            dismissLoadingDialog();
            // handleError gets the state layout, whose reload action was set in initEvents.
            // Clearing isDataLoaded marks the filter data as not loaded.
            handleError(throwable, ll_state);
            isDataLoaded = false;
          }
        }));
  }

  /**
   * Takes the keys and bounds from the price group and shows an initial label that starts at the
   * minimum with an open top. The listener updates the label while dragging and stores the
   * selection only when the drag ends.
   */
  private void setPriceFilter(final FilterInfo.Price price) {
    minPriceKey = price.getValues().getMinPrice().getKeys();
    maxPriceKey = price.getValues().getMaxPrice().getKeys();
    tv_range.setText(price.getMoneyUnit() + price.getValues().getMinPrice().getValue() + "—不限");
    range_seek_bar.setRange(
        price.getValues().getMinPrice().getValue(),
        price.getValues().getMaxPrice().getValue(),
        1.0F,
        price.getUnit());
    range_seek_bar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
      @Override
      public void onRangeChanged(RangeSeekBar view, float min, float max) {
        String minPrice;
        String maxPrice;
        // Values are rounded by adding 0.5 and truncating, so 149.6 becomes 150. A max at or above
        // the top bound shows the 不限 label instead of a number.
        max = (int) (max + 0.5);
        minPrice = price.getMoneyUnit() + String.valueOf((int) (min + 0.5));
        maxPrice = max >= price.getValues().getMaxPrice().getValue() ? "不限" : price.getMoneyUnit() + String.valueOf((int) max);
        tv_range.setText(minPrice + "—" + maxPrice);
      }

      // Only the final position is stored. If both ends sit at the full range, such as 0 and 10000
      // on a 0 to 10000 bar, the selection resets to -1 and no price is sent.
      @Override
      public void onRangeFinished(RangeSeekBar view, float min, float max) {
        selectedMinPrice = (int) (min + 0.5);
        selectedMaxPrice = (int) (max + 0.5);
        if (selectedMinPrice == price.getValues().getMinPrice().getValue() && selectedMaxPrice == price.getValues()
            .getMaxPrice()
            .getValue()) {
          selectedMinPrice = -1;
          selectedMaxPrice = -1;
        }
      }
    });
  }

  /**
   * Sets the group title for the bedroom and bathroom groups and builds tag items whose value is
   * the option id as a string. The select listener maps tag positions back to those ids.
   */
  private void bindTagLayout(FilterInfo.SelectValue value, final TagFlowLayout tagLayout) {
    if (tagLayout == tag_bathroom_type) {
      tv_bathroom.setText(value.getName());
    } else if (tagLayout == tag_bedroom_type) {
      tv_bed_room.setText(value.getName());
    }
    final List<TagItem> tagItems = new ArrayList<>();
    for (FilterInfo.Values values : value.getValues()) {
      tagItems.add(new TagItem(values.getName(), 0, String.valueOf(values.getValue())));
    }
    // A select value of 1 allows one choice; any other value sets the maximum to -1.
    if (value.getSelect() == 1) {
      tagLayout.setMaxSelectCount(1);
    } else {
      tagLayout.setMaxSelectCount(-1);
    }
    tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
      @Override
      public void onSelect(Set<Integer> selectPosSet) {
        // Positions are mapped through tagItems, so child order must match adapter order. For
        // example, positions {0,2} with values "3" and "7" give ids {3,7}.
        Set<Integer> selectedIds = new HashSet<>();
        for (int i = 0; i < tagLayout.getChildCount(); i++) {
          // Every child is restyled on each change, which removes the highlight from deselected
          // tags.
          TextView view = (TextView) tagLayout.getChildAt(i).findViewById(R.id.tv_value);
          if (selectPosSet.contains(i)) {
            selectedIds.add(Integer.parseInt(tagItems.get(i).value));
            view.setBackgroundResource(R.drawable.bg_filter_select);
            view.setTextColor(Color.parseColor("#FF523D"));
          } else {
            view.setBackgroundResource(R.drawable.bg_filter_un_select);
            view.setTextColor(Color.parseColor("#333333"));
          }
        }
        // The identity of the layout decides which field receives the new set.
        if (tagLayout == tag_bathroom_type) {
          bathroomTypeIds = selectedIds;
        } else if (tagLayout == tag_bedroom_type) {
          bedroomTypeIds = selectedIds;
        } else if (tagLayout == tag_rent_type) {
          rentTypeIds = selectedIds;
        }
      }
    });
    tagLayout.setTagAdapter(new TagAdapter(tagItems));
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // Slides the start button in each time the fragment becomes visible, but only once data has
    // loaded.
    if (isDataLoaded && isVisibleToUser) {
      QMUIViewHelper.slideIn(tv_start_find, 200, null, true, QMUIDirection.BOTTOM_TO_TOP);
    }
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  public void onDestroyView() {
    // Clearing disposes the pending request so its callbacks cannot touch views after they are
    // unbound. The container stays usable for a later load.
    disposables.clear();
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Delivered on the main thread. It clears the loaded flag and all id sets, and moves the seek
   * bar back to its full range so the -1 bounds match what is shown.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(CityChangedEvent event) {
    isDataLoaded = false;
    rentTypeIds = null;
    bedroomTypeIds = null;
    bathroomTypeIds = null;
    range_seek_bar.setCurrentRange(range_seek_bar.rangeMin, range_seek_bar.rangeMax, 0.0F);
    selectedMinPrice = -1;
    selectedMaxPrice = -1;
  }
}
