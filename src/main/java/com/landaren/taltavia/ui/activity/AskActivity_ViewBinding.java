/*
 * Connects AskActivity's annotated fields to views found by id under the given root view. Clicks
 * on the consultant invitation view go through a debouncing listener to AskActivity.onClick.
 * unbind reverses this: it clears the fields, removes the listener and drops the target, and a
 * second call throws IllegalStateException.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AskActivity_ViewBinding implements Unbinder {
    private AskActivity target;

    private View toAskConsultantView;

    @UiThread
    public AskActivity_ViewBinding(AskActivity target) {
        // Uses the window's decor view as the root, so the views are looked up in the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AskActivity_ViewBinding(final AskActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the view is kept so that
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.toAskConsultant, "field 'toAskConsultant' and method 'onClick'");
        target.toAskConsultant = Utils.castView(view, R.id.toAskConsultant, "field 'toAskConsultant'", TextView.class);
        toAskConsultantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", EditText.class);
        target.questionContent = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'questionContent'", EditText.class);
        target.choiceField = Utils.findRequiredViewAsType(source, R.id.choice_field, "field 'choiceField'", TextView.class);
        target.choiceFieldCard = Utils.findRequiredViewAsType(source, R.id.choice_field_card, "field 'choiceFieldCard'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AskActivity target = this.target;
        // target is set to null before the fields are cleared, so any later call fails here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toAskConsultant = null;
        target.questionTitle = null;
        target.questionContent = null;
        target.choiceField = null;
        target.choiceFieldCard = null;

        toAskConsultantView.setOnClickListener(null);
        toAskConsultantView = null;
    }
}
