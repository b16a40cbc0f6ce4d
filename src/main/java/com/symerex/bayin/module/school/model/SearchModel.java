/*
 * A search hit with goods id, name and a level code.
 */
package com.symerex.bayin.module.school.model;

public class SearchModel {
    public String goods_id;
    public String goods_name;
    public String course_level; // 1课程，2目录
}
