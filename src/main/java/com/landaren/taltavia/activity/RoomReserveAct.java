/*
 * Collects a room reservation. It loads the rent options for a room and the list of mobile
 * prefixes, lets the user pick one option and one prefix, and posts the filled-in form. The rent
 * options sit in a RecyclerView whose header and footer come from separate bindings, and the
 * footer holds the form fields and the submit button. submitReservation reads roomAttrId,
 * mobilePrefixId and the footer fields, all set earlier by the click handlers and callbacks. On
 * success it shows the server message, opens the success screen and finishes.
 */
package com.landaren.taltavia.activity;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norderen.library.base.activity.AbstractTopBarAct;
import com.norderen.library.bean.BaseBean;
import com.norderen.library.bean.LoginBean;
import com.norderen.library.bean.MobileFixBean;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.SelectRentListAdapter;
import com.landaren.taltavia.bean.RentListBean;

import api.ApiService;

import callback.ApiCallback;
import callback.SimpleTextWatcher;

import databinding.RentFooterBinding;
import databinding.RentHeaderBinding;
import databinding.RoomReserveBinding;

import java.util.List;

import utils.DialogUtils;
import utils.ListUtils;
import utils.ToastUtils;
import utils.UserManager;

/**
 * 房间预定
 */
public class RoomReserveAct extends AbstractTopBarAct {

    private RoomReserveBinding binding;
    private String houseId;
    private String roomId;
    private String roomAttrId;
    /**
     * This id is sent with the reservation until the user picks another prefix in the dialog.
     */
    private String mobilePrefixId = "317";
    /**
     * Stays null until loadMobilePrefixes succeeds, and while it is null or empty the prefix
     * dialog does not open.
     */
    private List<MobileFixBean.DataBean.ListBean> mobilePrefixList;
    private RentHeaderBinding headerBinding;
    private SelectRentListAdapter adapter;
    private RentFooterBinding footerBinding;

    /**
     * A response without a data object leaves the previous prefix list unchanged.
     */
    private void loadMobilePrefixes() {
        ApiService.getMobilePrefixes(new ApiCallback<MobileFixBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(MobileFixBean data) {
                MobileFixBean.DataBean bean = data.getData();
                if (bean != null) {
                    mobilePrefixList = bean.getList();
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Keeps the choice single: it clears the flag on every row, sets it on the tapped row, and
     * records that row's id as roomAttrId for submission. It then redraws the whole list so the
     * old mark disappears.
     */
    private void onRentItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        RentListBean.DataBean dataBean = adapter.getItem(position);
        if (dataBean != null) {
            List<RentListBean.DataBean> dataList = adapter.getData();
            for (RentListBean.DataBean item : dataList) {
                item.setSelect(false);
            }
            dataBean.setSelect(true);
            roomAttrId = String.valueOf(dataBean.getId());
            adapter.notifyDataSetChanged();
        }
    }

    private void onSubmitClick(View view) {
        submitReservation();
    }

    private void onMobilePrefixSelected(String id, String name) {
        mobilePrefixId = id;
        footerBinding.mobilePrefixView.setText(name);
    }

    /**
     * The chosen id and display name come back through onMobilePrefixSelected, which updates both
     * the id sent and the visible prefix text.
     */
    private void onMobilePrefixClick(View view) {
        if (!ListUtils.isEmpty(mobilePrefixList)) {
            DialogUtils.showSelectDialog(context, getString(R.string.select_mobilefix_text), mobilePrefixList, (prefixId, prefixName) -> {
                onMobilePrefixSelected(prefixId, prefixName);
            });
        }
    }

    private void loadRentList() {
        ApiService.getRentList(roomId, new ApiCallback<RentListBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(RentListBean data) {
                List<RentListBean.DataBean> dataBeanList = data.getData();
                // Header and footer are added only when at least one rent option came back, so an
                // empty result shows neither the form nor the submit button. The first option is
                // preselected so roomAttrId holds a value even if the user taps nothing.
                if (!ListUtils.isEmpty(dataBeanList)) {
                    adapter.addHeaderView(headerBinding.getRoot());
                    adapter.addFooterView(footerBinding.getRoot());
                    dataBeanList.get(0).setSelect(true);
                    roomAttrId = String.valueOf(dataBeanList.get(0).getId());
                }
                adapter.setNewData(dataBeanList);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * The room id travels as a string because initViews reads it with getStringExtra and the form
     * sends it unchanged.
     */
    public static void start(Context context, String houseId, int roomId) {
        Intent intent = new Intent(context, RoomReserveAct.class);
        intent.putExtra("room_id", String.valueOf(roomId));
        intent.putExtra("house_id", houseId);
        context.startActivity(intent);
    }

    /**
     * Sends both the visible prefix text and mobilePrefixId. roomAttrId is whatever the last rent
     * load or row tap set, and it stays null if no option was loaded.
     */
    private void submitReservation() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("mobile", footerBinding.mobileInput.getText().toString());
        map.put("mobilePrefix", footerBinding.mobilePrefixView.getText().toString());
        map.put("mobilePrefixId", mobilePrefixId);
        map.put("customerName", footerBinding.customerName.getText().toString());
        map.put("houseId", houseId);
        map.put("roomId", roomId);
        map.put("roomAttrId", roomAttrId);
        map.put("remarkText", footerBinding.remarkInput.getText().toString());

        ApiService.submitReservation(map, new ApiCallback<BaseBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(BaseBean data) {
                ToastUtils.showToast(data.getMsg());
                startActivity(new Intent(context, ApplySuccessAct.class));
                finish();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    protected View createContentView() {
        binding = RoomReserveBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        roomId = getIntent().getStringExtra("room_id");
        houseId = getIntent().getStringExtra("house_id");
        headerBinding = RentHeaderBinding.inflate(getLayoutInflater());
        // The footer must be inflated before the listeners below and before loadRentList's
        // callback, because both use footerBinding.
        footerBinding = RentFooterBinding.inflate(getLayoutInflater());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectRentListAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            onRentItemClick(baseAdapter, view, position);
        });

        LoginBean.DataBean.UserInfoBean userInfoBean = UserManager.getUserInfo();
        if (userInfoBean != null) {
            // The mobile number is filled in before the watchers are attached, so this setText
            // does not change the button state.
            footerBinding.mobileInput.setText(userInfoBean.getMobile());
        }
        // Submit starts disabled. Each watcher below enables it only when its own new text and the
        // other field's current text are both non-empty. Example: mobile prefilled, name empty, so
        // the button is disabled; typing "A" into the name enables it; deleting the mobile
        // disables it again.
        footerBinding.submitButton.setEnabled(false);
        footerBinding.submitButton.setOnClickListener((view) -> {
            onSubmitClick(view);
        });
        footerBinding.customerName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String mobileNum = footerBinding.mobileInput.getText().toString();
                if (charSequence.toString().equals("")) {
                    footerBinding.submitButton.setEnabled(false);
                } else {
                    footerBinding.submitButton.setEnabled(!mobileNum.equals(""));
                }
            }
        });
        footerBinding.mobileInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String nickName = footerBinding.customerName.getText().toString();
                if (charSequence.toString().equals("")) {
                    footerBinding.submitButton.setEnabled(false);
                } else {
                    footerBinding.submitButton.setEnabled(!nickName.equals(""));
                }
            }
        });
        footerBinding.mobilePrefixView.setOnClickListener((view) -> {
            onMobilePrefixClick(view);
        });
        // The two requests run independently, and each shows and hides the loading indicator
        // around its own call.
        loadRentList();
        loadMobilePrefixes();
    }

    @Override
    protected void initContent() {
        setTopBarTitle(getString(R.string.title_make_counselor_text));
    }
}
