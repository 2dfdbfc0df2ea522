/*
 * Shows the tracking state of one order. The order id comes from the launching intent, one request
 * fetches its trace, and the reply fills two timelines. The horizontal timeline holds a fixed
 * "booked" step and then one step per status-map entry. The vertical timeline holds one entry per
 * trace log, with its time. Both lists and their adapters are built in the success callback and
 * only then attached to the RecyclerViews prepared in initViews, while a loading dialog covers the
 * request from begin to finish.
 */
package com.landaren.taltavia.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.HorTimeLineAdapter;
import com.landaren.taltavia.adapter.VerTimeLineAdapter;
import com.landaren.taltavia.api.OrderApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.OrderTraceBean;
import com.landaren.taltavia.bean.TimeLineModel;
import com.landaren.taltavia.bean.TimeLineViewOrderStatus;
import com.landaren.taltavia.bean.TimeLineViewOrientation;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderTrackingActivity extends TopBarActivity {
    @BindView(R.id.order_state_tv)
    TextView orderStateTv;
    @BindView(R.id.order_state_content_tv)
    TextView orderStateContentTv;
    @BindView(R.id.horizontal_stepView)
    RecyclerView horizontalStepView;
    @BindView(R.id.vertical_stepView)
    RecyclerView verticalStepView;
    private VerTimeLineAdapter verTimeLineAdapter;
    private HorTimeLineAdapter horTimeLineAdapter;
    /**
     * Backing lists for the two adapters; the success callback appends to them and nothing here
     * clears them.
     */
    private List<TimeLineModel> verDataList = new ArrayList<>();
    private List<TimeLineModel> horDataList = new ArrayList<>();
    private List<OrderTraceBean.DataBean.OrderStatusMapBean> statusList;
    private List<OrderTraceBean.DataBean.TraceBean> traceBeanList;
    /**
     * Shared orientation value, reassigned just before each adapter is created, so each adapter
     * gets the orientation current at its construction.
     */
    private TimeLineViewOrientation mOrientation;
    private String mOrderId;


    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.order_tail_text));
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_order_tracking_act;
    }

    @Override
    protected void initViews() {
        // The id must be read before getPageDate, which sends it as the request key.
        mOrderId = getIntent().getStringExtra("order_id");
        horizontalStepView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        verticalStepView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        horizontalStepView.setHasFixedSize(true);
        verticalStepView.setHasFixedSize(true);
        // Layout managers are set first so that adapters attached later in the callback can lay
        // out at once.
        getPageDate();
    }

    private void getPageDate() {
        OrderApi.getOrderTrace(mOrderId, new SimpleOnHttpTaskListener<OrderTraceBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(OrderTraceBean orderTraceBean) {
                OrderTraceBean.DataBean dataBean = orderTraceBean.getData();
                if (dataBean != null) {
                    statusList = dataBean.getOrder_status_map();
                    traceBeanList = dataBean.getTrace();
                    if (dataBean.getOrder_info() != null) {
                        orderStateContentTv.setText(dataBean.getOrder_info().getStatus_text());
                    }
                    // The first horizontal step is always the local "booked" label, completed and
                    // with an empty date, so it exists even when the server's status map is empty.
                    TimeLineModel timeLineModel = new TimeLineModel(getString(R.string.order_trace_detail_booked), "", TimeLineViewOrderStatus.COMPLETED);
                    horDataList.add(timeLineModel);
                    // horTimeLineAdapter is created only when the status map has entries;
                    // otherwise it keeps its previous value, null on a first load.
                    if (!ListUtils.isEmpety(statusList)) {
                        for (OrderTraceBean.DataBean.OrderStatusMapBean statusMap : statusList) {
                            TimeLineModel model = new TimeLineModel();
                            model.setmMessage(statusMap.getText());
                            setOrderStatus(statusMap, model);
                            horDataList.add(model);
                        }
                        mOrientation = TimeLineViewOrientation.HORIZONTAL;
                        horTimeLineAdapter = new HorTimeLineAdapter(horDataList, mOrientation, false);
                    }
                    if (!ListUtils.isEmpety(traceBeanList)) {
                        // Trace entries are copied in server order and all start inactive; then
                        // index 0 is marked completed, so with three logs the first shows
                        // completed and the other two inactive.
                        for (int i = 0; i < traceBeanList.size(); i++) {
                            TimeLineModel model = new TimeLineModel();
                            model.setmMessage(traceBeanList.get(i).getLog_content());
                            model.setDate(traceBeanList.get(i).getCreate_time());
                            model.setStatus(TimeLineViewOrderStatus.INACTIVE);
                            verDataList.add(model);
                        }
                        verDataList.get(0).setStatus(TimeLineViewOrderStatus.COMPLETED);
                        mOrientation = TimeLineViewOrientation.VERTICAL;
                        verTimeLineAdapter = new VerTimeLineAdapter(verDataList, mOrientation, false);

                    }
                    // Both adapters are attached together, after both lists are built.
                    horizontalStepView.setAdapter(horTimeLineAdapter);
                    verticalStepView.setAdapter(verTimeLineAdapter);
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Maps the server stage to a step status: 0 inactive, 1 completed, 2 active; any other stage
     * leaves the model's status untouched by this method.
     */
    private void setOrderStatus(OrderTraceBean.DataBean.OrderStatusMapBean statusMap, TimeLineModel model) {
        switch (statusMap.getStage()) {
            case 0:
                model.setStatus(TimeLineViewOrderStatus.INACTIVE);
                break;
            case 1:
                model.setStatus(TimeLineViewOrderStatus.COMPLETED);
                break;
            case 2:
                model.setStatus(TimeLineViewOrderStatus.ACTIVE);
                break;
            default:
        }
    }

}
