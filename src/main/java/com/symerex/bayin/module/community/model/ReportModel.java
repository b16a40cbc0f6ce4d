/*
 * Pairs a title with a click flag, and the constructor sets both together.
 */
package com.symerex.bayin.module.community.model;

import java.io.Serializable;

public class ReportModel implements Serializable {

    public String title;
    public boolean isClick;


    public ReportModel(String title, boolean isClick) {
        this.title = title;
        this.isClick = isClick;
    }
}
