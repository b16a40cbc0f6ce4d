/*
 * One page of balance records: four paging values, all strings, and a data list of Model entries.
 * For example, page 2 of a last page of 2, with 16 in total at 8 per page, is the final page.
 */
package com.symerex.bayin.module.user.model;

import java.io.Serializable;
import java.util.List;

public class BudgetModel {


    /**
     * current_page : 2
     * last_page : 2
     * total : 16
     * per_page : 8
     * data : [{"id":"1","userfront_id":"3","order_id":"2","balance_id":"3","balancetopup_id":null,"balancewithdraw_id":"4","order_money":"20.00","pay_balance_money":"20.00","pay_discounts_money":"20.00","logtype_id":"2","sort":"0","is_used":"1","create_time":"1535511503","update_time":"1535511503","delete_time":"0","title":"注册送20元余额"}]
     */

    public String current_page;
    public String last_page;
    public String total;
    public String per_page;
    /**
     * Each entry in this page's list is a record in the shape of the sample above.
     */
    public List<Model> data;

    /**
     * Model is serializable on its own, so one record can be passed on without its page.
     */
    public static class Model implements Serializable {
        /**
         * id : 1
         * userfront_id : 3
         * order_id : 2
         * balance_id : 3
         * balancetopup_id : null
         * balancewithdraw_id : 4
         * order_money : 20.00
         * pay_balance_money : 20.00
         * pay_discounts_money : 20.00
         * logtype_id : 2
         * sort : 0
         * is_used : 1
         * create_time : 1535511503
         * update_time : 1535511503
         * delete_time : 0
         * title : 注册送20元余额
         */

        public String id;
        public String userfront_id;
        public String order_id;
        public String balance_id;
        /**
         * balancetopup_id can be null, as in the sample, so it must be checked before use.
         */
        public String balancetopup_id;
        public String balancewithdraw_id;
        /**
         * The money amounts are strings with two decimals, such as "20.00", so they need parsing
         * before any arithmetic.
         */
        public String order_money;
        public String pay_balance_money;
        public String pay_discounts_money;
        public String logtype_id;
        public String sort;
        public String is_used;
        /**
         * The times are strings holding numbers; delete_time is "0" in the sample.
         */
        public String create_time;
        public String update_time;
        public String delete_time;
        public String title;
    }
}
