/*
 * Event that carries one search string, set once in the constructor.
 */
package com.symerex.bayin.module.school.model;

public class IndexSchoolEvent {

    public String search;

    public IndexSchoolEvent(String search) {
        this.search = search;
    }


}
