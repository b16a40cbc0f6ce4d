/*
 * Serializable holder pairing an opern_id with an image url.
 */
package com.symerex.bayin.opern.model;

import java.io.Serializable;

public class OpernImage implements Serializable {
    public String opern_id;
    public String url;
}
