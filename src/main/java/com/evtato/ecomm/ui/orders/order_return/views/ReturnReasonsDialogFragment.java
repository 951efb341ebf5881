/*
 * Bottom sheet listing return reasons for one ReturnItem. newInstance stores the reason list and
 * the item in the arguments Bundle, and onViewCreated reads them back to fill the list and the
 * header. Tapping a row records that reason for the item in ReturnItemsState, rebinds the rows so
 * the check moves, and dismisses the sheet after a short delay. onDismiss then notifies the host
 * activity through ReturnDialogListener.
 */
package com.evtato.ecomm.ui.orders.order_return.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentReturnReasonsDialogListDialogBinding;
import com.ixroro.orderme.databinding.FragmentReturnReasonsDialogListDialogItemBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtato.ecomm.beans.ReturnItem;
import com.evtato.ecomm.beans.ReturnReason;
import com.evtato.ecomm.platformutil.HandlerUtil;
import com.evtato.ecomm.ui.orders.order_details.views.adapters.ReturnItemsState;
import com.evtato.ecomm.utils.UIUtil;

import java.util.ArrayList;

public class ReturnReasonsDialogFragment extends BottomSheetDialogFragment
{
	private static final String ARG_RTN_REASON = "return_reason";
	private static final String ARG_RTN_ITEM = "rtn_item";
	private static final String ARG_ITEM_TITLE = "item_title";
	private ArrayList< ReturnReason > mReturnReasons;
	private ReturnItem mReturnItem;

	/**
	 * The empty public constructor lets the system recreate the fragment; its data comes only from
	 * the arguments set in newInstance.
	 */
	public ReturnReasonsDialogFragment()
	{
	}

	public static ReturnReasonsDialogFragment newInstance( ArrayList< ReturnReason > returnReasonsDialogList, ReturnItem returnItem )
	{
		ReturnReasonsDialogFragment fragment = new ReturnReasonsDialogFragment();
		Bundle bundle = new Bundle();
		// Both values are stored as Serializable under ARG_RTN_REASON and ARG_RTN_ITEM, the same
		// keys onViewCreated reads back.
		bundle.putSerializable( ARG_RTN_REASON, returnReasonsDialogList );
		bundle.putSerializable( ARG_RTN_ITEM, returnItem );
		fragment.setArguments( bundle );
		return fragment;
	}

	FragmentReturnReasonsDialogListDialogBinding listDialogBinding;

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		listDialogBinding = FragmentReturnReasonsDialogListDialogBinding.inflate( LayoutInflater.from( getActivity() ) );
		return listDialogBinding.getRoot();
	}

	@Override
	public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState )
	{
		mReturnReasons = ( ArrayList< ReturnReason > ) getArguments().getSerializable( ARG_RTN_REASON );

		listDialogBinding.rvRtnReasons.setLayoutManager( new LinearLayoutManager( getContext() ) );
		listDialogBinding.rvRtnReasons.setAdapter( new ReasonAdapter( mReturnReasons ) );
		listDialogBinding.rvRtnReasons.addItemDecoration( UIUtil.getDividerDecoration( listDialogBinding.rvRtnReasons) );
		mReturnItem = ( ReturnItem ) getArguments().getSerializable( ARG_RTN_ITEM );
		listDialogBinding.tvItemTitle.setText( mReturnItem.getItemName() );
		// The quantity line formats getNumsUnitReturned through the count_with_brackets string
		// resource.
		listDialogBinding.tvItemQty.setText( getActivity().getResources().getString( R.string.count_with_brackets, mReturnItem.getNumsUnitReturned() ) );
	}

	private class ReasonAdapter extends RecyclerView.Adapter< ReasonAdapter.ReasonsViewHolder >
	{
		private final ArrayList< ReturnReason > mReasons;
		/**
		 * Holds only the most recently inflated row binding; each holder keeps its own binding,
		 * and that is the one bind uses.
		 */
		FragmentReturnReasonsDialogListDialogItemBinding dialogItemBinding;

		ReasonAdapter( ArrayList< ReturnReason > returnReasons )
		{
			mReasons = returnReasons;
		}

		@Override
		public ReasonsViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
		{
			dialogItemBinding = FragmentReturnReasonsDialogListDialogItemBinding.inflate( LayoutInflater.from( parent.getContext() ), parent, false );
			return new ReasonsViewHolder( dialogItemBinding );
		}

		@Override
		public void onBindViewHolder( ReasonsViewHolder holder, int position )
		{
			holder.bind( mReasons.get( position ), position );
		}

		@Override
		public int getItemCount()
		{
			return mReasons.size();
		}

		public class ReasonsViewHolder extends RecyclerView.ViewHolder
		{
			private final FragmentReturnReasonsDialogListDialogItemBinding mDialogItemBinding;

			public ReasonsViewHolder( @NonNull FragmentReturnReasonsDialogListDialogItemBinding dialogItemBinding )
			{
				super( dialogItemBinding.getRoot() );
				mDialogItemBinding = dialogItemBinding;
			}

			/**
			 * Binding also replaces the row's click listener, which captures this reason and the
			 * position passed in.
			 */
			public void bind( ReturnReason reason, int position )
			{
				mDialogItemBinding.tvRtnReason.setText( reason.getReturnReason() );
				mDialogItemBinding.tvSelectReason.setClickable( false );
				mDialogItemBinding.getRoot().setOnClickListener( new View.OnClickListener()
				{
					@Override
					public void onClick( View v )
					{
						// The tapped row's position is written into the reason before it is stored
						// for the item.
						reason.setPosition( position );
						setSelectedReason( reason );
					}
				} );
				// A row is checked when its position equals the position ReturnItemsState keeps
				// for this item; with a stored position of 2, only the third row shows checked.
				if( ReturnItemsState.getReturnState().getItemsPosition( mReturnItem.getItemId() ) == position )
				{
					mDialogItemBinding.tvSelectReason.setChecked( true );
				}
				else
				{
					mDialogItemBinding.tvSelectReason.setChecked( false );
				}
			}
		}
	}

	/**
	 * Stores the reason under mReturnItem's id and rebinds the rows so the new check appears. It
	 * then posts dismiss on the main looper 200 ms later, so the updated check stays visible
	 * briefly before the sheet closes.
	 */
	private void setSelectedReason( ReturnReason returnReason )
	{
		ReturnItemsState.getReturnState().setItemsReason( mReturnItem.getItemId(), returnReason );
		if( listDialogBinding.rvRtnReasons.getAdapter() != null )
		{
			listDialogBinding.rvRtnReasons.getAdapter().notifyDataSetChanged();
		}
		HandlerUtil.getMainLooperHandler().postDelayed( new Runnable() {
			@Override
			public void run()
			{
				dismiss();
			}
		}, 200 );
	}

	/**
	 * The host activity must implement ReturnDialogListener or the cast throws; the null check
	 * skips the callback when the fragment is no longer attached.
	 */
	@Override
	public void onDismiss( DialogInterface dialog )
	{
		super.onDismiss( dialog );
		if(getActivity()!=null){
			( ( ReturnDialogListener )( getActivity() ) ).onDialogDismissed();
		}
	}

	/**
	 * Implemented by the host activity so it can redraw its item list whenever the sheet closes.
	 */
	public interface ReturnDialogListener
	{
		void onDialogDismissed();
	}
}
