/*
 * Broadcast receiver that shows a short toast and then starts the store-type resource download
 * through ResourcesUtils, with both flags set to true.
 */
package com.evtato.ecomm.ui.tasks.storeinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evtato.ecomm.utils.ResourcesUtils;

public class StoreTypeResourceSyncReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Receiver invoked", Toast.LENGTH_SHORT).show();
        ResourcesUtils.startDownloadingStoreTypeResources(context,true, true);
    }
}
