/*
 * Holds an article page's data: the article itself and the products listed as related to it, with
 * every value, including counts and flags, kept as a string.
 */
package com.symerex.bayin.feature.shop.model;

import java.io.Serializable;
import java.util.List;

public class ArticleDetailModel implements Serializable {
    public ArticleInfo articleInfo;

    /**
     * Every field is a String, so callers must parse or compare review_count and is_like as text.
     */
    public static class ArticleInfo implements Serializable{

        /*
        文章名称
         */
        public String title;
        /*
        文章内容
         */
        public String content;
        /*
        作者
         */
        public String author;
        /*
        评论数
         */
        public String review_count;
        /*
        创建时间
         */
        public String created_at;
        /*
        是否收藏
         */
        public String is_like;
    }

    /**
     * One entry of relationProduct, carrying its own id and image alongside the original and
     * discounted prices.
     */
    public static class RelatedProduct implements Serializable{
        public String product_id;
        public String product_img;
        /*
        原价
         */
        public String price;
        /*
        折扣价
         */
        public String final_price;
        /*
        商品名称
         */
        public String name;
    }

    /*
    相关商品
     */
    public List<RelatedProduct> relationProduct;

}
