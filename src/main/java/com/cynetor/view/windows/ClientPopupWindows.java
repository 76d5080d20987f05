/*
 * Builds a full-screen sorting menu whose two rows report position 0 or 1 through the showPhoto
 * listener. Unlike the popups that show themselves, it is not displayed here, so the caller must
 * show it after construction.
 */
package com.cynetor.view.windows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;

/**
 * 客户排序下拉：0 最近下单，1 订单金额。由调用方 showAsDropDown 显示。
 */
public class ClientPopupWindows extends PopupWindow {

    private showPhoto listener;

    public ClientPopupWindows(BaseActivity context) {
        super(LayoutInflater.from(context).inflate(R.layout.clientpopupwindows, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        // A tap outside the rows dismisses the menu with no callback.
        view.findViewById(R.id.clientpopupwindows_bg).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.clientpopupwindows_lately_tv).setOnClickListener(v -> choose(0));
        view.findViewById(R.id.clientpopupwindows_total_tv).setOnClickListener(v -> choose(1));
    }

    public void setShowPhoto(showPhoto showPhoto) {
        this.listener = showPhoto;
    }

    /**
     * Both rows share this method: the menu closes first, then the listener, if one is set, gets
     * the position.
     */
    private void choose(int position) {
        dismiss();
        if (listener != null) {
            listener.onclick(position);
        }
    }

    public interface showPhoto {
        void onclick(int position);
    }
}
