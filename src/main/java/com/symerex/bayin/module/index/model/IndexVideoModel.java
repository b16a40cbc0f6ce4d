package com.symerex.bayin.module.index.model;

/**
 * Not Serializable, and all fields are strings.
 */
public class IndexVideoModel {
    public String goods_id;//    商品id
    public String goods_name;//    商品名称
    public String goods_img;//   商品图片
    public String goods_thumb;// 	缩略图
    public String course_author_name;// 作者名称
    public String course_school_name;//课程归属学校
}
