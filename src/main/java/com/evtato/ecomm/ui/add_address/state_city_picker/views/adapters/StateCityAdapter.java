/*
 * Backs the picker's RecyclerView with state/city beans interleaved with one-character separator
 * rows, tracks the single selected bean and filters by name. The constructor inserts separators
 * into the list it is given and uses that list as both the full source and the first display list.
 * The filter builds a new display list, which publishResults swaps in. Row and separator views
 * share the ViewHodler base, and the separator holder overrides fillData. Tapping a row or
 * toggling its checkbox updates selectedBean and then notifies the listener.
 */
package com.evtato.ecomm.ui.add_address.state_city_picker.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.CityStateListSeparaterBinding;
import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.SelectStateBean;
import com.evtato.ecomm.ui.orders.orders_list.views.fragments.SeparatorBean;

import java.util.ArrayList;
import java.util.List;

public class StateCityAdapter extends RecyclerView.Adapter<StateCityAdapter.ViewHodler> implements Filterable {

    public OnViewSelectedListener listener;

    /**
     * Full list including separators; every filter pass starts from it.
     */
    private List<BaseBean> cityStateBeans;
    /**
     * List currently shown; all position lookups for binding, view types and clicks go through
     * this one.
     */
    private List<BaseBean> displayCityStateBeans;

    public RecyclerView recyclerView;

    /**
     * Current pick. Rows match it by name, so it may be a bean in neither list, such as the
     * fragment's preselection.
     */
    public SelectStateBean selectedBean;

    public StateCityAdapter(List<BaseBean> beanList, OnViewSelectedListener onViewSelectedListener) {

        // The same list object is kept, so the separators inserted next also appear in
        // cityStateBeans.
        cityStateBeans = beanList;
        fillAlphabeticalSeparator(beanList);

        displayCityStateBeans = beanList;
        listener = onViewSelectedListener;
    }

    /**
     * Inserts a SeparatorBean before the first row of each run of rows sharing a first character.
     * Every element must be a SelectStateBean with a non-empty displayName, and the list should be
     * sorted, since only consecutive runs are detected.
     */
    private void fillAlphabeticalSeparator(List<BaseBean> beanList) {

        if (beanList == null) {
            return;
        }

        List<SeparatorBean> separatorBeans = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            String displayName = ((SelectStateBean) beanList.get(i)).displayName();
            char firstChar = displayName.charAt(0);
            String alphabet = "" + firstChar;
            addSeparator(separatorBeans, i, alphabet);
        }

        // Inserting from the last separator backwards keeps the recorded positions valid. For
        // Agra, Ajmer, Bhopal the separators are A at 0 and B at 2; inserting B first gives Agra,
        // Ajmer, B, Bhopal, then A at 0 gives A, Agra, Ajmer, B, Bhopal. Going forwards, A would
        // shift Bhopal to 3 and B would land after Agra.
        for (int i = separatorBeans.size() - 1; i >= 0; i--) {
            SeparatorBean separatorBean = separatorBeans.get(i);
            beanList.add(separatorBean.getPosition(), separatorBean);
        }
    }

    /**
     * Records a separator only when the letter differs from the last recorded one; the comparison
     * is case-sensitive, so "a" and "A" get separate headers.
     */
    private void addSeparator(List<SeparatorBean> separatorBeans, int position, String alphabet) {

        SeparatorBean separatorBean = new SeparatorBean(alphabet, position);
        if (separatorBeans.size() > 0) {

            String prevAplhabet = separatorBeans.get(separatorBeans.size() - 1).getText();
            if (!prevAplhabet.equals(alphabet)) {
                separatorBeans.add(separatorBean);
            }
        } else {
            separatorBeans.add(separatorBean);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Type 0 is a selectable row and 1 a separator; onCreateViewHolder branches on these same
        // two values.
        int type = 0;
        BaseBean bean = displayCityStateBeans.get(position);
        if (bean instanceof SelectStateBean) {
            type = 0;
        } else if (bean instanceof SeparatorBean) {
            type = 1;
        } else {
            return super.getItemViewType(position);
        }

        return type;
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHodler holder = null;
        // Any type other than 0 or 1 leaves holder null.
        if (viewType == 0) {
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.state_city_row_view, parent, false);
            holder = new ViewHodler(rowView);
        }

        if (viewType == 1) {
            CityStateListSeparaterBinding binding = CityStateListSeparaterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new SeparatorViewHolder(binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {

        BaseBean stateCityBean = displayCityStateBeans.get(position);
        // fillData dispatches on the holder class, so separator holders show their letter and row
        // holders their name and checkbox.
        holder.fillData(stateCityBean);
    }

    @Override
    public int getItemCount() {
        return displayCityStateBeans.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        protected TextView textView;
        private CheckBox cbStateCity;

        public ViewHodler(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.tvStateCityTitle);
            cbStateCity = (CheckBox) itemView.findViewById(R.id.cb_state_city);

            // Separator holders also get this listener through the super constructor, but the
            // instanceof check makes taps on them do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    BaseBean bean = displayCityStateBeans.get(getAdapterPosition());
                    if (bean instanceof SelectStateBean) {
                        selectedBean = (SelectStateBean) bean;
                        if (listener != null) {
                            listener.onViewSelected(v);
                        }
                    }
                }
            });
        }

        public void fillData(BaseBean bean) {

            SelectStateBean stateCityBean = (SelectStateBean) bean;
            textView.setText(stateCityBean.displayName());

            // The listener is detached before setChecked so that restoring a recycled row's check
            // state does not run onCheckedChanged, which would change the selection and notify the
            // fragment.
            cbStateCity.setOnCheckedChangeListener(null);
            // Matches by displayName ignoring case rather than by identity, so a preselected bean
            // from the fragment's arguments still checks its row.
            boolean isSelected = (selectedBean != null && selectedBean.displayName().equalsIgnoreCase(stateCityBean.displayName()));
            cbStateCity.setChecked(isSelected);
            cbStateCity.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // The selection is updated before the listener runs, because the fragment reads
            // selectedBean in its callback.
            updateSelection();

            if (listener != null) {
                listener.onViewSelected(buttonView);
            }
        }

        /**
         * Checking selects this row's bean; unchecking sets the selection to null outright.
         */
        void updateSelection() {

            boolean isChecked = cbStateCity.isChecked();
            if (isChecked) {

                BaseBean bean = displayCityStateBeans.get(getAdapterPosition());
                if (bean instanceof SelectStateBean) {
                    selectedBean = (SelectStateBean) bean;
                }
            } else {
                selectedBean = null;
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Filter runs performFiltering on a worker thread, so this builds a new list and
                // leaves the display list for publishResults to replace.
                String charString = charSequence.toString();
                List<BaseBean> resultList;
                // An empty query returns the full list with its original separators.
                if (charString.isEmpty()) {
                    resultList = cityStateBeans;
                } else {
                    List<BaseBean> filteredList = new ArrayList<>();
                    for (BaseBean baseBean : cityStateBeans) {

                        // Separators from the full list are skipped; new ones are computed for the
                        // matches below.
                        if (baseBean instanceof SelectStateBean) {

                            SelectStateBean stateCityBean = (SelectStateBean) baseBean;
                            // Case-insensitive substring match: with the query "bh", only Bhopal
                            // is kept and the filtered list becomes B, Bhopal.
                            if (stateCityBean.displayName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(stateCityBean);
                            }
                        }
                    }
                    fillAlphabeticalSeparator(filteredList);
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The displayed list is swapped in here, on the main thread, right before the
                // redraw.
                displayCityStateBeans = (List<BaseBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Extends the row holder so the adapter can stay typed to ViewHodler; its fillData uses only
     * the binding's text view.
     */
    class SeparatorViewHolder extends ViewHodler {

        private CityStateListSeparaterBinding binder;

        public SeparatorViewHolder(CityStateListSeparaterBinding binding) {
            super(binding.getRoot());
            this.binder = binding;
        }

        @Override
        public void fillData(BaseBean bean) {

            SeparatorBean seperatorBean = (SeparatorBean) bean;
            binder.tvOrderListSeparater.setText(seperatorBean.getText());
        }
    }


    /**
     * Called after a row tap or a checkbox change, once selectedBean has already been updated.
     */
    public interface OnViewSelectedListener {
        void onViewSelected(View view);
    }
}
