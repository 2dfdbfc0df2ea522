/*
 * Lets the user attach a payment voucher image and, on the first tab, a payer name, pay mode and
 * pay time, then submits them for the payment whose id arrives in the "pay_id" extra. The image
 * comes from the gallery or the camera after a runtime permission request, and onActivityResult
 * stores it in voucherFile. Every change to the image, the three text fields or the tab runs
 * updateSubmitState, which enables the commit button only when the fields that tab needs are
 * filled. On commit, uploadVoucher sends the image, keeps the returned URL in voucherUrl and
 * chains into submitPayInfo; on success CostDetailActivity opens for the same pay id.
 */
package com.taltavia.hoolihomereborn.activity.order;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.JsonElement;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.common.InputValidator;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.UnderlinePayMode;
import com.taltavia.hoolihomereborn.model.UploadPicResult;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.TitleBarUtils;
import com.taltavia.hoolihomereborn.util.UriUtil;
import com.taltavia.hoolihomereborn.widget.LandarenBottomSheet;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPayVoucherActivity extends BaseActivity {

    @BindView(R.id.tab_voucher)
    QMUITabSegment tab_voucher;
    @BindView(R.id.iv_voucher)
    ImageView iv_voucher;
    @BindView(R.id.view_voucher)
    View view_voucher;
    @BindView(R.id.tv_voucher)
    TextView tv_voucher;
    @BindView(R.id.iv_voucher_delete)
    ImageView iv_voucher_delete;
    @BindView(R.id.fl_voucher)
    FrameLayout fl_voucher;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.tv_choose_mode)
    TextView tv_choose_mode;
    @BindView(R.id.tv_choose_time)
    TextView tv_choose_time;
    @BindView(R.id.ll_suppler)
    LinearLayout ll_suppler;
    @BindView(R.id.tv_commit)
    QMUIRoundButton tv_commit;

    /**
     * Request codes that onActivityResult uses to tell which source produced the image, so
     * REQUEST_CAPTURE and REQUEST_PICK_IMAGE must stay different from each other.
     */
    private static final int REQUEST_CAPTURE = 24;
    /**
     * Created in initData and used both by onCamera to start the capture and by onActivityResult
     * to read the captured file's path, so the camera action relies on initData having run.
     */
    private MediaStoreCompat mediaStoreCompat;
    private static final int REQUEST_PICK_IMAGE = 100;
    /**
     * Read from the "pay_id" extra in initView; sent as payOrderId in submitPayInfo and passed on
     * to CostDetailActivity after a successful submit.
     */
    private String payId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_pay_voucher;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.setTitle(this, "线下支付");
        payId = getIntent().getStringExtra("pay_id");
        // Tab order carries meaning: index 0 shows ll_suppler and requires the three text fields,
        // index 1 hides them and requires only the image, and the index itself is sent as
        // offlinePayType.
        QMUITabSegment.Tab offlinePay = new QMUITabSegment.Tab("Acme");
        QMUITabSegment.Tab accountPay = new QMUITabSegment.Tab("供应商");
        tab_voucher.addTab(offlinePay).addTab(accountPay);
        tab_voucher.setHasIndicator(true);
        tab_voucher.setIndicatorPosition(false);
        tab_voucher.setIndicatorWidthAdjustContent(false);
        tab_voucher.setDefaultNormalColor(Color.parseColor("#FFBBBBBB"));
        tab_voucher.setDefaultSelectedColor(Color.parseColor("#FF222222"));
        Drawable indicator = getResources().getDrawable(R.drawable.bg_indicator);
        tab_voucher.setIndicatorDrawable(indicator);
        // Starts on index 0, the tab for which updateSubmitState demands the full set of fields.
        tab_voucher.selectTab(0);
        tab_voucher.notifyDataChanged();
        tab_voucher.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                // The listener selects the tab itself before toggling ll_suppler, then rechecks
                // the button because the required fields change with the tab; switching to index 1
                // can enable commit with just an image.
                tab_voucher.selectTab(index);
                if (index == 1) {
                    ll_suppler.setVisibility(View.GONE);
                } else {
                    ll_suppler.setVisibility(View.VISIBLE);
                }
                updateSubmitState(index);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mediaStoreCompat = new MediaStoreCompat(this);
        // The authority names the file provider through which the camera intent receives its
        // output file; getCurrentPhotoPath later returns that file's path.
        CaptureStrategy spec = new CaptureStrategy(true, "com.landaren.taltavia.fileprovider");
        mediaStoreCompat.setCaptureStrategy(spec);
    }

    /**
     * One handler for the five clickable views, dispatched on the view id.
     */
    @OnClick({R.id.iv_voucher_delete, R.id.fl_voucher, R.id.tv_choose_time, R.id.tv_choose_mode, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_voucher_delete:
                // Deleting restores the empty look (no overlay, grey icon and text, add prompt),
                // clears voucherFile and the shown image, then rechecks so the button turns off
                // for lack of an image.
                iv_voucher_delete.setVisibility(View.GONE);
                view_voucher.setBackgroundColor(Color.TRANSPARENT);
                tv_voucher.setTextColor(Color.parseColor("#FF999999"));
                Drawable picture = getResources().getDrawable(R.drawable.ic_upload_pic_grey);
                picture.setBounds(0, 0, picture.getIntrinsicWidth(), picture.getIntrinsicHeight());
                tv_voucher.setCompoundDrawablesRelative(null, picture, null, null);
                tv_voucher.setText("添加支付凭证");
                voucherFile = null;
                ImageLoader.loadUri(this, null, iv_voucher);
                updateSubmitState(tab_voucher.getSelectedIndex());
                break;
            case R.id.fl_voucher:
                requestVoucherImage();
                break;
            case R.id.tv_choose_mode:
                choosePayMode();
                break;
            case R.id.tv_choose_time:
                showTimePicker();
                break;
            case R.id.tv_commit:
                // Loading is shown before subscribing and hidden on both the success and the error
                // path; work runs on the io scheduler and results arrive on the main thread, where
                // these callbacks touch views.
                showLoading();
                uploadVoucher()
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<JsonElement>() {
                            @Override
                            public void accept(JsonElement o) throws Exception {
                                onSubmitSuccess(o);
                            }

                            public void onSubmitSuccess(JsonElement element) throws Exception {
                                hideLoading();
                                // Opens the cost detail for the same payId; this screen is not
                                // finished here.
                                final Intent intent = new Intent(UploadPayVoucherActivity.this, CostDetailActivity.class);
                                intent.putExtra(CostDetailActivity.EXTRA_ID, payId);
                                startActivity(intent);

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable o) throws Exception {
                                onSubmitError(o);
                            }

                            public void onSubmitError(Throwable throwable) throws Exception {
                                // After an error the form, voucherFile and loaded pay modes stay
                                // as they were, so the user can press commit again.
                                showErrorToast(throwable);
                                hideLoading();
                            }
                        });
                break;
        }
    }

    /**
     * Bound to the three text fields; the changed text is ignored because updateSubmitState
     * rereads every field, so a change in any one rechecks the whole form.
     */
    @OnTextChanged(value = {R.id.et_user_name, R.id.tv_choose_time, R.id.tv_choose_mode}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void reallyTextChange(CharSequence charSequence) {
        updateSubmitState(tab_voucher.getSelectedIndex());
    }

    /**
     * 3个必填字段+pic都有值 && tab==0 | 选中凭证
     */
    private void updateSubmitState(int index) {
        // Example: name and mode filled, time empty, image chosen gives needLandaren false and
        // needPic true, so the button is disabled on index 0 but enabled on index 1.
        boolean needLandaren = InputValidator.isNotEmpty(et_user_name.getText())
                && InputValidator.isNotEmpty(tv_choose_mode.getText())
                && InputValidator.isNotEmpty(tv_choose_time.getText());
        boolean needPic = voucherFile != null;
        if (index == 0) {
            tv_commit.setEnabled(needLandaren && needPic);
        } else {
            tv_commit.setEnabled(needPic);
        }
    }

    private void requestVoucherImage() {
        UploadPayVoucherActivity activity = this;
        // Storage and camera permissions are asked for together; RxPermissions emits one boolean
        // that is true only when all are granted, so denying the camera also blocks the gallery
        // choice.
        new RxPermissions(activity).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).subscribe((Boolean granted) -> {
            activity.showImageChooser(granted);
        });
    }

    private void showImageChooser(Boolean granted) throws Exception {
        // When permission is refused nothing is shown.
        if (granted) {
            new LandarenBottomSheet.ActionSheetBuilder(this)
                    .setActions("选取照片", "拍照")
                    .setListener(new LandarenBottomSheet.ActionSheetBuilder.ActionListener() {
                        @Override
                        public void onGallery() {
                            // ACTION_GET_CONTENT with an image type returns a content Uri, which
                            // onActivityResult turns into a file path through UriUtil.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            startActivityForResult(intent, REQUEST_PICK_IMAGE);
                        }

                        @Override
                        public void onCamera() {
                            // MediaStoreCompat makes the output file and remembers its path, which
                            // onActivityResult reads back with getCurrentPhotoPath.
                            mediaStoreCompat.dispatchCaptureIntent(UploadPayVoucherActivity.this, REQUEST_CAPTURE);
                        }
                    }).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the previous image and UI untouched; an OK result switches to
        // the filled look (dark overlay, white icon, re-upload label, delete button), loads the
        // file and rechecks the button.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                voucherFile = new File(UriUtil.getPath(this, data.getData()));
            }

            if (requestCode == REQUEST_CAPTURE) {
                voucherFile = new File(mediaStoreCompat.getCurrentPhotoPath());
            }

            Drawable picture = getResources().getDrawable(R.drawable.ic_upload_pic_white);
            picture.setBounds(0, 0, picture.getIntrinsicWidth(), picture.getIntrinsicHeight());
            iv_voucher_delete.setVisibility(View.VISIBLE);
            tv_voucher.setTextColor(Color.WHITE);
            tv_voucher.setCompoundDrawablesRelative(null, picture, null, null);
            view_voucher.setBackgroundColor(Color.parseColor("#80000000"));
            tv_voucher.setText("重新上传");
            ImageLoader.loadFile(this, voucherFile, iv_voucher);
            updateSubmitState(tab_voucher.getSelectedIndex());
        }

    }

    /**
     * Cache of the server's pay modes: null until the first successful load, then reused so later
     * taps open the sheet without another request.
     */
    private List<UnderlinePayMode> payModes;
    /**
     * Key of the chosen mode, sent as offlinePayMode by submitPayInfo; null until the user picks
     * one.
     */
    private String offlinePayMode;

    private void choosePayMode() {
        if (payModes != null) {
            showPayModeSheet();
            return;
        }

        // On failure payModes stays null, so the next tap on the mode field repeats the request.
        showLoading();
        ApiClient
                .getPayApi()
                .getUnderlinePayModes(RequestParamsUtil.buildParams(
                        RequestParamsUtil.createParams()
                ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<UnderlinePayMode>>() {
                    @Override
                    public void accept(List<UnderlinePayMode> o) throws Exception {
                        onPayModesLoaded(o);
                    }

                    public void onPayModesLoaded(List<UnderlinePayMode> underlinePayModes) throws Exception {
                        hideLoading();
                        payModes = underlinePayModes;
                        showPayModeSheet();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onPayModesError(throwable);
                    }

                    public void onPayModesError(Throwable throwable) throws Exception {
                        showErrorToast(throwable);
                        hideLoading();
                    }
                });
    }

    private void showPayModeSheet() {
        LandarenBottomSheet.ItemSheetBuilder<String> payModeSheet = new LandarenBottomSheet.ItemSheetBuilder<String>(this);
        // Each item shows the mode's value as its label and carries its key; a selection writes
        // the label into tv_choose_mode, whose text watcher rechecks the button, and the key into
        // offlinePayMode.
        for (UnderlinePayMode underlinePayMode : payModes) {
            payModeSheet.addItem(underlinePayMode.getValue(), underlinePayMode.getKey());
        }

        payModeSheet.setOnItemSelectListener(new LandarenBottomSheet.ItemSheetBuilder.OnItemSelectListener<String>() {
            @Override
            public void onItemSelected(LandarenBottomSheet.ItemSheetBuilder.SheetItem<String> mode) {
                tv_choose_mode.setText(mode.label);
                offlinePayMode = mode.value;
            }
        }).build().show();
    }

    public void showTimePicker() {
        // Two-step dialog: the date panel shows first, "next" swaps it for the time panel, and
        // "sure" closes the dialog and writes the formatted result.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_date_select, new LinearLayout(this), false);
        AlertDialog build = new AlertDialog.Builder(this).setView(inflate).create();
        TextView tv_next = inflate.findViewById(R.id.tv_next);
        TextView tv_sure = inflate.findViewById(R.id.tv_sure);
        LinearLayout ll_date_pick = inflate.findViewById(R.id.ll_date_pick);
        LinearLayout ll_time_pick = inflate.findViewById(R.id.ll_time_pick);
        DatePicker date_pick = inflate.findViewById(R.id.date_pick);
        TimePicker time_pick = inflate.findViewById(R.id.time_pick);

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_date_pick.setVisibility(View.GONE);
                ll_time_pick.setVisibility(View.VISIBLE);
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (build != null) {
                    build.dismiss();
                }
                // Builds "yyyy-MM-dd HH:mm:00" with zero padding. DatePicker months start at 0,
                // hence the < 9 test and the +1: getMonth() 8 gives "09", 9 gives "10". Day, hour
                // and minute are padded below 10, so hour 7 gives "07"; seconds are always "00".
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(date_pick.getYear()).append("-");
                if (date_pick.getMonth() < 9) {
                    stringBuilder.append(0).append((date_pick.getMonth() + 1));
                } else {
                    stringBuilder.append((date_pick.getMonth() + 1));
                }
                stringBuilder.append("-");
                if (date_pick.getDayOfMonth() < 10) {
                    stringBuilder.append(0).append((date_pick.getDayOfMonth()));
                } else {
                    stringBuilder.append((date_pick.getDayOfMonth()));
                }
                stringBuilder.append(" ");
                if (time_pick.getCurrentHour() < 10) {
                    stringBuilder.append(0).append(time_pick.getCurrentHour());
                } else {
                    stringBuilder.append(time_pick.getCurrentHour());
                }

                stringBuilder.append(":");
                if (time_pick.getCurrentMinute() < 10) {
                    stringBuilder.append(0).append(time_pick.getCurrentMinute());
                } else {
                    stringBuilder.append(time_pick.getCurrentMinute());
                }
                stringBuilder.append(":").append("00");
                // Setting the text fires tv_choose_time's watcher, which rechecks the commit
                // button.
                tv_choose_time.setText(stringBuilder.toString());
            }
        });
        build.show();
    }

    /**
     * Null while no image is chosen; set in onActivityResult and cleared by delete, and its
     * presence is the image requirement in updateSubmitState.
     */
    private File voucherFile;
    /**
     * Set from the upload response in uploadVoucher and read by submitPayInfo as fileUrl.
     */
    private String voucherUrl;

    private Observable<JsonElement> uploadVoucher() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The image goes as a multipart part named "files[]" under its local file name, with
        // project and contentType params tagging the upload.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), voucherFile);
        parts.add(MultipartBody.Part.createFormData("files[]", voucherFile.getName(), requestBody));
        Map<String, String> params = RequestParamsUtil.createParams();
        params.put("project", "landaren");
        params.put("contentType", "pay/voucher");

        return ApiClient.getApi().uploadPic(parts, RequestParamsUtil.buildUploadParams(params))
                .doOnNext(new Consumer<UploadPicResult>() {
                    @Override
                    public void accept(UploadPicResult o) throws Exception {
                        onUploadResult(o);
                    }

                    public void onUploadResult(UploadPicResult uploadPicResult) throws Exception {
                        voucherUrl = uploadPicResult.getUrl().get(0);
                    }
                }).flatMap(new Function<UploadPicResult, ObservableSource<JsonElement>>() {
                    @Override
                    public ObservableSource<JsonElement> apply(UploadPicResult picResult) throws Exception {
                        // Building the submit request here, not when the chain is assembled, makes
                        // it read the form and voucherUrl only after the upload has returned.
                        return submitPayInfo();
                    }
                });
    }

    /**
     * offlinePayType is the tab index as text ("0" or "1"), otPrice comes from the "pay_price"
     * extra, fileName is the local file's name and fileUrl the uploaded one.
     */
    private Observable<JsonElement> submitPayInfo() {
        Map<String, String> params = RequestParamsUtil.createParams();
        params.put("payOrderId", payId);
        params.put("otPrice", getIntent().getStringExtra("pay_price"));
        params.put("offlinePayMode", offlinePayMode);
        params.put("offlinePayType", tab_voucher.getSelectedIndex() + "");
        params.put("offlinePayUser", et_user_name.getText().toString());
        params.put("offlinePayTime", tv_choose_time.getText().toString());
        params.put("fileName", voucherFile.getName());
        params.put("fileUrl", voucherUrl);

        return ApiClient.getApi().submitOfflinePay(
                RequestParamsUtil.buildParams(params)
        );
    }
}
