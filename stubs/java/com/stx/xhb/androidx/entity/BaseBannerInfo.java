// Stand-in for XBanner (xiaohaibin XBanner, not served): one page's data.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    String getXBannerTitle();
}
