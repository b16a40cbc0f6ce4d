/*
 * Serializable sheet-music details: an id, a name and a list of entries, each of which wraps one
 * URL string.
 */
package com.symerex.bayin.module.index.model;

import java.io.Serializable;
import java.util.List;

public class SheetDetailsModel implements Serializable {

    public String id;
    public String opern_name;
    public List<OpernUrlBean> opern_url;

    public class OpernUrlBean {
        public String opern_url;

    }
}
