/*
 * Wraps a StateBean for a selection list and builds such lists, either from the keys of a map or
 * as fixed sample data. displayName reads the wrapped state's name, so the state must be set
 * first.
 */
package com.evtato.ecomm.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectStateBean extends BaseBean {
    private StateBean state;

    public StateBean getState() {
        return state;
    }

    public void setState(StateBean state) {
        this.state = state;
    }

    public String displayName() {
        return getState().getName();
    }

    public static ArrayList<SelectStateBean> createListFrom(Map<String, List<String>> mapOfStates) {
        ArrayList<SelectStateBean> list = new ArrayList<>();
        // A null map gives an empty list rather than null.
        if (mapOfStates == null) {
            return list;
        }
        // Only the keys are used: each becomes a state name, the value lists are ignored, and the
        // order follows the map's iteration order.
        for (Map.Entry<String, List<String>> entry: mapOfStates.entrySet()) {
            StateBean state = new StateBean();
            state.setName(entry.getKey());
            SelectStateBean selectStateBean = new SelectStateBean();
            selectStateBean.setState(state);
            list.add(selectStateBean);
        }
        return list;
    }

    public static ArrayList<SelectStateBean> dummyData() {
        ArrayList<SelectStateBean> list = new ArrayList<>();
        ArrayList<StateBean>states = new ArrayList<>();
        StateBean stateBean = new StateBean();
        stateBean.setName("Madhya Pradesh");
        states.add(stateBean);

        stateBean = new StateBean();
        stateBean.setName("Maharashtra");
        states.add(stateBean);

        stateBean = new StateBean();
        stateBean.setName("Uttar Pradesh");
        states.add(stateBean);

        stateBean = new StateBean();
        stateBean.setName("Andhra Pradesh");
        states.add(stateBean);

        stateBean = new StateBean();
        stateBean.setName("Arunanchal Pradesh");
        states.add(stateBean);
        // Each of the five states is added ten times, giving 50 entries; each run of ten shares
        // one StateBean instance, so renaming one state changes ten entries.
        for(int i=0;i< states.size();i++){

            for(int j=0;j<10;j++){
                SelectStateBean selectStateBean = new SelectStateBean();
                selectStateBean.setState(states.get(i));
                list.add(selectStateBean);
            }
        }
        return list;
    }
}
