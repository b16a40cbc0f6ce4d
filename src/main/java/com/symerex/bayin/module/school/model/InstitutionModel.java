/*
 * Serializable institution record with a contact number, an address, coordinates and an
 * introduction.
 */
package com.symerex.bayin.module.school.model;

import java.io.Serializable;

public class InstitutionModel implements Serializable {
    public String id;
    public String title;
    public String tel;
    public String address;//机构地址
    /**
     * The coordinates are strings, so they must be parsed before any numeric use.
     */
    public String lat;//纬度
    public String longs;//经度

    public String insitution_introduce;
}
