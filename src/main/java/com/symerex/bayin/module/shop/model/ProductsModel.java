/*
 * Wraps a cart's line items: productsList holds one Product per row, and Shopping_platform is a
 * single string next to it. CartInfoModel carries the whole object as products, and both classes
 * are Serializable.
 */
package com.symerex.bayin.module.shop.model;

import java.io.Serializable;
import java.util.List;

public class ProductsModel implements Serializable{

    public static class Product implements Serializable{

        public  String product_id;
        public  String img_url;
        public  String name;
        public  String sku;
        public  String custom_option_sku;
        public  String goods_type;
        public  String active;
        public  String product_price;
        /**
         * Each per-unit field here has a row counterpart; this class only holds both values and
         * computes neither.
         */
        public  String product_row_price;
        public  String product_weight;
        public  String product_row_weight;
        public  String product_volume;
        public  String product_row_volume;
        public  String product_volume_weight;
        public  String product_row_volume_weight;
        public  String base_product_price;
        public  String base_product_row_price;
        public  String product_total;
        public  String qty;
        public  String item_id;
        public  String url;
        public  String product_url;
        public  String grand_total;
        /**
         * Option data comes as three separate string lists, and nothing here keeps their lengths
         * or order in step.
         */
        public  List<String> custom_option;
        public  List<String> custom_option_info;
        public List<String> spu_options;

    }

    public  String Shopping_platform;
    public  List<Product> productsList;



}
