/*
 * Builds the screen where a user writes a question, picks one or more field tags and may invite a
 * consultant, then posts it to "/faq/ask". initViews starts the tag download, attaches the length
 * limit to the content box and reads any consultant passed in; the tag response fills mList and
 * the TagFlowLayout adapter. The publish button checks the title and tag selection, filters rapid
 * repeat taps, then calls confirmQuestion. confirmQuestion fills the title, content, industryId
 * and type fields that toAskQuestion reads, so those two must run in that order. Picking a
 * consultant in ConsultantListActivity replaces advId through onActivityResult.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.AskFieldAdapter;
import com.landaren.taltavia.api.CommunityAPI;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.ClassifyFieldBean;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.NorderenDialog;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问确认发布页面
 */
public class AskActivity extends TopBarActivity {

    /**
     * Two accepted taps on publish must be at least this many milliseconds apart.
     */
    private final static long TIME = 800; //定义最近二次有效点击的时间间隔
    /**
     * Static, so the timestamp is shared by every AskActivity instance and outlives one screen; it
     * only moves when a tap is accepted.
     */
    private static long lastClickTime; //最后一次有效点击的时间戳

    @BindView(R.id.toAskConsultant)
    TextView toAskConsultant;
    @BindView(R.id.question_title)
    EditText questionTitle;
    @BindView(R.id.question_content)
    EditText questionContent;
    @BindView(R.id.choice_field)
    TextView choiceField;
    @BindView(R.id.choice_field_card)
    TagFlowLayout choiceFieldCard;

    /**
     * Tag data behind choiceFieldCard; the positions from getSelectedList index into this list, so
     * it must be the list the adapter was built from. It stays empty if the tag request fails or
     * returns no data.
     */
    private List<ClassifyFieldBean.DataBean> mList = new ArrayList<>();
    /**
     * Consultant id from the launching intent or from onActivityResult; empty or null sends the
     * question without a consultant.
     */
    private String advId;
    private String title;
    private String content;
    private String industryParam;
    private String industryId;
    private String type;

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.community_ask_title));
        // Back button: leaves at once when the title is empty, otherwise asks for confirmation
        // first; cancelling keeps the user on the page.
        addLeftItemView(new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                if (TextUtils.isEmpty(questionTitle.getText().toString())) {
                    finish();
                } else {
                    DialogUtil.showTitleDialog(mContext, getString(R.string.community_ask_dialog_title),
                            getString(R.string.community_ask_dialog_info), new NorderenDialog.OnBtnClickListener() {
                                @Override
                                public void onEnter(Dialog dialog) {
                                    finish();
                                }

                                @Override
                                public void onCancle() {

                                }
                            });
                }
            }
        });

        addRightItemView(getString(R.string.publish_text), ContextCompat.getColor(mContext, R.color.color_1b1b1b),
                15, new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                // Checks the raw title, so a title of only spaces passes here and is rejected
                // later in confirmQuestion after trimming. When both the title and the tags are
                // missing, only the title message is shown.
                if (TextUtils.isEmpty(questionTitle.getText().toString())
                        || ListUtils.setIsEmpty(choiceFieldCard.getSelectedList())) {
                    if (TextUtils.isEmpty(questionTitle.getText().toString())) {
                        ToastUtil.showShort(getString(R.string.please_input_title_text));
                        return;
                    }

                    if (ListUtils.setIsEmpty(choiceFieldCard.getSelectedList())) {
                        ToastUtil.showShort(getString(R.string.please_select_field_text));
                        return;
                    }
                } else {
                    // Taps closer than TIME to the last accepted tap are ignored, so repeated taps
                    // do not post the same question twice.
                    if (isFastDoubleClick()) {
                        return;
                    } else {
                        confirmQuestion();
                    }
                }
            }
        });
    }

    // 双击判断
    public static boolean isFastDoubleClick() {
        // With TIME 800: an accepted tap at 1000 ms stores 1000; a tap at 1500 gives a gap of 500
        // and is rejected without moving the stamp; a tap at 1900 gives 900, is accepted and
        // stores 1900. A gap of zero or less also counts as accepted.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    // 限制编辑框字数
    private void editListener() {
        questionContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the content passes 100 characters, shows a notice, deletes from one
                // character before the cursor start to the cursor end, writes the text back and
                // puts the cursor at the old start.
                selectionStart = questionContent.getSelectionStart();
                selectionEnd = questionContent.getSelectionEnd();
                if (temp.length() > 100) {
                    ToastUtil.showShort(getString(R.string.community_ask_edit_toast_text));
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    questionContent.setText(s);
                    questionContent.setSelection(tempSelection);
                }
            }
        });
    }

    // Determine whether the input is valid
    private void confirmQuestion() {
        title = questionTitle.getText().toString().trim();
        content = questionContent.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            content = "";
        }

        // Adds a comma after each selected tag id, then drops the last comma: positions holding
        // ids 5 and 9 give "5,9," and then "5,9". No selection gives an empty industryId, which is
        // rejected below.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i : choiceFieldCard.getSelectedList()) {
            stringBuffer.append(mList.get(i).getId());
            stringBuffer.append(",");
        }
        industryParam = stringBuffer.toString();
        if (TextUtils.isEmpty(industryParam)) {
            industryId = "";
        } else {
            industryId = industryParam.substring(0, industryParam.length() - 1);
        }

        // type：1 无顾问；2 有顾问
        if (TextUtils.isEmpty(advId)) {
            type = "1";
        } else {
            type = "2";
        }

        // Repeats the publish button's checks on the trimmed title and the joined ids.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort(getString(R.string.please_input_title_text));
            return;
        }

        if (TextUtils.isEmpty(industryId)) {
            ToastUtil.showShort(getString(R.string.please_select_field_text));
            return;
        }

        toAskQuestion();
    }

    // 提问顾问
    private void toAskQuestion() {
        HttpParam param = new HttpParam("/faq/ask");
        param.putParam("advId", advId);
        param.putParam("content", content);
        param.putParam("industryId", industryId);
        param.putParam("mTitle", title);
        param.putParam("type", type);
        param.putParam("token", SPCacheUtil.getToken());
        CommunityAPI.askQuestion(param, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            // Only a response whose checkSuccess holds shows the server message and closes the
            // page; other responses and failures leave the form as it was, so the user can retry.
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    ToastUtil.showShort(bean.getMsg());
                    finish();
                }
            }

            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onFinish() {
                // Closes the loading dialog opened in onBegin.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_ask_act;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initViews() {
        getTagDate();
        editListener();
        // A consultant passed in by the caller presets the invitation; without a name the
        // invitation text keeps its layout default.
        advId = getIntent().getStringExtra("consultant_id");
        String cName = getIntent().getStringExtra("consultant_name");

        if (!TextUtils.isEmpty(cName)) {
            toAskConsultant.setText(StringUtils.linkString(getString(R.string.you_invited_text),
                    cName, getString(R.string.base_ask_text)));
        }
    }

    // 问题领域标签
    private void getTagDate() {
        // Requests the tags with the argument "4"; a successful, non-empty result replaces mList
        // and builds a new adapter from it.
        CommunityAPI.getTag("4", new SimpleOnHttpTaskListener<ClassifyFieldBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(ClassifyFieldBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    if (!ListUtils.isEmpety(bean.getData())) {
                        mList = bean.getData();
                        AskFieldAdapter mAdapter = new AskFieldAdapter(mContext, mList);
                        choiceFieldCard.setAdapter(mAdapter);
                    }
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

    @OnClick(R.id.toAskConsultant)
    public void onClick() {
        // Opens the consultant list with show_type 1; the choice comes back through
        // onActivityResult.
        Intent intent = new Intent(mContext, ConsultantListActivity.class);
        intent.putExtra("show_type", 1);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, not requestCode; result 22 carries the chosen consultant's
        // id and name, which replace advId and the invitation text. Any other result leaves both
        // unchanged.
        switch (resultCode) {
            // 返回选择的顾问信息
            case 22:
                String consultantId = data.getStringExtra("consultant_id");
                String consultantName = data.getStringExtra("consultant_name");
                advId = consultantId;
                toAskConsultant.setText(StringUtils.linkString(getString(R.string.you_invited_text),
                        consultantName, getString(R.string.base_ask_text)));
                break;
        }
    }
}
