/*
 * Collects a passport photo plus the holder's name and number, submits them as an identity claim,
 * then posts the server's IdentifyEvent on EventBus and closes. initData reads the IdentifyInfo
 * passed as the "card_info" extra. Status 1 or 2 locks the form; status 3 prefills it with the
 * rejected entry and the server's message. Tapping the photo frame asks for permissions and then
 * offers gallery or camera, and onActivityResult keeps the chosen File. imageFile and
 * uploadedImageUrl together hold the photo state, and updateValidateButton enables submit only
 * when one of them is set and both text fields pass InputValidator.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.landaren.taltavia.R;
import com.landaren.hooliutil.common.InputValidator;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.IdentifyEvent;
import com.taltavia.hoolihomereborn.model.IdentifyInfo;
import com.taltavia.hoolihomereborn.model.UploadPicResult;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.TitleBarUtils;
import com.taltavia.hoolihomereborn.util.UriUtil;
import com.taltavia.hoolihomereborn.widget.LandarenBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import com.taltavia.hoolihomereborn.api.ApiClient;

public class PassportActivity extends BaseActivity {

    /**
     * Request codes that let onActivityResult tell which source the returned photo came from.
     */
    private final static int cameraRequestCode = 24;
    private final static int galleryRequestCode = 100;
    @BindView(R.id.iv_passport)
    ImageView iv_passport;
    @BindView(R.id.tv_passport)
    TextView tv_passport;
    @BindView(R.id.iv_passport_delete)
    ImageView iv_passport_delete;
    @BindView(R.id.fl_passport)
    FrameLayout fl_passport;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.tv_validate)
    QMUIRoundButton tv_validate;
    @BindView(R.id.view_passport)
    View view_passport;
    @BindView(R.id.tv_error_info)
    TextView tv_error_info;

    /**
     * Builds the camera capture intent and later reports the path of the photo it wrote. It is set
     * up in initData, before any capture can be dispatched.
     */
    private MediaStoreCompat mediaSelector;

    /**
     * Locally picked photo that has not been uploaded yet. It is null until a pick succeeds, and
     * set back to null by the delete button.
     */
    private File imageFile;
    /**
     * Full address of an image already on the server, made of host plus path. While it is
     * non-null, submitting skips the upload. It is seeded from the rejected entry in status 3 and
     * set after a finished upload, and it is cleared by a new pick or by delete.
     */
    private String uploadedImageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_passport;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.setTitle(this, "上传护照");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mediaSelector = new MediaStoreCompat(PassportActivity.this);
        // The authority must match a FileProvider declared for the app, so the camera app can be
        // handed a content URI to write the photo into.
        CaptureStrategy strategy = new CaptureStrategy(true, "com.landaren.taltavia.fileprovider");
        mediaSelector.setCaptureStrategy(strategy);

        //初始化显示值
        IdentifyInfo identifyInfo = getIntent().getParcelableExtra("card_info");
        // Statuses 1 and 2 run identical branches. Each hides the upload prompt, the overlay and
        // the submit button, and disables the frame and both fields so neither the pickers nor
        // editing can be reached. It then shows the stored name, number and image.
        if(identifyInfo.getStatus() == 1){
            tv_passport.setVisibility(View.GONE);
            view_passport.setVisibility(View.GONE);
            tv_validate.setVisibility(View.GONE);
            fl_passport.setEnabled(false);
            et_name.setEnabled(false);
            et_number.setEnabled(false);
            iv_passport_delete.setVisibility(View.GONE);
            et_name.setText(identifyInfo.getCardName());
            et_number.setText(identifyInfo.getCardId());
            ImageLoader.load(this, identifyInfo.getCardImgFront(), iv_passport);
        }else if(identifyInfo.getStatus() == 2){//待审核
            tv_passport.setVisibility(View.GONE);
            view_passport.setVisibility(View.GONE);
            tv_validate.setVisibility(View.GONE);
            fl_passport.setEnabled(false);
            et_name.setEnabled(false);
            et_number.setEnabled(false);
            iv_passport_delete.setVisibility(View.GONE);
            et_name.setText(identifyInfo.getCardName());
            et_number.setText(identifyInfo.getCardId());
            ImageLoader.load(this, identifyInfo.getCardImgFront(), iv_passport);
        }else if (identifyInfo.getStatus() == 3) {//认证失败
            tv_error_info.setVisibility(View.VISIBLE);
            tv_error_info.setText(identifyInfo.getCardContent());
            ImageLoader.load(this, identifyInfo.getCardImgFront(), iv_passport);
            uploadedImageUrl = identifyInfo.getCardImgFront();

            // Gives the frame the same look onActivityResult applies after a pick: a white icon
            // and label over a translucent dark overlay, plus a visible delete button.
            Drawable nav_up=getResources().getDrawable(R.drawable.ic_upload_pic_white);
            nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
            iv_passport_delete.setVisibility(View.VISIBLE);
            tv_passport.setTextColor(Color.WHITE);
            tv_passport.setCompoundDrawablesRelative(null, nav_up, null, null);
            view_passport.setBackgroundColor(Color.parseColor("#80000000"));
            tv_passport.setText("重新上传");

            et_name.setText(identifyInfo.getCardName());
            et_number.setText(identifyInfo.getCardId());
        }
    }

    @OnClick({R.id.iv_passport_delete, R.id.tv_validate, R.id.fl_passport})
    public void onViewClicked(View view) {
        // One handler serves three views and dispatches by id.
        int viewID = view.getId();
        if (viewID == R.id.fl_passport) {
            requestStoragePermissions();
        } else if (viewID == R.id.iv_passport_delete) {
            // Resets the frame to its empty prompt look and clears both photo fields. As a result,
            // updateValidateButton disables submit until a new photo is chosen.
            iv_passport_delete.setVisibility(View.GONE);
            view_passport.setBackgroundColor(Color.TRANSPARENT);
            tv_passport.setTextColor(Color.parseColor("#FF999999"));
            Drawable nav_up = getResources().getDrawable(R.drawable.ic_upload_pic_grey);
            nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
            tv_passport.setCompoundDrawablesRelative(null, nav_up, null, null);
            tv_passport.setText("添加身份证正面");
            imageFile = null;
            uploadedImageUrl = null;
            // The cast picks the Uri overload of ImageLoader.load, since overloads taking a String
            // and a File are also called in this class; passing null this way clears the image
            // view.
            ImageLoader.load(PassportActivity.this, (Uri) null, iv_passport);
            updateValidateButton();
        } else if (viewID == R.id.tv_validate) {
            // The upload, when needed, and the identity submit run on the io scheduler, and
            // results return on the main thread where views and finish() are touched. On success
            // the event is broadcast before the screen closes. On error the form stays open for a
            // retry and keeps uploadedImageUrl if the upload step had already succeeded.
            showLoading();
            uploadAndIdentify()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<IdentifyEvent>() {
                        @Override
                        public void accept(IdentifyEvent identifyEvent) throws Exception {
                            hideLoading();
                            EventBus.getDefault().post(identifyEvent);
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            showErrorToast(throwable);
                            hideLoading();
                        }
                    });
        }
    }

    /**
     * Chains the image upload into the identity submit. If a URL is already known, from the status
     * 3 prefill or an earlier upload whose submit failed, it submits directly. Otherwise imageFile
     * goes out as multipart part "files[]" and the returned host is joined to the first path: host
     * "H/" and url[0] "p.jpg" give "H/p.jpg".
     */
    private Observable<IdentifyEvent> uploadAndIdentify() {
        if (uploadedImageUrl != null) {
            return identifyWithCard();
        }
        // imageFile is non-null at this point, because the submit button is enabled only when a
        // file or a URL is present and the URL case has already returned.
        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
        parts.add(MultipartBody.Part.createFormData("files[]", imageFile.getName(), requestFile));
        Map<String, String> params = RequestParamsUtil.newParams();
        params.put("project", "landaren");
        params.put("contentType", "user/card");

        return ApiClient.getService()
                .uploadPictures(parts, RequestParamsUtil.toUploadParams(params))
                .doOnNext(new Consumer<UploadPicResult>() {
                    @Override
                    public void accept(UploadPicResult uploadPicResult) throws Exception {
                        // The URL is stored before flatMap runs, so identifyWithCard reads it. A
                        // retry after a failed submit then skips the upload.
                        uploadedImageUrl =
                                uploadPicResult.getHost() + uploadPicResult.getUrl().get(0);
                    }
                })
                .flatMap(new Function<UploadPicResult, ObservableSource<IdentifyEvent>>() {
                    @Override
                    public ObservableSource<IdentifyEvent> apply(UploadPicResult uploadPicResult) throws Exception {
                        return identifyWithCard();
                    }
                });
    }

    /**
     * The parameters are built when this method is called: directly inside uploadAndIdentify when
     * the URL is already known, or inside flatMap after the upload. The name and number are read
     * from the fields at that moment, and cardType is always the fixed value "2".
     */
    private Observable<IdentifyEvent> identifyWithCard() {
        Map<String, String> params = RequestParamsUtil.newParams();
        params.put("cardId", et_number.getText().toString());
        params.put("cardType", "2");
        params.put("cardName", et_name.getText().toString());
        params.put("cardImgFront", uploadedImageUrl);
        return ApiClient.getService().submitIdentity(RequestParamsUtil.toRequestParams(params));
    }

    private void requestStoragePermissions() {
        // All three permissions are requested together, and RxPermissions emits a single true only
        // if every one of them is granted.
        new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        showImageSourceDialog(aBoolean);
                    }
                });
    }

    /**
     * 权限都同意了之后显示选择对话框
     */
    private void showImageSourceDialog(Boolean aBoolean) throws Exception {
        // If any permission was refused, nothing is shown, and tapping the frame again asks for
        // the permissions again.
        if (aBoolean) {
            new LandarenBottomSheet.OptionBuilder(PassportActivity.this)
                    .setOptions("选取照片", "拍照")
                    .setOnOptionClickListener(new LandarenBottomSheet.OptionBuilder.OnOptionClickListener() {
                        @Override
                        public void onFirstOptionClick() {
                            // The gallery returns a content Uri, which onActivityResult turns into
                            // a file path through UriUtil.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            startActivityForResult(intent, galleryRequestCode);
                        }

                        @Override
                        public void onSecondOptionClick() {
                            // The camera writes into a file whose path mediaSelector keeps, and
                            // onActivityResult reads it back with getCurrentPhotoPath.
                            mediaSelector.dispatchCaptureIntent(PassportActivity.this, cameraRequestCode);
                        }
                    })
                    .build()
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick changes nothing. After a successful pick, the new file
        // replaces any earlier photo and uploadedImageUrl is cleared, so the new image gets
        // uploaded rather than the old URL being resubmitted.
        if (resultCode == RESULT_OK) {
            if (requestCode == galleryRequestCode) {
                imageFile = new File(UriUtil.getPath(PassportActivity.this, data.getData()));
            }
            if (requestCode == cameraRequestCode) {
                imageFile = new File(mediaSelector.getCurrentPhotoPath());
            }
            Drawable nav_up = getResources().getDrawable(R.drawable.ic_upload_pic_white);
            nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
            uploadedImageUrl = null;
            iv_passport_delete.setVisibility(View.VISIBLE);
            tv_passport.setTextColor(Color.WHITE);
            tv_passport.setCompoundDrawablesRelative(null, nav_up, null, null);
            view_passport.setBackgroundColor(Color.parseColor("#80000000"));
            tv_passport.setText("重新上传");
            ImageLoader.load(PassportActivity.this, imageFile, iv_passport);
            updateValidateButton();
        }
    }

    /**
     * Both fields share this listener, so every keystroke in either field re-evaluates the submit
     * button.
     */
    @OnTextChanged(value = {R.id.et_name, R.id.et_number}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void reallyTextChange(CharSequence text) {
        updateValidateButton();
    }

    private void updateValidateButton() {
        // Despite its name, numberValid requires both the name and the number to pass
        // InputValidator.isValid.
        boolean numberValid = InputValidator.isValid(et_name.getText()) && InputValidator.isValid(et_number.getText());

        // Either a local file or an already uploaded URL counts as a picture; only when both are
        // null does the check fail.
        boolean pictureValid = !(imageFile == null && uploadedImageUrl == null);

        tv_validate.setEnabled(numberValid && pictureValid);
    }
}
