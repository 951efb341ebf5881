/*
 * Screen where the user picks items from an order to return, gives each a reason and submits the
 * request. Selections and per-item reasons live in the shared ReturnItemsState. The list adapter
 * writes to it through ItemModified and ReturnReasonsDialogFragment writes to it too; the activity
 * reads it to enable the submit button and to fill mOrderReturn. Return reasons are fetched from
 * onCreate through the presenter and kept in mReasons for the dialog. ReturnItemsState is cleared
 * on back navigation and after a successful submit, and success finishes the screen with
 * mOrderReturn as its result.
 */
package com.evtato.ecomm.ui.orders.order_return.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ActivityOrderReturnBinding;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.OrderItem;
import com.evtato.ecomm.beans.OrderReturn;
import com.evtato.ecomm.beans.ReturnItem;
import com.evtato.ecomm.beans.ReturnReason;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.ReturnItemResponse;
import com.evtato.ecomm.platformutil.network.response.ReturnReasonsResponse;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.ui.orders.order_details.views.adapters.ReturnItemsState;
import com.evtato.ecomm.ui.orders.order_return.adapters.OrderReturnAdapter;
import com.evtato.ecomm.ui.orders.order_return.presenters.IOrderReturnsPresenter;
import com.evtato.ecomm.ui.orders.order_return.presenters.OrderReturnPresenter;
import com.evtato.ecomm.utils.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderReturnActivity extends EcommActivity implements OrderReturnAdapter.OnReturnItemsModifiedListener, View.OnClickListener, IOrderReturnsView, ReturnReasonsDialogFragment.ReturnDialogListener
{
	private static final String TAG = OrderReturnActivity.class.getSimpleName();
	/**
	 * Extra key under which the submitted OrderReturn is placed in the result intent on success.
	 */
	private static final String REQUEST_ORDER_RETURN = "REQUEST_ORDER_RETURN";
	ActivityOrderReturnBinding mOrderReturnBinding;
	String mOrderId = "";
	/**
	 * The same list object is handed to mOrderReturn in onCreate and refilled by setReturnItems
	 * just before submitting.
	 */
	ArrayList< ReturnItem > mSelectedForReturn = new ArrayList<>();
	private OrderReturnAdapter mOrderAdapter;
	private List< OrderItem > mOrderItems;
	OrderReturn mOrderReturn;
	/**
	 * Filled by onReturnReasonsSuccess and passed to every reason dialog, so it stays empty until
	 * that response arrives.
	 */
	ArrayList< ReturnReason > mReasons = new ArrayList<>();

	@Override
	protected void onCreate( @Nullable Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		mOrderReturnBinding = ActivityOrderReturnBinding.inflate( LayoutInflater.from( this ) );
		setContentView( mOrderReturnBinding.getRoot() );
		mOrderReturnBinding.toolbarOrderRet.setTitle( getResources().getString( R.string.choose_items_to_return ) );
		setSupportActionBar( mOrderReturnBinding.toolbarOrderRet );
		mOrderReturn = new OrderReturn();
		mOrderReturnBinding.toolbarOrderRet.setNavigationOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				// Clears the shared selection state, as onBackPressed does, then calls the
				// superclass directly so this class's override does not clear it a second time.
				ReturnItemsState.getReturnState().clearData();
				OrderReturnActivity.super.onBackPressed();
			}
		} );
		mOrderItems = ( List< OrderItem > ) getIntent().getExtras().getSerializable( "ordered_items" );
		mOrderId = getIntent().getExtras().getString( "order_id" );
		// List, button and request setup run only when the ordered items extra is present;
		// otherwise the screen shows no items and loads no reasons.
		if( getIntent().getExtras() != null && mOrderItems != null )
		{
			mOrderReturnBinding.rvReturnItems.setLayoutManager( new LinearLayoutManager( this ) );
			mOrderAdapter = new OrderReturnAdapter( this, ( ArrayList< OrderItem > ) mOrderItems, this );
			mOrderReturnBinding.rvReturnItems.setAdapter( mOrderAdapter );
			mOrderReturnBinding.rvReturnItems.addItemDecoration( UIUtil.getDividerDecoration( mOrderReturnBinding.rvReturnItems) );
			mOrderReturnBinding.btnRtnRqst.setOnClickListener( this );
			mOrderReturnBinding.layoutSelectAll.setOnClickListener( this );
			// Select-all taps are handled by layoutSelectAll, so the checkbox itself is made
			// non-clickable.
			mOrderReturnBinding.tvSelectAllBtn.setClickable( false );
			mOrderReturn.setOrderId( mOrderId );
			mOrderReturn.setItemListToBeReturned( mSelectedForReturn );
			// Submit starts disabled; ItemModified and selectAllForReturn enable it once
			// ReturnItemsState holds at least one item.
			mOrderReturnBinding.btnRtnRqst.setClickable( false );
			mOrderReturnBinding.btnRtnRqst.setEnabled( false );
			mOrderReturn.setReturnRequestor( UserState.getUserName() );
			getOrderReturnsPresenter().getReturnReasons( "category" );
			// The wait dialog stays up until onReturnReasonsSuccess or onReturnReasonsFailure
			// closes it.
			showWaitDialogue();
		}
	}

	@Override
	public Class< ? extends IBasePresenter > getPresenterType()
	{
		return OrderReturnPresenter.class;
	}

	/**
	 * Called by OrderReturnAdapter when an item is checked or unchecked. The select-all box
	 * mirrors getIsAllSelected as read before this item is added or removed. The submit button
	 * then follows the count of selected items; for example, unchecking the only selected item
	 * leaves a size of 0 and disables the button.
	 */
	@Override
	public void ItemModified( ReturnItem item, boolean isSelected )
	{

		if( ReturnItemsState.getReturnState().getIsAllSelected() )
		{
			mOrderReturnBinding.tvSelectAllBtn.setChecked( true );
		}
		else
		{
			mOrderReturnBinding.tvSelectAllBtn.setChecked( false );
		}
		if( isSelected )
		{
			Logger.debug( TAG, "isAdded" + item.getItemName() );
			ReturnItemsState.getReturnState().addReturnItem( item );
		}
		else
		{
			Logger.debug( TAG, "isRemoved" + item.getItemName() );
			// Removal goes by item id, not by the ReturnItem object.
			ReturnItemsState.getReturnState().removeReturnItem( item.getItemId() );
		}
		Logger.debug( TAG, "returnItems size=" + ReturnItemsState.getReturnState().getReturnItems().size() );
		if( ReturnItemsState.getReturnState().getReturnItems().size() > 0 )
		{
			mOrderReturnBinding.btnRtnRqst.setClickable( true );
			mOrderReturnBinding.btnRtnRqst.setEnabled( true );
		}
		else
		{
			mOrderReturnBinding.btnRtnRqst.setClickable( false );
			mOrderReturnBinding.btnRtnRqst.setEnabled( false );
		}
	}

	/**
	 * Opens the reason bottom sheet for one item with the current mReasons; the row position,
	 * turned into a string, becomes the fragment tag.
	 */
	@Override
	public void onReasonClick( ReturnItem item, int postion )
	{
		ReturnReasonsDialogFragment returnReasonsDialogFragment = ReturnReasonsDialogFragment.newInstance( mReasons, item );
		returnReasonsDialogFragment.show( getSupportFragmentManager(), postion + "" );
	}

	public IOrderReturnsPresenter getOrderReturnsPresenter()
	{
		return ( IOrderReturnsPresenter ) getPresenter();
	}

	@Override
	public void onClick( View v )
	{
		int id = v.getId();
		// Submit copies the selected-items map into mSelectedForReturn, sets the comments text as
		// the return reason and sends the request. HashMap iteration order is unspecified, so the
		// submitted items need not follow the list order.
		if( id == R.id.btn_rtn_rqst )
		{
			HashMap< String, ReturnItem > returnItems = ReturnItemsState.getReturnState().getReturnItems();
			if( returnItems.size() > 0 )
			{
				setReturnItems( returnItems );
			}
			if( mSelectedForReturn.size() > 0 )
			{
				mOrderReturn.setReturnReason( mOrderReturnBinding.etRtnComments.getText().toString() );
				getOrderReturnsPresenter().submitReturnRequest( mOrderReturn );
				// Closed by onOrderReturnSuccess or onOrderReturnFailure.
				showWaitDialogue();
			}
		}
		else if( id == R.id.layout_select_all )
		{
			// Tapping the row flips the checkbox and applies the new state to every row through
			// the adapter.
			if( mOrderReturnBinding.tvSelectAllBtn.isChecked() )
			{
				mOrderReturnBinding.tvSelectAllBtn.setChecked( false );
				selectAllForReturn( false );
			}
			else
			{
				mOrderReturnBinding.tvSelectAllBtn.setChecked( true );
				selectAllForReturn( true );
			}
		}
	}

	/**
	 * Clears and refills mSelectedForReturn in place rather than replacing it, so the list object
	 * given to mOrderReturn is kept; a map with 3 entries leaves exactly 3 items.
	 */
	private void setReturnItems( HashMap< String, ReturnItem > returnItems )
	{
		mSelectedForReturn.clear();
		for( Map.Entry< String, ReturnItem > item : returnItems.entrySet() )
		{
			mSelectedForReturn.add( item.getValue() );
		}
	}

	/**
	 * The button state is read from ReturnItemsState after the adapter's selectAll, so it reflects
	 * whatever the adapter recorded there.
	 */
	public void selectAllForReturn( boolean selectAll )
	{
		if( mOrderAdapter != null )
		{
			mOrderAdapter.selectAll( selectAll );
		}
		if( ReturnItemsState.getReturnState().getReturnItems().size() > 0 )
		{
			mOrderReturnBinding.btnRtnRqst.setClickable( true );
			mOrderReturnBinding.btnRtnRqst.setEnabled( true );
		}
		else
		{
			mOrderReturnBinding.btnRtnRqst.setClickable( false );
			mOrderReturnBinding.btnRtnRqst.setEnabled( false );
		}
	}

	@Override public void onOrderReturnSuccess( ReturnItemResponse returnItemResponse )
	{
		closeWaitDialogue();
		// Shared selection is cleared before finishing, and the result carries mOrderReturn with
		// the items and comment that were sent.
		ReturnItemsState.getReturnState().clearData();
		Logger.debug( TAG, "request Success" );
		Intent intent = new Intent();
		intent.putExtra( REQUEST_ORDER_RETURN, mOrderReturn );
		setResult( RESULT_OK, intent );
		finish();
	}

	@Override public void onOrderReturnFailure( Message message )
	{
		closeWaitDialogue();
		displayMessage( message, mOrderReturnBinding.getRoot() );
		Logger.debug( TAG, "request Failure" );
	}

	@Override public void onReturnReasonsSuccess( ReturnReasonsResponse returnReasonResponse )
	{
		// Each reason string becomes an unselected ReturnReason appended to mReasons; a response
		// with 4 strings adds 4 entries.
		for( String itemReason : returnReasonResponse.getReturnReasons() )
		{
			ReturnReason returnReason = new ReturnReason();
			returnReason.setReturnReason( itemReason );
			returnReason.setSelected( false );
			mReasons.add( returnReason );
		}
		closeWaitDialogue();
	}

	@Override public void onReturnReasonsFailure( Message message )
	{
		closeWaitDialogue();
		displayMessage( message, mOrderReturnBinding.getRoot() );
	}

	/**
	 * Called from ReturnReasonsDialogFragment.onDismiss; rebinding every row lets the list show
	 * the reason just stored in ReturnItemsState.
	 */
	@Override
	public void onDialogDismissed()
	{
		if(mOrderReturnBinding.rvReturnItems.getAdapter()!=null)
		{
			mOrderReturnBinding.rvReturnItems.getAdapter().notifyDataSetChanged();
		}
	}

	@Override public void onBackPressed()
	{
		// Clears the shared state so selections made on this screen are not left behind.
		ReturnItemsState.getReturnState().clearData();
		super.onBackPressed();
	}
}
