/*
 * Plain holder for a category id and name, filled either through the two-argument constructor or
 * field by field.
 */
package com.symerex.bayin.module.course.model;

public class GoodsCatModel {
    public GoodsCatModel(String id,String title){
        this.cat_id=id;
        this.cat_name=title;
    }
    public GoodsCatModel(){
    }
    public String cat_id;
    public String cat_name;
}
