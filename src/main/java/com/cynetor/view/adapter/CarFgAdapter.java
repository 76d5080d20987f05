/*
 * Shows shopping-cart rows in a RecyclerView: setCarBeans supplies the items, setCheck a parallel
 * list of checked flags, and each bind fills one row from the item at its position. Quantity and
 * selection are read from and written to the static lists CarFgPresenter.carNum and
 * CarFgPresenter.check by that same position, so those lists must be at least as long as the
 * items. Changes leave through two callbacks: checCheckBox after a selection or quantity-button
 * change, and changeNum when a typed quantity is accepted or a row is long-pressed. Both must be
 * set before rows are bound, since binding and the row listeners call them directly.
 */
package com.cynetor.view.adapter;

import android.content.Intent;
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.bean.CarBean;
import com.cynetor.ui.presenter.CarFgPresenter;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.home.ShopDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CarFgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned copy of the items; the row at a given position shows the element at that
     * index.
     */
    private List<CarBean> goodsbeans = new ArrayList<>();
    /**
     * Checked flags read at bind time by position, so the list must cover every item; setCheck
     * replaces the reference, sharing the caller's list.
     */
    public List<Boolean> check = new ArrayList<>();

    public void setCarBeans(List<CarBean> carBeans) {
        // Clears and copies, so later edits to the caller's list do not reach the adapter until it
        // is set again.
        goodsbeans.clear();
        goodsbeans.addAll(carBeans);
        notifyDataSetChanged();

    }

    public void setCheck(List<Boolean> check) {
        this.check = check;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.carfgadapter, parent, false);
        viewHolder = new CarFgAdapterholder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

      CarFgAdapterholder carFgAdapterholder= (CarFgAdapterholder) holder;
        // Marks the holder as not recyclable while this flag is false, so the views whose
        // listeners capture this position are not handed to another position.
        holder.setIsRecyclable(false);
        carFgAdapterholder.showCarFgAdapterholder(position);

    }

    @Override
    public int getItemCount() {
        return goodsbeans.size();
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
        @BindView(R.id.end_tv)
        TextView end_tv;
        @BindView(R.id.end_v)
        View end_v;

        public CarFgAdapterholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row from the item at position and installs listeners that keep using that
         * position for every later read and write.
         */
        void showCarFgAdapterholder(int position) {
            Glide.with(itemView.getContext())
                    .load(goodsbeans.get(position).getGoods_img())
                    .into(carIv);
            nameTv.setText(goodsbeans.get(position).getGoods_name());
            price_tv.setText(goodsbeans.get(position).getGoods_price());
            // Unit is shown after a slash, e.g. unit "kg" displays as "/kg".
            dwTv.setText("/" + goodsbeans.get(position).getUnit());
            if (Tools.isEmpty(goodsbeans.get(position).getGoods_spec_explain())) {
                // INVISIBLE keeps the label's space, so rows with and without a spec line up.
                styleTv.setVisibility(View.INVISIBLE);
            } else {
                styleTv.setVisibility(View.VISIBLE);
                styleTv.setText("" + goodsbeans.get(position).getGoods_spec_explain());
            }

            if (!Tools.isEmpty(goodsbeans.get(position).getGoods_spec_name())) {
                threeHTv.setVisibility(View.VISIBLE);
                threeHTv.setText(goodsbeans.get(position).getGoods_spec_name());
            } else {
                threeHTv.setVisibility(View.INVISIBLE);
            }
            // Concatenating with "" turns the stored Integer into text, e.g. 3 becomes "3".
            numEdt.setText("" + CarFgPresenter.carNum.get(position));
            Log.v("this", position + "====" + String.valueOf(CarFgPresenter.carNum.get(position)));
            // Display reads the adapter's check list, while user changes below are written to
            // CarFgPresenter.check.
            carChildCheck.setChecked(check.get(position));
            // Limited-stock item already at or below its lowest stock: lock the row
            if (goodsbeans.get(position).getIs_xz() == 1 && (Double.valueOf(goodsbeans.get(position).getLast_stock()) <= Double.valueOf(goodsbeans.get(position).getLowest_stock()))) {
                // Both stocks are strings parsed with Double.valueOf; e.g. last "5" and lowest "5"
                // gives 5 <= 5, so the row locks, and a non-numeric string throws
                // NumberFormatException.
                carChildCheck.setChecked(false);
                carChildCheck.setClickable(false);
                numEdt.setClickable(false);
                numEdt.setFocusable(false);
                numEdt.setEnabled(false);
                addTv.setEnabled(false);
                jTv.setEnabled(false);
                end_tv.setVisibility(View.VISIBLE);
                end_v.setVisibility(View.VISIBLE);
                // Clears the static selection too, so this row's flag stays false even if it was
                // checked.
                CarFgPresenter.check.set(position, false);
                // 重算合计, 售罄商品不计入
                checCheckBox.Onclick();
            } else {
                // Restores every control the locked branch disables, so the views work again when
                // this row is bound while in stock.
                carChildCheck.setClickable(true);
                numEdt.setClickable(true);
                numEdt.setFocusable(true);
                numEdt.setEnabled(true);
                addTv.setEnabled(true);
                jTv.setEnabled(true);
                end_tv.setVisibility(View.GONE);
                end_v.setVisibility(View.GONE);
            }

            // Minus button: empty text counts as 1 and the count never drops below 1, e.g. 3
            // becomes 2 while 1 stays 1; the callback fires even when nothing changed.
            jTv.setOnClickListener(view -> {
                int num = 1;
                if (!Tools.isEmpty(numEdt.getText().toString())) {
                    num = Integer.valueOf(numEdt.getText().toString());
                }
                if (num > 1) {
                    num = num - 1;
                    numEdt.setText(num + "");
                }
                checCheckBox.Onclick();
            });
            // Plus button: empty text counts as 1 and becomes 2; setText runs the text watcher
            // first, so the quantity is stored before checCheckBox fires.
            addTv.setOnClickListener(view -> {
                int num = 1;
                if (!Tools.isEmpty(numEdt.getText().toString())) {
                    num = Integer.valueOf(numEdt.getText().toString());
                }
                num = num + 1;
                numEdt.setText(num + "");
                checCheckBox.Onclick();
            });
            // Drop the watcher left over from an earlier bind of this view
            if (numEdt.getTag() instanceof TextWatcher) {
                numEdt.removeTextChangedListener((TextWatcher) numEdt.getTag());
            }


            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!Tools.isEmpty(s.toString().trim())) {
                        // Returns early when the text equals the stored count, e.g. a rebind
                        // showing "3" while carNum holds 3 sends no changeNum call.
                        if (s.toString().trim().equals(String.valueOf(CarFgPresenter.carNum.get(position)))) {
                            return;
                        }
                    }
                    if (!Tools.isEmpty(s.toString().trim())) {
                        // Limited-stock item: refuse a quantity that would drop stock to its lowest level
                        if (goodsbeans.get(position).getIs_xz() == 1) {
                            // Rejects a quantity whose stock drain reaches the floor, e.g. last
                            // 10, change_stock 2, quantity 5 gives 10 - 10 = 0, which with lowest
                            // 0 shows the toast and leaves carNum unchanged.
                            if (Double.valueOf(goodsbeans.get(position).getLast_stock()) - goodsbeans.get(position).getChange_stock() * Integer.parseInt(numEdt.getText().toString().trim()) <= Double.valueOf(goodsbeans.get(position).getLowest_stock())) {
                                Toast.makeText(itemView.getContext(), "超过最大下单量", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // Zero or a negative count sets the text to "1", which runs this watcher
                        // again and stores 1 there.
                        if (Integer.parseInt(numEdt.getText().toString().trim()) > 0) {
                            CarFgPresenter.carNum.set(position, Integer.valueOf(numEdt.getText().toString().trim()));
                        } else {
                            numEdt.setText("1");
                        }
                    } else {
                        // Cleared text counts as 1 in the stored quantity while the field stays
                        // empty.
                        CarFgPresenter.carNum.set(position, 1);
                    }
                    Log.v("this", goodsbeans.get(position).getId() + "====" + String.valueOf(CarFgPresenter.carNum.get(position)));
                    // Reports the cart entry id from getId, not the goods id, together with the
                    // stored count.
                    changeNum.Onclick(goodsbeans.get(position).getId() + "", CarFgPresenter.carNum.get(position));

                }
            };
            numEdt.addTextChangedListener(textWatcher);

            // The watcher is kept in the tag so the next bind can remove it; otherwise each rebind
            // would add another watcher and one edit would run all of them.
            numEdt.setTag(textWatcher);


            carChildCheck.setOnCheckedChangeListener((compoundButton, b) -> {
                // setChecked during binding also reaches a listener left by an earlier bind;
                // isPressed filters those calls out, so only touches update the selection.
                if (compoundButton.isPressed()) {
                    CarFgPresenter.check.set(position, b);
                    checCheckBox.Onclick();
                }
            });
            itemView.setOnClickListener(view -> {
                // Opens the detail screen, passing the goods id as a string extra under "id".
                itemView.getContext().startActivity(new Intent(itemView.getContext(), ShopDetailActivity.class)
                        .putExtra("id", goodsbeans.get(position).getGoods_id() + ""));
            });
            itemView.setOnLongClickListener(view -> {

                // Long-press deletes by cart entry id; returning true consumes the press so the
                // click listener does not also run.
                changeNum.deleteCar(goodsbeans.get(position).getId() + "");
                return true;
            });
        }


    }

    /**
     * Selection callback, invoked from bind and row listeners, so it must be set before rows bind.
     */
    CarFgAdapter.checCheckBox checCheckBox;

    public void setChecCheckBox(CarFgAdapter.checCheckBox mchecCheckBox) {
        this.checCheckBox = mchecCheckBox;
    }

    public interface checCheckBox {
        /**
         * Carries no arguments.
         */
        void Onclick();
    }

    CarFgAdapter.changeNum changeNum;

    public void setChangeNum(CarFgAdapter.changeNum mchangeNum) {
        this.changeNum = mchangeNum;
    }

    /**
     * Quantity and deletion callback, keyed by the cart entry id as a string.
     */
    public interface changeNum {
        void Onclick(String id, Integer num);

        void deleteCar(String id);
    }
}
