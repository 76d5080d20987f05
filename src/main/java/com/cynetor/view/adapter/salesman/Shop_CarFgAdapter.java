/*
 * Shows the shopping cart in a RecyclerView. setCarBeans copies the goods, and each bind fills one
 * row with image, name, price, unit and spec. The bind also takes the count from
 * Shop_Car_Acpresneter.carNum and the tick from this adapter's check list, both by the row's
 * position, so those lists must be at least as long as the goods list. The minus and plus buttons,
 * count edits, checkbox taps and long presses are passed to the checCheckBox and changeNum
 * listeners. Both listeners are called without null checks, so they must be set before the user
 * touches a row.
 */
package com.cynetor.view.adapter.salesman;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.bean.CarBean;
import com.cynetor.ui.presenter.salesman.Shop_Car_Acpresneter;
import com.cynetor.util.Tools;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车的适配器
 **/
public class Shop_CarFgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Private copy of the goods. Its size is the item count, and it changes only through
     * setCarBeans.
     */
    private List<CarBean> carBeans = new ArrayList<>();
    /**
     * Tick state per row, read at bind time by the same index as carBeans.
     */
    public List<Boolean> check = new ArrayList<>();

    public void setCarBeans(List<CarBean> carBeans) {
        // Clearing and then adding all copies the elements. Later changes to the caller's list
        // don't reach the adapter until the next call, and a null list throws at addAll.
        this.carBeans.clear();
        this.carBeans.addAll(carBeans);
        notifyDataSetChanged();
    }

    public void setCheck(List<Boolean> check) {
        // Keeps the caller's list itself, so changes made to it later appear on the next bind.
        this.check = check;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent but without attaching gives the row the parent's layout params,
        // while RecyclerView adds the view itself.
        return new CarFgAdapterholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.carfgadapter, parent, false));
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast matches. notifyDataSetChanged in
     * both setters rebinds every row, which renews the positions captured below.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CarFgAdapterholder) holder).showCarFgAdapterholder(position);
    }

    @Override
    public int getItemCount() {
        return carBeans.size();
    }

    public class CarFgAdapterholder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_child_check)
        CheckBox carChildCheck;
        @BindView(R.id.car_iv)
        ImageView carIv;
        @BindView(R.id.dw_tv)
        TextView dwTv;
        @BindView(R.id.j_tv)
        TextView jTv;
        @BindView(R.id.num_edt)
        EditText numEdt;
        @BindView(R.id.add_tv)
        TextView addTv;
        @BindView(R.id.style_tv)
        TextView styleTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.three_h_tv)
        TextView threeHTv;
        @BindView(R.id.price_tv)
        TextView price_tv;

        public CarFgAdapterholder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void showCarFgAdapterholder(int position) {
            Glide.with(itemView.getContext()).load(carBeans.get(position).getGoods_img()).into(carIv);
            nameTv.setText(carBeans.get(position).getGoods_name());
            price_tv.setText(carBeans.get(position).getGoods_price());
            // A unit of "kg" shows as "/kg".
            dwTv.setText("/" + carBeans.get(position).getUnit());
            // INVISIBLE rather than GONE keeps the spec views' space, so rows without a spec keep
            // the same layout.
            if (Tools.isEmpty(carBeans.get(position).getGoods_spec_explain())) {
                styleTv.setVisibility(View.INVISIBLE);
                threeHTv.setVisibility(View.INVISIBLE);
            } else {
                styleTv.setVisibility(View.VISIBLE);
                threeHTv.setVisibility(View.VISIBLE);
                styleTv.setText("" + carBeans.get(position).getGoods_spec_explain());
                threeHTv.setText(carBeans.get(position).getGoods_spec_name());
            }
            // Drop the watcher left over from a previous binding of this recycled view before the
            // count is written, so the old position never stores or reports it.
            if (numEdt.getTag() instanceof TextWatcher) {
                numEdt.removeTextChangedListener((TextWatcher) numEdt.getTag());
            }
            // The new watcher is attached only after this line, so writing the stored count
            // neither stores nor reports anything.
            numEdt.setText("" + Shop_Car_Acpresneter.carNum.get(position));
            // A checked listener left from an earlier bind still fires here, but its isPressed
            // guard ignores the call.
            carChildCheck.setChecked(check.get(position));
            // Minus treats empty text as 1 and stops at 1. "3" becomes "2", while "1" stays "1".
            // The setText fires the watcher, which stores and reports the new count. The tick
            // listener is called even when the count did not change.
            jTv.setOnClickListener((v -> {
                int num = 1;
                if (!Tools.isEmpty(numEdt.getText().toString())) {
                    num = Integer.valueOf(numEdt.getText().toString());
                }
                if (num > 1) {
                    num = num - 1;
                    numEdt.setText("" + num);
                }
                checCheckBox.Onclick();
            }));
            // Plus treats empty text as 1. Empty becomes "2" and "5" becomes "6". Integer.valueOf
            // throws on text that is not an integer.
            addTv.setOnClickListener((v -> {
                int num = 1;
                if (!Tools.isEmpty(numEdt.getText().toString())) {
                    num = Integer.valueOf(numEdt.getText().toString());
                }
                num = num + 1;
                numEdt.setText("" + num);
                checCheckBox.Onclick();
            }));


            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only reacts when the text differs from the stored count. Empty text stores 1
                    // and reports it, but the field stays empty.
                    if (Tools.isEmpty(s.toString().trim())
                            || !s.toString().trim().equals(String.valueOf(Shop_Car_Acpresneter.carNum.get(position)))) {
                        if (!Tools.isEmpty(s.toString().trim())) {
                            // Example: the stored count is 3 and the user types "5", so 5 is
                            // stored and id and 5 are reported. Typing "0" sets "1" instead, which
                            // runs this watcher again: it stores 1 and reports it. The outer call
                            // then reports the same 1 once more.
                            if (Integer.parseInt(numEdt.getText().toString().trim()) > 0) {
                                Shop_Car_Acpresneter.carNum.set(position, Integer.valueOf(numEdt.getText().toString().trim()));
                            } else {
                                numEdt.setText("1");
                            }
                        } else {
                            Shop_Car_Acpresneter.carNum.set(position, 1);
                        }
                        Log.v("this", carBeans.get(position).getId() + "====" + String.valueOf(Shop_Car_Acpresneter.carNum.get(position)));
                        // Reports the item id as text and the count now stored for this position.
                        changeNum.Onclick("" + carBeans.get(position).getId(), Shop_Car_Acpresneter.carNum.get(position));

                    }
                }
            };
            numEdt.addTextChangedListener(textWatcher);
            // The tag carries the watcher to the next bind of this view, which removes it at the
            // top of this method.
            numEdt.setTag(textWatcher);

            carChildCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only user taps pass the guard. They write the presenter's static check list,
                // while this bind reads the adapter's own check list.
                if (buttonView.isPressed()) {
                    Shop_Car_Acpresneter.check.set(position, isChecked);
                    checCheckBox.Onclick();
                }
            });

            // Only asks the listener to delete by id. The row leaves only when a new list arrives
            // through setCarBeans.
            itemView.setOnLongClickListener((v -> {
                changeNum.deleteCar(carBeans.get(position).getId() + "");
                return true;
            }));
        }

    }

    /**
     * Called after every minus or plus click and after each user tap on a row checkbox.
     */
    public interface checCheckBox {
        void Onclick();
    }

    checCheckBox checCheckBox;

    public void setChecCheckBox(Shop_CarFgAdapter.checCheckBox checcheckBox) {
        this.checCheckBox = checcheckBox;
    }

    /**
     * Onclick receives the item id as text and its new count. deleteCar receives the id of a
     * long-pressed row.
     */
    public interface changeNum {
        void Onclick(String id, Integer num);

        void deleteCar(String id);
    }

    changeNum changeNum;

    public void setChangeNum(Shop_CarFgAdapter.changeNum changeNum) {
        this.changeNum = changeNum;
    }


}
