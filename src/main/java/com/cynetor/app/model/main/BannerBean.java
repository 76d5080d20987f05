/*
 * One XBanner page; getXBannerUrl returns either a local image resource id or a remote image path.
 * The fields have setters only, so they are read back solely through that method.
 */
package com.cynetor.app.model.main;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * XBanner 的一页: 网络图片 (img) 或本地图片资源 (image_id).
 */
public class BannerBean extends SimpleBannerInfo {

    private String url;
    private String img;
    private String title;
    private String type_text;
    private int image_id;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    /** 设置了本地图片时返回资源 id, 否则返回图片地址 */
    @Override
    public Object getXBannerUrl() {
        // Zero means no local image, so the remote img is used; for example, setImage_id(5) makes
        // this return 5 even when img is set.
        if (image_id != 0) {
            return image_id;
        }
        return img;
    }
}
