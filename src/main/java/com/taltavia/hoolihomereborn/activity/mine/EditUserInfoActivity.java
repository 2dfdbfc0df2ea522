/*
 * Lets the signed-in user edit their profile (nickname, sex, birthday and avatar) and view their
 * identity verification label, with initial values read from the shared env object. The sex and
 * birthday pickers only change this activity's own fields until save. An avatar change goes
 * through a permission request, then a gallery pick or camera capture, then a crop whose output is
 * kept in croppedUri. Saving optionally uploads the cropped image first and then submits the
 * profile. On success it copies the new values into env, persists them and posts a
 * UserInfoChangedEvent before finishing. Leaving without saving requires confirming a dialog.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonElement;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.common.InputValidator;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.event.UserInfoChangedEvent;
import com.taltavia.hoolihomereborn.model.IdentifyEvent;
import com.taltavia.hoolihomereborn.model.UploadPicResult;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.TitleBarUtils;
import com.taltavia.hoolihomereborn.util.glide.GlideRequestBuilder;
import com.taltavia.hoolihomereborn.widget.LandarenBottomSheet;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditUserInfoActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    QMUITopBar top_bar;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_validate_user)
    TextView tv_validate_user;


    /**
     * Request codes for the gallery and camera results; they must differ from each other and from
     * UCrop.REQUEST_CROP, because onActivityResult tells the flows apart only by request code.
     */
    private static final int REQUEST_GALLERY_PICK = 100;
    private static final int REQUEST_MATISSE_PICK = 24;
    /**
     * Values picked on this screen; both stay null until the user picks one, and on save a null
     * value is not copied into env.
     */
    private String birthday, sex;
    /**
     * Created in initData; the camera flow reads the captured photo URI back from this same
     * instance in onActivityResult.
     */
    private MediaStoreCompat picker;
    private Button saveButton;
    /**
     * Output of the last successful crop; null means no new avatar, so saving skips the upload.
     */
    private Uri croppedUri;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.setupTopBar(this, "个人资料", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitConfirm();
            }
        });
        // Starts unselected; reallyTextChange toggles its selected state and text colour as the
        // nickname becomes empty or non-empty.
        saveButton = top_bar.addRightTextButton("保存", View.generateViewId());
        saveButton.setSelected(false);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname is checked for presence, then for format; each failure shows a
                // toast and returns before any network call.
                if (!InputValidator.isNotEmpty(et_nickname.getText())) {
                    showToast("请输入昵称");
                    return;
                }
                if (!InputValidator.isValidNickname(et_nickname.getText().toString())) {
                    showToast("昵称由2-20位字母、数字、汉字组成");
                    return;
                }
                showLoading();
                // uploadAvatar returns either the profile submit alone or upload-then-submit; the
                // network work runs on the io scheduler, and results are delivered on the main
                // thread so the callbacks can touch views.
                uploadAvatar(croppedUri)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<JsonElement>() {
                            @Override
                            public void accept(@NonNull JsonElement jsonElement) throws Exception {
                                showToast("修改成功");
                                hideLoading();
                                // env is updated only after the server accepts the change; sex and
                                // birthday keep their previous env values when the user left them
                                // untouched, and then the three entries are persisted together.
                                env.nickname = et_nickname.getText().toString();
                                if (sex != null) {
                                    env.sex = sex;
                                }

                                if (birthday != null) {
                                    env.birthday = birthday;
                                }

                                env.updateEntries(new String[]{"nickname", "sex", "birthday"});
                                // Posted before finish so other screens showing profile data can
                                // refresh.
                                EventBus.getDefault().post(new UserInfoChangedEvent());
                                finish();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // On failure the screen stays open with the user's edits so the
                                // save can be retried.
                                showErrorToast(throwable);
                                hideLoading();
                            }
                        });
            }
        });
        if (!TextUtils.isEmpty(env.nickname)) {
            et_nickname.setText(env.nickname);
            // Places the cursor at the end of the prefilled nickname.
            et_nickname.setSelection(env.nickname.length());
        }
        if (!TextUtils.isEmpty(env.sex)) {
            // Stored code "1" shows the first label, and any other non-empty code shows the
            // second, matching the codes written by the sex bottom sheet.
            if (env.sex.equals("1")) {
                tv_sex.setText("男");
            } else {
                tv_sex.setText("女");
            }
        }

        if (!TextUtils.isEmpty(env.birthday)) {
            tv_birthday.setText(env.birthday);
        }

        if (!TextUtils.isEmpty(env.identifyText)) {
            tv_validate_user.setText(env.identifyText);
        }

        // Registered here and unregistered in onDestroy, so IdentifyEvent updates arrive only
        // while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        picker = new MediaStoreCompat(this);
        // Captured photos go to a public location and are shared through the app's FileProvider
        // authority so the camera app can write to them.
        CaptureStrategy spec = new CaptureStrategy(true, "com.landaren.taltavia.fileprovider");
        picker.setCaptureStrategy(spec);
        ImageLoader.load(this, env.avatar, iv_avatar,
                R.drawable.ic_avatar_default, R.drawable.ic_avatar_default);
    }

    @OnTextChanged(value = R.id.et_nickname, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void reallyTextChange(CharSequence s) {
        if (TextUtils.isEmpty(s)) {
            saveButton.setSelected(false);
            saveButton.setTextColor(Color.parseColor("#FF222222"));
        } else {
            saveButton.setSelected(true);
            saveButton.setTextColor(Color.parseColor("#FFFF523D"));
        }
    }

    @OnClick({R.id.fl_change_avatar, R.id.ll_user_info_ll, R.id.ll_birthday, R.id.ll_validate_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_change_avatar:
                // RxPermissions emits true only when both storage and camera are granted;
                // otherwise showAvatarChooser does nothing.
                new RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@NonNull Boolean granted) throws Exception {
                                showAvatarChooser(granted);
                            }
                        });
                break;
            case R.id.ll_user_info_ll:
                // Picking an item updates only the label and the local sex code ("1" or "2"); env
                // changes only on a successful save.
                new LandarenBottomSheet.Builder(this).setItems("男", "女")
                        .setOnItemClickListener(new LandarenBottomSheet.Builder.OnItemClickListener() {
                            @Override
                            public void onFirstItemClick() {
                                tv_sex.setText("男");
                                sex = "1";
                            }

                            @Override
                            public void onSecondItemClick() {
                                tv_sex.setText("女");
                                sex = "2";
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.ll_birthday:
                showBirthdayPicker();
                break;
            case R.id.ll_validate_user:
                startActivity(new Intent(this, IdentifyCardListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * When permission was granted, offers a gallery pick or a camera capture; both results return
     * to onActivityResult and are cropped there. When denied, no chooser and no message is shown.
     */
    private void showAvatarChooser(Boolean granted) throws Exception {
        if (granted) {
            LandarenBottomSheet.Builder builder = new LandarenBottomSheet.Builder(this)
                    .setItems("选取照片", "拍照")
                    .setOnItemClickListener(new LandarenBottomSheet.Builder.OnItemClickListener() {
                        @Override
                        public void onFirstItemClick() {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            // 设置文件类型
                            intent.setType("image/*");
                            startActivityForResult(intent, REQUEST_GALLERY_PICK);
                        }

                        @Override
                        public void onSecondItemClick() {
                            // The camera capture goes through picker, which remembers the target
                            // URI for onActivityResult.
                            picker.dispatchCaptureIntent(EditUserInfoActivity.this, REQUEST_MATISSE_PICK);
                        }
                    });
            builder.build().show();
        }
    }

    /**
     * With no cropped image, returns only the profile submit. Otherwise it uploads the file as the
     * "files[]" part and builds the avatar URL from the result's host plus its first url entry. It
     * saves that URL into env and only then chains submitUserInfo, which reads env.avatar, so the
     * new address is what gets submitted.
     */
    private Observable<JsonElement> uploadAvatar(@Nullable Uri uri) {
        if (uri == null) {
            return submitUserInfo();
        }
        List<MultipartBody.Part> images = new ArrayList<>();
        // A URI without a path adds no part, so the upload is sent with an empty file list.
        if (uri.getPath() != null) {
            File file = new File(uri.getPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part image = MultipartBody.Part.createFormData("files[]", file.getName(), requestBody);
            images.add(image);
        }
        Map<String, String> params = RequestParamsUtil.newParams();
        params.put("project", "landaren");
        params.put("contentType", "user/head");
        return ApiClient.getInstance().uploadPictures(images, RequestParamsUtil.toUploadParams(params))
                .doOnNext(new Consumer<UploadPicResult>() {
                    @Override
                    public void accept(@NonNull UploadPicResult uploadPicResult) throws Exception {

                        // Example: host "h/" and url list ["a.png"] give "h/a.png".
                        env.avatar = uploadPicResult.getHost() + uploadPicResult.getUrl().get(0);
                        env.updateEntry("avatar");
                    }
                })
                .flatMap(new Function<UploadPicResult, ObservableSource<JsonElement>>() {
                    @Override
                    public ObservableSource<JsonElement> apply(@NonNull UploadPicResult uploadPicResult) throws Exception {
                        return submitUserInfo();
                    }
                });
    }

    /**
     * Sends the current avatar from env, the locally picked birthday and sex (null when not
     * picked) and the nickname text.
     */
    private Observable<JsonElement> submitUserInfo() {
        Map<String, String> params = RequestParamsUtil.newParams();
        params.put("avatar", env.avatar);
        params.put("birth", birthday);
        params.put("userName", et_nickname.getText().toString());
        params.put("sex", sex);
        return ApiClient.getInstance().updateUserInfo(RequestParamsUtil.toRequestParams(params));
    }

    /**
     * Shows a date picker dialog capped at the current time and starting at 1 January 1995; only
     * the confirm button writes a result.
     */
    private void showBirthdayPicker() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_datepicker, null);
        final DatePicker datePicker = view.findViewById(R.id.date_picker);
        datePicker.setMaxDate(System.currentTimeMillis());
        datePicker.init(1995, 0, 1, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            }
        });
        // Looks up the platform's internal year-header view id by reflection and clicks it so the
        // picker opens on year selection. If the class or field is missing, the stack trace is
        // printed and the dialog still opens.
        try {
            //获取DatePicker中的年份标题控件，点击后直接显示年份选择
            Class<?> myCls = Class.forName("com.android.internal.R$id");
            Field mViewId = myCls.getField("date_picker_header_year");
            mViewId.setAccessible(true);
            View view1 = datePicker.findViewById(mViewId.getInt(null));
            view1.performClick();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.show();

        TextView sure = view.findViewById(R.id.tv_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are zero-based, so one is added, and month and day are
                // zero-padded to two digits. For example, year 1995, month index 2 and day 7 give
                // "1995-03-07".
                String month = ((datePicker.getMonth() + 1) > 9) ? (datePicker.getMonth() + 1) + "" : ("0" + (datePicker.getMonth() + 1));
                String day = (datePicker.getDayOfMonth() > 9) ? datePicker.getDayOfMonth() + "" : ("0" + datePicker.getDayOfMonth());
                birthday = datePicker.getYear() + "-" + (month) + "-" + (day);
                tv_birthday.setText(birthday);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, leaving croppedUri unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_GALLERY_PICK) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) { //图片选择
                    startCrop(selectedImage);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // The preview bypasses Glide's memory and disk caches because every crop writes
                // the same file URI, so a cached entry could show an earlier crop.
                croppedUri = UCrop.getOutput(data);
                GlideRequestBuilder
                        .with(this)
                        .load(UCrop.getOutput(data))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(new ColorDrawable(Color.GRAY))
                        .into(iv_avatar);
            }

            // For a camera capture, the photo URI is taken from picker rather than from the result
            // intent.
            if (requestCode == REQUEST_MATISSE_PICK) {
                startCrop(picker.getCurrentPhotoUri());
            }
        }
    }

    /**
     * 剪裁图片
     *
     * @param selectedImage
     *         原图uri
     */
    private void startCrop(@NonNull Uri selectedImage) {
        // The output always overwrites user_pic.png in the cache directory. Cropping starts at a
        // 1:1 ratio, but freestyle cropping lets the user change it.
        UCrop crop = UCrop.of(selectedImage, Uri.fromFile(new File(getCacheDir(), "user_pic.png")));
        crop.withAspectRatio(1, 1);
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
        options.setFreeStyleCropEnabled(true);
        crop.withOptions(options);
        crop.start(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IdentifyEvent event) {
        env.identifyStatus = event.getCountType();
        env.identifyText = event.getCountContent();
        env.updateEntries(new String[]{"identifyStatus", "identifyText"});
        tv_validate_user.setText(event.getCountContent());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A back press asks for confirmation instead of closing directly.
        showExitConfirm();
    }

    /**
     * Only the first action finishes the activity; the second only closes the dialog, and the
     * user's edits stay on screen.
     */
    private void showExitConfirm() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("您还没有保存信息,确定要退出?")
                .addAction("确定", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .addAction("取消", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
