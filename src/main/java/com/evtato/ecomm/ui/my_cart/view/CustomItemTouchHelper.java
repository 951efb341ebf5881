/*
 * Adds swipe-left-to-remove to a RecyclerView. Rows whose view type allows it can be swiped left,
 * and the swipe draws a colored background with a delete icon. A finished swipe reports the row's
 * adapter position to a SwipeListener. Dragging is disabled, and nothing takes effect until
 * attachTouchHelper builds the callback and attaches it.
 */
package com.evtato.ecomm.ui.my_cart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.my_cart.adapter.ViewType;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

public class CustomItemTouchHelper {
    private static final String TAG = "CustomItemTouchHelper";
    /**
     * Receives the adapter position of a row swiped fully to the left.
     */
    interface SwipeListener{
        void onSwipeLeft(int position);
    }
    private Context mContext;
    private SwipeListener mSwipeLister;

    CustomItemTouchHelper(Context context,SwipeListener listener){
        mContext = context;
        mSwipeLister = listener;
    }
    void  attachTouchHelper(RecyclerView recyclerView){
        //Attach ItemTouchHelper to recyclerView to swipe to remove
        Logger.debug(TAG,"attachTouchHelper");
        // 0 turns off drag-and-drop; LEFT is the only swipe direction given here.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0 /*Dragging*/, ItemTouchHelper.LEFT) {

            private final ColorDrawable background = new ColorDrawable(mContext.getResources().getColor(R.color.item_remove_bg));

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Read at swipe time; it is RecyclerView.NO_POSITION if the row has already left
                // the adapter, and it is passed on unchanged.
                int swipedPos = viewHolder.getAdapterPosition();
                if(direction == ItemTouchHelper.LEFT){
                    mSwipeLister.onSwipeLeft(swipedPos);
                }
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Paints the remove background and the delete icon into the space the row uncovers
                // as it moves by dX.
                new RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                        .addSwipeLeftBackgroundColor(ContextCompat.getColor(mContext, R.color.item_remove_bg))
                        .addSwipeLeftActionIcon(R.drawable.ic_item_delete)
                        .create()
                        .decorate();

                //onChildDraw is responsible for rendering the view of swipe.So need to call it from child classes back.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Returning 0 blocks swiping for view types that ViewType.isSwippable rejects; all
                // others get the LEFT direction set in the constructor.
                boolean isSwippable = ViewType.isSwippable(viewHolder.getItemViewType());
                if(!isSwippable){
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }
        };

        ItemTouchHelper helper = new ItemTouchHelper(simpleCallback);
        helper.attachToRecyclerView(recyclerView);
    }
}
