/*
 * Serializable detail payload of a push message, carried as PushResultModel.result. Every field is
 * a String, including prices, stock, times and flags, so callers must parse numbers and booleans
 * themselves. Any field the payload omits stays null.
 */
package com.symerex.bayin.common.model;

import java.io.Serializable;

public class PushDetailsModel implements Serializable {

    public String  ol_allowbuytype_id;

    public String o_pay_price        ;//付款金额

    public String of_backprice       ;//分销返利金额

    public String ol_total_price     ;//订单金额

    public String o_order_id         ;//订单编号

    public String telephone          ;

    public String stock              ;//库存

    public String te_title           ;//标题

    public String s_title            ;//学校标题

    public String single_price       ;//组合报名原价

    public String l_title            ;//课程标题

    public String total_price        ;//组合报名总价

    public String t_end_time         ;//结束时间

    /**
     * Separate from o_order_id, although both are marked as order numbers.
     */
    public String a_order_id         ;//订单编号

    public String  ols_title;

    public String t_appoinmentday_time;//预约时间

    public String t_is_appointment   ;//是否需要预约

    public String a_is_used          ;

    public String a_id               ;

    public String t_start_time       ;//开始时间

    public String  ols_telephone;

    public String title;

    public String givelessontype_id;

    public String a_usestatus_id;

    public String ol_stock;
}
