/*
 * Ties AnswerQuestionActivity's questionName and confirmReplay fields to the views with ids
 * question_name and confirm_replay. The views are looked up under the activity's decor view unless
 * another root view is passed in. Utils.findRequiredViewAsType fails when a view is missing or has
 * the wrong type. unbind clears both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class AnswerQuestionActivity_ViewBinding implements Unbinder {
  private AnswerQuestionActivity target;

  @UiThread
  public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target, View source) {
    this.target = target;

    target.questionName = Utils.findRequiredViewAsType(source, R.id.question_name, "field 'questionName'", TextView.class);
    target.confirmReplay = Utils.findRequiredViewAsType(source, R.id.confirm_replay, "field 'confirmReplay'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionName = null;
    target.confirmReplay = null;
  }
}
