/*
 * Empty marker interface that SupportActivity implements as the support view.
 */
package com.evtato.ecomm.ui.support.view;

public interface ISupportView {

}
