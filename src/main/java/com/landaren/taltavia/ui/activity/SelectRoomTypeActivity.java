/*
 * Lets the user pick one of three room types and, for the third, a number of bedrooms and
 * bathrooms, then returns the choice to the caller. initViews creates the popup helper and an
 * empty type list, starts the setup request and installs the check box listeners. When the request
 * succeeds, it fills in the box labels and the text lists that the popup shows. The three boxes
 * act as a single choice: ticking one unticks the other two, and each listener records the chosen
 * id and label in roomType and typeName, which the confirm button puts into the result.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AbroadPayApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.ProofInitInfoBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.RoomTypeUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class SelectRoomTypeActivity extends TopBarActivity {
    @BindView(R.id.studio_room)
    CheckBox studioRoom;
    @BindView(R.id.en_suite_room)
    CheckBox enSuiteRoom;

    @BindView(R.id.xbxb)
    CheckBox xbxb;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    /**
     * Id of the chosen room type as text, set by the check box listeners; it stays null until a
     * box is ticked.
     */
    private String roomType;
    private String typeName;
    /**
     * Counts chosen in the popup; they are kept even after another type is ticked, and the confirm
     * button reads them only for type id "3".
     */
    private String bed_room;
    private String bath_room;
    private int bedRoom_id;
    private int bathRoom_id;

    List<ProofInitInfoBean.DataBean.RoomTypeBean> roomTypeBeanList;
    List<ProofInitInfoBean.DataBean.BedRoomBean> bedList;
    List<ProofInitInfoBean.DataBean.BathRoomBean> bathList;
    /**
     * Text-only copies of bedList and bathList in the same order, so a position picked in the
     * popup maps straight back to an entry id.
     */
    private List<String> bedRoomList;
    private List<String> bathRoomList;

    RoomTypeUtils mFilter;
    private ProofInitInfoBean initInfoBean;

    @Override
    protected int getContentView() {
        return R.layout.norderen_select_room_type_act;
    }

    @Override
    protected void initViews() {
        mFilter = new RoomTypeUtils(mContext, xbxb);
        mFilter.setInitLayout(xbxb);
        // Starts empty so the size checks in the listeners undo a tick made before the setup
        // request has answered.
        roomTypeBeanList = new ArrayList<>();
        getPageDate();
        cbChangeListener();
    }

    /**
     * 获取页面初始化信息
     */
    private void getPageDate() {
        AbroadPayApi.getProofInit("", new SimpleOnHttpTaskListener<ProofInitInfoBean>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(ProofInitInfoBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    initInfoBean = bean;
                    typeSelectListener();
                }
            }

            @Override
            public void onFaild(int resposeCode) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void typeSelectListener() {
        if (!ListUtils.isEmpety(initInfoBean.getData().getRoom_type())) {
            roomTypeBeanList = initInfoBean.getData().getRoom_type();
            // The labels come from the first three entries in order, for the studio, en-suite and
            // third box.
            studioRoom.setText(roomTypeBeanList.get(0).getText());
            enSuiteRoom.setText(roomTypeBeanList.get(1).getText());
            xbxb.setText(roomTypeBeanList.get(2).getText());
        }

        bedRoomList = new ArrayList<>();
        if (!ListUtils.isEmpety(initInfoBean.getData().getBed_room())) {
            bedList = initInfoBean.getData().getBed_room();
            for (int i = 0; i < bedList.size(); ++i) {
                bedRoomList.add(bedList.get(i).getText());
            }
        }

        bathRoomList = new ArrayList<>();
        if (!ListUtils.isEmpety(initInfoBean.getData().getBath_room())) {
            bathList = initInfoBean.getData().getBath_room();
            for (int i = 0; i < bathList.size(); ++i) {
                bathRoomList.add(bathList.get(i).getText());
            }
        }
    }

    private void cbChangeListener() {
        studioRoom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (studioRoom.isChecked()) {
                    // Needs at least one loaded type, or the tick is undone; the other two
                    // listeners need two and three entries.
                    if (roomTypeBeanList.size() <= 0) {
                        studioRoom.setChecked(false);
                        return;
                    }
                    // Each setChecked(false) below fires the other box's listener, which does
                    // nothing for an unticked box, so the boxes do not trigger each other in a
                    // loop.
                    enSuiteRoom.setChecked(false);
                    xbxb.setChecked(false);
                    // The third box opens its popup from a click listener, which setChecked does
                    // not fire, so the popup must be hidden here when the user switches away from
                    // that box.
                    mFilter.hidePopupWindow();
                    roomType = String.valueOf(roomTypeBeanList.get(0).getId());
                    typeName = roomTypeBeanList.get(0).getText();
                }
            }
        });
        enSuiteRoom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (enSuiteRoom.isChecked()) {
                    if (roomTypeBeanList.size() <= 1) {
                        enSuiteRoom.setChecked(false);
                        return;
                    }
                    studioRoom.setChecked(false);
                    xbxb.setChecked(false);
                    mFilter.hidePopupWindow();
                    roomType = String.valueOf(roomTypeBeanList.get(1).getId());
                    typeName = roomTypeBeanList.get(1).getText();
                }
            }
        });
        // A click listener rather than a check listener, so the popup opens only on a user tap;
        // tapping the box again to untick it hides the popup.
        xbxb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xbxb.isChecked()) {
                    if (roomTypeBeanList.size() <= 2) {
                        xbxb.setChecked(false);
                        return;
                    }
                    enSuiteRoom.setChecked(false);
                    studioRoom.setChecked(false);
                    roomType = String.valueOf(roomTypeBeanList.get(2).getId());
                    typeName = roomTypeBeanList.get(2).getText();
                    mFilter.popupSection(bedRoomList, bathRoomList, new RoomTypeUtils.OnRoomTypeEnterClickListener() {
                        @Override
                        public void onEnterClick(String bedRoom, String bathRoom, int bedRoomPos, int bathRoomPos) {
                            // Stores both the shown texts, used for the result label, and the ids
                            // at the same positions, used for the result extras.
                            bed_room = bedRoom;
                            bath_room = bathRoom;
                            bedRoom_id = bedList.get(bedRoomPos).getId();
                            bathRoom_id = bathList.get(bathRoomPos).getId();
                        }
                    });

                } else {
                    mFilter.hidePopupWindow();
                }
            }
        });
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.abroad_payment_select_room_type_title));
        addLeftItemView(new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                finish();
            }
        });
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        if (!xbxb.isChecked() && !studioRoom.isChecked() && !enSuiteRoom.isChecked()) {
            ToastUtil.showShort(getString(R.string.abroad_payment_proof_toast_room_type));
        } else {
            Intent intent = new Intent();
            // For type id "3" both counts must be picked. The label is then rebuilt from them:
            // bedroom "2" and bathroom "1" give "2Bedroom 1Bathroom", and the two ids are added as
            // extras.
            if (roomType.equals("3")) {
                if (TextUtils.isEmpty(bed_room) || TextUtils.isEmpty(bath_room)) {
                    ToastUtil.showShort(getString(R.string.abroad_payment_select_room_num_toast));
                    return;
                }
                intent.putExtra("bed_room", String.valueOf(bedRoom_id));
                intent.putExtra("bath_room", String.valueOf(bathRoom_id));
                typeName = bed_room + "Bedroom " + bath_room + "Bathroom";
            }
            // The caller reads roomType and typeName, plus bed_room and bath_room for type "3"
            // only.
            intent.putExtra("roomType", roomType);
            intent.putExtra("typeName", typeName);

            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
