/*
 * Second step of a reservation application. It collects the contact person's details plus one
 * image per required document, then submits them together with the applicant data passed in from
 * the previous screen. initViews reads the applicant bean and the file rules from the intent and
 * builds one image slot per rule in a grid. Tapping an empty slot opens an image picker keyed by
 * the slot's index; a worker thread compresses the result and writes it into that slot. After
 * confirmation, all images are uploaded first, and the form is sent only once the server returns
 * their URLs.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.ApplyInfoImageAdapter;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.api.OrderApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.ApplyDescBean;
import com.landaren.taltavia.bean.ApplyImageBean;
import com.landaren.taltavia.bean.ApplyInfoBean;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.SortCityBean;
import com.landaren.taltavia.bean.UploadBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.CommonMethod;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.ImageCompressUtil;
import com.landaren.taltavia.util.ImageSelectUtil;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.NorderenDialog;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 预约申请 联系人信息
 */
public class ApplyReserveTwoAct extends TopBarActivity implements View.OnFocusChangeListener {

    @BindView(R.id.m_frist_name_edit)
    EditText mFristNameEdit;//称呼或名字
    @BindView(R.id.m_date_birth_click_tv)
    TextView mDateBirthClickTv;//出生日期
    @BindView(R.id.m_relation_click_tv)
    TextView mRelationClickTv;//与申请人关系
    @BindView(R.id.m_phone_click_tv)
    TextView mPhoneClickTv;//手机前缀
    @BindView(R.id.m_phone_edit)
    EditText mPhoneEdit;//手机号码
    @BindView(R.id.m_age_edit)
    EditText mAgeEdit;//年龄
    @BindView(R.id.m_email_edit)
    EditText mEmailEdit;//邮箱地址
    @BindView(R.id.m_work_adr_edit)
    EditText mWorkAdrEdit;//工作地址
    @BindView(R.id.m_annual_income_edit)
    EditText mAnnualIncomeEdit;//个人年收入
    @BindView(R.id.usa_layout)
    LinearLayout usaLayout;
    @BindView(R.id.m_passport_edit)
    EditText mPassportEdit;//护照号码
    @BindView(R.id.m_passport_click_tv)
    TextView mPassportClickTv;//护照过期日期
    @BindView(R.id.m_social_edit)
    EditText mSocialEdit;//社会保险号
    @BindView(R.id.m_driving_edit)
    EditText mDrivingEdit;//驾照号码
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_next_btn)
    Button mNextBtn;//下一步按钮
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private ApplyInfoImageAdapter mImageAdapter;//图片适配器
    /**
     * One slot per file rule, in rule order. It is passed to the adapter at creation; toSubmitData
     * reads this list, while the click and picker handlers go through the adapter's data.
     */
    private List<ApplyImageBean> mImageList;//上传的图片集合
    /**
     * Read from the "info_bean" extra. submit copies most of the applicant parameters from it.
     */
    private ApplyInfoBean infoBean;//上一个页面申请人信息
    private String name;//联系人称呼或名字
    private String brithDay;//联系人出生日期
    private String relation;//与申请人关系
    private String phoneStr;//手机号码
    private String age;//联系人年龄
    private String email;//邮箱地址
    private String workAdr;//工作地址
    private String annual;//个人年收入
    private String passport;//护照号码
    private String passportDate;//护照过期日期
    private String social;//社会安全号码
    private String driving;//驾照号码
    /**
     * Default prefix until a country is picked under request code 34, whose code then replaces it.
     */
    private String mobileId = "+86";//手机前缀

    @Override
    protected int getContentView() {
        return R.layout.norderen_apply_reserve_two_act;
    }

    @Override
    protected void initViews() {
        infoBean = getIntent().getParcelableExtra("info_bean");
        if (infoBean != null && !TextUtils.isEmpty(infoBean.getCountyId())) {
            // Only a county id of "1" shows usaLayout. Any other id, a blank id or a missing bean
            // leaves it as the layout defines it.
            if (infoBean.getCountyId().equals("1")) {
                usaLayout.setVisibility(View.VISIBLE);
            }
        }
        //文件要求
        List<ApplyDescBean.DataBean.FileRuleBean.ItemsBean> itemsBeanList = getIntent().getParcelableArrayListExtra("file_rule");
        mImageList = new ArrayList<>();
        // Each rule becomes an unselected slot with an empty path, named by the rule's text.
        if (!ListUtils.isEmpety(itemsBeanList)) {
            for (ApplyDescBean.DataBean.FileRuleBean.ItemsBean itemsBean : itemsBeanList) {
                ApplyImageBean imageBean = new ApplyImageBean();
                imageBean.setSelect(false);
                imageBean.setImageName(itemsBean.getText());
                imageBean.setImagePath("");
                mImageList.add(imageBean);
            }
        }
        //上传图片
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(manager);
        mImageAdapter = new ApplyInfoImageAdapter(mImageList);
        mRecyclerView.setAdapter(mImageAdapter);
        // Giving focus to any of these inputs reaches toScroll through onFocusChange, which
        // repositions the scroll view.
        for (View edit : new View[]{mFristNameEdit, mPhoneEdit, mAgeEdit, mEmailEdit, mWorkAdrEdit,
                mAnnualIncomeEdit, mPassportEdit, mSocialEdit, mDrivingEdit}) {
            edit.setOnFocusChangeListener(this);
        }

        //点击上传或预览大图
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A slot that holds an image opens it full size. An empty slot starts the picker
                // with the slot position, which comes back as requestCode in onActivityResult and
                // picks the slot to fill.
                if (mImageAdapter.getData().get(position).isSelect()) {
                    startImageBigAct(mImageAdapter.getData().get(position).getImagePath());
                } else {
                    ImageSelectUtil.startPhoto(mActivity, position);
                }
            }
        });

        //点击删除图片
        mImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing both the flag and the path returns the slot to empty, so toSubmitData
                // refuses to submit until it is filled again.
                mImageAdapter.getData().get(position).setSelect(false);
                mImageAdapter.getData().get(position).setImagePath("");
                mImageAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.norderen_apply_reserve_str));
    }

    private void toScroll() {
        CommonMethod.changeScrollLocation(scrollView);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            toScroll();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, leaving the slots and the phone prefix
        // unchanged.
        if (resultCode == RESULT_OK) {
            activityResult(requestCode, data);
        }
    }

    private void activityResult(int requestCode, Intent data) {
        // 34 is the country picker opened from mPhoneClickTv; every other request code is treated
        // as an image slot index.
        if (requestCode == 34) {
            SortCityBean.DataBean.ListBean bean = (SortCityBean.DataBean.ListBean) data.getSerializableExtra("city_name");
            if (bean != null) {
                mPhoneClickTv.setText(bean.getName());
                mobileId = bean.getCode();
            }
        } else {
            //处理返回的图片
            showGifLoadingDialog();
            MyRunable runable = new MyRunable(Album.parseResult(data), requestCode);
            Thread mThread = new Thread(runable);
            mThread.start();
        }
    }

    //处理回调的图片数据
    private class MyRunable implements Runnable {
        private List<String> imageList;
        private int requestCode;

        MyRunable(List<String> imageList, int requestCode) {
            this.imageList = imageList;
            this.requestCode = requestCode;
        }

        @Override
        public void run() {
            // Each picked path is compressed and stored into the one slot named by requestCode, so
            // with several paths the last one stays. Marking the slot selected makes later taps
            // open the preview instead of the picker.
            if (!ListUtils.isEmpety(imageList)) {
                for (String path : imageList) {
                    String zipImagePath = ImageCompressUtil.compressImage(path);
                    // The bean is changed on this worker thread; the redraw and the dialog
                    // dismissal are then posted to the UI thread, where views may be touched.
                    mImageAdapter.getData().get(requestCode).setImagePath(zipImagePath);
                    mImageAdapter.getData().get(requestCode).setSelect(true);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mImageAdapter.notifyItemChanged(requestCode);
                            dismissLoadingDialog();
                        }
                    });
                }
            }
        }
    }

    /**
     * One handler for four views. ButterKnife routes each click here, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.m_date_birth_click_tv, R.id.m_phone_click_tv, R.id.m_passport_click_tv, R.id.m_next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_date_birth_click_tv://出生日期
                // toSubmitData reads the birth date back from this view's text, and the passport
                // date likewise from mPassportClickTv.
                DialogUtil.ShowDateDialog(this, mDateBirthClickTv);
                break;
            case R.id.m_phone_click_tv:
                startActivityForResult(new Intent(mContext, SearchCityActivity.class), 34);
                break;
            case R.id.m_passport_click_tv://护照过期日期
                DialogUtil.ShowDateDialog(this, mPassportClickTv);
                break;
            case R.id.m_next_btn://完成
                // Submission waits for the confirm button; cancelling leaves the form as it is.
                DialogUtil.showTitleDialog(mContext, getString(R.string.base_notice_title_text),
                        getString(R.string.order_dialog_toast_text), getString(R.string.order_dialog_cancel_text),
                        getString(R.string.neter_submit_text), new NorderenDialog.OnBtnClickListener() {
                            @Override
                            public void onEnter(Dialog dialog) {
                                toSubmitData();
                            }

                            @Override
                            public void onCancle() {

                            }
                        });
                break;
            default:
                break;
        }
    }

    //提交申请
    private void toSubmitData() {
        // Values are copied into members here because submit runs later, from the upload callback,
        // and reads these members rather than the views.
        name = mFristNameEdit.getText().toString();
        brithDay = mDateBirthClickTv.getText().toString();
        relation = mRelationClickTv.getText().toString();
        phoneStr = mPhoneEdit.getText().toString();
        age = mAgeEdit.getText().toString();
        email = mEmailEdit.getText().toString();
        workAdr = mWorkAdrEdit.getText().toString();
        annual = mAnnualIncomeEdit.getText().toString();
        passport = mPassportEdit.getText().toString();
        passportDate = mPassportClickTv.getText().toString();
        social = mSocialEdit.getText().toString();
        driving = mDrivingEdit.getText().toString();
        // Starts false when there are no slots, so an empty rule list can never submit.
        boolean isUploadFile = !mImageList.isEmpty();

        //上传图片
        HashMap<String, File> imageFiles = new HashMap<>();
        for (ApplyImageBean bean : mImageList) {//提交的图片文件
            String imagePath = bean.getImagePath();
            if (!bean.isSelect()) {
                isUploadFile = false;
                continue;
            }
            // The key is the part after the last '/': "/sdcard/a/b.jpg" gives "b.jpg". With no
            // slash, lastIndexOf returns -1, so the key is the whole path. Two files with the same
            // name share one key, and the later one replaces the earlier.
            imageFiles.put(imagePath.substring(imagePath.lastIndexOf("/") + 1), new File(imagePath));
        }
        // The check passes only when every slot is selected.
        if (!isUploadFile) {
            ToastUtil.showShort(getString(R.string.please_upload_file_text));
        } else {
            //先上传图片，得到url地址后，才能够提交申请数据
            uploadImage(imageFiles);
        }
    }

    //提交申请数据
    private void submit(String files) {
        // The body merges applicant fields from infoBean with the contact values copied in
        // toSubmitData. Sex, study type and grade are numbers, turned into text with
        // String.valueOf.
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPCacheUtil.getToken());//用户token值
        param.put("pid", infoBean.getPid());//项目ID
        param.put("used_name", infoBean.getOldName());//曾用名
        param.put("first_name", infoBean.getFristName());//名/名字
        param.put("last_name", infoBean.getLastName());//姓/称谓
        param.put("sex", String.valueOf(infoBean.getSex()));//性别
        param.put("country_name", infoBean.getNationalityName());//国籍
        param.put("birth", infoBean.getBrithDay());//出生日期
        param.put("mobile_prefix", infoBean.getPhoneId());//手机号码前缀id
        param.put("email", infoBean.getEmail());//邮箱地址
        param.put("mobile", infoBean.getPhoneStr());//手机号码
        param.put("live_address", infoBean.getCurAdr());//居住地址
        param.put("hukou_address", infoBean.getCensusAdr());//户口登记地址
        param.put("post_code", infoBean.getCensusPostCode());//户口登记邮政编码
        param.put("school_name", infoBean.getSchoolName());//学校名称
        param.put("special_name", infoBean.getMajorName());//专业名称
        param.put("student_id", infoBean.getSchoolNum());//学号
        param.put("study_type", String.valueOf(infoBean.getReadMode()));//就读方式
        param.put("grade", String.valueOf(infoBean.getGrade()));//年级
        param.put("linkman_name", name);//联系人名字或者称谓
        param.put("linkman_birth", brithDay);//联系人出生日期
        param.put("linkman_age", age);//联系人年龄
        param.put("linkman_relative", relation);//联系人与申请人关系
        // The picked country's code, or "+86" if none was chosen.
        param.put("linkman_mobile_prefix", mobileId);//联系人手机号码前缀id
        param.put("linkman_mobile", phoneStr);//联系人手机号码
        param.put("linkman_email", email);//联系人邮箱地址
        param.put("linkman_work_address", workAdr);//联系人工作地址
        param.put("linkman_income", annual);//联系人个人年收入
        param.put("passport", passport);//联系人护照号码
        param.put("passport_expire_time", passportDate);//联系人护照过期日期
        param.put("usa_ssn", social);//联系人社会安全号码
        param.put("usa_driver_license", driving);//联系人美国驾照号码
        // JSON array text of the URLs from the upload, for example ["u1","u2"] for two files.
        param.put("files", files);//需要提交的文件地址列表
        OrderApi.sendApplyData(param, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean data) {
                // Only a success result sets RESULT_OK and shows the dialog whose button closes
                // this screen. Any other result leaves the user on the form, and this callback
                // shows no message.
                if (data != null && data.checkSuccess()) {
                    setResult(RESULT_OK);
                    DialogUtil.showTitleDialogOkBtnCustom(mContext, getString(R.string.order_dialog_submit_success_text),
                            getString(R.string.order_dialog_please_wait_text), getString(R.string.i_know_text),
                            new NorderenDialog.OnBtnEnterListener() {
                                @Override
                                public void onEnter(Dialog dialog) {
                                    finish();
                                }
                            });
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    //上传图片
    private void uploadImage(HashMap<String, File> map) {
        AccountApi.uploadFile(map, new SimpleOnHttpTaskListener<UploadBean>() {

            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(UploadBean data) {
                // submit runs only when the server reports success with at least one URL. A
                // failure shows the server's message, and a success with no URLs does nothing
                // further.
                if (data != null) {
                    if (data.checkSuccess()) {
                        if (!ListUtils.isEmpety(data.getData().getUrl())) {
                            submit(JSON.toJSONString(data.getData().getUrl()));
                        }
                    } else {
                        ToastUtil.showShort(data.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    //大图查看
    private void startImageBigAct(String imagePath) {
        // The viewer takes a list, so the single path is wrapped in a one-item list under "imgs".
        ArrayList<String> imageList = new ArrayList<>();
        imageList.add(imagePath);
        Intent intent = new Intent(mContext, ProjectInfoImageActivity.class);
        intent.putExtra("res", true);
        intent.putStringArrayListExtra("imgs", imageList);
        startActivity(intent);
    }
}
