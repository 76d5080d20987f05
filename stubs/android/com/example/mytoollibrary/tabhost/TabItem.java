// Stand-in for the original project's local tool module (com.example.mytoollibrary.tabhost.TabItem):
// one bottom tab's title and icon.
package com.example.mytoollibrary.tabhost;

public class TabItem {

    private final String title;
    private final int imageResId;

    public TabItem(String title, int imageResId) {
        this.title = title;
        this.imageResId = imageResId;
    }

    public String getTitle() {
        return title;
    }

    public int getImageResId() {
        return imageResId;
    }
}
