/*
 * A serializable city entry with id, title, parent id and code, all as strings.
 */
package com.symerex.bayin.module.user.model;

import java.io.Serializable;

/**
 * 城市model
 */

public class CityModel implements Serializable{


    /**
     * id : 6
     * title : 中国
     * parent_id : 0
     * code : 1000000
     */

    public String id;
    public String title;
    public String parent_id;
    public String code;

    /**
     * isSelect is not part of the server sample; it records the client's selection.
     */
    public boolean isSelect;
}
