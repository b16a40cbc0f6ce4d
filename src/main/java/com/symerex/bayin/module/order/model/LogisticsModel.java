/*
 * Serializable logistics payload: one Store record of string fields such as kuaidiNum, state and
 * invoice_no, held in qianshouInfo, plus returnList, a list of Kuaidi entries that each pair a
 * time string with a context string.
 */
package com.symerex.bayin.module.order.model;

import java.io.Serializable;
import java.util.List;

public class LogisticsModel implements Serializable {
    public Store qianshouInfo;
    public List<Kuaidi> returnList;

    public static class Store implements Serializable {
        public String comImage;
        public String comName;
        public String qianshouInfo;
        public String kuaidiNum;
        public String state;
        public String invoice_no;
    }

    public static class Kuaidi implements Serializable {
        public String time;
        public String context;
    }
}
