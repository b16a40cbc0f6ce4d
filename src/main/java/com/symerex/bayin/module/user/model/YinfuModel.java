/*
 * One page of point records: paging values and a note count as strings, plus a noteList of
 * entries.
 */
package com.symerex.bayin.module.user.model;

import java.util.List;

/**
 * 荫福积分
 */
public class YinfuModel {


    /**
     * pageIndex : 1
     * pageTotal : 3
     * noteCount : 12
     * noteList : [{"id":4,"remark":"充值订单","value":"10.00","created_at":"2018-09-29 06:10:13"}]
     */

    public String pageIndex;
    public String pageTotal;
    public String noteCount;
    public List<Model> noteList;

    /**
     * An inner, non-static class, so each entry belongs to an enclosing YinfuModel. value and
     * created_at are kept as strings.
     */
    public class Model {
        /**
         * id : 4
         * remark : 充值订单
         * value : 10.00
         * created_at : 2018-09-29 06:10:13
         */

        public String id;
        public String remark;
        public String value;
        public String created_at;
    }
}
