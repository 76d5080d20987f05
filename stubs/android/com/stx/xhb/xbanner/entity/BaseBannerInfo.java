// Stand-in for XBanner (com.stx.xhb.xbanner.entity.BaseBannerInfo): one banner page's model.
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
    /** 图片地址或资源，交给图片加载 */
    Object getXBannerUrl();

    String getXBannerTitle();
}
