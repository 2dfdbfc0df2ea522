/*
 * Collects a payment proof for an order. The screen loads the order number and creation date, lets
 * the user type a room name, pick a room type on another screen and attach up to nine photos, then
 * submits. Confirming runs a chain of steps: the form is checked, the compressed photo copies are
 * uploaded, the returned URLs are joined with commas, and the proof form is posted with them.
 * After that the payment screen opens and this one finishes. Picked paths in pathList and their
 * compressed copies in zipImgList share positions, because the compression thread appends in pick
 * order and a delete removes the same index from both.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.GridImageAdapter;
import com.landaren.taltavia.api.AbroadPayApi;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.ProofInitInfoBean;
import com.landaren.taltavia.bean.UploadBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.AppInfoUtil;
import com.landaren.taltavia.util.DateUtil;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.FullyGridLayoutManager;
import com.landaren.taltavia.util.ImageCompressUtil;
import com.landaren.taltavia.util.ImageSelectUtil;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.NorderenDialog;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaymentProofActivity extends TopBarActivity {
    /**
     * These view fields are filled by PaymentProofActivity_ViewBinding from the matching layout
     * ids.
     */
    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.house_name_txt)
    TextView houseNameTxt;
    @BindView(R.id.house_name_edit)
    EditText houseNameEdit;
    @BindView(R.id.house_type_txt)
    TextView houseTypeTxt;
    @BindView(R.id.house_type_click_tv)
    TextView houseTypeClickTv;
    @BindView(R.id.demo_image1)
    ImageView demoImage1;
    @BindView(R.id.demo_image2)
    ImageView demoImage2;
    @BindView(R.id.image_recyclerview)
    RecyclerView imageRecyclerView;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.proof_hint_text)
    TextView proofHintTV;

    /**
     * imgList holds the two example image URIs that the demo image views open in the viewer; it is
     * built in initViews, so it is null before then.
     */
    private ArrayList<String> imgList, imageList = new ArrayList<>();
    /**
     * Holds the paths from the last photo pick and is replaced as a whole on each pick. It is the
     * list the grid adapter shows and the preview opens.
     */
    private ArrayList<String> pathList;//图片路径
    /**
     * room_type stays null until SelectRoomTypeActivity returns, and confirmation is blocked until
     * then. bed_room and bath_room are only read and sent when room_type is "3". compact_file
     * keeps the joined upload URLs with a trailing comma.
     */
    private String bath_room, bed_room, order_id, room_name, room_type, typeName, compact_file;
    /**
     * toNextOrderId is the order id from the init response and is only forwarded to
     * StartPayActivity; zipImgPath holds the latest compressed path while the compression loop
     * runs.
     */
    private String toNextOrderId, zipImgPath;
    /**
     * Compressed copies of the picked images. These paths, not pathList, are what get uploaded.
     * A new pick refills it on a background thread, and a deleted image leaves it too.
     */
    private List<String> zipImgList = new ArrayList<>();


    @Override
    protected int getContentView() {
        return R.layout.norderen_payment_proof_act;
    }

    @Override
    protected void initViews() {
        // The order id from the launching intent is used for the init request, for the proof post
        // and for the next screen.
        order_id = getIntent().getStringExtra("order_id");
        // Below API 21 the hint view's text is set from the payment_proof_expain_text string.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            proofHintTV.setText(getString(R.string.payment_proof_expain_text));
        }
        // The request is asynchronous, so the order number, the time and toNextOrderId are only
        // set once its response arrives.
        getPageDate();
        //设置示例集合
        imgList = new ArrayList<>();
        imgList.add("android.resource://" + AppInfoUtil.getAppPkgName() + "/drawable/2131230961");
        imgList.add("android.resource://" + AppInfoUtil.getAppPkgName() + "/drawable/2131230962");
        // Uses five columns laid out vertically; setSelectMax below caps the grid at nine photos.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false);
        imageRecyclerView.setFocusable(false);
        imageRecyclerView.setLayoutManager(manager);
        // 创建并设置Adapter
        adapter = new GridImageAdapter(mContext, onAddPicClickListener);
        adapter.setSelectMax(9);
        imageRecyclerView.setAdapter(adapter);
        // Tapping a picked photo previews pathList starting at that position.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //预览图片
                startActivity(new Intent(mContext, ProjectInfoImageActivity.class).putExtra("imgs", pathList).putExtra("position", position));
            }
        });
    }

    /**
     * The loading dialog stays up for the request's lifetime, and onFinish closes it whatever the
     * outcome. Only a response that passes checkSuccess and carries data changes the screen; a
     * failure leaves the fields as laid out.
     */
    private void getPageDate() {
        AbroadPayApi.getProofInit(order_id, new SimpleOnHttpTaskListener<ProofInitInfoBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }
            @Override
            public void onSuccess(ProofInitInfoBean bean) {
                if (bean != null && bean.checkSuccess() && bean.getData() != null) {
                    // The order id from the response is kept here because it is what
                    // StartPayActivity receives as toNextOrderId, next to the intent's order_id.
                    toNextOrderId = bean.getData().getOrder_id();
                    orderId.setText(StringUtils.linkString(getString(R.string.order_number_text), bean.getData().getOrder_id()));
                    // The creation time is formatted by DateUtil.getYMD before it is shown after
                    // its label.
                    orderTime.setText(StringUtils.linkString(getString(R.string.cread_time_text), DateUtil.getYMD(bean.getData().getCreate_time())));
                }
            }
            @Override
            public void onFaild(int resposeCode) {
            }
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.payment_proof_text));
        // The back item asks for confirmation first: Enter finishes the screen, and Cancel keeps
        // it open with the entered data.
        addLeftItemView(new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                DialogUtil.showNoTitleDialog(mContext, getString(R.string.abroad_payment_notice), new NorderenDialog.OnBtnClickListener() {
                    @Override
                    public void onEnter(Dialog myDialog) {
                        finish();
                    }
                    @Override
                    public void onCancle() {
                    }
                });
            }
        });
    }

    @OnClick({R.id.house_type_click_tv, R.id.demo_image1, R.id.demo_image2, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 99 is matched in onActivityResult to read the chosen room type.
            case R.id.house_type_click_tv:
                Intent intent = new Intent(mContext, SelectRoomTypeActivity.class);
                startActivityForResult(intent, 99);
                break;
            // Each demo image opens the shared example list at its own index, 0 or 1.
            case R.id.demo_image1:
                startToImgAct(0);
                break;
            case R.id.demo_image2:
                startToImgAct(1);
                break;
            case R.id.confirm_btn:
                toConfirmInfo();
                break;
        }
    }

    private void startToImgAct(int position) {
        Intent intent = new Intent(this, ProjectInfoImageActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imgs", imgList);
        startActivity(intent);
    }

    /**
     * Validation runs in a fixed order and stops at the first failure with its own toast: the
     * trimmed room name, then a chosen room type, then at least one picked photo.
     */
    private void toConfirmInfo() {
        room_name = houseNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(room_name)) {
            ToastUtil.showShort(getString(R.string.abroad_payment_proof_toast_house_name));
            return;
        } else if (TextUtils.isEmpty(room_type)) {
            ToastUtil.showShort(getString(R.string.abroad_payment_proof_toast_room_type));
            return;
        } else if (ListUtils.isEmpety(pathList)) {
            ToastUtil.showShort(getString(R.string.abroad_payment_proof_toast_compact_file));
            return;
        }
        // Each compressed file is keyed by its name after the last slash, so "/cache/a/b.jpg"
        // gives "b.jpg". Two paths ending in the same name keep only the later file.
        HashMap<String, File> files = new HashMap<>();
        if (!ListUtils.isEmpety(zipImgList)){
            for (String upLoadImgUrl : zipImgList) {
                files.put(upLoadImgUrl.substring(upLoadImgUrl.lastIndexOf("/")+1), new File(upLoadImgUrl));
            }
        }
        uploadImgs(files);
    }

    /**
     * Uploads the files, turns the returned URLs into the compact_file value and hands it to
     * postMessage. The proof post starts only after this upload succeeds.
     */
    private void uploadImgs(HashMap<String, File> files) {
        AccountApi.uploadFile(files, new SimpleOnHttpTaskListener<UploadBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }
            @Override
            public void onSuccess(UploadBean bean) {
                if (bean != null && bean.checkSuccess() && !ListUtils.isEmpety(bean.getData().getUrl())) {
                    List<UploadBean.DataBean.UrlBean> urlBeanList = bean.getData().getUrl();
                    StringBuffer imgSB = new StringBuffer();
                    // Every URL gets a comma after it, so u1 and u2 give "u1,u2,". The substring
                    // below drops the final comma and sends "u1,u2".
                    for (int i = 0; i < urlBeanList.size(); i++) {
                        imgSB.append(urlBeanList.get(i).getFileUrl()).append(",");
                    }
                    compact_file = imgSB.toString();
                    if (!TextUtils.isEmpty(compact_file)) {
                        postMessage(compact_file.substring(0, compact_file.length() - 1));
                    } else {
                        ToastUtil.showShort(getString(R.string.abroad_payment_proof_toast_compact_file));
                    }

                }
            }
            @Override
            public void onFaild(int resposeCode) {
            }
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Posts the proof form for order_id with the joined image URLs, the room fields and the cached
     * token. On success it opens the payment step and closes this screen.
     */
    private void postMessage(String pics) {
        HashMap<String, String> param = new HashMap<>();
        // 房间类型为3时附带卧室和卫生间数量
        if (room_type.equals("3")) {
            param.put("bath_room", bath_room);
            param.put("bed_room", bed_room);
        }
        param.put("compact_file", pics);
        param.put("order_id", order_id);
        param.put("room_name", room_name);
        param.put("room_type", room_type);
        param.put("token", SPCacheUtil.getToken());
        AbroadPayApi.addProofInit(param, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    // A caller that passes intent_flag equal to AbroadPayOrderDetailActivity's
                    // simple name receives RESULT_OK; for any other caller no result is set.
                    String intentFlag = getIntent().getStringExtra("intent_flag");
                    if (intentFlag != null && intentFlag.equals(AbroadPayOrderDetailActivity.class.getSimpleName())) {
                        PaymentProofActivity.this.setResult(RESULT_OK);
                    }
                    // Both ids go forward: order_id from the launching intent and toNextOrderId
                    // from the init response.
                    startActivity(new Intent(mContext, StartPayActivity.class).putExtra("order_id", order_id).putExtra("toNextOrderId", toNextOrderId));
                    finish();
                }
            }
            @Override
            public void onFaild(int resposeCode) {
            }
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    private GridImageAdapter adapter;
    /**
     * Reacts to the grid's add tile and delete buttons by opening the picker or removing a photo.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            //type:0--添加照片  1--删除照片  position
            switch (type) {
                case 0:
                    // Request code 100 routes the picker's answer to the compression branch of
                    // onActivityResult.
                    ImageSelectUtil.startPhotos((Activity) mContext, imageList, 100);
                    break;
                case 1:
                    // 删除图片
                    pathList.remove(position);
                    // zipImgList is filled on a background thread, so it can be shorter than
                    // pathList while compression runs. The bound check skips an index that is not
                    // there yet.
                    if (position < zipImgList.size()) {
                        zipImgList.remove(position);
                    }
                    adapter.notifyItemRemoved(position);
                    break;
            }
        }
    };

    /**
     * Results other than RESULT_OK are ignored, so cancelling the picker or the room type screen
     * keeps the earlier choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // 拍照选择结果回调
                pathList = Album.parseResult(data);
                adapter.setList(pathList);
                showGifLoadingDialog();
                // Cleared before the thread starts so that copies from an earlier pick are not
                // uploaded with the new one.
                zipImgList.clear();
                // Compression runs off the main thread. The loading dialog shown above stays until
                // every path has been compressed, in pick order.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (String imgPath : pathList) {
                            zipImgPath = ImageCompressUtil.compressImage(imgPath);
                            zipImgList.add(zipImgPath);
                        }
                        dismissLoadingDialog();
                    }
                }).start();
            }
            if (requestCode == 99) {  // 房间类型选择结果回调
                // The room type screen returns the code sent to the server and a display name;
                // bedroom and bathroom counts come only with type "3".
                room_type = data.getStringExtra("roomType");
                typeName = data.getStringExtra("typeName");
                if (room_type.equals("3")) {
                    bed_room = data.getStringExtra("bed_room");
                    bath_room = data.getStringExtra("bath_room");
                }
                houseTypeClickTv.setText(typeName);
            }
        }
    }
}
