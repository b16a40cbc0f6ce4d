/*
 * Serializable banner or advertisement record with string fields for its link, video flag and
 * address, status, sort order and timestamps. It also holds a list of SchoolBannerModel images;
 * IndexModel keeps one instance as banners.
 */
package com.symerex.bayin.module.index.model;

import com.symerex.bayin.module.school.model.SchoolBannerModel;

import java.io.Serializable;
import java.util.List;

public class BannerModel implements Serializable{
    public String id;
    public String ad_name;
    public String ad_link;
    public String title;
    public String is_video;//  是否为视频广告
    public String video_addr;//  是视频广告，则显示广告视频地址
    public String ad_code;//   广告格式
    public String ad_id;//广告id
    public String is_used;//广告状态
    public String link;//地址
    public String sort;//排序号
    public String create_time;
    public String update_time;
    public String delete_time;
    public List<SchoolBannerModel> banner_imgs_change;
}
