/*
 * Shows a bottom picture-source sheet at once and reports the chosen row, 1, 2 or 3, to the
 * showPhoto listener after closing. The background and cancel close it without a report.
 */
package com.cynetor.view.windows;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cynetor.R;

/**
 * 选择图片弹窗：1 拍照，2 从相册选择，3 删除（只在 setHasDelete(true) 时出现）。
 * 创建时即从底部弹出。
 */
public class PopupWindows extends PopupWindow {

    private showPhoto listener;

    public PopupWindows(View parent, Activity context) {
        super(LayoutInflater.from(context).inflate(R.layout.popupwindows, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        view.findViewById(R.id.popupwindows_bg).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.popupwindows_camera_tv).setOnClickListener(v -> choose(1));//拍照
        view.findViewById(R.id.popupwindows_photo_tv).setOnClickListener(v -> choose(2));//相册
        // The delete row always gets a listener; whether it can be tapped depends only on the
        // visibility that setHasDelete sets.
        view.findViewById(R.id.popupwindows_delete_tv).setOnClickListener(v -> choose(3));//删除
        view.findViewById(R.id.popupwindows_cancel_tv).setOnClickListener(v -> dismiss());
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 是否显示"删除"
     */
    public void setHasDelete(boolean hasDelete) {
        // The constructor has already shown the popup, so this changes the sheet while it is on
        // screen. GONE, unlike INVISIBLE, also removes the space of the row and its divider.
        int visibility = hasDelete ? View.VISIBLE : View.GONE;
        getContentView().findViewById(R.id.popupwindows_delete_tv).setVisibility(visibility);
        getContentView().findViewById(R.id.popupwindows_delete_line).setVisibility(visibility);
    }

    public void setShowPhoto(showPhoto showPhoto) {
        this.listener = showPhoto;
    }

    /**
     * With no listener set, the choice is dropped after dismissing.
     */
    private void choose(int id) {
        dismiss();
        if (listener != null) {
            listener.onclick(id);
        }
    }

    public interface showPhoto {
        void onclick(int id);
    }
}
