/*
 * Hosts one message fragment chosen by the "position" extra. A value of 0 shows system messages, 1
 * shows Q&A messages, and any other value closes the screen.
 */
package com.landaren.taltavia.ui.activity;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.WindowActivity;
import com.landaren.taltavia.ui.fragment.QAMsgFragment;
import com.landaren.taltavia.ui.fragment.SystemMsgFragment;

/**
 * 消息
 */
public class SystemAndQAMsgActivity extends WindowActivity {

    private int mPosition;

    @Override
    protected int getContentView() {
        return R.layout.norderen_system_qa_msg_activity;
    }

    @Override
    protected void initViews() {
        // A missing extra reads as -1, which falls to the default branch and finishes.
        mPosition = getIntent().getIntExtra("position", -1);
        // A recreated screen already holds its restored fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.sys_qs_root) != null) return;
        switch (mPosition) {
            case 0: // 系统消息
                // commitAllowingStateLoss does not throw when the transaction runs after the state
                // has been saved.
                getSupportFragmentManager().beginTransaction().add(R.id.sys_qs_root, new SystemMsgFragment()).commitAllowingStateLoss();
                break;
            case 1: // 问答消息
                getSupportFragmentManager().beginTransaction().add(R.id.sys_qs_root, new QAMsgFragment()).commitAllowingStateLoss();
                break;
            default:
                finish();
                break;
        }
    }
}
