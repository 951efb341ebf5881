package com.evtato.ecomm.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixroro.orderme.R;
import com.evtato.ecomm.app.EcommApp;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * The helpers read resources through the application context, so they need no activity.
 */
public class FormatUtil {

	/**
	 * This method returns currency string with amount
	 * @param saveAmount save amount which will be set with currency sign
	 * @return
	 */
	public static String formatedStringWithCurrency(int saveAmount) {
		Context context = EcommApp.getAppContext();
		return context.getString(R.string.save_amount_placeholder_string, context.getString(R.string.default_currency_sign), saveAmount);
	}

	/**
	 * This method returns save label
	 * @return
	 */
	public static String getSaveLabel() {
		Context context = EcommApp.getAppContext();
		return context.getString(R.string.save_lbl, context.getString(R.string.default_currency_sign));
	}

	/**
	 * This method returns vaidy phone number
	 * @return
	 */
	public static String formatVaidyaPhone(String vaidyPhone) {
		Context context = EcommApp.getAppContext();
		return context.getString(R.string.vaidya) + ": " + vaidyPhone;
	}

	public static String getRemDaysTxt(int remDays) {
		Context context = EcommApp.getAppContext();
		return context.getString(R.string.remaining_days, remDays);
	}

	/**
	 * The singular string is used only for exactly 1. Zero and negative values get the plural
	 * form.
	 */
	public static String getRemDaysRtnItem(int remDays) {
		Context context = EcommApp.getAppContext();
		if (remDays == 1)
			return context.getString(R.string.remaining_day_without_quotes, remDays);
		else
			return context.getString(R.string.remaining_days_without_quotes, remDays);
	}

	/**
	 * This method is used for provide string representation of weight.
	 *
	 * @param weight
	 * @return null, if weight is 0
	 * return weight with kg/gm if weight is other than 0.o
	 */
	public static String getFormattedWeight(double weight) {
		// This returns null for exactly 0. Values between 0 and 1 are shown in grams, so 0.25
		// gives "250 gm". All other values stay in kilograms, so 2.5 gives "2.5 kg".
		String unit, formattedWeight = null;
		if (weight != 0.0) {
			if (weight > 0.0 && weight < 1.0) {
				unit = "gm";
				formattedWeight = FormatUtil.getFormattedTwoDecimalDigit((weight) * 1000);
			} else {
				unit = "kg";
				formattedWeight = FormatUtil.getFormattedTwoDecimalDigit(weight);
			}
			return formattedWeight + " " + unit;
		}
		return formattedWeight;
	}

	/**
	 * This method is used to restricts decimal level upto 2 digits after decmal.
	 *
	 * @param value
	 */
	public static String getFormattedTwoDecimalDigit(double value) {
		// "#.##" keeps at most two decimals and drops trailing zeros: 3.456 gives "3.46" and 2.50
		// gives "2.5".
		DecimalFormat df = new DecimalFormat("#.##");
		return df.format(value);

	}

	public static String getFormattedCurrency(int amount) {
		// Negative amounts skip currency formatting, so -50 gives "-50".
		if (amount >= 0) {
			return getFormattedCurrency(String.valueOf(amount));
		} else {
			return String.valueOf(amount);
		}
	}

	/**
	 * Null or empty input is returned unchanged. A non-numeric string makes BigDecimal throw
	 * NumberFormatException.
	 */
	public static String getFormattedCurrency(String amount) {
		if (TextUtils.isEmpty(amount)) {
			return amount;
		}

		// The en-IN locale gives the rupee sign and Indian digit grouping, such as 1,50,000.
		Locale locale = new Locale("en", "in");
		Format format = NumberFormat.getCurrencyInstance(locale);
		String currencyStr = format.format(new BigDecimal(amount));

		System.out.println(currencyStr);
		return currencyStr;
	}
}
