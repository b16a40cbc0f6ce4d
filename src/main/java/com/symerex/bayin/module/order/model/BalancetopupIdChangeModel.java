/*
 * Fieldless serializable type used for both change fields of BalanceModel.
 */
package com.symerex.bayin.module.order.model;

public class BalancetopupIdChangeModel implements java.io.Serializable {

}
