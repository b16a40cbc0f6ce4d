/*
 * Pairs an id and title with an index letter, and also supplies a fixed, built-in list of seven
 * entries. The same type receives the server's category list in CourseListPresenter.
 */
package com.symerex.bayin.school.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InstrumentItem implements Serializable {
    private String id;
    private String firstLetter;
    private String title;

    public InstrumentItem(String firstLetter, String title, String id) {
        this.firstLetter = firstLetter;
        this.title = title;
        this.id = id;
    }

    /**
     * Builds a new ArrayList on each call, so a caller changing it does not affect later calls;
     * the entries are already in letter order, B through J.
     */
    public static List<InstrumentItem> getInstruments() {
        List<InstrumentItem> instrumentList=new ArrayList<>();
        instrumentList.add(new InstrumentItem("B","钢琴","66"));
        instrumentList.add(new InstrumentItem("C","吉他","52"));
        instrumentList.add(new InstrumentItem("C","萨克斯","44"));
        instrumentList.add(new InstrumentItem("E","古筝","61"));
        instrumentList.add(new InstrumentItem("F","小提琴","43"));
        instrumentList.add(new InstrumentItem("G","拉丁舞","83"));
        instrumentList.add(new InstrumentItem("J","架子鼓","35"));
        return instrumentList;
    }

    public String getId() {
        return id;
    }

    /**
     * Upper-cases on each read, so "b" comes back as "B"; a null letter throws
     * NullPointerException here.
     */
    public String getFirstLetter() {
        return firstLetter.toUpperCase();
    }

    public String getTitle() {
        return title;
    }
}
