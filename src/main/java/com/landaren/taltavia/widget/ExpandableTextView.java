/*
 * Builds a vertical pair of text views in code: the content, limited to COLLAPSED_LINES lines, and
 * a centred toggle below it. onMeasure lays the full text out off screen at the available width
 * and shows the toggle only when the text needs more lines than the limit. A click on the toggle
 * flips expanded, lifting or restoring the line limit and swapping the label. setText resets to
 * the folded state.
 */
package com.landaren.taltavia.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;

/**
 * A text that shows its first lines and a toggle below them to show the whole text and fold it
 * again. The toggle appears only when the text is longer than the folded lines.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 4;
    private final TextView contentTv;
    private final TextView toggleTv;
    /**
     * Whether the content currently shows all its lines; flipped by the toggle and reset by
     * setText.
     */
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentTv = new TextView(context);
        contentTv.setTextColor(Color.parseColor("#666666"));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTv.setLineSpacing(0, 1.2f);
        contentTv.setMaxLines(COLLAPSED_LINES);
        addView(contentTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        toggleTv = new TextView(context);
        toggleTv.setTextColor(Color.parseColor("#FF523D"));
        toggleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleTv.setGravity(Gravity.CENTER);
        // 8 dp of vertical padding, truncated to whole pixels.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        toggleTv.setPadding(0, pad, 0, pad);
        toggleTv.setText(R.string.expand);
        // Hidden until onMeasure finds the text long enough.
        toggleTv.setVisibility(GONE);
        toggleTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                // Integer.MAX_VALUE removes the line limit. The toggle stays visible while
                // expanded, because onMeasure counts the lines of the full text, not of what is
                // shown.
                contentTv.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
                toggleTv.setText(expanded ? R.string.collapse : R.string.expand);
            }
        });
        addView(toggleTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets the text folded. */
    public void setText(CharSequence text) {
        expanded = false;
        contentTv.setMaxLines(COLLAPSED_LINES);
        contentTv.setText(text);
        toggleTv.setText(R.string.expand);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The toggle is needed only when the full text takes more lines than the folded view.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()
                - contentTv.getCompoundPaddingLeft() - contentTv.getCompoundPaddingRight();
        // The width excludes this layout's padding and the content's compound padding, so the
        // trial layout wraps lines where contentTv will.
        boolean foldable = false;
        // A zero width, as given by an unspecified measure spec, or empty text leaves the toggle
        // hidden.
        if (width > 0 && !TextUtils.isEmpty(contentTv.getText())) {
            StaticLayout layout = new StaticLayout(contentTv.getText(), contentTv.getPaint(), width,
                    Layout.Alignment.ALIGN_NORMAL, contentTv.getLineSpacingMultiplier(),
                    contentTv.getLineSpacingExtra(), contentTv.getIncludeFontPadding());
            // Example: text that wraps to 6 lines makes foldable true; exactly 4 lines leave the
            // toggle hidden.
            foldable = layout.getLineCount() > COLLAPSED_LINES;
        }
        int visibility = foldable ? VISIBLE : GONE;
        // Visibility is set only when it changes, since setting it requests another layout.
        if (toggleTv.getVisibility() != visibility) {
            toggleTv.setVisibility(visibility);
        }
        // The toggle's visibility is settled before super.onMeasure, so its height counts in this
        // same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
