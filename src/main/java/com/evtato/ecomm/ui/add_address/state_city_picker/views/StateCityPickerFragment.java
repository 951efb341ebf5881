/*
 * Shows a searchable list of states and cities, lets the user pick one, and reports the pick to a
 * registered listener before leaving the screen. The list comes from the static cache in
 * AddAddressActivityNew when that is set. Otherwise the presenter fetches it, a wait dialog stays
 * up until either view callback arrives, and the sorted result is written back to that cache.
 * Search text goes to the adapter's filter. The confirm button and a row or checkbox selection in
 * the adapter run the same pick-and-close steps. A bean passed to newInstance becomes the
 * adapter's initial selection.
 */
package com.evtato.ecomm.ui.add_address.state_city_picker.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentStateCityPickerBinding;
import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.SelectStateBean;
import com.evtato.ecomm.ui.add_address.state_city_picker.presenter.StateCityPickerPresenter;
import com.evtato.ecomm.ui.add_address.state_city_picker.views.adapters.StateCityAdapter;
import com.evtato.ecomm.ui.add_address.views.AddAddressActivityNew;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.base.activity.views.BaseActivity;
import com.evtato.ecomm.ui.base.fragment.views.BaseFragment;
import com.evtato.ecomm.utils.AppUtils;
import com.evtato.ecomm.utils.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class StateCityPickerFragment extends BaseFragment implements IStateCityPickerView, StateCityAdapter.OnViewSelectedListener {

    /**
     * Argument key under which newInstance stores the preselected bean and onCreate reads it back.
     */
    private static final String PARAM_STATE_CITY = "PARAM_STATE_CITY";
    FragmentStateCityPickerBinding binder;
    StateCityAdapter adater;
    /**
     * True from the fetch request until either callback; onViewCreated uses it to decide whether
     * to show the wait dialog.
     */
    private boolean isFetchingList;
    private OnCityStatePickerListener listener;
    /**
     * Preselected bean from the arguments; each new adapter gets it as its selectedBean so the
     * matching row starts checked.
     */
    private SelectStateBean cityStateInternal;

    public static StateCityPickerFragment newInstance(SelectStateBean selectStateBean){
        StateCityPickerFragment stateCityPickerFragment = new StateCityPickerFragment();

        // With a null bean no arguments are set, so onCreate leaves cityStateInternal null and no
        // row starts selected.
        if (selectStateBean!=null){
            Bundle args = new Bundle();
            args.putSerializable(PARAM_STATE_CITY,selectStateBean);
            stateCityPickerFragment.setArguments(args);
        }
        return stateCityPickerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments!=null){
            if(arguments.containsKey(PARAM_STATE_CITY)){
                cityStateInternal = (SelectStateBean) arguments.get(PARAM_STATE_CITY);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binder = FragmentStateCityPickerBinding.inflate(inflater,container,false);

        // Assumes the host is an AppCompatActivity; the cast throws otherwise.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(binder.toolbarStateCityPicker);

        binder.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (s!=null){
                    s =s.trim();

                    // Submitting filters only on text that is non-blank after trimming; a cleared
                    // field is handled by onQueryTextChange.
                    if(s.length()>0){
                        searchQuery(s);
                    }
                }

              // Returning false leaves the SearchView's default submit handling in place.
              return  false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                if (s!=null){
                    s =s.trim();

                    // Cleared text goes to the filter too, which then shows the whole list again.
                    searchQuery(s);
                }

                return false;
            }
        });

        binder.btnSetCityState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selection lives in the adapter; while the list is still loading there is no
                // adapter, so this falls through to the snackbar.
                SelectStateBean selectedStateBean = null;
                if(adater!=null){
                    selectedStateBean = adater.selectedBean;
                }

                if(selectedStateBean!=null){

                    if(listener!=null){
                        listener.onCityStatePicked(selectedStateBean);
                    }

                    // The listener is told first, and only then is the screen closed through the
                    // activity's back handling.
                    getActivity().onBackPressed();
                }
                else{
                    UIUtil.showSnackBar(binder.getRoot(),getActivity(),getActivity().getString(R.string.city_state_picker_empty_selection_msg));
                }
            }
        });
        return binder.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Static list shared with AddAddressActivityNew; a successful fetch below stores it, so
        // later openings skip the network request.
        ArrayList<SelectStateBean> cityStateList = AddAddressActivityNew.cityStates;

        if(cityStateList==null){

            ((StateCityPickerPresenter)getPresenter()).getStatesWiseCities();
            isFetchingList=true;
        }

        else{
            refreshAdater(cityStateList);
        }

        // Only the fetch path shows the wait dialog; a cached list is shown at once.
        if(isFetchingList){
            ((BaseActivity)getActivity()).showWaitDialogue();
        }
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return StateCityPickerPresenter.class;
    }

    void refreshAdater(ArrayList<SelectStateBean> cityStateList){

        // The copy matters: the adapter inserts separator beans into the list it receives, so
        // passing the cached list itself would put separators into
        // AddAddressActivityNew.cityStates.
        List<BaseBean> beanList = new ArrayList<>();
        beanList.addAll(cityStateList);
        // A new adapter shows the full list, so any filter applied to an earlier adapter is not
        // carried over.
        adater= new StateCityAdapter(beanList,this);
        adater.selectedBean = cityStateInternal;
        adater.recyclerView = binder.rcvStateCityPicker;
        binder.rcvStateCityPicker.setAdapter(adater);
    }

    void searchQuery(String query){
        // Before the list arrives there is no adapter, so typing then has no effect.
        if (adater!=null){
            adater.getFilter().filter(query);
        }
    }

    @Override
    public void onStatesWiseCitiesReceivedSuccessfully(Map<String, List<String>> stateCities) {

        isFetchingList=false;

        ArrayList<SelectStateBean> cityStateList = SelectStateBean.createListFrom(stateCities);

        // Sorting has to happen before the adapter is built, because separators are added only
        // where the first character differs from the previous row's, and unsorted names would get
        // repeated letter headers. compareTo is case-sensitive, so for example "Zeta" sorts before
        // "agra".
        Collections.sort(cityStateList, new Comparator<SelectStateBean>() {
            @Override
            public int compare(SelectStateBean o1, SelectStateBean o2) {
                return o1.displayName().compareTo(o2.displayName());
            }
        });


        refreshAdater(cityStateList);
        ((BaseActivity)getActivity()).closeWaitDialogue();

        // Store Static Cities States ;
        AddAddressActivityNew.cityStates = cityStateList;
    }

    @Override
    public void onStatesWiseCitiesRecievingFailed(Message message) {

        isFetchingList=false;
        ((BaseActivity)getActivity()).closeWaitDialogue();
        // The snackbar text is resolved from the presenter's Message through AppUtils.
        UIUtil.showSnackBar(binder.getRoot(), getActivity(), AppUtils.getInstance().getString(message));
    }

    @Override
    public void onViewSelected(View view) {
        SelectStateBean selectedStateBean = null;
        if(adater!=null){
            selectedStateBean = adater.selectedBean;
        }

        if(selectedStateBean!=null){

            if(listener!=null){
                listener.onCityStatePicked(selectedStateBean);
            }

            getActivity().onBackPressed();
        }
        else{
            UIUtil.showSnackBar(binder.getRoot(),getActivity(),getActivity().getString(R.string.city_state_picker_empty_selection_msg));
        }
    }

    /**
     * If no listener is set, a pick still closes the screen but is reported to no one.
     */
    public void setOnCityStatePickerListener(OnCityStatePickerListener listener){
        this.listener =listener;
    }

    public interface OnCityStatePickerListener{

        void onCityStatePicked(SelectStateBean selectStateBean);
    }
}
