/*
 * Plain record of an offline store's id, name, logo and keywords, all held as strings.
 */
package com.symerex.bayin.module.index.model;

public class IndexSchoolModel {
    public String store_id; //线下商店id
    public String merchants_name;//  店名称
    public String merchants_images;//   店Logo
    public String shop_keyword;//   店关键词
}
