/*
 * Serializable record of one article entry: id, title, view count, time, images, link and
 * description, all held as strings.
 */
package com.symerex.bayin.module.index.model;

import java.io.Serializable;

public class ArtLiarnModel implements Serializable{
    public String  id;
    public String title;
    public String view_num;
    public String create_time;
    public String banner_img;
    public String image;
    public String refer;
    public String goUrl;
    public String seo_des;

}
