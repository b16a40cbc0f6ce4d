/*
 * Flash-sale goods record that extends LitePal's DataSupport, so it can be saved to the local
 * database; start and end times are longs, prices are strings.
 */
package com.symerex.bayin.module.index.model;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class IndexLimitModel extends DataSupport implements Serializable {
    public String  goods_id;//    商品id
    public String  goods_name;//    商品名称
    public String  goods_img;//   商品图片
    public String  type;//   标签
    public String  goods_price;//   商品原价
    public String  promotion_price;//  商品促销价格
    public long    promote_start_date;//抢购开始时间
    public long    promote_end_date;//抢购结束时间

}
