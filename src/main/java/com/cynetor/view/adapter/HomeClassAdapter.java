/*
 * Shows category tiles with an icon and a name, and opens a screen when a tile is tapped. Three
 * fixed names get a bundled image and their own target instead of the category's icon and the
 * category screen. setClassBeanList copies the given beans into the adapter's list and redraws
 * every tile.
 */
package com.cynetor.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.app.bean.ClassBean;
import com.cynetor.view.activity.home.ClassActivity;
import com.cynetor.view.activity.home.MsActivity;
import com.cynetor.view.activity.mine.UserListActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This list is owned by the adapter and replaced as a whole by setClassBeanList.
     */
    private List<ClassBean> classBeanList =new ArrayList<>();

    public void setClassBeanList(List<ClassBean> classBeans) {
        classBeanList.clear();
        classBeanList.addAll(classBeans);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            default: {

                return new HomeClassAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homeclassadapter,parent,false));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            default: {
                ((HomeClassAdapterHolder)holder).showHomeClassAdapterHolder(classBeanList.get(position));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return classBeanList.size();
    }

    public class HomeClassAdapterHolder extends RecyclerView.ViewHolder {
        ImageView class_name_iv;
        TextView class_name_tv;

        public HomeClassAdapterHolder(@NonNull View itemView) {
            super(itemView);
            class_name_iv = (ImageView) itemView.findViewById(R.id.class_name_iv);
            class_name_tv = (TextView) itemView.findViewById(R.id.class_name_tv);

        }

        void showHomeClassAdapterHolder(ClassBean bean){
            // Names are compared with equals, so the match must be exact; any other name loads
            // bean.getIcon() through Glide. Every branch sets the image, so a recycled tile never
            // keeps an earlier tile's picture.
            if (bean.getName().equals("联配酒水")){
                Glide.with(itemView.getContext()).load(R.mipmap.lpjs).into(class_name_iv);
            }else if (bean.getName().equals("秒杀专区")){
                Glide.with(itemView.getContext()).load(R.mipmap.mszq).into(class_name_iv);
            }else if (bean.getName().equals("常用菜单")){
                Glide.with(itemView.getContext()).load(R.mipmap.cycd).into(class_name_iv);
            }else {
                Glide.with(itemView.getContext()).load(bean.getIcon()).into(class_name_iv);
            }

            class_name_tv.setText(bean.getName());
            // The click handler repeats the same name checks as the image choice, so adding a
            // fixed tile means changing both chains.
            itemView.setOnClickListener(view -> {
                // Tapping the first fixed name starts no screen.
                if (bean.getName().equals("联配酒水")){
                    //暂时不用

                }else if (bean.getName().equals("秒杀专区")){
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), MsActivity.class));
                }else if (bean.getName().equals("常用菜单")){
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserListActivity.class));
                }else {
                    // Other tiles open ClassActivity with the name under "className" and the id as
                    // a string under "cid". For example, id 12 is sent as "12".
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), ClassActivity.class).putExtra("className",bean.getName()).putExtra("cid",bean.getId()+""));
                }


            });
        }
    }
}
