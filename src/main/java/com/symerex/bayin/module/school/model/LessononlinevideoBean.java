/*
 * Serializable record for one lesson video: its title, image, duration, view count and play URL.
 */
package com.symerex.bayin.module.school.model;

import java.io.Serializable;

public class LessononlinevideoBean implements Serializable {
    public String id;
    public String title;
    public String intro;
    public String image;
    public String length_of_time;//	时长
    public String page_view;//	观看数

    public String url;//播放链接

    /**
     * Starts false on every new instance.
     */
    public boolean isFlag = false;
}
