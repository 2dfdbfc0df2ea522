/*
 * Adds a shared top bar above the window's content and provides helpers that fill it. onCreate
 * first lets WindowActivity find windowView, then inserts the TopBarView and a grey strip at the
 * top of it, adds a left item that finishes the activity, and only then calls the subclass's
 * initTopBar. Every helper passes a view and click listener to TopBarView, so they work only after
 * onCreate has built the bar; their text sizes are read as pixels or as scaled units depending on
 * the overload.
 */
package com.landaren.taltavia.base.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

public abstract class TopBarActivity extends WindowActivity {
    /**
     * Image of the default left item made in addTopBar, kept so setLeftItemDrawable can swap its
     * icon.
     */
    private ImageView mLeftImg;
    private TopBarView topBarView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar is built before initTopBar, so a subclass's add calls find topBarView set;
        // windowView was already found by WindowActivity.onCreate inside super.onCreate.
        addTopBar();

        initTopBar();
    }

    private void addTopBar() {
        topBarView = new TopBarView(this);
        topBarView.setId(R.id.base_top_bar_id);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.base_top_bar_height));
        topBarView.setLayoutParams(lp);

        // Indexes 0 and then 1 put the bar and the grey strip above any views already in
        // windowView, in that order.
        windowView.addView(topBarView, 0);


        View grayView = new View(mContext);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.base_item_height));
        grayView.setLayoutParams(lp2);
        grayView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_item_color));

        windowView.addView(grayView, 1);

        // Default left item closes the activity; subclasses can add their own left item, as
        // BaseWebViewActivity does.
        mLeftImg = addLeftItemView(new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                finish();
            }
        });

    }

    /**
     * 添加标题布局视图
     *
     * @param titleView 标题布局视图
     */
    protected void addTitleItemView(View titleView) {
        topBarView.addTitleItem(titleView);
    }

    /**
     * 添加左侧顶栏项
     *
     * @param l 点击监听
     * @return 左侧顶栏图片视图
     */
    protected ImageView addLeftItemView(TopBarView.OnTopBarItemClickListener l) {
        return topBarView.addLeftItem(l);
    }

    protected void addLeftItemView(View leftView, final TopBarView.OnTopBarItemClickListener l) {
        topBarView.addLeftItem(leftView, l);
    }

    protected void setLeftItemDrawable(int res){
        // Does nothing when addTopBar stored no left image.
        if(mLeftImg != null){
            mLeftImg.setImageResource(res);
        }
    }

    /**
     * 是否显示左侧顶栏项
     *
     * @param isShow true,显示,false,隐藏
     */
    protected void showLeftItemView(boolean isShow) {
        topBarView.showLeftItem(isShow);
    }

    /**
     * 添加右侧顶栏项
     *
     * @param rightView 右侧顶栏视图
     * @param l         右侧顶栏视图点击监听
     */
    protected void addRightItemView(View rightView, final TopBarView.OnTopBarItemClickListener l) {
        topBarView.addRightItem(rightView, l);
    }

    protected void addRightItemView(int drawableres, String text, final TopBarView.OnTopBarItemClickListener l) {
        Drawable drawable = ContextCompat.getDrawable(mContext, drawableres);
        // Bounds come from the drawable's minimum size, and the drawable is placed left of the
        // text with a 5dp gap.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //设置右侧控件
        AppCompatTextView rightText = new AppCompatTextView(TopBarActivity.this);
        rightText.setTextColor(Color.BLACK);
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.norderen_15dp));
        rightText.setText(text);
        rightText.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.norderen_5dp));
        rightText.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);

        topBarView.addRightItem(rightText, l);
    }

    protected void addRightItemView(String rightStr, final TopBarView.OnTopBarItemClickListener l) {
        TextView rightText = new TextView(TopBarActivity.this);
        rightText.setTextColor(Color.BLACK);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.norderen_15dp));
        rightText.setText(rightStr);
        topBarView.addRightItem(rightText, l);
    }

    protected void addRightItemView(String rightStr, int color, float size, final TopBarView.OnTopBarItemClickListener l) {
        TextView rightText = new TextView(TopBarActivity.this);
        rightText.setTextColor(color);
        // Here size goes through the one-argument setTextSize and is read as scaled pixels,
        // whereas addRightSecondItemView with the same parameters reads it as pixels.
        rightText.setTextSize(size);
        rightText.setText(rightStr);
        topBarView.addRightItem(rightText, l);
    }

    /**
     * The id is passed to setImageResource, so it must name a drawable.
     */
    protected void addRightItemView(int rightStrId, final TopBarView.OnTopBarItemClickListener l) {
        ImageView rightImg = new ImageView(TopBarActivity.this);
        rightImg.setImageResource(rightStrId);
        topBarView.addRightItem(rightImg, l);
    }

    /**
     * 是否显示右侧顶栏项
     *
     * @param isShow true,显示,false,隐藏
     */
    protected void showRightItemView(boolean isShow) {
        topBarView.showRightItem(isShow);
    }

    /**
     * 添加右侧第二个顶栏项
     *
     * @param rightView 右侧第二个顶栏视图
     * @param l         点击监听
     */
    protected void addRightSecondItemView(View rightView, final TopBarView.OnTopBarItemClickListener l) {
        topBarView.addRightSecondItem(rightView, l);
    }

    protected void addRightSecondItemView(String rightStr, final TopBarView.OnTopBarItemClickListener l) {
        // Black text at the 15dp dimension, handed as pixels to the overload below.
        addRightSecondItemView(rightStr, Color.BLACK, getResources().getDimension(R.dimen.norderen_15dp), l);
    }

    protected void addRightSecondItemView(String rightStr, int colorText, float size, final TopBarView.OnTopBarItemClickListener l) {
        TextView rightText = new TextView(TopBarActivity.this);
        rightText.setTextColor(colorText);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        rightText.setText(rightStr);
        topBarView.addRightSecondItem(rightText, l);
    }

    protected void addRightSecondItemView(int rightImgResId, final TopBarView.OnTopBarItemClickListener l) {
        ImageView rightImg = new ImageView(TopBarActivity.this);
        rightImg.setImageResource(rightImgResId);
        topBarView.addRightSecondItem(rightImg, l);
    }

    /**
     * 是否显示右侧第二个顶栏项
     *
     * @param isShow true,显示,false,隐藏
     */
    protected void showRightSecondItemView(boolean isShow) {
        topBarView.showRightSecondItem(isShow);
    }


    /**
     * 设置标题文字
     *
     * @param titleText 标题文字
     */
    protected void setTitle(String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            // Titles shorter than ten characters are kept; longer ones keep the first ten and add
            // an ellipsis, so "ABCDEFGHIJKL" becomes "ABCDEFGHIJ…" and a title of exactly ten
            // characters also gains one. A null or empty title leaves the bar unchanged.
            if (titleText.length() < 10) {
                setTitle(titleText, ContextCompat.getColor(mContext, R.color.color_333333), getResources().getDimension(R.dimen.base_title_bar_text_size));
            } else {
                setTitle(titleText.substring(0, 10) + "…", ContextCompat.getColor(mContext, R.color.color_333333), getResources().getDimension(R.dimen.base_title_bar_text_size));
            }
        }
    }

    /**
     * 设置标题文字、字体颜色和字体大小
     *
     * @param titleText 标题文字
     * @param textColor 文字颜色
     * @param textSize  文字大小
     */
    protected void setTitle(String titleText, int textColor,float textSize) {
        topBarView.setTitle(titleText, textColor,textSize);
    }

    /**
     * Called once from onCreate after the bar and default left item exist; subclasses set their
     * title and extra items here.
     */
    protected abstract void initTopBar();
}
