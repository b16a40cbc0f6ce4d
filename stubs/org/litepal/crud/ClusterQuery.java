// Stand-in for LitePal 1.x ClusterQuery (not served): a query built by chained order/limit calls, run by find.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    private String order;
    private String limit;

    /** e.g. "user_id desc"; rows come in insertion order when not set. */
    public ClusterQuery order(String column) {
        this.order = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, order, limit);
    }
}
