/*
 * Binds a MessageFragment's pull-down view and the hint image, time and content views of its
 * message rows to the fragment's fields. It also routes clicks on four row containers to the
 * fragment's onViewClicked. The constructor fills the fields and listeners from a source view, and
 * unbind clears them again. unbind may be called once per binding, after which the fragment holds
 * no bound views.
 */
package com.landaren.taltavia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Each of the four view fields keeps one clickable row so unbind can detach its listener; they
   * are set in the constructor and nulled in unbind.
   */
  private View view2131297821;

  private View view2131296939;

  private View view2131297523;

  private View view2131296854;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has another type, so the layout must contain every one of these ids.
    target.mPullrefresh = Utils.findRequiredViewAsType(source, R.id.pullrefresh, "field 'mPullrefresh'", XPullDownView.class);
    target.mSysHintImg = Utils.findRequiredViewAsType(source, R.id.sys_hintImg, "field 'mSysHintImg'", ImageView.class);
    target.mSyssMsgTime = Utils.findRequiredViewAsType(source, R.id.sys_msg_time, "field 'mSyssMsgTime'", TextView.class);
    target.mSysMsgContent = Utils.findRequiredViewAsType(source, R.id.sys_msg_content, "field 'mSysMsgContent'", TextView.class);
    target.mKefuHintImg = Utils.findRequiredViewAsType(source, R.id.kefu_hintImg, "field 'mKefuHintImg'", ImageView.class);
    target.mKefuMsgTime = Utils.findRequiredViewAsType(source, R.id.kefu_msg_time, "field 'mKefuMsgTime'", TextView.class);
    target.mQaHintImg = Utils.findRequiredViewAsType(source, R.id.qa_hintImg, "field 'mQaHintImg'", ImageView.class);
    target.mQaMsgTime = Utils.findRequiredViewAsType(source, R.id.qa_msg_time, "field 'mQaMsgTime'", TextView.class);
    target.mQaMsgContent = Utils.findRequiredViewAsType(source, R.id.qa_msg_content, "field 'mQaMsgContent'", TextView.class);
    target.mImHintImg = Utils.findRequiredViewAsType(source, R.id.im_hintImg, "field 'mImHintImg'", ImageView.class);
    target.mImMsgTime = Utils.findRequiredViewAsType(source, R.id.im_msg_time, "field 'mImMsgTime'", TextView.class);
    target.mImMsgContent = Utils.findRequiredViewAsType(source, R.id.im_msg_content, "field 'mImMsgContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sys_msg_rl, "method 'onViewClicked'");
    view2131297821 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap gives one onViewClicked call; all four rows share that handler
    // and pass the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_msg_rl, "method 'onViewClicked'");
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_msg_rl, "method 'onViewClicked'");
    view2131297523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_msg_rl, "method 'onViewClicked'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind is rejected rather than ignored, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullrefresh = null;
    target.mSysHintImg = null;
    target.mSyssMsgTime = null;
    target.mSysMsgContent = null;
    target.mKefuHintImg = null;
    target.mKefuMsgTime = null;
    target.mQaHintImg = null;
    target.mQaMsgTime = null;
    target.mQaMsgContent = null;
    target.mImHintImg = null;
    target.mImMsgTime = null;
    target.mImMsgContent = null;

    // Removing the listeners drops the anonymous classes that capture target, so the rows no
    // longer keep the fragment reachable.
    view2131297821.setOnClickListener(null);
    view2131297821 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
  }
}
