/*
 * Folds text by capping the line count: setExpanded switches the cap between a fixed number of
 * lines and no limit, the click listener flips it, and setText drops back to the folded cap.
 */
package com.taltavia.hoolihomereborn.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * A long text shown folded to a few lines with an ellipsis; a tap unfolds it, another folds it
 * again. New text starts folded.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 4;

    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!expanded);
            }
        });
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Integer.MAX_VALUE serves as no line limit when unfolded.
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Only an unfolded view is folded back, so each new text starts at the folded cap.
        if (expanded) {
            setExpanded(false);
        }
    }
}
