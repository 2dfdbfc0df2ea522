/*
 * Shows the user's identity documents in a list fetched from the API and routes each tapped card
 * to its detail screen. A card with status 2 only shows its content as a toast. Otherwise cardType
 * 1 opens IDCardActivity, cardType 2 opens PassportActivity, and any other type does nothing. The
 * row that launched a screen is remembered, so an IdentifyEvent posted on the EventBus can write
 * the new status and content back into that row. The EventBus registration made in initView is
 * undone in onDestroy, which also disposes any pending card request.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.adapter.IdentifyCardAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.IdentifyEvent;
import com.taltavia.hoolihomereborn.model.IdentifyInfo;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.TitleBarUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 身份识别
 */
public class IdentifyCardListActivity extends BaseActivity {
    /**
     * List of cards, filled from the response in loadCards; the adapter built in initView must
     * exist before loadCards runs.
     */
    @BindView(R.id.recycler_card)
    RecyclerView recycler_card;

    /**
     * Intent extra keys under which the detail screen receives the tapped IdentifyInfo and its
     * list position.
     */
    public static final String CARD_INFO_KEY = "card_info";
    public static final String REQUEST_POSITION_KEY = "request_position";
    private IdentifyCardAdapter adapter;
    /**
     * Row whose detail screen was launched most recently; onEventMainThread writes event results
     * into this row.
     */
    private int clickedPosition;
    /**
     * Held so onDestroy can cancel a card request that is still in flight.
     */
    private Disposable cardsDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identigy_card_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.setTitle(this, "证件");

        adapter = new IdentifyCardAdapter();
        // Item spacing comes from the shared SpaceItemDecoration utility with fixed pixel-style
        // arguments.
        recycler_card.addItemDecoration(new SpaceItemDecoration(19, 19, 19, 19, 14));
        recycler_card.setLayoutManager(new LinearLayoutManager(this));
        recycler_card.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status 2 short-circuits navigation: the card's content text is shown as a toast
                // and no detail screen opens.
                if (((IdentifyInfo) (IdentifyCardListActivity.this.adapter.getData().get(position))).getStatus() == 2) {
                    showToast(((IdentifyInfo) (IdentifyCardListActivity.this.adapter.getData().get(position))).getContent());
                    return;
                }

                Intent intent = new Intent();
                // The data item is cast to Parcelable for the extra, so IdentifyInfo must
                // implement Parcelable or this cast throws.
                intent.putExtra(CARD_INFO_KEY, (Parcelable) IdentifyCardListActivity.this.adapter.getData().get(position));
                intent.putExtra(REQUEST_POSITION_KEY, position);
                if (((IdentifyInfo) (IdentifyCardListActivity.this.adapter.getData().get(position))).getCardType() == 1) {
                    intent.setClass(IdentifyCardListActivity.this, IDCardActivity.class);
                } else if (((IdentifyInfo) (IdentifyCardListActivity.this.adapter.getData().get(position))).getCardType() == 2) {
                    intent.setClass(IdentifyCardListActivity.this, PassportActivity.class);
                } else {
                    // Unknown card types return here, before clickedPosition is updated, so the
                    // remembered row keeps pointing at the last card that actually opened a
                    // screen.
                    return;
                }
                clickedPosition = position;
                startActivity(intent);
            }
        });

        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadCards();
    }

    private void loadCards() {
        // The loading indicator is hidden again by both the success consumer and the error
        // consumer.
        showLoading();
        Map<String, String> map = RequestParamsUtil.getBaseParams();
        // The request runs on the io scheduler and delivers results on the Android main thread, so
        // the adapter is only touched from the UI thread.
        cardsDisposable = ApiClient.getApi().getIdentifyCards(RequestParamsUtil.buildParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<IdentifyInfo>>() {
                    @Override
                    public void accept(List<IdentifyInfo> infos) throws Exception {
                        hideLoading();
                        // Turns the empty view off, so a success after an earlier failure no
                        // longer shows the error view set by the error consumer.
                        adapter.isUseEmpty(false);
                        adapter.setNewData(infos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the list shows an error view built from the throwable;
                        // tapping it calls loadCards again to retry.
                        adapter.setEmptyView(createErrorView(throwable, recycler_card, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadCards();
                            }
                        }));
                        hideLoading();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IdentifyEvent event) {
        // The size check skips the update when the remembered row no longer exists, for example
        // after a reload returned fewer cards.
        if (adapter != null && adapter.getData().size() > clickedPosition) {
            ((IdentifyInfo) adapter.getData().get(clickedPosition)).setStatus(event.getStatus());
            ((IdentifyInfo) adapter.getData().get(clickedPosition)).setContent(event.getContent());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching this activity once it starts tearing
        // down.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);//解除注册
        if (cardsDisposable != null) {
            cardsDisposable.dispose();
        }
        super.onDestroy();
    }
}
