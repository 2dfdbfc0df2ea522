/*
 * Shows a question's title and lets the user post a text reply to it. The question id and title
 * come from the "qid" and "q_title" intent extras, read in initViews. The publish item in the top
 * bar first passes a click throttle and then calls toAnswerQuestion. That method trims the typed
 * reply, rejects an empty one with a toast, and otherwise sends the reply with the id through
 * CommunityAPI.replyQuestion. Only a response that passes checkSuccess shows a centered success
 * toast, sets RESULT_OK and closes the screen.
 */
package com.landaren.taltavia.ui.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.CommunityAPI;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

/**
 * 回答问题
 *
 */

public class AnswerQuestionActivity extends TopBarActivity {


    /**
     * 点击时间间隔
     */
    private final static int SPACE_TIME = 800;

    /**
     * Time of the last click that isFastDoubleClick accepted. Because the field is static, every
     * instance of this activity shares it.
     */
    private static long lastClickTime;

    @BindView(R.id.question_name)
    TextView questionName;
    @BindView(R.id.confirm_replay)
    EditText confirmReplay;

    private String questionId;

    String replyContent;

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.base_ask_text));

        addRightItemView(getString(R.string.publish_text), new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                if (!isFastDoubleClick()) {
                    //两次点击按钮之间的点击间隔不能少于800毫秒
                    toAnswerQuestion();
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_answer_question_act;
    }

    @Override
    protected void initViews() {
        questionId = getIntent().getStringExtra("qid");
        questionName.setText(getIntent().getStringExtra("q_title"));
    }

    private void toAnswerQuestion() {

        // Trimming makes a reply made only of whitespace count as empty.
        replyContent = confirmReplay.getText().toString().trim();

        if(TextUtils.isEmpty(replyContent)){
            ToastUtil.showShort(getString(R.string.please_input_ask_content_text));
        }else {
            CommunityAPI.replyQuestion(replyContent, questionId, new SimpleOnHttpTaskListener<BaseBean>() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onSuccess(BaseBean baseBean) {
                    // Only a non-null body that passes checkSuccess counts as published. Otherwise
                    // the screen stays open and the typed reply stays in the field.
                    if (baseBean != null && baseBean.checkSuccess()) {
                        //回复成功
                        Toast toast = Toast.makeText(mContext, R.string.pulish_success_text, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        // The toast's default view is cast to LinearLayout so the success icon can
                        // be inserted at index 0, which places it before the message text.
                        LinearLayout toastView = (LinearLayout) toast.getView();
                        ImageView imageCodeProject = new ImageView(mContext);
                        imageCodeProject.setImageResource(R.drawable.icon_success_apply);
                        toastView.addView(imageCodeProject, 0);
                        toast.show();

                        // RESULT_OK tells the screen that started this one for a result that a
                        // reply was posted. It has to be set before finish so the result is
                        // delivered.
                        setResult(RESULT_OK);

                        finish();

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


    }

    /**
     * Returns true when less than SPACE_TIME ms have passed since the last accepted click, and in
     * that case leaves lastClickTime alone, so the window is counted from the accepted click.
     * Example: a click accepted at 10000 and a click at 10500 give a gap of 500, which is
     * rejected; a click at 10900 gives 900, which is accepted and stored. The first call sees a
     * huge gap and is accepted, and a gap of zero or less is also accepted and stored.
     */
    public static boolean isFastDoubleClick() {
        boolean flag;
        long curr = System.currentTimeMillis();
        long timeD = curr - lastClickTime;
        if (0 < timeD && timeD < SPACE_TIME) {
            flag = true;
        } else {
            lastClickTime = curr;
            flag = false;
        }
        return flag;
    }
}
