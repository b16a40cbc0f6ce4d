/*
 * Holds a shop landing page: a header with image, title, jump URL and recommended tiles, followed
 * by the first page of products as a ProductPageModel.
 */
package com.symerex.bayin.feature.shop.model;

import java.io.Serializable;
import java.util.List;

public class ShopHomeModel implements Serializable {

    public HeaderInfoModel headerInfo;
    public ProductPageModel productList;

    public static class HeaderInfoModel implements Serializable {
        public String header_img;
        public String title;
        public String intor;
        public String jump_url;
        public List<HomeItemModel> recommend;

    }

    public static class HomeItemModel implements Serializable {
        public String image_label;
        public String image_src;
        public String jump_url;
    }
}
