/*
 * Serializable title paired with a public, mutable isClick selection flag that is set at
 * construction.
 */
package com.symerex.bayin.school.bean;

import java.io.Serializable;

public class SelectableItem implements Serializable {
    public boolean isClick;
    public String title;

    public SelectableItem(boolean isClick, String title) {
        this.isClick = isClick;
        this.title = title;
    }
}
