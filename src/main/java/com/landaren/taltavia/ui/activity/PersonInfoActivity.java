/*
 * Shows the signed-in user's profile (avatar, nickname, sex, birthday, area, signature) and lets
 * each item except the area be edited. On start it fills the views from the cached account when
 * there is no mobile network, then asks the server for fresh data. Edits go one of two ways:
 * nickname and signature round-trip through UpdateInfoActivity and onActivityResult, while sex and
 * birthday are sent straight to the server. The avatar passes through pick or capture, then crop,
 * then upload, then an avatar update. Every successful server reply updates both the matching view
 * and the account stored by SPCacheUtil, so the cache and the screen stay in step.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.CustomerAccount;
import com.landaren.taltavia.bean.UploadBean;
import com.landaren.taltavia.bean.UserInfoBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.ImageSelectUtil;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.CircleImageView;
import com.landaren.taltavia.widget.DateSelectPickDialog;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class PersonInfoActivity extends TopBarActivity {


    @BindView(R.id.m_info_head_img)
    CircleImageView mInfoHeadImg;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.m_info_heade_layout)
    LinearLayout mInfoHeadeLayout;
    @BindView(R.id.m_info_nickname_tv)
    TextView mInfoNicknameTv;
    @BindView(R.id.m_info_nickname_layout)
    LinearLayout mInfoNicknameLayout;
    @BindView(R.id.m_info_sex_tv)
    TextView mInfoSexTv;
    @BindView(R.id.m_info_sex_layout)
    LinearLayout mInfoSexLayout;
    @BindView(R.id.m_info_birth_tv)
    TextView mInfoBirthTv;
    @BindView(R.id.m_info_birth_layout)
    LinearLayout mInfoBirthLayout;
    @BindView(R.id.m_info_are_tv)
    TextView mInfoAreTv;
    @BindView(R.id.m_info_sign_tv)
    TextView mInfoSignTv;
    @BindView(R.id.m_info_sign_layout)
    LinearLayout mInfoSignLayout;

    /**
     * Last known birthday text. It seeds the date picker's initial value and is refreshed from the
     * cache, the server reply and each successful birthday update.
     */
    private String birthStr;
    private static final int CAMERA_REQUESTCODE = 0x221; // 启动摄像头的requestcode
    private static final int PHOTO_REQUESTCODE = 0x222; // 启动相册的requestcode
    private static final int CROP_REQUESTCODE = 0x223; // 启动裁剪的requestcode
    /**
     * Request codes for the two text editors; they must differ from each other and from the image
     * codes so onActivityResult can route each result.
     */
    private static final int NICK_NAME_REQUESTCODE = 0x111;
    private static final int SIGN_REQUESTCODE = 0x112;

    /**
     * Path of the most recent cropped image. It is set in onActivityResult and read later by
     * updateHeadImg's success callback to show and cache the new avatar.
     */
    private String ImagePath;

    @Override
    protected int getContentView() {
        return R.layout.person_info_act;
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.person_info_text));
    }

    @Override
    protected void initViews() {
        //无移动网络时先显示本地缓存的资料
        if (!NetWorkUtil.hasMobileNet() && SPCacheUtil.isAccountLogin()) {
            CustomerAccount bean = SPCacheUtil.getAccount();
            ImageLoader.loadImage(mInfoHeadImg, R.drawable.mine_head_icon, bean.getAvatar());
            // Empty cached fields become "" so the text view never shows null.
            mInfoNicknameTv.setText(TextUtils.isEmpty(bean.getUser_name()) ? "" : bean.getUser_name());
            if (!TextUtils.isEmpty(bean.getSex())) {
                // A sex code of "1" shows as man and any other non-empty code as woman; an empty
                // code leaves the view's existing text in place.
                mInfoSexTv.setText(bean.getSex().equals("1") ? getString(R.string.base_man_text) : getString(R.string
                        .base_woman_text));
            }
            birthStr = TextUtils.isEmpty(bean.getBirth()) ? "" : bean.getBirth();
            mInfoBirthTv.setText(birthStr);
            mInfoAreTv.setText(TextUtils.isEmpty(bean.getCountry_name()) ? "" : bean.getCountry_name());
            mInfoSignTv.setText(TextUtils.isEmpty(bean.getIntroduce()) ? "" : bean.getIntroduce());
        }

        // Runs even after the cache was shown, so server data replaces possibly stale cached
        // values.
        getUserInfo();

    }

    private void getUserInfo() {
        AccountApi.getUserInfo(new SimpleOnHttpTaskListener<UserInfoBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                // A reply that fails checkSuccess or carries no data changes nothing, neither the
                // views nor the cache.
                if (bean.checkSuccess() && bean.getData() != null) {
                    ImageLoader.loadImage(mInfoHeadImg, R.drawable.mine_head_icon, bean.getData()
                            .getAvatar());
                    mInfoNicknameTv.setText(bean.getData().getUser_name());
                    if (!TextUtils.isEmpty(bean.getData().getSex())) {
                        mInfoSexTv.setText(bean.getData().getSex().equals("1") ? getString(R.string.base_man_text) :
                                getString(R.string
                                        .base_woman_text));
                    }
                    // Unlike the cache branch above, server values are set without empty checks.
                    birthStr = bean.getData().getBirth();
                    mInfoBirthTv.setText(birthStr);
                    mInfoAreTv.setText(bean.getData().getCountry_name());
                    mInfoSignTv.setText(bean.getData().getIntroduce());

                    // Copies each displayed field into the cached account and saves it, so the
                    // next offline launch shows this data.
                    if (SPCacheUtil.isAccountLogin()) {
                        CustomerAccount account = SPCacheUtil.getAccount();
                        account.setUser_name(bean.getData().getUser_name());
                        account.setSex(bean.getData().getSex());
                        account.setBirth(bean.getData().getBirth());
                        account.setAvatar(bean.getData().getAvatar());
                        account.setCountry_name(bean.getData().getCountry_name());
                        account.setIntroduce(bean.getData().getIntroduce());

                        SPCacheUtil.setAccount(account);
                    }

                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Single handler for all five clickable rows, told apart by view id.
     */
    @OnClick({R.id.m_info_heade_layout, R.id.m_info_nickname_layout, R.id.m_info_sex_layout,
            R.id.m_info_birth_layout, R.id.m_info_sign_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_info_heade_layout:
                // The top choice opens the photo album and the bottom choice opens the camera.
                // Both results come back through onActivityResult with their own request code.
                DialogUtil.showSelectDialog(mContext,
                    getString(R.string.base_photo_text), getString(R.string
                        .base_camera_text), new DialogUtil.OnSelectDialogListener() {
                    @Override
                    public void topClick(String topStr) {
                        ImageSelectUtil.startPhoto(mActivity, PHOTO_REQUESTCODE);
                    }

                    @Override
                    public void bottomClick(String bottomStr) {
                        ImageSelectUtil.startCamera(mActivity, CAMERA_REQUESTCODE);
                    }
                });
                break;
            case R.id.m_info_nickname_layout:
                // Flag 1 marks the nickname and flag 2 the signature. The current text is passed
                // so the editor opens prefilled.
                startUpdateInfoAct(1, mInfoNicknameTv.getText().toString(),
                    NICK_NAME_REQUESTCODE);
                break;
            case R.id.m_info_sex_layout:
                DialogUtil.showSelectDialog(mContext, getString(R.string.base_man_text),
                    getString(R.string
                        .base_woman_text), new DialogUtil.OnSelectDialogListener() {
                    @Override
                    public void topClick(String topStr) {
                        // The label is what gets displayed, while "1" or "0" is the code sent to
                        // the server and cached; this matches the "1"-means-man check used when
                        // reading data.
                        updateSex(topStr, "1");
                    }

                    @Override
                    public void bottomClick(String bottomStr) {
                        updateSex(bottomStr, "0");
                    }
                });
                break;
            case R.id.m_info_birth_layout:
                // The picker opens at birthStr, which may be "" when no birthday is known. The
                // chosen value is sent to the server before it is displayed.
                DialogUtil.ShowDateDialog(PersonInfoActivity.this, birthStr, new
                    DateSelectPickDialog.OnDataPickClickListener() {
                    @Override
                    public void onConfirmClick(String formatData) {
                        updateBrith(formatData);
                    }
                });
                break;
            case R.id.m_info_sign_layout:
                startUpdateInfoAct(2, mInfoSignTv.getText().toString(),
                    SIGN_REQUESTCODE);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            // The editor's reply uses the same "info_flag" key as the outgoing int flag, but here
            // it is read back as a String.
            String getData = data.getStringExtra("info_flag");

            switch (requestCode) {
                case NICK_NAME_REQUESTCODE://姓名
                    mInfoNicknameTv.setText(getData);
                    break;

                case SIGN_REQUESTCODE://签名
                    mInfoSignTv.setText(getData);
                    break;

                case CAMERA_REQUESTCODE://拍照
                case PHOTO_REQUESTCODE://相册
                    // Album results and camera results are parsed the same way and both go on to
                    // cropping.
                    ImageSelectUtil.startCrop(mActivity, Album.parseResult(data), CROP_REQUESTCODE);
                    break;
                case CROP_REQUESTCODE: //裁剪完成的回调
                    // 获取裁剪后图片的路径
                    List<String> path = Durban.parseResult(data);
                    // Each cropped path is uploaded under its file name, the text after the last
                    // slash; for example "/x/crop/a.jpg" gives the key "a.jpg". ImagePath ends up
                    // holding the last path in the list.
                    for (String photo : path) {
                        HashMap<String, File> files = new HashMap<>();
                        files.put(photo.substring(photo.lastIndexOf("/") + 1), new File(photo));
                        upload(files);
                        ImagePath = photo;
                    }

                    break;
            }
        }
    }

    /**
     * 更新头像
     */
    private void updateHeadImg(String path) {
        // Sends the uploaded file's URL as the new avatar. On success it shows the local cropped
        // file from ImagePath rather than downloading the URL.
        AccountApi.updateUserAvatar(path, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    ToastUtil.showShort(bean.getMsg());
                    ImageLoader.loadLocalPhoto(mInfoHeadImg, ImagePath);

                    if (SPCacheUtil.isAccountLogin()) {
                        CustomerAccount account = SPCacheUtil.getAccount();
                        // The cache receives the local file path, not the server URL, as the
                        // avatar.
                        account.setAvatar(ImagePath);
                        SPCacheUtil.setAccount(account);
                    }

                    // Hands the new local avatar path back to the caller under "from" when this
                    // activity finishes.
                    Intent intent = new Intent();
                    intent.putExtra("from", ImagePath);
                    setResult(Activity.RESULT_OK, intent);
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 上传头像
     */
    private void upload(HashMap<String, File> file) {
        // Uploads the cropped image, then calls updateHeadImg once for each URL in the reply. A
        // reply with no URLs leaves the avatar unchanged.
        AccountApi.uploadFile(file, new SimpleOnHttpTaskListener<UploadBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(UploadBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    if (!ListUtils.isEmpety(bean.getData().getUrl())) {
                        for (UploadBean.DataBean.UrlBean be : bean.getData().getUrl()) {
                            updateHeadImg(be.getFileUrl());
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 设置性别
     *
     * @param sex    到页面
     * @param sexNum 请求
     */
    private void updateSex(final String sex, final String sexNum) {
        // Sends sexNum to the server. Only on success does it show the sex label and store sexNum
        // in the cached account.
        AccountApi.updateUserSex(sexNum, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    ToastUtil.showShort(bean.getMsg());
                    mInfoSexTv.setText(sex);

                    if (SPCacheUtil.isAccountLogin()) {
                        CustomerAccount account = SPCacheUtil.getAccount();
                        account.setSex(sexNum);
                        SPCacheUtil.setAccount(account);
                    }

                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 设置生日
     *
     * @param brith 到页面
     */
    private void updateBrith(final String brith) {
        // On success it also updates birthStr, so the next picker opens at the newly saved date.
        AccountApi.updateUserBirthDay(brith, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    ToastUtil.showShort(bean.getMsg());
                    birthStr = brith;
                    mInfoBirthTv.setText(brith);

                    if (SPCacheUtil.isAccountLogin()) {
                        CustomerAccount account = SPCacheUtil.getAccount();
                        account.setBirth(brith);
                        SPCacheUtil.setAccount(account);
                    }

                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 需要更新的信息
     *
     * @param flag        标记代号
     * @param content     内容
     * @param requestCode 跳转code
     */
    private void startUpdateInfoAct(int flag, String content, int requestCode) {
        // Opens UpdateInfoActivity with the flag and current text. The result returns to
        // onActivityResult under requestCode.
        Intent intent = new Intent(mContext, UpdateInfoActivity.class);
        intent.putExtra("info_flag", flag);
        intent.putExtra("info_content", content);
        startActivityForResult(intent, requestCode);
    }
}
