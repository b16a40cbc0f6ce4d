/*
 * One grade with the classes under it, used when switching between them. Both the grade and each
 * class carry a select flag that lives only on the client.
 */
package com.symerex.bayin.module.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * 切换学科model
 */
public class AuthGradeModel implements Serializable {


    /**
     * grade_id : 1
     * grade_name : 一年级
     * list : [{"grade_id":1,"class_id":1,"school_id":1,"classes_name":"1班"}]
     */

    public int grade_id;
    public String grade_name;
    public List<ClassModel> list;


    /**
     * 手动加个当前选中的班级
     */
    public boolean select;

    /**
     * A static nested class, so a ClassModel can be built without a grade instance. It repeats
     * grade_id, which links each class back to its grade.
     */
    public static class ClassModel implements Serializable {
        /**
         * grade_id : 1
         * class_id : 1
         * school_id : 1
         * classes_name : 1班
         */

        public int grade_id;
        public int class_id;
        public int school_id;
        public String classes_name;

        /**
         * 手动加个当前选中的班级
         */
        public boolean select;
    }
}
