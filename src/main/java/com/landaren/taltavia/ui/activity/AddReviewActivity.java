/*
 * Lets the user write a review of a house, pick labels and attach up to nine images, then posts
 * it. On start it reads the house id and type from the intent and loads the label list for the
 * flow layout. Picked images are compressed on a background thread into zipImgList, which stays
 * index-aligned with pathList so removing an image drops the same position from both. On confirm,
 * text is required; with no picked images the review posts directly, otherwise the compressed
 * files are uploaded first and the returned URLs, joined by commas, go into the review.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.GridImageAdapter;
import com.landaren.taltavia.adapter.ReviewTagAdapter;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.api.ApartmanetApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.AddReviewApartInfoBean;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.UploadBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.FullyGridLayoutManager;
import com.landaren.taltavia.util.ImageCompressUtil;
import com.landaren.taltavia.util.ImageSelectUtil;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;
import com.yanzhenjie.album.Album;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加评论
 */
public class AddReviewActivity extends TopBarActivity {
    @BindView(R.id.image_recyclerview)
    RecyclerView imageRecyclerview;
    @BindView(R.id.review_content)
    EditText reviewContent;
    @BindView(R.id.review_tag_layout)
    TagFlowLayout reviewTagLayout;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    //房间id
    private String mHid;
    //类型，默认为"1"
    private String mType;
    //房子详情的标签--公共列表
    private List<AddReviewApartInfoBean.DataBean.TagBean> tagList;
    //图片选择器
    private ArrayList<String> imageList = new ArrayList<>(); // 图片路径集合--URI
    /**
     * Compressed copies of pathList's images in the same order; filled by the worker thread
     * started in onActivityResult.
     */
    private List<String> zipImgList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Paths returned by the album picker; replaced in full on each pick and shared with the grid
     * adapter through setList.
     */
    private ArrayList<String> pathList;
    /**
     * Holds only the most recent compressed path while the worker loops.
     */
    private String zipImgPath;
    //文本输入
    private String mContent;
    /**
     * Selected label ids joined by commas without a trailing comma, for example "7,9".
     */
    private String mSign;
    /**
     * The same ids with the trailing comma still present, for example "7,9,".
     */
    private String signParam;
    /**
     * Uploaded image URLs joined by commas with a trailing comma, before trimming.
     */
    private String img_url;

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.project_info_AddEvaluate));
        addLeftItemView(new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_add_review_act;
    }

    @Override
    protected void initViews() {
        // HID is required by both the label request and the review post; a missing type falls back
        // to "1".
        mHid = getIntent().getStringExtra("HID");
        mType = getIntent().getStringExtra("schoolorcityType");
        if (TextUtils.isEmpty(mType))
            mType = "1";
        //标签
        getPageDate();
        // Assigned after the label request is started; a successful response replaces it with the
        // server's list, and selected positions index into that list.
        tagList = new ArrayList<>();
        //图片选择列表
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false);
        // Five columns per row, and the adapter stops offering the add tile once nine images are
        // present.
        imageRecyclerview.setLayoutManager(manager);
        adapter = new GridImageAdapter(mContext, onAddPicClickListener);
        adapter.setSelectMax(9);
        imageRecyclerview.setAdapter(adapter);

    }

    //获取页面数据
    private void getPageDate() {

        ApartmanetApi.getApartInfo(mHid,mType, new SimpleOnHttpTaskListener<AddReviewApartInfoBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(AddReviewApartInfoBean bean) {
                // An empty label list leaves the flow layout without an adapter, so no labels can
                // be selected.
                if (bean != null && bean.checkSuccess()) {
                    if (ListUtils.isEmpety(bean.getData().getTag())) {
                        return;
                    }
                    tagList = bean.getData().getTag();
                    ReviewTagAdapter adapter = new ReviewTagAdapter(mContext, tagList);
                    reviewTagLayout.setAdapter(adapter);
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                // Failure shows only the raw response code as text.
                ToastUtil.showShort(""+resposeCode);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        //提交数据
        toCommitData();
    }

    private void toCommitData() {
        //文本输入
        mContent = reviewContent.getText().toString().trim();
        //标签数据
        StringBuffer stringBuffer = new StringBuffer();
        // getSelectedList gives positions in tagList; positions 0 and 2 with ids 7 and 9 build
        // "7,9,".
        for (int i : reviewTagLayout.getSelectedList()) {
            stringBuffer.append(tagList.get(i).getId());
            stringBuffer.append(",");
        }
        signParam = stringBuffer.toString();
        //sign标签处理
        if (!TextUtils.isEmpty(signParam)) {
            // Drops the final comma, so "7,9," becomes "7,9"; with no selection the tag is sent as
            // empty.
            mSign = signParam.substring(0, signParam.length() - 1);
        } else
            mSign = "";

        // Empty text blocks submission; with no picked images the review posts with an empty image
        // field and skips the upload.
        if(TextUtils.isEmpty(mContent)){
            ToastUtil.showShort(getString(R.string.rent_add_review_toast_info));
        }else if(ListUtils.isEmpety(pathList)){
            addReviewDate("");
        }else{
            HashMap<String,File> files = new HashMap<>();
            //添加压缩后的图片
            if(!ListUtils.isEmpety(zipImgList)){
                for (String upLoadImgUrl : zipImgList){
                    // Files are keyed by the part after the last slash, so /data/x/img1.jpg is
                    // sent under img1.jpg.
                    files.put(upLoadImgUrl.substring(upLoadImgUrl.lastIndexOf("/") + 1),new File(upLoadImgUrl));
                }
            }
            //上传图片
            uploadImgs(files);
        }
    }

    //上传图片
    private void uploadImgs(HashMap<String, File> files) {
        AccountApi.uploadFile(files, new SimpleOnHttpTaskListener<UploadBean>() {

            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(UploadBean bean) {
                if(bean != null && bean.checkSuccess()){
                    // If the server returns no URLs, the review is not posted and no message is
                    // shown.
                    if(ListUtils.isEmpety(bean.getData().getUrl()))
                        return;
                    //服务器返回的外网图片地址
                    List<UploadBean.DataBean.UrlBean> urlBeanList = bean.getData().getUrl();
                    StringBuffer imgSB = new StringBuffer();
                    for (int i=0; i<urlBeanList.size();i++){
                        imgSB.append(urlBeanList.get(i).getFileUrl());
                        imgSB.append(",");
                    }
                    img_url = imgSB.toString();
                    if(!TextUtils.isEmpty(img_url)){
                        // Removes the trailing comma, turning "u1,u2," into "u1,u2" before the
                        // review is posted.
                        addReviewDate(img_url.substring(0,img_url.length()-1));
                    }else{
                        addReviewDate("");
                    }
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                ToastUtil.showShort(""+resposeCode);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    //添加评论
    private void addReviewDate(String pics) {
        HashMap<String,String> param = new HashMap<>();
        param.put("hid",mHid);
        param.put("type",mType);
        // The saved login token is sent with each review; pics is empty when no images were
        // uploaded.
        param.put("token", SPCacheUtil.getToken());
        param.put("img_url",pics);
        param.put("content",mContent);
        param.put("tag",mSign);
        ApartmanetApi.addHouseReview(param, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(BaseBean bean) {

                if(bean != null && bean.checkSuccess()){
                    // On success opens the list of all reviews for the same house and closes this
                    // form.
                    startActivity(new Intent(mContext,RentAllReviewActivity.class).putExtra("HID",mHid));
                    finish();
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                ToastUtil.showShort(""+resposeCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //添加图片
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {//点击选择图片
            switch (type) {
                // Type 0 opens the album with request code 100, whose result arrives in
                // onActivityResult.
                case 0:
                    // 进入相册
                    ImageSelectUtil.startPhotos((Activity) mContext, imageList, 100);
                    break;
                case 1:
                    // 删除图片
                    pathList.remove(position);
                    // The guard covers a removal made before compression has reached this
                    // position, which keeps the two lists aligned by index.
                    if (position < zipImgList.size())
                        zipImgList.remove(position);
                    adapter.notifyItemRemoved(position);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case 100:
                    // Each pick replaces the previous selection, so zipImgList is cleared and
                    // rebuilt from the new paths.
                    pathList = Album.parseResult(data);
                    zipImgList.clear();
                    adapter.setList(pathList);
                    showGifLoadingDialog();
                    // Compression runs off the main thread under the loading dialog, and the loop
                    // dismisses the dialog once every path is done.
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
                    break;
                default:
                    break;
            }
        }
    }
}
