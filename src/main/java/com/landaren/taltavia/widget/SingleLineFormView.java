/*
 * A one-row form item built from an inflated layout with a left image and label, an edit field,
 * right text and image, two further texts, a switch and a bottom line. The constructor binds these
 * views and applies XML attributes by their index in the SingleLineFormView styleable, setting
 * text, colors, sizes and visibility. The public setters change the same views at run time, and
 * most of them also make the view they touch visible.
 */
package com.landaren.taltavia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landaren.taltavia.R;

/**
 * 单行表单view
 **/
public class SingleLineFormView extends LinearLayout {
    @BindView(R.id.formview_left_img)
    ImageView mLeftImg;
    @BindView(R.id.formview_left_text)
    TextView mLeftTv;
    @BindView(R.id.formview_right_text)
    TextView mRightTv;
    @BindView(R.id.formview_right_img)
    ImageView mRightImg;
    @BindView(R.id.formview_bottom_line)
    View mBottomLine;
    @BindView(R.id.formview_left_et)
    EditText mLeftEt;
    @BindView(R.id.single_form_parent)
    LinearLayout mRootView;
    @BindView(R.id.formview_imgsecond_text)
    TextView mImgSecondTv;
    @BindView(R.id.formview_img_text)
    TextView mImgTv;
    @BindView(R.id.formview_switch)
    Switch mSwitch;

    /**
     * This is the only constructor, so the view always receives an attribute set, as happens when
     * it is inflated from XML.
     */
    public SingleLineFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With this view as root, the layout is attached here and inflate returns this view
        // itself, so ButterKnife fills this object's fields. No field may be used before the bind.
        View view = LayoutInflater.from(context).inflate(R.layout.norderen_single_form_view, this);
        ButterKnife.bind(view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SingleLineFormView);

        // 按 R.styleable.SingleLineFormView 中的属性下标处理
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    mLeftEt.setHintTextColor(typedArray.getColor(attr, getResources().getColor(R.color.color_999999)));
                    break;
                case 1:
                    mLeftEt.setHint(typedArray.getString(attr));
                    break;
                case 2:
                    mLeftEt.setTextColor(typedArray.getColor(attr, getResources().getColor(R.color.color_333333)));
                    break;
                case 3:
                    mLeftEt.setText(typedArray.getString(attr));
                    break;
                case 4:
                    // Reads the size in pixels. The fallback is 13 sp converted to px, so a scaled
                    // density of 2.0 gives 26 px. COMPLEX_UNIT_PX stops the value from being
                    // scaled a second time.
                    mLeftEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                                    getResources().getDisplayMetrics())));
                    break;
                case 5:
                    // Setting only the color is enough to make this text visible; the same holds
                    // for cases 6, 8 and 9.
                    mImgSecondTv.setVisibility(VISIBLE);
                    mImgSecondTv.setTextColor(typedArray.getColor(attr, getResources().getColor(R.color.color_999999)));
                    break;
                case 6:
                    mImgSecondTv.setVisibility(VISIBLE);
                    mImgSecondTv.setText(typedArray.getString(attr));
                    break;
                case 7:
                    mImgSecondTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                                    getResources().getDisplayMetrics())));
                    break;
                case 8:
                    mImgTv.setVisibility(VISIBLE);
                    mImgTv.setTextColor(typedArray.getColor(attr, getResources().getColor(R.color.color_333333)));
                    break;
                case 9:
                    mImgTv.setVisibility(VISIBLE);
                    mImgTv.setText(typedArray.getString(attr));
                    break;
                case 10:
                    mImgTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                                    getResources().getDisplayMetrics())));
                    break;
                case 11:
                    mLeftTv.setTextColor(typedArray.getColor(attr, getResources().getColor(R.color.color_333333)));
                    break;
                case 12:
                    mLeftTv.setText(typedArray.getString(attr));
                    break;
                case 13:
                    mLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                                    getResources().getDisplayMetrics())));
                    break;
                case 14:
                    // The -1 fallback is used only if the attribute holds no resource id.
                    mLeftImg.setImageResource(typedArray.getResourceId(attr, -1));
                    break;
                case 15:
                    mRightTv.setTextColor(typedArray.getColor(attr, getResources().getColor(R.color.color_333333)));
                    break;
                case 16:
                    mRightTv.setVisibility(VISIBLE);
                    mRightTv.setText(typedArray.getString(attr));
                    break;
                case 17:
                    mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                                    getResources().getDisplayMetrics())));
                    break;
                case 18:
                    mRightImg.setImageResource(typedArray.getResourceId(attr, -1));
                    break;
                case 19:
                    // A hidden line becomes INVISIBLE rather than GONE, so it still takes up its
                    // height.
                    mBottomLine.setVisibility(typedArray.getBoolean(attr, true) ? VISIBLE : View.INVISIBLE);
                    break;

                case 20:
                    // Showing the edit field hides the left label, the right text and the right
                    // image. A false value only hides the edit field.
                    boolean isShowEt = typedArray.getBoolean(attr, false);
                    if (isShowEt) {
                        mLeftEt.setVisibility(VISIBLE);
                        mLeftTv.setVisibility(GONE);
                        mRightTv.setVisibility(GONE);
                        mRightImg.setVisibility(GONE);
                    } else {
                        mLeftEt.setVisibility(GONE);
                    }
                    break;

                case 21:
                    mLeftImg.setVisibility(typedArray.getBoolean(attr, true) ? VISIBLE : GONE);
                    break;
                case 22:
                    mRightImg.setVisibility(typedArray.getBoolean(attr, true) ? VISIBLE : GONE);
                    break;
                case 23:
                    mRightTv.setVisibility(typedArray.getBoolean(attr, true) ? VISIBLE : GONE);
                    break;
                // There is no break here, so the case 24 code also runs, reading the same
                // attribute. A true value shows the switch, hides the right image and checks the
                // switch, then repeats the showing. A false value changes nothing.
                case 25:
                    boolean isChecked = typedArray.getBoolean(attr, false);
                    if (isChecked){
                        mSwitch.setVisibility(VISIBLE);
                        mRightImg.setVisibility(GONE);
                        mSwitch.setChecked(true);
                    }
                case 24:
                    boolean isShowSwitch=typedArray.getBoolean(attr, false);
                    if (isShowSwitch){
                        mSwitch.setVisibility(VISIBLE);
                        mRightImg.setVisibility(GONE);

                    }
                    break;
                default:
                    break;
            }
        }
        // Releases the array once every attribute has been read.
        typedArray.recycle();
    }

    //////设置控件属性接口
    public String getEditContent() {
        // Surrounding whitespace is trimmed, so "  abc " returns "abc".
        return mLeftEt.getText().toString().trim();
    }

    public void setEditHintText(String str) {
        mLeftEt.setHint(str);
    }

    public void setLeftTV(String str) {
        mLeftTv.setText(str);
    }

    public void setRightTV(String str) {
        // Shows the right text in place of the right image.
        mRightTv.setVisibility(VISIBLE);
        mRightImg.setVisibility(GONE);
        mRightImg.setVisibility(GONE);
        mRightTv.setText(str);
    }

    public void setToRightOfImgTV(String str) {
        mImgTv.setVisibility(VISIBLE);
        mImgTv.setText(str);
    }

    public void setRightImg(int id) {
        // Shows the right image without hiding the right text.
        mRightImg.setVisibility(VISIBLE);
        mRightImg.setImageResource(id);
    }

    public boolean isCheckedSwitch(){
        // Reading the state also makes the switch visible as a side effect.
        mSwitch.setVisibility(VISIBLE);
        return mSwitch.isChecked();
    }

    public void setSwitchChecked(boolean isChecked){
        // Forces the switch visible but, unlike the attribute path, leaves the right image
        // showing.
        mSwitch.setVisibility(VISIBLE);
        mSwitch.setChecked(isChecked);
    }

    public void setRightSecondText(String str) {
        // The second text is made visible on every call, even when str is empty.
        mImgSecondTv.setVisibility(VISIBLE);
        mImgSecondTv.setText(str);
    }

    public void setLeftImg(int id) {
        // Overrides a left image that was hidden by attribute 21.
        mLeftImg.setVisibility(VISIBLE);
        mLeftImg.setImageResource(id);
    }

    public void setOnSwitchCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener){
        mSwitch.setOnCheckedChangeListener(listener);
    }

}
