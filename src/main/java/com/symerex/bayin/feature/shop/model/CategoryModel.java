/*
 * Holds a shop category and its child categories one level down, each with id, name and level as
 * strings, and for children an is_hot flag.
 */
package com.symerex.bayin.feature.shop.model;

import java.io.Serializable;
import java.util.List;

public class CategoryModel implements Serializable {
    public String id;
    public String name;
    public String level;
    public List<SubCategoryModel> child;

    public static class SubCategoryModel implements Serializable{
        /*
        分类id
         */
        public String id;
        /*
        分类名称
         */
        public String name;
        /*
        等级
         */
        public String level;
        /*
        是否推荐
         */
        public String is_hot;
    }

}
