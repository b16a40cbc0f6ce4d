package com.symerex.bayin.module.index.model;

/**
 * Not Serializable, so it cannot go into a Bundle as-is. is_show is a string flag.
 */
public class IndexRecommendModel {
    public String cat_id;//  分类id
    public String cat_name;//    分类名称
    public String is_show;//   该项是否显示在ui
    public String sort_order;//    排序
    public String cat_type;//   分类类型
}
