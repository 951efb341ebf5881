package com.evtato.ecomm.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.orderme.databinding.LayoutAlertDialogBinding;

import java.lang.ref.WeakReference;

/**
 * The last shown dialog is kept in a static field so closeDialog can dismiss it from anywhere.
 * Only one dialog is tracked at a time.
 */
public class DialogUtils {

	private static Dialog mDialog;

	/**
	 * This method is used to get the common {@link Dialog}.
	 * Its a common method to show confirm and alert view.
	 *
	 * @param context
	 * @param message          Dialog Message
	 * @param header           Dialog Title
	 * @param positiveString   Positive Button String.If its empty positiveButton is not displayed.
	 * @param negativeString   Negative Button String.If its empty negativeButton is not displayed.
	 * @param callBack         For getting positive and negative button callBack.
	 * @return
	 */
	public static Dialog showDialog(WeakReference<AppCompatActivity> context, String message, String header, final String positiveString, final String negativeString,
									final IAlertDialogueListener callBack) {
		// This stays null when the activity is finishing, so callers must handle a null return.
		Dialog dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(context.get());
		builder.setTitle(header).
				setMessage(message).
				setCancelable(false);
		// A null or empty label leaves that button out entirely.
		if (!TextUtils.isEmpty(positiveString)) {
			builder.setPositiveButton(positiveString, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// which is the DialogInterface button constant. The positive button dismisses
					// before the callback; the negative button dismisses after it.
					dialog.dismiss();
					callBack.onAlertButtonClick(which);
				}
			});
		}
		if (!TextUtils.isEmpty(negativeString)) {
			builder.setNegativeButton(negativeString, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					callBack.onAlertButtonClick(which);
					dialog.dismiss();
				}
			});
		}
		// Once the activity is finishing, nothing is created, tracked or shown.
		if (!context.get().isFinishing()) {
			dialog = builder.create();
			mDialog = dialog;
			dialog.show();
		}
		return dialog;
	}

	/**
	 * This works like showDialog but uses a custom layout. It returns nothing, so only closeDialog
	 * can dismiss it from outside. The buttons are plain views, so they report the DialogInterface
	 * constants explicitly.
	 */
	public static void showCustomAlert(WeakReference<AppCompatActivity> context, String message, String header,
									   final String positiveString, final String negativeString,
									   final IAlertDialogueListener callBack) {
		LayoutAlertDialogBinding alertDialogBinding = LayoutAlertDialogBinding.inflate(LayoutInflater.from(context.get()));
		final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context.get()).create();

		dialog.setView(alertDialogBinding.getRoot());
		// The title is GONE when the header is empty, so no blank title row takes space.
		if (!TextUtils.isEmpty(header)) {
			alertDialogBinding.alertDialogTitle.setVisibility(View.VISIBLE);
			alertDialogBinding.alertDialogTitle.setText(header);
		} else {
			alertDialogBinding.alertDialogTitle.setVisibility(View.GONE);
		}
		alertDialogBinding.alertDialogMessage.setText(message);

		if (!TextUtils.isEmpty(positiveString)) {
			alertDialogBinding.btnAlertDialogPositive.setVisibility(View.VISIBLE);
			alertDialogBinding.btnAlertDialogPositive.setText(positiveString);
			alertDialogBinding.btnAlertDialogPositive.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					callBack.onAlertButtonClick(DialogInterface.BUTTON_POSITIVE);
				}
			});
		} else {
			alertDialogBinding.btnAlertDialogPositive.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(negativeString)) {
			alertDialogBinding.btnAlertDialogNegative.setVisibility(View.VISIBLE);
			alertDialogBinding.btnAlertDialogNegative.setText(negativeString);
			alertDialogBinding.btnAlertDialogNegative.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					callBack.onAlertButtonClick(DialogInterface.BUTTON_NEGATIVE);
				}
			});
		} else {
			alertDialogBinding.btnAlertDialogNegative.setVisibility(View.GONE);
		}
		if(!context.get().isFinishing()){
			mDialog = dialog;
			dialog.show();
		}
	}

	/**
	 * The reference is cleared, so a second call does nothing. A dialog closed by its own button
	 * stays referenced until this runs.
	 */
	public static void closeDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
	}
	/**
	 * This call back provides positive and negative button working status.
	 */
	public interface IAlertDialogueListener {
		/**
		 * @param status Return positive and negative button status as per button clicked.
		 */
		void onAlertButtonClick(int status);
	}
}
