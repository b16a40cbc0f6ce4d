/*
 * A store's address, coordinates as strings, id and name.
 */
package com.symerex.bayin.module.school.model;

public class SchoolLocModel {


    public String address;
    public String longitude; //经度
    public String latitude; //纬度

    public String store_id; //店铺ID
    public String merchants_name; //门店名称

}
