/*
 * Shows the logged-in user's avatar, name, sex and birth date, and sends each edit to the server
 * as a one-field update. After each successful update, it saves the returned user info. A new
 * avatar comes from the album or camera (request 999), goes through cropping (request 666), and is
 * uploaded. The resulting URL is then stored, displayed, and sent as the avatar field.
 */
package com.landaren.taltavia.activity;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norderen.library.base.activity.AbstractTopBarAct;
import com.norderen.library.bean.LoginBean;
import com.landaren.taltavia.R;
import com.norderen.library.bean.UploadBean;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import api.ApiService;

import callback.ApiCallback;

import crop.AlbumHelper;

import databinding.PersonInfoBinding;

import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.io.File;
import java.util.List;

import utils.AvatarStore;
import utils.DialogUtils;
import utils.ImagePicker;
import utils.ListUtils;
import utils.StringUtils;
import utils.ToastUtils;
import utils.UserManager;

public class PersonInfoAct extends AbstractTopBarAct {
    private PersonInfoBinding binding;

    /**
     * 更换头像
     * @param view 视图
     */
    private void onAvatarClick(View view) {
        DialogUtils.showChoiceDialog(this, getString(R.string.photo_select_text), getString(R.string.camera_upload_text), new DialogUtils.OptionCallback() {
            @Override
            public void onFirstOption(String firstText) {
                // Album and camera share request code 999, so onActivityResult sends both into the
                // same cropping step.
                ImagePicker.openAlbum(PersonInfoAct.this, 999);
            }


            @Override
            public void onSecondOption(String secondText) {
                ImagePicker.openCamera(PersonInfoAct.this, 999);
            }
        });
    }

    /**
     * 昵称
     * @param textView 文本控件
     * @param actionId 事件
     * @param event 操作事件
     * @return true表示应消费事件
     */
    private boolean onNameEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The name is sent only when the keyboard's Done action fires. Typing alone sends nothing.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("userName", textView.getText().toString());
            updateUserInfo(params);
        }
        // Returning false leaves the action unconsumed, so the default Done handling still runs
        // after the update is sent.
        return false;
    }

    /**
     * 性别
     * @param view 视图
     */
    private void onSexClick(View view) {
        DialogUtils.showChoiceDialog(this, "男", "女", new DialogUtils.OptionCallback() {
            @Override
            public void onFirstOption(String firstText) {
                // The label changes before the request is sent, so it shows the new choice even if
                // the update fails. The first option is sent as "1" and the second as "2",
                // matching the mapping in initViews.
                binding.sexText.setText(firstText);
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("sex", "1");
                updateUserInfo(params);
            }

            @Override
            public void onSecondOption(String secondText) {
                binding.sexText.setText(secondText);
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("sex", "2");
                updateUserInfo(params);
            }
        });
    }

    private void updateBirth(String birth) {
        // The label is updated locally first, and then the picked date string is sent unchanged as
        // "birth".
        binding.birthText.setText(birth);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("birth", birth);
        updateUserInfo(params);
    }

    /**
     * 出生年月
     * @param view 视图
     */
    private void onBirthClick(View view) {
        DialogUtils.showDatePicker(this, true, birthday -> updateBirth(birthday));
    }

    /**
     * 更新用户信息
     * @param params 参数
     */
    private void updateUserInfo(ArrayMap<String, String> params) {
        // Each call carries only the fields in params. On success it shows a toast and replaces
        // the saved user info with the server's copy, if present.
        ApiService.updateUserInfo(params, new ApiCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                ToastUtils.show("修改成功");
                LoginBean.DataBean data = bean.getData();
                if (data != null) {
                    LoginBean.DataBean.UserInfoBean userInfo = data.getUserInfo();
                    if (userInfo != null) {
                        UserManager.saveUserInfo(userInfo);
                    }
                }
            }
        });
    }

    /**
     * 上传用户头像
     * @param file 文件
     */
    private void uploadAvatar(File file) {
        ApiService.uploadFile(file, new ApiCallback<UploadBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(UploadBean bean) {
                UploadBean.DataBean data = bean.getData();
                if (data == null) {
                    return;
                }
                List<String> strings = data.getUrl();
                if (ListUtils.isEmpty(strings)) {
                    return;
                }
                // The host and the first returned path are joined with no separator added. For
                // example, host "H" and path "P" give "HP". Any later paths are ignored.
                String wholeUrl = StringUtils.concat(data.getHost(), strings.get(0));
                // The URL is saved locally and shown before the server confirms the profile
                // update.
                AvatarStore.save(wholeUrl);
                ImageLoader.load(binding.avatar, wholeUrl);
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("avatar", wholeUrl);
                updateUserInfo(params);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    protected View createContentView() {
        binding = PersonInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        LoginBean.DataBean.UserInfoBean userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            ImageLoader.load(binding.avatar, userInfo.getAvatar(), R.drawable.img_head_default);

            binding.nameEdit.setText(userInfo.getUserName());

            // Sex 1 and 2 get labels, and any other value leaves the field blank.
            if (userInfo.getSex() == 1){
                binding.sexText.setText("男");

            } else if (userInfo.getSex() == 2){
                binding.sexText.setText("女");
            } else {
                binding.sexText.setText("");
            }

            binding.birthText.setText(userInfo.getBirth());
        }

        binding.avatar.setOnClickListener(this::onAvatarClick);
        binding.nameEdit.setOnEditorActionListener(this::onNameEditorAction);
        binding.sexText.setOnClickListener(this::onSexClick);
        binding.birthText.setOnClickListener(this::onBirthClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed pick or crop stops the flow here, so neither cropping nor
        // uploading starts.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 999:
                List<AlbumFile> mAlbumFiles = Album.parseResult(intent);
                // The picked files go to the crop screen, whose result comes back under request
                // 666.
                ImagePicker.startCrop(this, mAlbumFiles, 666);
                break;

            case 666:
                List<String> images = AlbumHelper.parseResult(intent);
                // The break ends the loop after its first pass, so only the first cropped image is
                // uploaded. An empty list uploads nothing.
                for (String image : images) {
                    uploadAvatar(new File(image));
                    break;
                }
                break;
        }
    }

    @Override
    protected void initContent() {
        setTopBarTitle(getString(R.string.person_title_text));
    }
}
