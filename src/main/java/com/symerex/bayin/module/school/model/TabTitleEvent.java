/*
 * Event that carries a tab index and its text.
 */
package com.symerex.bayin.module.school.model;

public class TabTitleEvent {

    public String text;
    public int index;

    /**
     * The index comes first in the argument order, the reverse of the field order.
     */
    public TabTitleEvent(int index, String text) {
        this.index = index;
        this.text = text;
    }
}
