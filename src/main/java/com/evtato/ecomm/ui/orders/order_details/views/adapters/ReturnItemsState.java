/*
 * Holds the user's per-item return choices in four maps keyed by item id: the chosen reason, the
 * quantity, the selection flag and the ReturnItem bean. Callers share one lazily created instance
 * from getReturnState. The reason and quantity setters also copy their value into the stored
 * ReturnItem, but only if one is already registered for that id, so addReturnItem must come first
 * for the bean to carry them. The getters return defaults for unknown ids, and clearData empties
 * all four maps at once.
 */
package com.evtato.ecomm.ui.orders.order_details.views.adapters;

import com.ixroro.orderme.R;
import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.beans.ReturnItem;
import com.evtato.ecomm.beans.ReturnReason;

import java.util.HashMap;
import java.util.Map;

/*
 *   This class stores the return reason state when order returned from order
 *   return screen.
 * */

public class ReturnItemsState {
    private HashMap<String, ReturnReason> itemsSelectedReason;
    private HashMap<String, Integer> returnItemQty;
    private HashMap<String, Boolean> returnItemSelected;
    private HashMap<String, ReturnItem> returnItems;

    /**
     * Created on the first getReturnState call and reused afterwards. The public constructor can
     * still make separate instances.
     */
    private static ReturnItemsState reasonsState = null;

    public ReturnItemsState() {
        itemsSelectedReason = new HashMap<>();
        returnItemQty = new HashMap<>();
        returnItemSelected = new HashMap<>();
        returnItems = new HashMap<>();
    }

    public static ReturnItemsState getReturnState() {
        if (reasonsState == null) {
            reasonsState = new ReturnItemsState();
        }
        return reasonsState;
    }

    /**
     * The reason is stored even when no ReturnItem exists yet. In that case it is not copied
     * later, because addReturnItem does not read this map.
     */
    public void setItemsReason(String itemId, ReturnReason reason) {
        itemsSelectedReason.put(itemId, reason);
        if (returnItems.get(itemId) != null) {
            returnItems.get(itemId).setReturnReason(reason.getReturnReason());
        }
    }

    public int getItemsPosition(String itemId) {
        if (itemsSelectedReason.get(itemId) == null) {
            // 9999 marks an item with no chosen reason.
            return 9999;
        }
        return itemsSelectedReason.get(itemId).getPosition();
    }

    public String getItemsReason(String itemId) {
        // The default prompt text from resources is returned until a reason is chosen for the id.
        String reason = EcommApp.getAppContext().getResources().getString(R.string.why_return);
        if (itemsSelectedReason.get(itemId) != null) {
            reason = itemsSelectedReason.get(itemId).getReturnReason();
        }
        return reason;
    }

    /**
     * Only the map entry goes; a registered ReturnItem keeps the reason text already copied into
     * it.
     */
    public void removeItemReason(String itemId) {
        itemsSelectedReason.remove(itemId);
    }

    public void setReturnItemQnty(String itemId, int units) {
        returnItemQty.put(itemId, units);
        if (returnItems.get(itemId) != null) {
            returnItems.get(itemId).setNumsUnitReturned(units);
        }
    }

    public int getRetunItemQnty(String itemId) {
        // Unknown ids count as zero units.
        if (returnItemQty.get(itemId) == null) {
            return 0;
        }
        return returnItemQty.get(itemId);
    }

    public void setReturnItemSelected(String itemId, boolean bool) {
        returnItemSelected.put(itemId, bool);
    }

    public boolean getReturnItmSelection(String itemId) {
        if (returnItemSelected.get(itemId) == null) {
            return false;
        }
        return returnItemSelected.get(itemId);
    }

    /**
     * Only items with an explicit flag are checked, and an empty map returns true. For example,
     * {a: true, b: false} gives false.
     */
    public boolean getIsAllSelected() {
        boolean isAllSelected = true;
        for (Map.Entry<String, Boolean> entry : returnItemSelected.entrySet()) {
            if (entry.getValue() == false) {
                isAllSelected = false;
                break;
            }
        }
        return isAllSelected;
    }

    /**
     * Counts items with any explicit flag, true or false.
     */
    public int getSelectionSize() {
        return returnItemSelected.size();
    }

    public ReturnItem getReturnItem(String itemId) {
        return returnItems.get(itemId);
    }

    /**
     * Returns the live map, so changes by the caller affect this state.
     */
    public HashMap<String, ReturnItem> getReturnItems() {
        return returnItems;
    }

    public void addReturnItem(ReturnItem item) {
        // An item with the same id replaces the earlier one.
        returnItems.put(item.getItemId(), item);
    }

    public void removeReturnItem(String itemId) {
        returnItems.remove(itemId);
    }

    /**
     * The shared instance itself stays alive and is reused by later getReturnState calls.
     */
    public void clearData() {
        itemsSelectedReason.clear();
        returnItemSelected.clear();
        returnItemQty.clear();
        returnItems.clear();
    }

}
