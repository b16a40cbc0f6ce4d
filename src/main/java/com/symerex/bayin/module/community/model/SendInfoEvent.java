/*
 * Holds the parts of a post to send: the type, privacy type and title, plus either a video url or
 * an image list, depending on which constructor is used.
 */
package com.symerex.bayin.module.community.model;

import com.symerex.bayin.common.views.lib.entity.LocalMedia;

import java.util.List;

public class SendInfoEvent
{
    public String workstype_id;   // 类型
    public String title;    // 标题
    public String url;  //   视频地址
    public List<LocalMedia> images; //图片
    public String privacytype_id;   // 隐私类型


    /**
     * In the parameters, the privacy type comes before the title, the reverse of the field order.
     * This constructor sets url and leaves images null.
     */
    public SendInfoEvent( String workstype_id, String privacytype_id ,String title,String url)
    {
        this.workstype_id = workstype_id;
        this.title = title;
        this.url = url;
        this.privacytype_id = privacytype_id;
    }

    /**
     * Sets neither url nor images, so both stay null.
     */
    public SendInfoEvent(String workstype_id, String privacytype_id ,String title)
    {
        this.workstype_id = workstype_id;
        this.title = title;
        this.privacytype_id = privacytype_id;
    }

    /**
     * The image variant of the constructor, so url stays null.
     */
    public SendInfoEvent(String workstype_id, String privacytype_id ,String title,List<LocalMedia> images)
    {
        this.workstype_id = workstype_id;
        this.title = title;
        this.privacytype_id = privacytype_id;
        this.images = images;
    }
}
