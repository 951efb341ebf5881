/*
 * Callback pair for a cities request: a list of CityBean on success, or a Message on failure.
 */
package com.evtato.ecomm.platformutil.network_callbacks;

import com.evtato.ecomm.beans.CityBean;
import com.evtato.ecomm.beans.Message;

import java.util.ArrayList;

public interface ICitiesNetworkCallback
{
	void onSuccess(ArrayList<CityBean> list);

	void onFailure(Message message);
}
