/*
 * Shows messages in three row styles chosen by each item's type, marks unread items and reports
 * taps on them to a ChangeStage listener. getItemViewType reads the type from the item, and
 * onCreateViewHolder and onBindViewHolder switch on that same value, so each cast meets the holder
 * built for that type. Each holder reads its item by position from the adapter's list and shows
 * the unread marker from is_read; only type 1 rows with a non-empty extra open the order detail
 * screen once read.
 */
package com.cynetor.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.bean.MessageBean;
import com.cynetor.app.bean.MessageChildBean;
import com.cynetor.util.GsonHelper;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.mine.OrderDetailActivity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MessageAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MessageBean.ItemsBean> items=new ArrayList<>();
    /**
     * Clears then copies, so the adapter keeps its own list; notifyDataSetChanged rebinds every
     * row.
     */
    public void setItems(List<MessageBean.ItemsBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 uses the order row, 2 the row with a price, and 3 and 4 share the plain
        // title-and-detail row.
        switch (viewType){
            case 1: return new MessageAcAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.messageacadapter,parent,false));
            case 2:return new ZCAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zcadapter,parent,false));
            case 3:
            case 4: return new MessageAdapterholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.messageadapter,parent,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switching on getItemViewType again keeps the cast consistent with onCreateViewHolder; 3
        // falls through to 4.
        switch (getItemViewType(position)){
            case 1:((MessageAcAdapterHolder)holder).showMessageAcAdapterHolder(position);break;
            case 2:((ZCAdapterHolder)holder).showZCAdapterHolder(position);break;
            case 3:
            case 4:((MessageAdapterholder)holder).showMessageAdapterholder(position);break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MessageAcAdapterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.title_tv)
        TextView titleTv;

        @BindView(R.id.order_num_tv)
        TextView orderNumTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.phone_tv)
        TextView phoneTv;
        @BindView(R.id.shop_tv)
        TextView shopTv;
        @BindView(R.id.ok_tv)
        TextView okTv;

        @BindView(R.id.title2_layout)
        LinearLayout title2Layout;
        @BindView(R.id.home_num_tv)
        TextView home_num_tv;
        public MessageAcAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void showMessageAcAdapterHolder(int position){
            // is_read equal to 1 hides home_num_tv; any other value, such as 0, shows it.
            if (items.get(position).getIs_read()==1){
                home_num_tv.setVisibility(View.GONE);
            }else{
                home_num_tv.setVisibility(View.VISIBLE);
            }
            titleTv.setText(items.get(position).getTitle());
            // fmt_extra holds JSON parsed with the shared Gson instance into a MessageChildBean;
            // prefixing "" turns each parsed value into a String before setText.
            if (!Tools.isEmpty(items.get(position).getFmt_extra())){
                Type type=new TypeToken<MessageChildBean>(){}.getType();
                MessageChildBean bean=GsonHelper.gson.fromJson(items.get(position).getFmt_extra(), type);
                orderNumTv.setText(""+bean.getTrade_no());
                nameTv.setText(""+bean.getUser_name());
                phoneTv.setText(""+bean.getUser_phone());
                // While unread, a tap passes the message id and the extra's order id to
                // changeOrder; once read, it opens OrderDetailActivity with that order id as the
                // "order_id" extra.
                itemView.setOnClickListener(view -> {
                    if (items.get(position).getIs_read()!=1){
                        changeStage.changeOrder(""+items.get(position).getId(),""+bean.getId());
                    }else{
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), OrderDetailActivity.class).putExtra("order_id",""+bean.getId()));
                    }
                });
            }else{
                // Removing the listener and blanking the fields keeps a recycled row from showing
                // or acting on a previous item's order.
                itemView.setOnClickListener(null);
                orderNumTv.setText("");
                nameTv.setText("");
                phoneTv.setText("");
            }
            shopTv.setText(""+items.get(position).getDetail());
         }
    }

    public class ZCAdapterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.title_tv)
        TextView titleTv;

        @BindView(R.id.order_num_tv)
        TextView orderNumTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.phone_tv)
        TextView phoneTv;
        @BindView(R.id.shop_tv)
        TextView shopTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        @BindView(R.id.title2_layout)
        LinearLayout title2Layout;
        @BindView(R.id.home_num_tv)
        TextView home_num_tv;
        public ZCAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void showZCAdapterHolder(int position){
            if (items.get(position).getIs_read()==1){
                home_num_tv.setVisibility(View.GONE);

            }else{
                home_num_tv.setVisibility(View.VISIBLE);
            }
            titleTv.setText(items.get(position).getTitle());

            // Type 2 rows parse fmt_extra with no emptiness check, so each type 2 item needs it
            // set to a JSON object.
            Type type=new TypeToken<MessageChildBean>(){}.getType();
            MessageChildBean bean=GsonHelper.gson.fromJson(items.get(position).getFmt_extra(), type);
            orderNumTv.setText(bean.getTrade_no());
            nameTv.setText(bean.getUser_name());
            phoneTv.setText(bean.getUser_phone());

            shopTv.setText(items.get(position).getDetail());
            // The total gets the 元 suffix; a total of 25 shows as 25元.
            priceTv.setText(""+bean.getTotal()+"元");
            // A tap only calls change with the message id while unread; read items ignore it.
            itemView.setOnClickListener(view -> {
                if (items.get(position).getIs_read()!=1){
                    changeStage.change(""+items.get(position).getId());
                }
            });
        }
    }

    /**
     * Row for types 3 and 4: title and detail only, with the same unread marker and tap rule as
     * the type 2 row.
     */
    public class MessageAdapterholder extends RecyclerView.ViewHolder{
        @BindView(R.id.title_tv)
        TextView titleTv;

        @BindView(R.id.content_tv)
        TextView content_tv;

        @BindView(R.id.title2_layout)
        LinearLayout title2Layout;
        @BindView(R.id.home_num_tv)
        TextView home_num_tv;
        public MessageAdapterholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void showMessageAdapterholder(int position){
            if (items.get(position).getIs_read()==1){
                home_num_tv.setVisibility(View.GONE);

            }else{
                home_num_tv.setVisibility(View.VISIBLE);
            }
            titleTv.setText(items.get(position).getTitle());
            content_tv.setText(items.get(position).getDetail());
            itemView.setOnClickListener(view -> {
                if (items.get(position).getIs_read()!=1){
                    changeStage.change(""+items.get(position).getId());
                }
            });
        }
    }

    /**
     * Dereferenced without a null check when an unread row is tapped, so setChangeStage must be
     * called before rows can be tapped.
     */
    ChangeStage changeStage;

    public void setChangeStage(ChangeStage changeStage) {
        this.changeStage = changeStage;
    }

    /**
     * change gets a message id; changeOrder gets the message id and the order id parsed from the
     * type 1 extra, both as Strings.
     */
    public interface ChangeStage{
        void change(String id);
        void changeOrder(String msgId,String orderID);
    }

}
