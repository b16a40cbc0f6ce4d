/*
 * Serializable teacher record with profile, flag and timestamp strings, plus one boolean.
 */
package com.symerex.bayin.module.school.model;

import java.io.Serializable;

public class SchoolTeacherModel implements Serializable {

    public String id;
    public String title;
    public String avatar_img;
    public String introduce;
    public String image;
    public String graduateschool;
    public String is_hot;
    public String is_recomment;
    public String is_used;
    public String sort;
    public String create_time;
    public String update_time;

    public String delete_time;
    public String teacherimg;
    public String institution_id;
    public String major_ids;
    /**
     * A plain boolean that starts false, unlike the string flags above.
     */
    public boolean isOnclick;

}
