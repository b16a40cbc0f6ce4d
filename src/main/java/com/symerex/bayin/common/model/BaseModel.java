/*
 * Generic response root: data carries the typed payload, and code and message carry the result.
 * paginated starts as an empty object, so it is non-null unless replaced.
 */
package com.symerex.bayin.common.model;

/**
 * Response的根节点
 */
public class BaseModel<T> {

    public T data;
    public String code;
    public String message;
    public Paginated paginated = new Paginated();

    public static class Status {
        public int succeed;
        public String error_code;
        public String error_desc;
    }

    public static class Paginated {
        public int count;
        public int more;
        public long total;
    }
}
