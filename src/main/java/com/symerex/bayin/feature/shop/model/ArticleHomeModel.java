/*
 * Holds the article home page: carousel entries, three image lists that each pair a picture with a
 * jump URL, and the first page of the article stream.
 */
package com.symerex.bayin.feature.shop.model;

import java.io.Serializable;
import java.util.List;

public class ArticleHomeModel implements Serializable {

    public static class BannerModel implements Serializable{
        public String jump_url;
        public String banner_list;
    }

    /*
    轮播图
     */
    public List<BannerModel> bannerList;

    public static class ImageJumpModel implements Serializable {
        public String jump_url;
        public String image_src;
    }

    /**
     * Article tiles, with the same shape as specialInfo and brandInfo.
     */
    public List<ImageJumpModel> articleInfo;
    /*
    特卖
     */
    public List<ImageJumpModel> specialInfo;
    /*
    品牌
     */
    public List<ImageJumpModel> brandInfo;

    /*
    文章流
     */
    public ArticleListModel articleList;

}
