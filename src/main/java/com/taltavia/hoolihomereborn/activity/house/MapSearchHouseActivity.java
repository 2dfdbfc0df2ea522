/*
 * Runs a map screen that searches rental buildings either across the visible map area or within a
 * circle of 1 to 5 km around the map center, and the mode toggle switches between the two. In area
 * mode every camera idle event calls loadBuildings. In circle mode the reload waits for the find
 * button or the range seek bar, which both go through applyZoom. loadBuildings fetches the
 * building list, renders two marker bitmaps per building from one shared marker view, and
 * publishes them as GeoJSON features; a symbol layer picks each feature's icon by name from its
 * image property. Tapping a marker swaps that property to select it and loads the building's
 * detail into a bottom sheet, and hiding the sheet resets every marker.
 */
package com.taltavia.hoolihomereborn.activity.house;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.activity.order.SubmitApplyActivity;
import com.taltavia.hoolihomereborn.adapter.ProductAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.BuildingListResult;
import com.taltavia.hoolihomereborn.model.MapBuildingDetail;
import com.taltavia.hoolihomereborn.model.RoomBean;
import com.taltavia.hoolihomereborn.model.SubmitBuildingBean;
import com.taltavia.hoolihomereborn.model.TagBean;
import com.taltavia.hoolihomereborn.util.CircleUtil;
import com.taltavia.hoolihomereborn.util.FloatTagUtils;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.PolygonOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The env city fields and showErrorToast used below are inherited from BaseActivity.
 */
public class MapSearchHouseActivity extends BaseActivity {

    /**
     * Id under which the marker GeoJSON source is registered; the symbol layer names the same id
     * to read from it.
     */
    private static final String SOURCE_KEY = "SOURCE_ID";
    /**
     * Layer id that handleMarkerTap passes to queryRenderedFeatures, so that taps on other map
     * content find nothing.
     */
    private static final String MARKER_LAYER_KEY = "MARKER_LAYER_ID";
    /**
     * Feature property naming the image the symbol layer currently draws; it always holds a copy
     * of either the normal or the select name.
     */
    private static final String IMAGE_PROPERTY = "image";
    /**
     * Boolean feature property that isMarkerSelected reads to decide whether a tap deselects the
     * marker or loads its detail.
     */
    private static final String SELECTED_PROPERTY = "selected";
    /**
     * Feature property holding the house id as a string; it is the bitmap key for the unselected
     * marker and also the id sent in the detail request.
     */
    private static final String NORMAL_IMAGE_PROPERTY = "normal_image";
    /**
     * Feature property holding the house id followed by "select", the bitmap key for the
     * highlighted marker.
     */
    private static final String SELECT_IMAGE_PROPERTY = "select_image";

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ll_bottom)
    RelativeLayout ll_bottom;
    /**
     * Dimming overlay shown while the bottom sheet is collapsed; clicking it hides the sheet.
     */
    @BindView(R.id.fl_mask)
    FrameLayout fl_mask;
    @BindView(R.id.recycler_house)
    RecyclerView recycler_house;

    /**
     * Prompt shown in circle mode once the camera settles, and hidden while the map moves.
     */
    @BindView(R.id.tv_find)
    TextView tv_find;
    @BindView(R.id.iv_change)
    ImageView iv_change;
    /**
     * Banner that tells how many houses matched when more than 30 exist; it hides itself 3 seconds
     * later.
     */
    @BindView(R.id.btn_house_count)
    QMUIRoundButton btn_house_count;
    /**
     * Center pin that lifts 10 dp while the camera moves in circle mode and drops back when the
     * camera stops.
     */
    @BindView(R.id.iv_map_anchor)
    ImageView iv_map_anchor;
    /**
     * Range controls, visible only in circle mode.
     */
    @BindView(R.id.ll_bottom_range)
    LinearLayout ll_bottom_range;
    @BindView(R.id.ll_range)
    LinearLayout ll_range;
    /**
     * Snaps to a multiple of 100 on release, and each step maps to one distance value.
     */
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.rl_find_house)
    RelativeLayout rl_find_house;

    //底部弹出框
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Set once from getMapAsync; applyZoom and the mode toggle skip all map work while it is still
     * null.
     */
    private MapboxMap mapboxMap;
    /**
     * Visible-area corners sent in area mode as "[lat,lng]" strings: left is the bottom-left
     * screen corner and right is the top-right one.
     */
    private String leftLocation = null;
    private String rightLocation = null;
    private ProductAdapter roomAdapter = new ProductAdapter();
    /*
    0 全区域
    1 圈出范围
     */
    private int mapMode = 0;
    // 1-5
    private int distance = 1;
    /*
    查询建筑列表
     */
    private Disposable listRequest;
    /**
     * Created on the first successful list load and reused after that; while it is null,
     * refreshMarkerSource does nothing.
     */
    private GeoJsonSource markerSource;
    /**
     * Current marker features. Selection changes edit their properties in place, and the map only
     * shows an edit after refreshMarkerSource pushes the collection to markerSource.
     */
    private FeatureCollection features;
    /**
     * Timer that hides the count banner; it is disposed before each new one starts, so an older
     * timer cannot hide a newer banner early.
     */
    private Disposable countdownRequest;
    /**
     * Last circle drawn in circle mode; loadBuildings removes all drawn polygons from the map when
     * it starts.
     */
    private PolygonOptions polygonOptions;

    /*
    查询建筑详情
     */
    private Disposable buildingRequest;


    /**
     * Detached marker layout used as a stamp: loadBuildings rewrites its text and colors and
     * snapshots it twice per building.
     */
    private View markerView;
    private int markerMeasureSpec;

    /**
     * Set when a camera move is cancelled, so that the next idle event only restores the prompt
     * and neither reloads nor animates the pin.
     */
    private boolean ignoreNextIdle = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_search_house;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sets the sheet height to the screen height minus 18 dp before the behavior is attached
        // to it.
        View bottomSheet = findViewById(R.id.ll_bottom_sheet);
        bottomSheet.getLayoutParams().height = QMUIDisplayHelper.getScreenHeight(this) - QMUIDisplayHelper.dp2px(this, 18);

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.ll_bottom_sheet));
        // Starts hidden; it only appears when loadBuildingDetail sets it to collapsed after a
        // detail response.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setSkipCollapsed(true);

        //监听Bottom Sheet状态的改变
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding the sheet, whether by the mask, a drag or a second tap on the selected
                // marker, clears the selection on every marker and pushes the change to the map.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (fl_mask.getVisibility() == View.VISIBLE) {
                        fl_mask.setVisibility(View.GONE);
                    }
                    if (markerSource != null && features != null) {
                        for (Feature feature : features.features()) {
                            feature.addStringProperty(IMAGE_PROPERTY,
                                    feature.getStringProperty(NORMAL_IMAGE_PROPERTY));
                            feature.addBooleanProperty(SELECTED_PROPERTY, false);
                        }
                        refreshMarkerSource();
                    }
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // loadBuildingDetail opens the sheet in the collapsed state, so the mask
                    // appears together with the detail.
                    fl_mask.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        roomAdapter = new ProductAdapter();
        recycler_house.setLayoutManager(new LinearLayoutManager(this));
        recycler_house.setAdapter(roomAdapter);
        recycler_house.addItemDecoration(new SpaceItemDecoration(19, 0, 19, 19, 14));

        // Inflated with the list as parent only to get layout params; with attachToRoot false it
        // is never added to the view tree.
        markerView = LayoutInflater.from(this).inflate(
                R.layout.layout_map_marker, recycler_house, false);
        markerMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        seekBar.setProgress(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snaps the release point to the nearest hundred. Exactly 50, 150 and 250 round
                // down and 350 rounds up, so 170 becomes 200.
                int progress = seekBar.getProgress();
                if (progress >= 0 && progress <= 50) {
                    seekBar.setProgress(0);
                } else if (50 < progress && progress <= 150) {
                    seekBar.setProgress(100);
                } else if (150 < progress && progress <= 250) {
                    seekBar.setProgress(200);
                } else if (250 < progress && progress <= 350) {
                    seekBar.setProgress(300);
                } else if (350 <= progress) {
                    seekBar.setProgress(400);
                }
                // Maps steps 0 to 400 onto distance 1 to 5. For example, 200 gives 3, so applyZoom
                // uses zoom 11.4 and the drawn circle has a 3 km radius.
                distance = seekBar.getProgress() / 100 + 1;
                applyZoom();
            }
        });


        // MapView needs onCreate before getMapAsync and before the other lifecycle calls that are
        // forwarded below.
        mapView.onCreate(savedInstanceState);

        mapView.getMapAsync(mapboxMap -> {

            // Keeps the first map instance; the handlers below use the lambda's own parameter.
            if (this.mapboxMap == null) {
                this.mapboxMap = mapboxMap;
            }

            UiSettings uiSettings = mapboxMap.getUiSettings();
            uiSettings.setCompassEnabled(true);
            uiSettings.setLogoEnabled(false);
            uiSettings.setTiltGesturesEnabled(true);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setAttributionEnabled(false);

            // The cast selects the listener overload. In area mode each settled camera reloads the
            // buildings. In circle mode it only shows the prompt and drops the pin, and the reload
            // waits for the find button or the seek bar.
            mapboxMap.addOnCameraIdleListener((MapboxMap.OnCameraIdleListener) () -> {
                if (ignoreNextIdle) {
                    ignoreNextIdle = false;
                    if (tv_find.getVisibility() == View.INVISIBLE) {
                        tv_find.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                if (mapMode == 1) {
                    tv_find.setVisibility(View.VISIBLE);
                    iv_map_anchor.animate().translationY(0f).setDuration(200).start();
                } else {
                    loadBuildings(mapboxMap);
                }
            });

            // In circle mode, any start of movement hides the prompt and lifts the pin; the idle
            // handler reverses both.
            mapboxMap.addOnCameraMoveStartedListener((MapboxMap.OnCameraMoveStartedListener) reason -> {
                if (mapMode == 1) {
                    tv_find.setVisibility(View.INVISIBLE);
                    iv_map_anchor.animate().translationY(-QMUIDisplayHelper.dp2px(this, 10)).setDuration(200).start();
                }
            });

            // Makes the next idle event skip the reload after a camera move is cancelled.
            mapboxMap.addOnCameraMoveCancelListener((MapboxMap.OnCameraMoveCanceledListener) () -> {
                ignoreNextIdle = true;
            });

            // Initial camera at the city coordinates from env, at zoom 10, animated over 1000 ms;
            // the idle event that follows triggers the first area-mode load. A non-numeric
            // coordinate makes parseDouble throw.
            mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition.Builder().target(new LatLng(
                            Double.parseDouble(env.cityLatitude),
                            Double.parseDouble(env.cityLongitude))).zoom(10.0).build()), 1000);

            // The tapped LatLng is converted back to screen pixels because rendered-feature
            // queries take a screen point.
            mapboxMap.addOnMapClickListener((MapboxMap.OnMapClickListener) point -> {
                // 监听点击Marker
                PointF screenPoint = mapboxMap.getProjection().toScreenLocation(point);
                handleMarkerTap(screenPoint, mapboxMap);
            });
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_back, R.id.fl_mask, R.id.iv_change, R.id.rl_find_house})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_mask:
                // Hiding the sheet fires the state callback, which clears the marker selection.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                fl_mask.setVisibility(View.GONE);
                break;
            case R.id.iv_change:
                // Entering circle mode resets the range to 2 km (progress 100) and reloads around
                // the center at zoom 12. The pin then bounces up 10 dp and back over 400 ms after
                // a 200 ms delay, and the prompt shows when the bounce ends.
                if (mapMode == 0) {
                    ll_bottom_range.setVisibility(View.VISIBLE);
                    rl_find_house.setVisibility(View.VISIBLE);
                    mapMode = 1;
                    distance = 2;
                    seekBar.setProgress(100);
                    applyZoom();
                    tv_find.setVisibility(View.INVISIBLE);
                    ObjectAnimator anim = ObjectAnimator.ofFloat(iv_map_anchor, "translationY",
                            new float[]{0.0F, -QMUIDisplayHelper.dp2px(this, 10), 0.0F}).setDuration(400);
                    anim.setInterpolator(new LinearInterpolator());
                    anim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            tv_find.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    anim.setStartDelay(200);
                    anim.start();
                } else {
                    // Leaving circle mode reloads by visible area at once, without waiting for the
                    // camera to move.
                    ll_bottom_range.setVisibility(View.GONE);
                    rl_find_house.setVisibility(View.GONE);
                    mapMode = 0;
                    if (mapboxMap != null) {
                        loadBuildings(mapboxMap);
                    }
                }
                break;
            case R.id.rl_find_house:
                // The find button reapplies the zoom for the current distance and reloads around
                // the current center.
                applyZoom();
                break;
        }
    }

    /**
     * Chooses a zoom level from distance: 1 gives 13, 2 gives 12, 3 gives 11.4, 4 gives 11 and 5
     * gives 10.6, while any other value keeps 13. It then moves the camera without animation and
     * reloads.
     */
    private void applyZoom() {
        if (mapboxMap == null) {
            return;
        }
        double zoom = 13.0d;
        if (distance == 1) {
            // do nothing
        } else if (distance == 2) {
            zoom = 12.0d;
        } else if (distance == 3) {
            zoom = 11.4d;
        } else if (distance == 4) {
            zoom = 11.0d;
        } else if (distance == 5) {
            zoom = 10.6d;
        }
        // Only zoom is set on this position.
        CameraPosition cameraPosition = new CameraPosition.Builder().zoom(zoom).build();
        mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        loadBuildings(mapboxMap);
    }

    /**
     * Finds the tapped marker by its current image name, which is distinct per house and state,
     * then walks all features. The match either deselects and hides the sheet or loads detail, and
     * every other feature is reset to normal in place. Those resets reach the map through the
     * refresh in setMarkerSelected or selectMarker; if the detail request fails, no refresh
     * follows.
     */
    private void handleMarkerTap(PointF screenPoint, MapboxMap mapboxMap) {
        List<Feature> features = mapboxMap.queryRenderedFeatures(screenPoint, MARKER_LAYER_KEY);
        if (!features.isEmpty()) {
            // Only the first queried feature is used when several markers overlap the point.
            String name = features.get(0).getStringProperty(IMAGE_PROPERTY);
            List<Feature> featureList = this.features.features();
            for (int i = 0; i < featureList.size(); i++) {
                // Comparing image names works in both states, because a selected marker carries
                // houseId + "select" in both the rendered copy and the stored feature.
                if (featureList.get(i).getStringProperty(IMAGE_PROPERTY).equals(name)) {
                    // 是否已选择,已选择则取消选择,未选择则请求数据
                    if (isMarkerSelected(i)) {
                        setMarkerSelected(featureList.get(i), false);
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    } else {
                        loadBuildingDetail(featureList.get(i));
                    }
                } else {
                    // 未点击到的marker,取消选择状态
                    featureList.get(i).addStringProperty(IMAGE_PROPERTY,
                            featureList.get(i).getStringProperty(NORMAL_IMAGE_PROPERTY));
                    featureList.get(i).addBooleanProperty(SELECTED_PROPERTY, false);
                }
            }
        }
    }

    /**
     * Reads by position in the current features; the index comes from the loop in handleMarkerTap
     * over the same list.
     */
    private boolean isMarkerSelected(int index) {
        if (features == null) {
            return false;
        }
        return features.features().get(index).getBooleanProperty(SELECTED_PROPERTY);
    }

    /**
     * Sets the flag, copies the matching stored name into the drawn image property, and then
     * pushes all features to the source.
     */
    private void setMarkerSelected(Feature feature, boolean selected) {
        feature.addBooleanProperty(SELECTED_PROPERTY, selected);
        if (selected) {
            feature.addStringProperty(IMAGE_PROPERTY,
                    feature.getStringProperty(SELECT_IMAGE_PROPERTY));
        } else {
            feature.addStringProperty(IMAGE_PROPERTY,
                    feature.getStringProperty(NORMAL_IMAGE_PROPERTY));
        }
        refreshMarkerSource();
    }

    /**
     * Sends the whole collection again; every in-place property change needs this call before it
     * shows on the map.
     */
    private void refreshMarkerSource() {
        if (markerSource != null && features != null) {
            markerSource.setGeoJson(features);
        }
    }

    /**
     * Called once a detail response arrives, so the marker is highlighted only when its sheet
     * content is ready.
     */
    private void selectMarker(Feature feature) {
        setMarkerSelected(feature, true);
        refreshMarkerSource();
    }

    /**
     * Disposes any detail request still in flight, so only the most recently tapped marker fills
     * the sheet. It then posts the house id and builds the sheet on the main thread.
     */
    private void loadBuildingDetail(Feature feature) {

        if (buildingRequest != null && !buildingRequest.isDisposed()) {
            buildingRequest.dispose();
        }

        Map<String, String> params = RequestParamsUtil.getBaseParams();
        // The normal image name is the house id string, so it also serves as the request id.
        params.put("id", feature.getStringProperty(NORMAL_IMAGE_PROPERTY));

        buildingRequest = ApiClient.getService().getMapBuildingDetail(RequestParamsUtil.toRequestBody(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapBuildingDetail>() {
                    @Override
                    public void accept(MapBuildingDetail detail) throws Exception {
                        // Highlights the marker only now that the response has arrived;
                        // handleMarkerTap has already reset the other markers.
                        selectMarker(feature);
                        View headerView = LayoutInflater.from(MapSearchHouseActivity.this)
                                .inflate(R.layout.item_building, recycler_house, false);
                        headerView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MapSearchHouseActivity.this,
                                        BuildingDetailActivity.class);
                                intent.putExtra("ID", detail.getId());
                                startActivity(intent);
                            }
                        });
                        ImageLoader.load(detail.getImg(),
                                (ImageView) headerView.findViewById(R.id.img_huild));
                        ImageLoader.loadTag(detail.getMarketUrl(),
                                (ImageView) headerView.findViewById(R.id.img_tag));
                        QMUIFloatLayout floatLayout = headerView.findViewById(R.id.qmuidemo_floatlayout);
                        floatLayout.removeAllViews();
                        List<TagBean> tags = detail.getMarketTags();
                        for (TagBean tagBean : tags) {
                            FloatTagUtils.addTag(floatLayout, tagBean, MapSearchHouseActivity.this);
                        }

                        TextView tv_building_name = headerView.findViewById(R.id.tv_building_name);
                        TextView tv_type_name = headerView.findViewById(R.id.tv_type_name);
                        TextView tv_price = headerView.findViewById(R.id.tv_price);

                        List<RoomBean> rooms = detail.getRoomList();

                        tv_building_name.setText(detail.getName());
                        tv_type_name.setText(detail.getRoomTypeText());
                        // Plain text is set first, and the styled version below replaces it.
                        tv_price.setText(detail.getPriceText() + "/" + detail.getRentTimeUnit());

                        // Builds money unit + price + "/" + rent unit and styles two ranges: the
                        // unit with price_tv_building_pr and the price with price_tv_building,
                        // leaving the "/unit" tail plain. For "$", "1200" and "month" the text is
                        // "$1200/month", with the unit span at 0 to 1 and the price span at 1 to
                        // 5.
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                                detail.getMoneyUnit() + detail.getPriceText() + "/" + detail.getRentTimeUnit());
                        spannableStringBuilder.setSpan(
                                new TextAppearanceSpan(tv_price.getContext(), R.style.price_tv_building),
                                detail.getMoneyUnit().length(),
                                detail.getMoneyUnit().length() + detail.getPriceText().length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(
                                new TextAppearanceSpan(tv_price.getContext(), R.style.price_tv_building_pr),
                                0, detail.getMoneyUnit().length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_price.setText(spannableStringBuilder);

                        // Removes the previous building's header, so the list shows one header
                        // above the new rooms.
                        roomAdapter.removeAllHeaderView();
                        roomAdapter.addHeaderView(headerView);
                        roomAdapter.setNewData(rooms);
                        // Only rooms with status 1 open the apply screen; clicks on other rooms do
                        // nothing.
                        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
                            if (rooms.get(position).getStatus() == 1) {
                                Intent i = new Intent(MapSearchHouseActivity.this, SubmitApplyActivity.class);
                                // Packs building and room fields for SubmitApplyActivity. Numeric
                                // ids become strings by concatenation with an empty string. The
                                // room price is passed as a full "unit amount/period" text and
                                // also as separate unit and space-prefixed amount parts.
                                SubmitBuildingBean title = new SubmitBuildingBean();
                                title.setHouseId(detail.getId());
                                title.setName(detail.getName());
                                title.setImgUrl(detail.getImg());
                                title.setCityId(detail.getCityId() + "");
                                title.setCountryId(detail.getCountryId() + "");
                                RoomBean roomBean = roomAdapter.getData().get(position);
                                title.setPriceText(roomBean.getMoneyUnit() + " " + roomBean.getPriceText() +
                                        "/" + roomBean.getRentTimeUnit());
                                title.setPriceFirst(roomBean.getMoneyUnit());
                                title.setPriceSecond(" " + roomBean.getPriceText());
                                title.setRoomAttrId(roomBean.getAttrId());
                                title.setRoomId(roomBean.getRoomId());
                                title.setTime(roomBean.getRentNum());
                                title.setTime_start(roomBean.getRentTime());
                                i.putExtra("DATA", title);
                                startActivity(i);
                            }
                        });

                        // The collapsed state fires the sheet callback, which shows the mask.
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the sheet and marker state stay unchanged.
                        showErrorToast(throwable);
                    }
                });
    }

    /**
     * Clears any drawn circle, cancels the previous list request and builds parameters by mode:
     * area mode sends the screen corners and a limit of 30, and circle mode sends the map center
     * and distance. The response passes through three steps: a main-thread step for old images and
     * the count banner, an io-thread step that renders bitmaps and features, and a main-thread
     * step that installs them and draws the circle in circle mode.
     */
    private void loadBuildings(MapboxMap mapboxMap) {

        // Removes the previous search circle, so only the circle for this load stays on the map.
        for (Polygon polygon : mapboxMap.getPolygons()) {
            mapboxMap.removePolygon(polygon);
        }

        if (listRequest != null && !listRequest.isDisposed()) {
            listRequest.dispose();
        }

        Map<String, String> params = RequestParamsUtil.getBaseParams();
        params.put("cityId", env.cityId);
        if (mapMode == 0) {
            // The top-right and bottom-left corners come from the full screen size, not the map
            // view size, and are converted to coordinates.
            PointF point = new PointF(QMUIDisplayHelper.getScreenWidth(this), 0);
            PointF point1 = new PointF(0, QMUIDisplayHelper.getScreenHeight(this));
            LatLng latLng = mapboxMap.getProjection().fromScreenLocation(point);
            LatLng latLng1 = mapboxMap.getProjection().fromScreenLocation(point1);
            rightLocation = "[" + latLng.getLatitude() + "," + latLng.getLongitude() + "]";
            leftLocation = "[" + latLng1.getLatitude() + "," + latLng1.getLongitude() + "]";
            params.put("limit", "30");
            params.put("leftLocation", leftLocation);
            params.put("rightLocation", rightLocation);
        } else {
            // Integer division picks the center pixel; a 1080 by 1920 view gives 540, 960.
            PointF center = new PointF(mapView.getWidth() / 2, mapView.getHeight() / 2);
            LatLng latLng = mapboxMap.getProjection().fromScreenLocation(center);
            params.put("lat", latLng.getLatitude() + "");
            params.put("lng", latLng.getLongitude() + "");
            // distance is sent as the raw step 1 to 5, and the circle drawn below treats it as
            // kilometres.
            params.put("distance", distance + "");
        }

        listRequest = ApiClient.getService().getMapBuildingList(RequestParamsUtil.toRequestBody(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BuildingListResult>() {
                    @Override
                    public void accept(BuildingListResult result) throws Exception {
                        // Removes both the normal and select images of the previous features
                        // before new ones are rendered; ids that come back are added again later.
                        if (features != null && features.features() != null) {
                            for (Feature feature : features.features()) {
                                mapboxMap.removeImage(feature.getStringProperty(NORMAL_IMAGE_PROPERTY));
                                mapboxMap.removeImage(feature.getStringProperty(SELECT_IMAGE_PROPERTY));
                            }
                        }

                        // In circle mode this step returns before the banner logic while the
                        // stream continues, so the count banner is only handled in area mode.
                        if (mapMode == 1) {
                            return;
                        }

                        if (countdownRequest != null && !countdownRequest.isDisposed()) {
                            countdownRequest.dispose();
                        }

                        // More than 30 matches means only 30 were returned. For example, 45 shows
                        // a banner saying 45 were found and 30 are shown, and the timer hides it 3
                        // seconds later.
                        if (result.getTotalCount() > 30) {
                            btn_house_count.setVisibility(View.VISIBLE);
                            btn_house_count.setText("共为您找到" + result.getTotalCount() + "套房源，显示30套");
                            countdownRequest = Completable.timer(3, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            btn_house_count.setVisibility(View.GONE);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    });
                        } else {
                            btn_house_count.setVisibility(View.GONE);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<BuildingListResult, ObservableSource<HashMap<String, Bitmap>>>() {
                    @Override
                    public ObservableSource<HashMap<String, Bitmap>> apply(BuildingListResult result) throws Exception {
                        // Two bitmaps per building, keyed houseId and houseId + "select", which
                        // match the names stored in each feature's properties.
                        HashMap<String, Bitmap> bitmapHashMap = new HashMap<>();
                        List<Feature> featureList = new ArrayList<>();

                        for (BuildingListResult.ListBean building : result.getList()) {
                            //创建Feature
                            Feature feature = Feature.fromGeometry(Point.fromLngLat(
                                    building.getLng(), building.getLat()));
                            // 选择状态
                            feature.addStringProperty(SELECT_IMAGE_PROPERTY,
                                    building.getHouseId() + "select");
                            // 未选择状态
                            feature.addStringProperty(NORMAL_IMAGE_PROPERTY,
                                    building.getHouseId() + "");
                            // 当前状态
                            feature.addStringProperty(IMAGE_PROPERTY,
                                    building.getHouseId() + "");
                            // 当前选中状态
                            feature.addBooleanProperty(SELECTED_PROPERTY, false);

                            featureList.add(feature);

                            // 编辑marker
                            TextView tv_title = markerView.findViewById(R.id.tv_title);
                            // Marker text is the unit, price and "/" rent unit, for example "$
                            // 1200/month".
                            tv_title.setText(building.getUnit() + " "
                                    + building.getPriceText() + "/" + building.getRentTimeUnit());

                            // 未选中状态
                            tv_title.setBackgroundResource(R.drawable.ic_map_item_unselect);
                            tv_title.setTextColor(Color.BLACK);
                            // 快照
                            Bitmap normalImage = ViewSnapshot.toBitmap(markerView);

                            bitmapHashMap.put(building.getHouseId() + "", normalImage);

                            // Restyles the same view with the selected background and white text
                            // for the second snapshot.
                            tv_title.setBackgroundResource(R.drawable.ic_map_item_select);
                            tv_title.setTextColor(Color.WHITE);

                            Bitmap selectImage = ViewSnapshot.toBitmap(markerView);

                            bitmapHashMap.put(building.getHouseId() + "select", selectImage);

                        }
                        // features is replaced on the main thread; earlier selection flags are not carried over.
                        FeatureCollection collection = FeatureCollection.fromFeatures(featureList);

                        // The new collection is assigned on the main thread just before the
                        // bitmaps are emitted, so the subscriber below sees features that match
                        // the images.
                        return Observable.just(bitmapHashMap)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(map -> features = collection);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HashMap<String, Bitmap>>() {
                    @Override
                    public void accept(HashMap<String, Bitmap> stringBitmapHashMap) throws Exception {
                        // Images are added before the source is created or refreshed, so the icon
                        // names the layer resolves already exist.
                        mapboxMap.addImages(stringBitmapHashMap);

                        if (markerSource == null) {
                            // The first load creates the source and a symbol layer whose icon
                            // comes from each feature's image property; allowing overlap keeps
                            // collisions from hiding any marker.
                            markerSource = new GeoJsonSource(SOURCE_KEY, features);
                            mapboxMap.addSource(markerSource);
                            mapboxMap.addLayer(new SymbolLayer(MARKER_LAYER_KEY, SOURCE_KEY)
                                    .withProperties(PropertyFactory.iconImage("{" + IMAGE_PROPERTY + "}"),
                                            PropertyFactory.iconAllowOverlap(true)));
                        } else {
                            refreshMarkerSource();
                        }
                        // Area mode stops here, and circle mode goes on to draw the range.
                        if (mapMode == 0) {
                            return;
                        }
                        Projection projection = mapboxMap.getProjection();
                        PointF center = new PointF(mapView.getWidth() / 2, mapView.getHeight() / 2);
                        // Converts the range in km to a pixel radius at the center latitude; with
                        // distance 2 and 4 m per pixel that is 2000 / 4 = 500 px.
                        double meter = distance * 1000;
                        double pixel = meter / projection.getMetersPerPixelAtLatitude(
                                projection.fromScreenLocation(center).getLatitude());
                        // Screen points around the center from CircleUtil are mapped back to
                        // coordinates to form the polygon.
                        List<PointF> ponits = CircleUtil.getCirclePoints(center.x, center.y, pixel);
                        List<LatLng> latLngs = new ArrayList<>();
                        for (PointF point : ponits) {
                            latLngs.add(projection.fromScreenLocation(point));
                        }
                        // Drawn with a fill at alpha 0.1 and a separate stroke color.
                        polygonOptions = new PolygonOptions()
                                .addAll(latLngs)
                                .fillColor(Color.parseColor("#FF523D"))
                                .alpha(0.1f)
                                .strokeColor(Color.parseColor("#FF8A70"));
                        mapboxMap.addPolygon(polygonOptions);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showErrorToast(throwable);
                    }
                });

    }

    /**
     * Each activity lifecycle callback is forwarded to the MapView, as the Mapbox SDK requires.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // All three requests are disposed before the map is destroyed, so no late response touches
        // the map or the views.
        if (listRequest != null && !listRequest.isDisposed()) {
            listRequest.dispose();
        }
        if (buildingRequest != null && !buildingRequest.isDisposed()) {
            buildingRequest.dispose();
        }
        if (countdownRequest != null && !countdownRequest.isDisposed()) {
            countdownRequest.dispose();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Renders a detached view into a bitmap at its natural size.
     */
    private static class ViewSnapshot {

        static Bitmap toBitmap(@NonNull View view) {
            // UNSPECIFIED for both dimensions lets the view take its content size.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthMeasureSpec, widthMeasureSpec);

            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();

            // A detached view has no bounds until it is laid out, and draw relies on those bounds.
            view.layout(0, 0, measuredWidth, measuredHeight);
            // A zero measured width or height makes createBitmap throw IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
            // Starts transparent, so anything outside the marker background stays see-through on
            // the map.
            bitmap.eraseColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        }
    }
}
