/*
 * Input filter that tests each inserted character as a one-character string with
 * StringUtil.validateAddressString. It keeps the characters that pass and drops the rest. If any
 * are dropped it shows the given error on the TextInputLayout, and if none are dropped it clears
 * that error.
 */
package com.evtato.ecomm.ui.add_address.views.fragments;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.evtato.ecomm.utils.StringUtil;

public class ValidLangInputTextFilter implements InputFilter {
    TextInputLayout viewID;
    String error;

    public ValidLangInputTextFilter(TextInputLayout viewID, String error) {
        this.viewID = viewID;
        this.error = error;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Holds the accepted characters from source[start, end), in their original order.
        StringBuilder result = new StringBuilder(end - start);
        boolean validFlag = true;
        for (int index = start; index < end; index++) {
            // The character is wrapped in a String because the validator takes a string.
            String currentString =String.valueOf(source.charAt(index));
            if (StringUtil.validateAddressString(currentString)) {
                result.append(currentString);
            } else {
                validFlag = false;
            }
        }
        if (validFlag) {
            viewID.setError(null);
            viewID.setErrorEnabled(false);
            // Null means no character was rejected, so the framework keeps the insert unchanged.
            return null;
        } else {
            viewID.setError(error);
            // The error display is enabled here because a clean insert earlier may have turned it
            // off.
            viewID.setErrorEnabled(true);
            if (source instanceof Spanned) {
                SpannableString spannableString = new SpannableString(result);
                TextUtils.copySpansFrom((Spanned) source, start, result.length(), null, spannableString, 0);
                return spannableString;
            } else {
                return result;
            }
        }
    }

}
