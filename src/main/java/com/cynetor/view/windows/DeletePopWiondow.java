/*
 * Builds a full-screen confirm popup and shows it centred on parent at once. Its cancel and
 * confirm buttons close it and pass 1 or 2 to the Tg_Listener.
 */
package com.cynetor.view.windows;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;

/**
 * 删除确认弹窗：1 取消，2 确定。创建时即居中弹出。
 */
public class DeletePopWiondow extends PopupWindow {

    private Tg_Listener tg_listener;

    public DeletePopWiondow(BaseActivity context, View parent) {
        super(LayoutInflater.from(context).inflate(R.layout.deletepopwiondow, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        // A background tap closes the popup without any callback, so in that case the listener
        // sees neither 1 nor 2.
        view.findViewById(R.id.deletepopwiondow_bg).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.deletepopwiondow_cancel_tv).setOnClickListener(v -> choose(1));
        view.findViewById(R.id.deletepopwiondow_sure_tv).setOnClickListener(v -> choose(2));
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    /**
     * A null listener is allowed; the choice is then dropped after dismissing.
     */
    private void choose(int type) {
        dismiss();
        if (tg_listener != null) {
            tg_listener.Onclick(type);
        }
    }

    public interface Tg_Listener {
        void Onclick(int type);
    }
}
