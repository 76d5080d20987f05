/*
 * Shows a centred update prompt with detail as its message, then closes and reports the tapped
 * button, 1 or 2, to MainListerner.
 */
package com.cynetor.view.windows;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;

/**
 * 版本更新弹窗：1 以后再说，2 立即更新。is_force == 1（强制更新）时没有"以后再说"。
 * 点外面或返回键不关闭，必须选一项。创建时即居中弹出。
 */
public class MainPopWindows extends PopupWindow {

    private MainListerner mainListerner;

    public MainPopWindows(BaseActivity context, View rootView, String detail, int is_force) {
        // Unlike the other popups in this package, focusable is false.
        super(LayoutInflater.from(context).inflate(R.layout.mainpopwindows, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.mainpopwindows_msg_tv)).setText(detail);
        // Any value other than 1 keeps both buttons, so only 1 forces the update; with it,
        // choose(1) can no longer be reached.
        if (is_force == 1) {
            view.findViewById(R.id.mainpopwindows_cancel_tv).setVisibility(View.GONE);
            // The divider is hidden together with the button, leaving only the confirm button.
            view.findViewById(R.id.mainpopwindows_line).setVisibility(View.GONE);
        }
        // No background listener is set, so these two buttons are the only way this code closes
        // the popup.
        view.findViewById(R.id.mainpopwindows_cancel_tv).setOnClickListener(v -> choose(1));
        view.findViewById(R.id.mainpopwindows_sure_tv).setOnClickListener(v -> choose(2));
        showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    public void setMainListerner(MainListerner mainListerner) {
        this.mainListerner = mainListerner;
    }

    private void choose(int option) {
        dismiss();
        if (mainListerner != null) {
            mainListerner.onclick(option);
        }
    }

    public interface MainListerner {
        void onclick(int option);
    }
}
