/*
 * Shows a list of orders as rows. Each row shows the creation time, the total, the summed item
 * count and a five-column grid of goods images. The row's deal status and pay status pick the
 * status text, the button labels and which buttons are visible. Button taps go to the
 * Orderinterface set through setOrderinterface, and an int type code tells apart the actions that
 * share a callback. That callback must be set before any button is tapped. A tap on the row itself
 * opens OrderDetailActivity with the order id.
 */
package com.cynetor.view.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.app.bean.OrderListBean;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.mine.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderFrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OrderListBean.ItemsBean> items = new ArrayList<>();

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not show until setItems is called again.
     */
    public void setItems(List<OrderListBean.ItemsBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // so that the layout params are inflated correctly.
        return new OrderFrAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orderfradapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((OrderFrAdapterHolder) holder).showOrderFrAdapterHolder(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OrderFrAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_time_tv)
        TextView orderTimeTv;
        @BindView(R.id.state_tv)
        TextView stateTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.kefu_tv)
        TextView kefuTv;
        @BindView(R.id.ok_tv)
        TextView okTv;
        @BindView(R.id.pay_tv)
        TextView pay_tv;
        @BindView(R.id.image_rv)
        RecyclerView image_rv;
        /**
         * A new child adapter is made on every bind, so a recycled holder never shows the previous
         * order's images.
         */
        OrderFrChildAdapte adapte;

        public OrderFrAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showOrderFrAdapterHolder(OrderListBean.ItemsBean bean) {
            orderTimeTv.setText("订单时间：" + bean.getCreated_at());
            priceTv.setText(bean.getTotal());
            int sum = 0;
            for (int i = 0; i < bean.getDetails().size(); i++) {
                // Adds the quantity of every detail line. For example, lines with num 2 and 3 show
                // "共5件".
                sum = sum + bean.getDetails().get(i).getNum();
            }
            numTv.setText("共" + sum + "件");
            // Five columns match the child adapter's limit of five cells, so the grid fills one
            // row.
            image_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
            adapte = new OrderFrChildAdapte();
            image_rv.setAdapter(adapte);
            adapte.setDetails(bean.getDetails());
            Log.v("this", Tools.getCurTimeLong() + "");
            Log.v("this", Tools.getStringToDate(bean.getCreated_at()) + "");
            // within 30 minutes of creation and not past sorting, the order can still be cancelled
            if (Tools.getCurTimeLong() - Tools.getStringToDate(bean.getCreated_at(), "yyyy-MM-dd HH:mm:ss") <= (1000 * 60 * 30) && bean.getDeal_status() <= 1) {
                // Worked example: created at 10:00:00 and now 10:20:00 gives 1,200,000 ms, which
                // is within 1,800,000. If deal_status is 0 or 1, the button reads "取消订单" (cancel
                // order).
                kefuTv.setText("取消订单");
            } else {
                kefuTv.setText("联系客服");
            }
            // Status 0 shows the pay button. The confirm-receipt handler below treats this same
            // status as unpaid.
            if (bean.getStatus() == 0) {
                pay_tv.setVisibility(View.VISIBLE);
            } else {
                pay_tv.setVisibility(View.GONE);
            }
            // The text and the green state colour are reset before the switch because holders are
            // reused. Cases 0 to 5 only hide okTv, and case -1 changes the colour to grey.
            okTv.setText("确认收货");
            stateTv.setTextColor(Color.parseColor("#27B93C"));
            switch (bean.getDeal_status()) {
                // A cancelled order also relabels kefuTv as "已取消" (cancelled), so its click
                // handler does nothing, and hides the pay button whatever the pay status is.
                case -1:
                    okTv.setVisibility(View.GONE);
                    stateTv.setText("已取消");
                    kefuTv.setText("已取消");
                    stateTv.setTextColor(Color.parseColor("#606060"));
                    pay_tv.setVisibility(View.GONE);
                    break;
                case 0:
                    okTv.setVisibility(View.GONE);
                    stateTv.setText("待分拣");
                    break;
                case 1:
                    okTv.setVisibility(View.GONE);
                    stateTv.setText("分拣中");
                    break;
                case 2:
                    okTv.setVisibility(View.GONE);
                    stateTv.setText("分拣完成");
                    break;
                case 3:
                    okTv.setVisibility(View.GONE);
                    stateTv.setText("总仓出库");
                    break;
                case 4:
                    okTv.setVisibility(View.GONE);
                    stateTv.setText("到达分仓");
                    break;
                case 5:
                    okTv.setVisibility(View.GONE);
                    stateTv.setText("分仓已发出");
                    break;
                case 6:
                    stateTv.setText("已送达");
                    okTv.setVisibility(View.VISIBLE);
                    okTv.setText("确认收货");
                    break;
                case 7:
                    okTv.setText("申请售后");
                    okTv.setVisibility(View.VISIBLE);
                    stateTv.setText("已完成");
                    break;
                case 8:
                    stateTv.setText("售后中");
                    okTv.setVisibility(View.VISIBLE);
                    okTv.setText("查看售后");
                    break;
                case 9:
                    okTv.setVisibility(View.VISIBLE);
                    okTv.setText("查看售后");
                    stateTv.setText("售后处理完成");
                    pay_tv.setVisibility(View.GONE);
                    break;
            }
            kefuTv.setOnClickListener(v -> {
                // The action depends on the label set above, not on the status fields. "取消订单"
                // (cancel order) sends type 1, "已取消" (cancelled) sends nothing, and any other
                // label sends type 2.
                if (kefuTv.getText().equals("取消订单")) {
                    orderinterface.KefuClick(bean, 1);
                } else if (!kefuTv.getText().equals("已取消")) {
                    orderinterface.KefuClick(bean, 2);
                }
            });
            okTv.setOnClickListener(v -> {
                if (okTv.getText().equals("确认收货")) {
                    // When the "zq_id" preference is non-empty and not "0", receipt is confirmed
                    // without checking payment. Otherwise an unpaid order (status 0) only shows
                    // the "请先付款" (pay first) toast.
                    if (!Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id")) && !Tools.getSharedPreferencesValues(MyApp.applicationContext, "zq_id").equals("0")) {
                        orderinterface.okClick(bean, 1);
                    } else {
                        if (bean.getStatus() == 0) {
                            Toast.makeText(itemView.getContext(), "请先付款", Toast.LENGTH_SHORT).show();
                        } else {
                            orderinterface.okClick(bean, 1);
                        }
                    }
                } else if (okTv.getText().equals("申请售后")) {
                    // Type 2 is sent for "申请售后" (apply for after-sales) and type 3 for "查看售后"
                    // (view after-sales).
                    orderinterface.okClick(bean, 2);
                } else if (okTv.getText().equals("查看售后")) {
                    orderinterface.okClick(bean, 3);
                }
            });
            // The order id is sent as a String extra under "order_id".
            itemView.setOnClickListener(v -> itemView.getContext().startActivity(new Intent(itemView.getContext(), OrderDetailActivity.class).putExtra("order_id", bean.getId() + "")));
            pay_tv.setOnClickListener(v -> orderinterface.pay(bean));
        }
    }

    /**
     * Callback for row actions. KefuClick uses type 1 for cancel and 2 for the other label.
     * okClick uses 1 for confirm receipt, 2 for apply after-sales and 3 for view after-sales.
     */
    public interface Orderinterface {
        void KefuClick(OrderListBean.ItemsBean bean, int type);

        void okClick(OrderListBean.ItemsBean bean, int type);

        void pay(OrderListBean.ItemsBean bean);
    }

    Orderinterface orderinterface;

    public void setOrderinterface(Orderinterface orderinterface) {
        this.orderinterface = orderinterface;
    }
}
