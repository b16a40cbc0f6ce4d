package com.symerex.bayin.module.user.model;

/**
 * desc ：我的-收藏-课程model
 */

public class MyCourseModel  {
    /**
     * type and collection are ints compared against the codes noted beside them.
     */
    public int type;//1 待开课 2已开课 3已结束  上面type1  下面type0
    public String goods_id;
    public String goods_name;
    public String course_author_name;
    public int collection;//1收藏状态0未收藏
    public String goods_thumb;
    public String original_img;
}
