/*
 * A school authentication result: a code, an int status, and the grade and class tree built from
 * AuthGradeModel entries.
 */
package com.symerex.bayin.module.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * 学校认证model
 */
public class AuthSchoolModel implements Serializable {


    /**
     * authentication_code :
     * authentication_status : 0
     * grade_class : [{"grade_name":"一年级","list":[{"class_id":1,"classes_name":"1班"}]}]
     */

    public String authentication_code;
    public int authentication_status;
    /**
     * Each AuthGradeModel entry carries its own class list and client-side select flags.
     */
    public List<AuthGradeModel> grade_class;


}
