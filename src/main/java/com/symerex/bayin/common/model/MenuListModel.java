/*
 * One menu entry with a value string and a selected flag; the constructor leaves key null.
 */
package com.symerex.bayin.common.model;

public class MenuListModel {

    public String value;
    public boolean select;
    public String key;

    public MenuListModel(String value, boolean select) {
        this.value = value;
        this.select = select;
    }

}
