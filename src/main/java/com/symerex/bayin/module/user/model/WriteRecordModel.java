/*
 * One page of verification records: paging values as strings plus a data list.
 */
package com.symerex.bayin.module.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * 核销记录
 */
public class WriteRecordModel {
    /**
     * current_page : 1
     * last_page : 2
     * total : 9
     * per_page : 5
     * data : [{"id":"1","order_id":"1","verify_time":"1535468118","verify_lesson_code_type_id":"2"}]
     */

    public String current_page;
    /**
     * For example, total 9 at per_page 5 gives last_page 2, matching the sample above.
     */
    public String last_page;
    public String total;
    public String per_page;
    public List<Model> data;

    /**
     * Serializable by itself; each record holds an id, order_id, verify_time and a type id, all
     * strings.
     */
    public static class Model implements Serializable {
        /**
         * id : 1
         * order_id : 1
         * verify_time : 1535468118
         * verify_lesson_code_type_id : 2
         */

        public String id;
        public String order_id;
        public String verify_time;
        public String verify_lesson_code_type_id;
    }
}
