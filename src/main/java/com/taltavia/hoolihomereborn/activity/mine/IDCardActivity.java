/*
 * Lets the user enter a name, a card number and images of the front and back of a card, then
 * uploads the images and submits everything to the server. initData reads an IdentifyInfo extra
 * and, by its status, either locks the form to show existing data or pre-fills it with the stored
 * image URLs and an error text. Tapping a side's frame records pendingSide, requests storage and
 * camera permissions and opens a pick-or-capture sheet; onActivityResult then stores the chosen
 * file for that side. Each side is held either as a local File or as a server URL, and
 * updateSubmitState enables the submit view only when both sides and both text fields are filled.
 * Submitting uploads every side that has no URL, then posts the card info and sends the returned
 * IdentifyEvent over EventBus before finishing.
 */
package com.taltavia.hoolihomereborn.activity.mine;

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
import com.landaren.hooliutil.text.TextUtil;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.IdentifyEvent;
import com.taltavia.hoolihomereborn.model.IdentifyInfo;
import com.taltavia.hoolihomereborn.model.UploadPicResult;
import com.taltavia.hoolihomereborn.util.FileUtil;
import com.taltavia.hoolihomereborn.util.ImageUtil;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.TitleUtil;
import com.taltavia.hoolihomereborn.widget.LandarenBottomSheet;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class IDCardActivity extends BaseActivity {
    @BindView(R.id.iv_front)
    ImageView iv_front;
    @BindView(R.id.tv_front)
    TextView tv_front;
    @BindView(R.id.iv_front_delete)
    ImageView iv_front_delete;
    @BindView(R.id.fl_front)
    FrameLayout fl_front;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_back_delete)
    ImageView iv_back_delete;
    @BindView(R.id.fl_back)
    FrameLayout fl_back;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.tv_validate)
    TextView tv_validate;
    @BindView(R.id.view_front)
    View view_front;
    @BindView(R.id.view_back)
    View view_back;
    @BindView(R.id.tv_error_info)
    TextView tv_error_info;

    /**
     * Request codes passed to startActivityForResult and to the capture intent, so
     * onActivityResult can tell a camera result from a gallery pick.
     */
    private static final int REQUEST_CAPTURE = 24;
    private static final int REQUEST_PICK = 100;
    /**
     * A side counts as filled when either its local File (chosen but not yet uploaded) or its URL
     * (already on the server) is set; storing a new file also clears that side's URL.
     */
    private File frontFile;
    private File backFile;
    /**
     * Server URLs of the images, built as host plus path. submitCardInfo sends these fields, so
     * each side needs a URL before the final request.
     */
    private String frontUrl, backUrl;
    /**
     * Launches camera capture and remembers where the photo was written, which onActivityResult
     * reads back through getCurrentPhotoPath.
     */
    private MediaStoreCompat mediaStoreCompat;

    // Side of the card that the next picked or captured image belongs to
    private int pendingSide = FrontOrBack.NONE;

    /**
     * Kept so onDestroy can dispose a submit still in flight, which stops its callbacks from
     * running on a finished activity.
     */
    private Disposable submitDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_id_card;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleUtil.setTitle(this, "上传身份证");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The capture strategy is set before any capture can start; its authority is what the
        // capture intent uses to share the output file with the camera app.
        mediaStoreCompat = new MediaStoreCompat(this);
        CaptureStrategy spec = new CaptureStrategy(true, "com.landaren.taltavia.fileprovider");
        mediaStoreCompat.setCaptureStrategy(spec);

        // The card_info extra is read without a check. Its status picks one of three layouts, and
        // any other status leaves the form in its default, editable state.
        IdentifyInfo mInfo = getIntent().getParcelableExtra("card_info");
        // Statuses 1 and 2 get the same read-only set-up: the overlays, captions and submit view
        // are hidden, and the frames and text fields are disabled, so the stored values are only
        // displayed.
        if (mInfo.getStatus() == 1) {
            tv_front.setVisibility(View.GONE);
            tv_back.setVisibility(View.GONE);
            view_front.setVisibility(View.GONE);
            view_back.setVisibility(View.GONE);
            tv_validate.setVisibility(View.GONE);
            fl_front.setEnabled(false);
            fl_back.setEnabled(false);
            et_name.setEnabled(false);
            et_number.setEnabled(false);
            iv_back_delete.setVisibility(View.GONE);
            iv_front_delete.setVisibility(View.GONE);
            et_name.setText(mInfo.getCardName());
            et_number.setText(mInfo.getCardId());
            ImageUtil.load(this, mInfo.getCardImgFront(), iv_front);
            ImageUtil.load(this, mInfo.getCardImgSide(), iv_back);
        } else if (mInfo.getStatus() == 2) {
            tv_front.setVisibility(View.GONE);
            tv_back.setVisibility(View.GONE);
            view_front.setVisibility(View.GONE);
            view_back.setVisibility(View.GONE);
            tv_validate.setVisibility(View.GONE);
            fl_front.setEnabled(false);
            fl_back.setEnabled(false);
            et_name.setEnabled(false);
            et_number.setEnabled(false);
            iv_back_delete.setVisibility(View.GONE);
            iv_front_delete.setVisibility(View.GONE);
            et_name.setText(mInfo.getCardName());
            et_number.setText(mInfo.getCardId());
            ImageUtil.load(this, mInfo.getCardImgFront(), iv_front);
            ImageUtil.load(this, mInfo.getCardImgSide(), iv_back);
        } else if (mInfo.getStatus() == 3) {
            tv_error_info.setVisibility(View.VISIBLE);
            tv_error_info.setText(mInfo.getCardContent());
            ImageUtil.load(this, mInfo.getCardImgFront(), iv_front);
            ImageUtil.load(this, mInfo.getCardImgSide(), iv_back);
            frontUrl = mInfo.getCardImgFront();
            backUrl = mInfo.getCardImgSide();

            // setBounds is required because setCompoundDrawablesRelative, unlike its
            // WithIntrinsicBounds variant, draws the drawable with the bounds it already has.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_upload_pic_white);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            iv_front_delete.setVisibility(View.VISIBLE);
            tv_front.setTextColor(Color.WHITE);
            tv_front.setCompoundDrawablesRelative(null, drawable, null, null);
            // The half-transparent black overlay, white caption and visible delete icon mark a
            // side that holds an image; the delete branches of onViewClicked undo exactly these
            // changes.
            view_front.setBackgroundColor(Color.parseColor("#80000000"));
            tv_front.setText("重新上传");

            view_back.setBackgroundColor(Color.parseColor("#80000000"));
            iv_back.setVisibility(View.VISIBLE);
            iv_back_delete.setVisibility(View.VISIBLE);
            tv_back.setTextColor(Color.WHITE);
            tv_back.setCompoundDrawablesRelative(null, drawable, null, null);
            tv_back.setText("重新上传");
            et_name.setText(mInfo.getCardName());
            et_number.setText(mInfo.getCardId() + "");
        }
    }

    /**
     * One handler serves both delete icons, both side frames and the submit view, and picks the
     * action by view id.
     */
    @OnClick({R.id.iv_front_delete, R.id.fl_front, R.id.iv_back_delete, R.id.fl_back, R.id.tv_validate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Deleting restores the side's empty look and clears both its File and its URL, so the
            // side no longer counts as filled and submit is disabled again.
            case R.id.iv_front_delete:
                iv_front_delete.setVisibility(View.GONE);
                view_front.setBackgroundColor(Color.TRANSPARENT);
                tv_front.setTextColor(Color.parseColor("#FF999999"));
                Drawable drawable1 = getResources().getDrawable(R.drawable.ic_upload_pic_grey);
                drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
                tv_front.setCompoundDrawablesRelative(null, drawable1, null, null);
                tv_front.setText("添加身份证正面");
                frontFile = null;
                frontUrl = null;
                ImageUtil.load(this, (Uri) null, iv_front);
                updateSubmitState();
                break;
            // Only the side is recorded here. The image arrives later in onActivityResult, which
            // reads pendingSide to decide which side gets it.
            case R.id.fl_front:
                pendingSide = FrontOrBack.FRONT;
                requestPermissions();
                break;
            case R.id.iv_back_delete:
                iv_back_delete.setVisibility(View.GONE);
                view_back.setBackgroundColor(Color.TRANSPARENT);
                tv_back.setTextColor(Color.parseColor("#FF999999"));
                Drawable drawable2 = getResources().getDrawable(R.drawable.ic_upload_pic_grey);
                drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                tv_back.setCompoundDrawablesRelative(null, drawable2, null, null);
                tv_back.setText("添加身份证反面");
                backFile = null;
                backUrl = null;
                ImageUtil.load(this, (Uri) null, iv_back);
                updateSubmitState();
                break;
            case R.id.fl_back:
                pendingSide = FrontOrBack.BACK;
                requestPermissions();
                break;
            // Upload and submit run on the io scheduler and report back on the main thread. On
            // success the event is posted before finish; on error the activity stays open. URLs
            // stored during a partly successful chain stay set, so if the front upload succeeded
            // and the back failed, a retry uploads only the back.
            case R.id.tv_validate:
                showLoading();
                submitDisposable = buildUploadAndSubmit()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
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
                break;
        }
    }

    /**
     * Runs on every edit of either text field, so the submit view follows the fields as the user
     * types.
     */
    @OnTextChanged(value = {R.id.et_name, R.id.et_number}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void reallyTextChange(CharSequence text) {
        updateSubmitState();
    }

    /**
     * Example: name and number typed, front picked as a file and back still empty gives
     * allPicFilled false, so submit stays disabled; picking the back image enables it.
     */
    private void updateSubmitState() {
        boolean nameFilled = TextUtil.isNotEmpty(et_name.getText()) && TextUtil.isNotEmpty(et_number.getText());
        boolean allPicFilled = (frontFile != null || frontUrl != null) && (backFile != null || backUrl != null);
        tv_validate.setEnabled(nameFilled && allPicFilled);
    }

    @Override
    protected void onDestroy() {
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick or capture leaves the side as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            File file = null;
            if (requestCode == REQUEST_PICK) {
                // A gallery pick returns a content Uri, which FileUtil.getPath turns into a file
                // path so the image can later be uploaded as a File.
                file = new File(FileUtil.getPath(this, data.getData()));
            }
            if (requestCode == REQUEST_CAPTURE) {
                // A capture returns its photo at the path MediaStoreCompat chose when it
                // dispatched the capture intent.
                file = new File(mediaStoreCompat.getCurrentPhotoPath());
            }
            Drawable drawable = getResources().getDrawable(R.drawable.ic_upload_pic_white);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The file goes to the side remembered in pendingSide, and that side's URL is cleared
            // so the new image, not the old server copy, is uploaded on submit. With NONE, no side
            // changes.
            if (pendingSide == FrontOrBack.FRONT) {
                frontUrl = null;
                frontFile = file;
                iv_front_delete.setVisibility(View.VISIBLE);
                tv_front.setTextColor(Color.WHITE);
                tv_front.setCompoundDrawablesRelative(null, drawable, null, null);
                view_front.setBackgroundColor(Color.parseColor("#80000000"));
                tv_front.setText("重新上传");
                ImageUtil.load(this, file, iv_front);
            } else if (pendingSide == FrontOrBack.BACK) {
                backUrl = null;
                backFile = file;
                view_back.setBackgroundColor(Color.parseColor("#80000000"));
                iv_back.setVisibility(View.VISIBLE);
                iv_back_delete.setVisibility(View.VISIBLE);
                tv_back.setTextColor(Color.WHITE);
                tv_back.setCompoundDrawablesRelative(null, drawable, null, null);
                tv_back.setText("重新上传");
                ImageUtil.load(this, file, iv_back);
            }
            updateSubmitState();
        }
    }

    // Uploads each side that has no server URL yet, then submits the card info
    private Observable<IdentifyEvent> buildUploadAndSubmit() {
        // When both sides already have URLs, as in a status-3 resubmit with untouched images, no
        // upload request is made.
        if (frontUrl != null && backUrl != null) {
            return submitCardInfo();
        }
        Observable<UploadPicResult> frontObs;
        if (frontUrl == null) {
            // Each side is sent as a one-part multipart upload under the field files[], together
            // with the project and contentType parameters.
            List<MultipartBody.Part> parts = new ArrayList<>();
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), frontFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files[]", frontFile.getName(), requestBody);
            parts.add(part);

            Map<String, String> map = RequestParamsUtil.newParams();
            map.put("project", "landaren");
            map.put("contentType", "user/card");
            // doOnNext stores host plus the first returned path as the front URL as soon as the
            // result arrives, before submitCardInfo reads the field.
            frontObs = ApiClient.getService().uploadImages(parts, RequestParamsUtil.toUploadParams(map)).doOnNext(new Consumer<UploadPicResult>() {
                @Override
                public void accept(UploadPicResult uploadPicResult) throws Exception {
                    frontUrl = uploadPicResult.getHost() + uploadPicResult.getUrl().get(0);
                }
            });
        } else {
            // An empty observable completes at once, so a side that already has a URL adds no
            // request to the chain.
            frontObs = Observable.empty();
        }
        Observable<UploadPicResult> backObs;
        if (backUrl == null) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), backFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files[]", backFile.getName(), requestBody);
            parts.add(part);

            Map<String, String> map = RequestParamsUtil.newParams();
            map.put("project", "landaren");
            map.put("contentType", "user/card");
            backObs = ApiClient.getService().uploadImages(parts, RequestParamsUtil.toUploadParams(map)).doOnNext(new Consumer<UploadPicResult>() {
                @Override
                public void accept(UploadPicResult uploadPicResult) throws Exception {
                    backUrl = uploadPicResult.getHost() + uploadPicResult.getUrl().get(0);
                }
            });
        } else {
            backObs = Observable.empty();
        }
        // concat subscribes to the back upload only after the front one completes, so the uploads
        // run one after the other. toList waits for both and emits once, even as an empty list.
        // submitCardInfo is called inside flatMap rather than up front because it reads the URL
        // fields when called; by then both are set. An error in either upload skips the submit.
        return Observable.concat(frontObs, backObs)
                .toList()
                .toObservable()
                .flatMap(new Function<List<UploadPicResult>, ObservableSource<IdentifyEvent>>() {
                    @Override
                    public ObservableSource<IdentifyEvent> apply(List<UploadPicResult> uploadPicResults) throws Exception {
                        return submitCardInfo();
                    }
                });
    }

    /**
     * Reads the text fields and both URL fields at call time, so it must run only after both URLs
     * are set. cardType is fixed at 1.
     */
    private Observable<IdentifyEvent> submitCardInfo() {
        Map<String, String> map = RequestParamsUtil.newParams();
        map.put("cardId", et_number.getText().toString());
        map.put("cardType", "1");
        map.put("cardName", et_name.getText().toString());
        map.put("cardImgFront", frontUrl);
        map.put("cardImgSide", backUrl);
        return ApiClient.getService().submitIdCard(RequestParamsUtil.toRequestParams(map));
    }

    /**
     * Asks for all three permissions at once; RxPermissions emits a single Boolean that is true
     * only when every one of them is granted.
     */
    private void requestPermissions() {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        showPickDialog(aBoolean);
                    }
                });
    }

    /**
     * The source sheet is shown only when permissions were granted; a denial ends here with no
     * message. The first item opens a content picker for any image type under REQUEST_PICK, and
     * the second starts the camera under REQUEST_CAPTURE.
     */
    private void showPickDialog(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            LandarenBottomSheet.Builder dialog = new LandarenBottomSheet.Builder(IDCardActivity.this);
            dialog.setItems("选取照片", "拍照")
                    .setOnItemClickListener(new LandarenBottomSheet.Builder.OnItemClickListener() {
                        @Override
                        public void onFirstItemClick() {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            startActivityForResult(intent, REQUEST_PICK);
                        }

                        @Override
                        public void onSecondItemClick() {
                            mediaStoreCompat.dispatchCaptureIntent(IDCardActivity.this, REQUEST_CAPTURE);
                        }
                    })
                    .build()
                    .show();
        }
    }

    /**
     * Int constants for pendingSide. NONE is Integer.MIN_VALUE, which matches neither FRONT nor
     * BACK, so onActivityResult assigns no side while it is set.
     */
    private interface FrontOrBack {
        int NONE = Integer.MIN_VALUE;
        int FRONT = 1;
        int BACK = 2;
    }
}
