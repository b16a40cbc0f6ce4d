/*
 * Serializable entry record; IndexModel uses it for both the hot article list and the welfare
 * lesson list.
 */
package com.symerex.bayin.module.index.model;

import java.io.Serializable;

public class ArticlesModel implements Serializable {
    public String  id;
    public String title;
    public String lesson_id;
    public String banner_img;
    public String image;
    public String refer;
    public String icon;
    public String tag;
}
