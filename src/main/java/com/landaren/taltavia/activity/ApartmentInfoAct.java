/*
 * Shows three optional text sections: introduction, facility description and geographical
 * position, which ApartmentDetailAct.openInfo passes through start(). Each section's title and
 * text are hidden together when its string is null or empty.
 */
package com.landaren.taltavia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norderen.library.base.activity.AbstractTopBarAct;
import com.landaren.taltavia.R;

import databinding.ApartmentInfoBinding;

import utils.StringUtils;

public class ApartmentInfoAct extends AbstractTopBarAct {

    private ApartmentInfoBinding binding;

    @Override
    protected void initContent() {
        setTopBarTitle(getString(R.string.title_apartment_info_text));
    }

    @Override
    protected View createContentView() {
        binding = ApartmentInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // These keys must match the ones written in start(), or the sections come up empty and are
        // hidden.
        String infoContent = getIntent().getStringExtra("info_content");
        String describe = getIntent().getStringExtra("describe");
        String locationContent = getIntent().getStringExtra("location_content");

        binding.introduceText.setText(infoContent);
        binding.describeText.setText(describe);
        binding.locationText.setText(locationContent);

        // Both branches set visibility explicitly, so each title and its text are always shown or
        // hidden as a pair.
        if(StringUtils.isEmpty(infoContent)){
            binding.introduceText.setVisibility(View.GONE);
            binding.introduceTitle.setVisibility(View.GONE);
        }else{
            binding.introduceText.setVisibility(View.VISIBLE);
            binding.introduceTitle.setVisibility(View.VISIBLE);
        }
        if(StringUtils.isEmpty(describe)){
            binding.describeText.setVisibility(View.GONE);
            binding.describeTitle.setVisibility(View.GONE);
        }else{
            binding.describeText.setVisibility(View.VISIBLE);
            binding.describeTitle.setVisibility(View.VISIBLE);
        }
        if(StringUtils.isEmpty(locationContent)){
            binding.locationText.setVisibility(View.GONE);
            binding.locationTitle.setVisibility(View.GONE);
        }else{
            binding.locationText.setVisibility(View.VISIBLE);
            binding.locationTitle.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Any argument may be null; that section is then hidden rather than shown with blank text.
     */
    public static void start(Context context, String infoContent, String describe, String locationContent){
        Intent intent = new Intent(context,ApartmentInfoAct.class);
        intent.putExtra("info_content",infoContent);
        intent.putExtra("describe",describe);
        intent.putExtra("location_content",locationContent);
        context.startActivity(intent);
    }
}
