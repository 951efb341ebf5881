/*
 * Models a city paired with its state as two bean references, and builds flat lists of such pairs.
 * createListFrom turns a map of state names to city names into one entry per city. dummyData
 * builds a fixed sample list. In both, every entry for the same state points at one shared
 * StateBean instance.
 */
package com.evtato.ecomm.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CityStateBean extends BaseBean
{
	private CityBean city;
	private StateBean state;

	public CityBean getCity()
	{
		return city;
	}

	public void setCity(CityBean city)
	{
		this.city = city;
	}

	public StateBean getState()
	{
		return state;
	}

	public void setState(StateBean state)
	{
		this.state = state;
	}

	/**
	 * Joins as "city, state". Both city and state must be set, or the getName calls fail.
	 */
	public String displayName()
	{
		return getCity().getName() + ", " + getState().getName();
	}

	/**
	 * A null map gives an empty list. Otherwise each map key becomes one StateBean, shared by an
	 * entry for each of its cities. For example, {"A": ["x", "y"]} yields "x, A" and "y, A". List
	 * order follows the map's iteration order.
	 */
	public static ArrayList<CityStateBean> createListFrom(Map<String, List<String>> cities)
	{
		ArrayList<CityStateBean> list = new ArrayList<>();
		if (cities == null)
		{
			return list;
		}
		for (Map.Entry<String, List<String>> entry : cities.entrySet())
		{
			StateBean stateBean = new StateBean();
			stateBean.setName(entry.getKey());

			List<String> citiesList = entry.getValue();
			for (String cityName : citiesList)
			{
				CityBean city = new CityBean();
				city.setName(cityName);
				CityStateBean cityState = new CityStateBean();
				cityState.setState(stateBean);
				cityState.setCity(city);
				list.add(cityState);
			}
		}

		return list;
	}

	/**
	 * Gives five states times ten cities, so 50 entries. City names "City 0" to "City 9" repeat
	 * under every state, so display names differ only by state.
	 */
	public static ArrayList<CityStateBean> dummyData()
	{
		ArrayList<CityStateBean> list = new ArrayList<>();

		ArrayList<StateBean> states = new ArrayList<>();

		StateBean madhyaPradesh = new StateBean();
		madhyaPradesh.setName("Madhya Pradesh");
		states.add(madhyaPradesh);

		StateBean maharashtra = new StateBean();
		maharashtra.setName("Maharashtra");
		states.add(maharashtra);

		StateBean uttarPradesh = new StateBean();
		uttarPradesh.setName("Uttar Pradesh");
		states.add(uttarPradesh);

		StateBean andhraPradesh = new StateBean();
		andhraPradesh.setName("Andhra Pradesh");
		states.add(andhraPradesh);

		StateBean arunanchalPradesh = new StateBean();
		arunanchalPradesh.setName("Arunanchal Pradesh");
		states.add(arunanchalPradesh);

		for (int i = 0; i < states.size(); i++)
		{
			StateBean state = states.get(i);
			for (int j = 0; j < 10; j++)
			{
				CityBean city = new CityBean();
				city.setName("City " + j);

				CityStateBean cityState = new CityStateBean();
				cityState.setCity(city);
				cityState.setState(state);
				list.add(cityState);
			}

		}
		return list;
	}
}
