/*
 * Shows a centred popup at once; its two buttons close it and pass 1 or 2 to
 * TuiGuiDialogListener.tuiguiType.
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
 * 请先绑定业务员弹窗：1 取消，2 去绑定。创建时即居中弹出。
 */
public class TrueRePopWiondow extends PopupWindow {

    /**
     * Null until setTg_listener is called, and read only when a button is tapped.
     */
    private TuiGuiDialogListener tg_listener;

    public TrueRePopWiondow(BaseActivity context, View parent) {
        super(LayoutInflater.from(context).inflate(R.layout.truerepopwiondow, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        // A background tap closes the popup with no callback, unlike the cancel button, which
        // reports 1.
        view.findViewById(R.id.truerepopwiondow_bg).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.truerepopwiondow_cancel_tv).setOnClickListener(v -> choose(1));
        view.findViewById(R.id.truerepopwiondow_sure_tv).setOnClickListener(v -> choose(2));
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void setTg_listener(TuiGuiDialogListener tg_listener) {
        this.tg_listener = tg_listener;
    }

    /**
     * Dismisses before reporting, and reports nothing when no listener has been set.
     */
    private void choose(int tuigui) {
        dismiss();
        if (tg_listener != null) {
            tg_listener.tuiguiType(tuigui);
        }
    }

    public interface TuiGuiDialogListener {
        void tuiguiType(int tuigui);
    }
}
