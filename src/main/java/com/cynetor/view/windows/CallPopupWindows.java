/*
 * Shows a full-screen, focusable popup with a head image, name and phone from searchBean, and
 * reports the call button through the ShowPhoto listener. The constructor fills the views and
 * shows the popup itself, so the listener can only be set once the popup is on screen. This works
 * because the listener is read when the button is tapped.
 */
package com.cynetor.view.windows;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynetor.R;
import com.cynetor.app.bean.SearchBean;

/**
 * 联系业务员弹窗：显示头像、姓名、电话，"拨打"回调 ShowPhoto.phone()。
 * 创建时即居中弹出。
 */
public class CallPopupWindows extends PopupWindow {

    /**
     * Null until setShowPhoto is called; without a listener the call button only dismisses.
     */
    private ShowPhoto listener;

    public CallPopupWindows(View parent, Activity context, SearchBean searchBean) {
        super(LayoutInflater.from(context).inflate(R.layout.callpopupwindows, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        // Glide loads the image asynchronously, so the popup can appear before the head image
        // does.
        Glide.with(context).load(searchBean.getHeader_img())
                .into((ImageView) view.findViewById(R.id.callpopupwindows_head_iv));
        ((TextView) view.findViewById(R.id.callpopupwindows_name_tv)).setText(searchBean.getName());
        ((TextView) view.findViewById(R.id.callpopupwindows_phone_tv)).setText(searchBean.getPhone());
        view.findViewById(R.id.callpopupwindows_bg).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.callpopupwindows_cancel_tv).setOnClickListener(v -> dismiss());
        // Dismisses before calling phone(), so the popup is already closing when the listener
        // runs.
        view.findViewById(R.id.callpopupwindows_call_tv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.phone();
            }
        });
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void setShowPhoto(ShowPhoto showPhoto) {
        this.listener = showPhoto;
    }

    public interface ShowPhoto {
        void phone();
    }
}
