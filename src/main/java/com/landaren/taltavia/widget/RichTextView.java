package com.landaren.taltavia.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.net.imageloder.ImageLoader;

/**
 * Shows rich text as a column of text blocks and images, in the order they are added.
 */
public class RichTextView extends LinearLayout {

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The index just past the last block, where the next block is appended. */
    public int getLastIndex() {
        return getChildCount();
    }

    public void clearAllLayout() {
        removeAllViews();
    }

    /** Adds a block of text; HTML markup in it is rendered. */
    public void addTextViewAtIndex(int index, String text) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setLineSpacing(0, 1.2f);
        textView.setText(Html.fromHtml(text));
        addView(textView, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Adds an image loaded from the url, full width, keeping its aspect ratio. */
    public void addImageViewAtIndex(int index, String imagePath) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        params.setMargins(0, margin, 0, margin);
        addView(imageView, index, params);
        ImageLoader.loadImage(imageView, imagePath);
    }
}
