/*
 * Holds one page of the article stream; CourseListPresenter compares pageIndex with pageTotal as
 * strings to decide whether more pages exist.
 */
package com.symerex.bayin.feature.shop.model;

import java.io.Serializable;
import java.util.List;

public class ArticleListModel implements Serializable {
    public String pageIndex;
    public String pageTotal;
    public List<ArticleItem> list;

    /**
     * One stream entry; img can hold several image strings for the same article.
     */
    public static class ArticleItem implements Serializable{
        /*
        图片列表
         */
        public List<String> img;
        /*
        文章Id
         */
        public String artcile_id;

        /*
        文章标题
         */
        public String title;
        /*
        点赞数
         */
        public String like_count;
        /*
        是否点赞
         */
        public String is_like;
    }
}
