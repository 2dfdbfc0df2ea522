/*
 * Binds QuestionInfoActivity's annotated fields to views in its layout, wires the answer_question
 * click to the activity's onClick, and clears all of it again on unbind. The one-argument
 * constructor searches under the window's decor view, so the activity's content view must be set
 * before binding. Each lookup is required, so a missing id or a view of the wrong type throws
 * instead of leaving a field null.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.DrawableTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class QuestionInfoActivity_ViewBinding implements Unbinder {
  private QuestionInfoActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed on it.
   */
  private View answerQuestionView;

  @UiThread
  public QuestionInfoActivity_ViewBinding(QuestionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionInfoActivity_ViewBinding(final QuestionInfoActivity target, View source) {
    this.target = target;

    View view;
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'questionContent'", TextView.class);
    target.questionQuizzer = Utils.findRequiredViewAsType(source, R.id.question_quizzer, "field 'questionQuizzer'", TextView.class);
    target.questionTime = Utils.findRequiredViewAsType(source, R.id.question_time, "field 'questionTime'", TextView.class);
    target.questionAnswerCount = Utils.findRequiredViewAsType(source, R.id.question_answer_count, "field 'questionAnswerCount'", TextView.class);
    target.questionRl = Utils.findRequiredViewAsType(source, R.id.question_rl, "field 'questionRl'", LinearLayout.class);
    target.answerRecyclerview = Utils.findRequiredViewAsType(source, R.id.question_answer_recyclerview, "field 'answerRecyclerview'", RecyclerView.class);
    // The view is looked up once, cast into the field and given the listener;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the activity's onClick.
    view = Utils.findRequiredView(source, R.id.answer_question, "field 'answerQuestion' and method 'onClick'");
    target.answerQuestion = Utils.castView(view, R.id.answer_question, "field 'answerQuestion'", DrawableTextView.class);
    answerQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.no_result_layout, "field 'noResultLayout'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTitle = null;
    target.questionContent = null;
    target.questionQuizzer = null;
    target.questionTime = null;
    target.questionAnswerCount = null;
    target.questionRl = null;
    target.answerRecyclerview = null;
    target.answerQuestion = null;
    target.noResultLayout = null;
    target.tagLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    answerQuestionView.setOnClickListener(null);
    answerQuestionView = null;
  }
}
