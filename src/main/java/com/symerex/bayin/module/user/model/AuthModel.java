/*
 * A user's authentication status: a list of organization records and one school record. Both carry
 * the same four string fields, including a status text and a code.
 */
package com.symerex.bayin.module.user.model;

import java.util.List;

/**
 * 用户认证,异常model
 */
public class AuthModel {


    public List<Organization> organization;
    public School school;

    /**
     * Organization and School have identical fields but are separate types, so a value of one
     * cannot be used as the other.
     */
    public static class Organization {
        /**
         * merchants_name :
         * stauts_info : 冻结
         * code : 0
         * time : 1557822919
         */

        public String merchants_name;
        public String stauts_info;
        public String code;
        /**
         * time is stored as a string, so callers must parse it before comparing or formatting.
         */
        public String time;
    }

    public static class School {
        /**
         * merchants_name :
         * stauts_info : 冻结
         * code : 0
         * time : 1557822929
         */

        public String merchants_name;
        public String stauts_info;
        public String code;
        public String time;
    }
}
