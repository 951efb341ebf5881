/*
 * Pop-up that lists post offices in a RecyclerView so the user can pick one. A tap on a row passes
 * that office to the listener, if one is set, and then closes the dialog. The dialog is not
 * cancelable, so picking a row is how the user leaves it.
 */
package com.valdelix.orderme.hms.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelix.orderme.hms.R;
import com.valdelix.orderme.hms.adapters.PostOfficesAdapter;
import com.valdelix.orderme.hms.models.PostalModel;

import java.util.List;

public class OfficeDialog extends AlertDialog {
    private List<PostalModel.PostOffice> offices;
    private ItemSelectListener listener;

    protected OfficeDialog(Context context,List<PostalModel.PostOffice> offices) {
        super(context);
        this.offices=offices;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_office_layout);
        setCancelable(false);
        RecyclerView list=findViewById(R.id.recyclerViewAddress);
        PostOfficesAdapter adapter=new PostOfficesAdapter(offices);
        adapter.setListener(item -> {
            if (listener!=null)
                listener.onItemSelected(item);
            dismiss();
        });
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    /**
     * Must be set before the user taps a row; a tap with no listener only closes the dialog.
     */
    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public interface ItemSelectListener{
        void onItemSelected(PostalModel.PostOffice office);
    }
}
