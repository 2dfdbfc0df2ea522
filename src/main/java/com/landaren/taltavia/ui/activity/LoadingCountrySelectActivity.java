/*
 * Lets the user pick a country, which opens the city selection screen, or skip straight to the
 * main screen. The activity registers with EventBus for its whole lifetime, so an AreaSelectEvent
 * tagged "closeAct" posted from anywhere closes it.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.WindowActivity;
import com.landaren.taltavia.im.event.AreaSelectEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * @title  选择国家/地区
 */

public class LoadingCountrySelectActivity extends WindowActivity {
    @BindView(R.id.select_text)
    TextView selectText;
    @BindView(R.id.img_usa)
    ImageView USA;
    @BindView(R.id.img_aus)
    ImageView AUS;
    @BindView(R.id.img_uk)
    ImageView UK;
    @BindView(R.id.look_first_text)
    TextView lookFirstText;

    @Override
    protected int getContentView() {
        return R.layout.norderen_loading_country_select_act;
    }

    @Override
    protected void initViews() {
        // Registration lasts until onDestroy; without it the close event from later screens would
        // not reach this activity.
        EventBus.getDefault().register(this);
    }


    @OnClick({R.id.img_usa, R.id.img_uk, R.id.img_aus, R.id.look_first_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_usa:
                // Each flag passes its own fixed id as country_id to the city selection screen;
                // this screen stays open until a close event arrives.
                startToSelectAct("1");
                break;
            case R.id.img_uk:
                startToSelectAct("2");
                break;
            case R.id.img_aus:
                startToSelectAct("3");
                break;
            case R.id.look_first_text:
                Intent mainIntent = new Intent(mContext,MainActivity.class);
                mainIntent.putExtra("menuId",0);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                // The event also reaches any other registered screen listening for it, so they
                // close along with this one.
                EventBus.getDefault().post(new AreaSelectEvent("closeAct"));
                finish();
                break;
        }
    }

    private void startToSelectAct(String countryId) {
        Intent intent = new Intent(mContext, CitySelectActivity.class);
        intent.putExtra("country_id", countryId);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(AreaSelectEvent msg) {
        // The tag must be non-null, since equals is called on it; any other tag is ignored.
        if (msg.getCloseTag().equals("closeAct")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
