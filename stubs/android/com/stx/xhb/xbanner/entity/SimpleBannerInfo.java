// Stand-in for XBanner (com.stx.xhb.xbanner.entity.SimpleBannerInfo): a banner model without a title;
// subclasses give getXBannerUrl().
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
