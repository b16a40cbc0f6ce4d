/*
 * Holds one browse-history entry as a Serializable string record that LitePal can persist through
 * DataSupport. The three constructors fill different subsets of fields, and any field a
 * constructor skips stays null. No constructor sets distance or author.
 */
package com.symerex.bayin.common.model;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class AllBrowseRecordModel extends DataSupport implements Serializable {
    public String image;
    public String schoolName;
    public String address;
    public String time;
    public String price;
    public String tag;
    public String recore_id;
    public String type;
    public String title;
    public String distance;
    public String author;


    public AllBrowseRecordModel(String recore_id, String type, String image,
                                String title, String time, String address, String schoolName, String price) {
        this.time = time;
        this.recore_id = recore_id;
        this.type = type;
        this.image = image;
        this.title = title;
        this.address = address;
        this.schoolName = schoolName;
        this.price = price;
    }

    /**
     * Short form: schoolName, price and tag are left null.
     */
    public AllBrowseRecordModel(String recore_id, String type, String image,
                                String title, String time, String address) {
        this.recore_id = recore_id;
        this.time = time;
        this.type = type;
        this.image = image;
        this.title = title;
        this.address = address;
    }

    /**
     * Takes tag before time, so its argument order differs from the other overloads; swapped
     * strings still compile.
     */
    public AllBrowseRecordModel(String recore_id, String type, String image,
                                String title, String tag, String time, String address) {
        this.time = time;
        this.recore_id = recore_id;
        this.type = type;
        this.image = image;
        this.title = title;
        this.tag = tag;
        this.address = address;
    }
}
