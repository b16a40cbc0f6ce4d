/*
 * A message entry with article and shop text fields. read_status is an int while every other field
 * is a string.
 */
package com.symerex.bayin.module.user.model;

public class MyNewsModel {
    public String article_id ;
    public String add_time;
    public String title;
    public String description;
    public String shop_logo;
    public String merchants_name;
    public String content;
    public String cover_image;
    public int read_status;

}
