/*
 * Serializable holder for one balance record, with every value, amounts and times included, kept
 * as a string. BudgetDetailsActivity reads order_money, paycompany_id, create_time, logtype_id,
 * the three number fields order_no, top_up_sn and balancewithdraw_sn, and order_id for the refund
 * link.
 */
package com.symerex.bayin.module.order.model;

import java.io.Serializable;

public class BalanceModel implements Serializable {

    public String balance_id;
    public String is_used;
    public String create_time;
    public String update_time;
    public String delete_time;
    public String sort;
    public String userfront_id;
    public String total_amount;
    public String status;
    public String paycompany_id;
    public String logtype_id;
    public String order_id;
    public String order_no;
    /**
     * The detail screen drops the first character of this value before showing it.
     */
    public String order_money;
    public String balancetopup_id;
    public BalancetopupIdChangeModel balancetopup_id_change;
    public String balancewithdraw_id;
    public BalancetopupIdChangeModel balancewithdraw_id_change;
    public String id;
    public String title;
    public String top_up_money;
    public String top_up_sn;
    public String pay_order;
    public String pay_balance_money;
    public String pay_discounts_money;
    public String pay_name;
    public String pay_time;
    public String balancewithdraw_sn;

}
