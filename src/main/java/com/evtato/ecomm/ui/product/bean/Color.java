package com.evtato.ecomm.ui.product.bean;

import com.evtato.ecomm.beans.BaseBean;

/**
 * A colour of a product. Only declared by the details presenter; no member is read.
 */
public class Color extends BaseBean {
}
