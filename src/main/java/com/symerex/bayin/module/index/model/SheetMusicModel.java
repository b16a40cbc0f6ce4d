/*
 * Sheet-music category item for display in an XBanner.
 */
package com.symerex.bayin.module.index.model;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

import java.io.Serializable;

public class SheetMusicModel extends SimpleBannerInfo implements Serializable {
    public String id;
    public String opern_name;
    public String opern_category_name;
    public String opern_category_image;

    /**
     * The banner loads its image from this value, so the category image field also serves as the
     * banner URL.
     */
    @Override
    public Object getXBannerUrl() {
        return opern_category_image;
    }

}
