/*
 * Location record holding coordinates and address parts. Coordinates default to 0, and address,
 * snip, city and headAdd default to a fixed string. The district, province and code fields default
 * to empty strings, while street and formatAddress stay null.
 */
package com.symerex.bayin.common.model;

/**
 * 定位信息实体类
 */

public class PositionEntity {

    public double latitue = 0; //  纬度

    public double longitude = 0; //  经度

    public String address = "无"; //  详细地址

    public String snip = "无"; //  地址关键字

    public String city = "无"; //  城市名称

    public String headAdd = "无"; //  首页头部定位城市信息

    public String street;

    public String district = "";

    public String province = "";

    public String districtCode = "";

    public String districtID = "";

    public String formatAddress;

    public boolean select;

    public PositionEntity() {
        super();
    }

    /**
     * Sets only five fields; every other field keeps its declared default.
     */
    public PositionEntity(double latitue, double longitude, String address, String city, String snip) {
        this.latitue = latitue;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
        this.snip = snip;
    }
}
