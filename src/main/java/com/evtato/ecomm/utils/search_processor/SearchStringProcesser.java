/*
 * Splits a free-text search into quantities, units and leftover words, then turns quantity-unit
 * pairs into pack combinations. One instance is built when the class initialises, and its
 * constructor loads three JSON assets: a volume and unit vocabulary, a quantity conversion map and
 * a synonym table. Every later call reads these. getFragmentsOfSearch applies synonyms and sorts
 * the tokens. searchQtyKeys pairs each normalised quantity with each normalised unit as "qty,unit"
 * keys. searchQtyBeans resolves those keys against the conversion map and recursively expands
 * inherent entries with multiplied counts.
 */
package com.evtato.ecomm.utils.search_processor;

import com.amazonaws.util.IOUtils;
import com.google.gson.Gson;
import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.beans.SearchQtyBean;
import com.evtato.ecomm.beans.SearchQtyCombination;
import com.evtato.ecomm.beans.SearchQtyInherentBean;
import com.evtato.ecomm.beans.SearchQtyMapBean;
import com.evtato.ecomm.beans.SearchQtyVolumeBean;
import com.evtato.ecomm.beans.VoiceSearchSynonyms;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchStringProcesser {

    /**
     * Built during class initialisation, so the assets load the first time the class is used, and
     * EcommApp.getAppContext() must already return a context at that point.
     */
    public static final SearchStringProcesser ref = new SearchStringProcesser();

    public static SearchStringProcesser getInstance(){
        return ref;
    }

    public static final String KEY_SEARCH_STRING = "KEY_SEARCH_STRING";
    public static final String KEY_SEARCH_QUANTITY = "KEY_SEARCH_QUANTITY";
    public static final String KEY_SEARCH_UNIT = "KEY_SEARCH_UNIT";

    private SearchQtyVolumeBean qtyVolumeBean;
    private SearchQtyMapBean qtyMapBean;
    private VoiceSearchSynonyms synonyms;

    /**
     * Loading order does not matter, because each loader fills only its own field; if an asset
     * cannot be opened, the IOException is printed and that field stays null.
     */
    private SearchStringProcesser() {
        loadSearchQtyVolumeBean();
        loadSearchQtyBean();
        loadSearchSynonyms();
    }

    private void loadSearchQtyVolumeBean() {
        Gson gson = new Gson();
        String jsonString;
        try {
            jsonString =  IOUtils.toString(EcommApp.getAppContext().getAssets().open("unit_volume_mapping.json"));
            qtyVolumeBean = gson.fromJson(jsonString, SearchQtyVolumeBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadSearchQtyBean() {
        Gson gson = new Gson();
        String jsonString;
        try {
            jsonString =  IOUtils.toString(EcommApp.getAppContext().getAssets().open("qty_conversion_mapping.json"));
            qtyMapBean = gson.fromJson(jsonString, SearchQtyMapBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadSearchSynonyms() {
        Gson gson = new Gson();
        String jsonString;
        try {
            jsonString =  IOUtils.toString(EcommApp.getAppContext().getAssets().open("voice_search_synonyms.json"));
            synonyms = gson.fromJson(jsonString, VoiceSearchSynonyms.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keys found in the mapping expand into their combinations plus their inherent ones. Other
     * keys are split as "qty,unit" into one combination of count 1; a fractional quantity such as
     * "1.2" names no pack size and gives none.
     */
    public List<SearchQtyCombination> searchQtyBeans(String search) {

        // Results follow the order of the keys, and duplicate combinations are kept.
        List<SearchQtyCombination> combinations = new ArrayList<>();

        List<String> list = searchQtyKeys(search);
        for (String key: list) {
            SearchQtyBean qtyBean = qtyMapBean.getQuantities().get(key);
            if(qtyBean != null) {
                combinations.addAll(qtyBean.getCombinations());
                // Inherent expansion starts at factor 1, so nested counts multiply from the
                // entry's own counts.
                if(qtyBean.getInherent() != null) addCombinations(combinations,qtyBean.getInherent(),qtyMapBean,1);
            } else {
                // Example: an unmapped key "500,g" splits into ["500","g"] and yields a
                // combination with qty 1, volume 500 and pack size "g".
                String[] array = key.split(",");
                try {
                    combinations.add(new SearchQtyCombination(1,Integer.parseInt(array[0]),array[1]));
                } catch (NumberFormatException e) {}
            }
        }

        return combinations;
    }

    /**
     * Skips a null or empty list, and expands each inherent entry with the same factor.
     */
    private void addCombinations(List<SearchQtyCombination> list, List<SearchQtyInherentBean> inherent, SearchQtyMapBean mapBean, int factor) {

        if(inherent == null || inherent.size() == 0) return;

        for (SearchQtyInherentBean inherentBean: inherent) {
            addCombinations(list,inherentBean,mapBean,factor);
        }

    }

    // Expands an inherent combination recursively, multiplying quantities by the accumulated count factor.
    private void addCombinations(List<SearchQtyCombination> list, SearchQtyInherentBean inherentBean, SearchQtyMapBean mapBean, int factor) {

        if(inherentBean == null) return;

        // A combination name missing from the map contributes nothing, and its nested entries are
        // not visited either.
        SearchQtyBean qtyBean = mapBean.getQuantities().get(inherentBean.getCombination());
        if(qtyBean != null) {
            List<SearchQtyCombination> combinations = qtyBean.getCombinations();
            if(combinations != null) {
                for (SearchQtyCombination combination: combinations) {
                    // Example: a stored qty of 2 with inherent count 3 at factor 1 gives qty 6;
                    // volume and pack size are copied unchanged.
                    list.add(new SearchQtyCombination(combination.getQty()*inherentBean.getCount()*factor,combination.getVolume(),combination.getPackSize()));
                }
            }
            List<SearchQtyInherentBean> inherent = qtyBean.getInherent();
            if(inherent != null && inherent.size()>0) {
                // The factor accumulates with depth: count 3 inside a factor of 2 passes 6 to the
                // next level.
                addCombinations(list,inherent,mapBean,inherentBean.getCount()*factor);
            }
        }

    }

    /**
     * Builds the cross product of quantities and units, so 2 quantities and 2 known units give up
     * to 4 keys. Units that are missing from the units table are dropped.
     */
    public List<String> searchQtyKeys(String search) {

        List<String> list = new ArrayList<>();

        Map<String,List<String>> map = getFragmentsOfSearch(search);
        List<String> qtys = map.get(KEY_SEARCH_QUANTITY);
        List<String> units = map.get(KEY_SEARCH_UNIT);

        for (String qty : qtys) {
            // A quantity word found in the volumes table is replaced by its mapped value. A number
            // such as "2" is usually absent from the table, so it is kept as typed.
            String volume = qtyVolumeBean.getVolumes().get(qty.toLowerCase());
            if(volume != null) qty = volume;
            if(qty != null) {
                for (String unit : units) {
                    unit = qtyVolumeBean.getUnits().get(unit.toLowerCase());
                    if (unit != null) {
                        list.add(qty+","+unit);
                    }
                }
            }
        }

        return list;
    }

    /**
     * The returned map always holds all three keys, each with a list that may be empty.
     */
    public Map<String,List<String>> getFragmentsOfSearch(String search) {

        search = search.toLowerCase();

        // Replacement is plain substring replacement in the map's iteration order. A key can
        // therefore match inside a longer word, and the output of one replacement can be rewritten
        // by a later one.
        for (Map.Entry<String, String>  mapElement : synonyms.synonyms.entrySet()) {
            String key = mapElement.getKey();
            String synonym = synonyms.synonyms.get(key);
            search = search.replace(key,synonym);
        }

        Map<String, List<String>> map = new HashMap<>();

        map.put(KEY_SEARCH_QUANTITY,new ArrayList<>());
        map.put(KEY_SEARCH_UNIT,new ArrayList<>());
        map.put(KEY_SEARCH_STRING,new ArrayList<>());

        // Splits on single spaces only, so "2kg" stays one fragment and is not parsed as a number.
        String[] fragments = search.split(" ");
        for (String fragment : fragments) {
            String lower = fragment.toLowerCase();
            try {
                // Only a positive number counts as a quantity here; "0" or "-1" falls through to
                // the table checks below.
                Float val = Float.valueOf(Float.parseFloat(lower));
                if(val>0) {
                    map.get(KEY_SEARCH_QUANTITY).add(lower);
                    continue;
                }
            } catch (NumberFormatException e) {}
            // Checks run in order: number, then volume word, then unit. A fragment matching none
            // of them is kept as a plain search word.
            if(qtyVolumeBean.getVolumes().keySet().contains(lower.toLowerCase())) {
                map.get(KEY_SEARCH_QUANTITY).add(fragment);
                continue;
            }
            if(qtyVolumeBean.getUnits().keySet().contains(lower.toLowerCase())) {
                map.get(KEY_SEARCH_UNIT).add(fragment);
                continue;
            }
            map.get(KEY_SEARCH_STRING).add(fragment);
        }
        return map;
    }


}
