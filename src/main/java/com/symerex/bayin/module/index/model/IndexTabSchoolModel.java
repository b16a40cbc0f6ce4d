/*
 * Plain record of a school tab: merchant id, tab title and student flag.
 */
package com.symerex.bayin.module.index.model;

public class IndexTabSchoolModel {
    public String school_id; //  商家ID
    public String tab_name;//  tab标题
    public String is_student;//   是否是在校生
}
