/*
 * Holds one origin entry's name and id plus a select flag that starts out false.
 */
package com.symerex.bayin.module.school.model;

public class CoursOriginList  {

    public String name;
    public String origin_id;
    public boolean select;

}
