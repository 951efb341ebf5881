/*
 * Input filter that keeps only letters and space characters typed into a field and drops
 * everything else. When something is dropped it shows the given error on the wrapping
 * TextInputLayout, and clean input clears that error.
 */
package com.evtato.ecomm.ui.add_address.views.fragments;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

public class NoDigitInputTextFilter implements InputFilter {
    TextInputLayout viewID;
    String error;

    public NoDigitInputTextFilter(TextInputLayout viewID, String error) {
        this.viewID = viewID;
        this.error = error;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Collects the accepted characters of the inserted range source[start, end).
        StringBuilder result = new StringBuilder(end - start);
        boolean validFlag = true;
        for (int index = start; index < end; index++) {
            char currentCharecter = source.charAt(index);
            // Digits, punctuation and symbols fail this test: typing "a1b" keeps "ab" and sets
            // validFlag to false.
            if (Character.isAlphabetic(currentCharecter) || Character.isSpaceChar(currentCharecter)) {
                result.append(currentCharecter);
            } else {
                validFlag = false;
            }
        }
        if (validFlag) {
            viewID.setError(null);
            viewID.setErrorEnabled(false);
            // Returning null tells the framework to accept the inserted text exactly as typed.
            return null;
        } else {
            viewID.setError(error);
            // Spanned input gets a SpannableString back so its spans can be carried onto the
            // filtered text, and plain input gets the bare builder.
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
