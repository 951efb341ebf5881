package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the CountryCodePicker view (com.rilixtech.widget.countrycodepicker, not served here).
 * It shows the selected country as "IN +91"; a tap opens the list of countries libphonenumber knows.
 * The first country is the layout's {@code app:ccp_defaultNameCode} (a region code such as "IN"),
 * else the country of the current locale. Checking and formatting the number of the registered
 * phone field is handed to libphonenumber.
 */
public class CountryCodePicker extends TextView implements View.OnClickListener {

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    private final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    private Country selectedCountry;
    private TextView phoneNumberTextView;
    private OnCountryChangeListener onCountryChangeListener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String region = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("ccp_defaultNameCode".equals(attrs.getAttributeName(i))) {
                region = attrs.getAttributeValue(i);
            }
        }
        if (TextUtils.isEmpty(region)) {
            region = context.getResources().getConfiguration().locale.getCountry();
        }
        region = region.toUpperCase(Locale.ROOT);
        setCountry(region, phoneUtil.getCountryCodeForRegion(region));
        setOnClickListener(this);
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        onCountryChangeListener = listener;
    }

    /** The field holding the number without its country code; isValid and getFullNumberWithPlus read it. */
    public void registerPhoneNumberTextView(TextView textView) {
        phoneNumberTextView = textView;
    }

    public void setCountryForPhoneCode(int phoneCode) {
        setCountry(phoneUtil.getRegionCodeForCountryCode(phoneCode), phoneCode);
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + selectedCountry.getPhoneCode();
    }

    public int getSelectedCountryCodeAsInt() {
        return selectedCountry.getPhoneCode();
    }

    /** True when the registered field holds a valid number of the selected country. */
    public boolean isValid() {
        try {
            Phonenumber.PhoneNumber number = phoneUtil.parse(getTypedNumber(), selectedCountry.getIso());
            return number.getCountryCode() == selectedCountry.getPhoneCode() && phoneUtil.isValidNumber(number);
        } catch (NumberParseException e) {
            return false;
        }
    }

    /** The number of the registered field with the selected code, e.g. "+919876543210". */
    public String getFullNumberWithPlus() {
        try {
            Phonenumber.PhoneNumber number = phoneUtil.parse(getTypedNumber(), selectedCountry.getIso());
            return phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            return getSelectedCountryCodeWithPlus() + getTypedNumber();
        }
    }

    /** Selects the country of a number such as "+919876543210" and puts the rest into the registered field. */
    public void setFullNumber(String fullNumber) {
        String nationalNumber = fullNumber;
        try {
            Phonenumber.PhoneNumber number = phoneUtil.parse(fullNumber, selectedCountry.getIso());
            setCountryForPhoneCode(number.getCountryCode());
            nationalNumber = phoneUtil.getNationalSignificantNumber(number);
        } catch (NumberParseException e) {
            // not a number: shown as given
        }
        if (phoneNumberTextView != null) {
            phoneNumberTextView.setText(nationalNumber);
        }
    }

    @Override
    public void onClick(View v) {
        final List<String> regions = new ArrayList<>(phoneUtil.getSupportedRegions());
        Collections.sort(regions);
        String[] names = new String[regions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = new Locale("", regions.get(i)).getDisplayCountry() + " +" + phoneUtil.getCountryCodeForRegion(regions.get(i));
        }
        new AlertDialog.Builder(getContext()).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setCountry(regions.get(which), phoneUtil.getCountryCodeForRegion(regions.get(which)));
            }
        }).show();
    }

    private void setCountry(String region, int phoneCode) {
        selectedCountry = new Country(region, phoneCode);
        setText(region + " +" + phoneCode);
        if (onCountryChangeListener != null) {
            onCountryChangeListener.onCountrySelected(selectedCountry);
        }
    }

    private String getTypedNumber() {
        return phoneNumberTextView == null ? "" : phoneNumberTextView.getText().toString();
    }
}
