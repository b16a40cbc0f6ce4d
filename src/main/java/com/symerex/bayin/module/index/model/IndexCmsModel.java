/*
 * Serializable article record whose counts and liked or collected flags are all held as strings.
 */
package com.symerex.bayin.module.index.model;

import java.io.Serializable;

public class IndexCmsModel implements Serializable{
    public String article_id;//  文章ID
    public String title;//    标题
    public String ad_link;//  推荐目标链接
    public String cover_image;//   封面图片地址
    public String description;//文章描述
    public String click_count;//文章点击量
    public String like_count;//文章点赞量
    public String comment_count;//文章评论量
    public String article_collect;//文章是否被收藏
    public String article_like;//文章是否被点赞
    public String content;//内容
    public String add_time;//时间

    /**
     * Builds a record with only the article id set, leaving every other field null.
     */
    public IndexCmsModel(String article_id) {
        this.article_id = article_id;
    }

    /**
     * Lets an empty record be created and filled afterwards; without it the id constructor would
     * be the only one.
     */
    public IndexCmsModel() {

    }
}
