/*
 * Empty abstract base that makes each extending bean Serializable.
 */
package com.evtato.ecomm.beans;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {
}
