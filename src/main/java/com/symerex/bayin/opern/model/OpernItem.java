/*
 * Serializable record for one listed item: its ids, title, committee title, cover and video URLs,
 * author, end time and a list of OpernImage entries.
 */
package com.symerex.bayin.opern.model;

import java.io.Serializable;
import java.util.List;

public class OpernItem implements Serializable{

    public String id;
    public String title;//节目名称
    public String opernId;//戏曲id
    public String zhuanye_id;
    public String jibie_id;
    public String committee_title;
    public String image_url;//封面
    public String video_url;//视频地址
    public String end_time;
    public String author;//作者姓名
    public List<OpernImage> images;
}
