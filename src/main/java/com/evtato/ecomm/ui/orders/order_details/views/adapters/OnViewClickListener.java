/*
 * Declares an empty package-private listener interface with no methods.
 */
package com.evtato.ecomm.ui.orders.order_details.views.adapters;

interface OnViewClickListener {
}
