/*
 * Shows up to three tag labels, inflated from tag_layout into this RelativeLayout, and fills them
 * from an array or a list. Each setData call gives one label per element and marks the rest
 * INVISIBLE, so they keep their space. It hides all three when the input is null or empty, and
 * elements past the third are ignored.
 */
package com.landaren.taltavia.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;

import java.util.List;

public class TagLayout extends RelativeLayout {

    /**
     * Fixed at three slots; both setData overloads loop over this length, not over the input's
     * length.
     */
    private TextView[] textView=new TextView[3];

    public TagLayout(Context context) {
        super(context);
        init(context);
    }

    public TagLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
          // Inflating with this view as root attaches the layout's children here, which is why
          // findViewById below finds them; the returned view is not used.
          RelativeLayout view= (RelativeLayout) View.inflate(context, R.layout.tag_layout,this);
           textView[0]= findViewById(R.id.tv1);
           textView[1]= findViewById(R.id.tv2);
        textView[2]= findViewById(R.id.tv3);
    }
    public void setData(String[] strings ){
        if (strings !=null &&strings.length>0){
            for (int i = 0; i < textView.length; i++) {
                // Example: with two strings, i = 2 exceeds length - 1 = 1, so only the third label
                // is hidden.
                if (i>strings.length-1){
                    textView[i].setVisibility(INVISIBLE);
                }else {
                    textView[i].setVisibility(VISIBLE);
                    textView[i].setText(strings[i]);
                }

            }

        }else {
            for (TextView tv:textView ) {
                tv.setVisibility(INVISIBLE);
            }
        }
    }
    /**
     * Same rules as the array overload; a list of five fills the three labels and ignores the last
     * two.
     */
    public void setData(List<String> hot_sign ){
        if (hot_sign !=null &&hot_sign.size()>0){
            for (int i = 0; i < textView.length; i++) {
                if (i>hot_sign.size()-1){
                    textView[i].setVisibility(INVISIBLE);
                }else {
                    textView[i].setVisibility(VISIBLE);
                    textView[i].setText(hot_sign.get(i));
                }

            }

        }else {
            for (TextView tv:textView ) {
                tv.setVisibility(INVISIBLE);
            }
        }
    }
}
