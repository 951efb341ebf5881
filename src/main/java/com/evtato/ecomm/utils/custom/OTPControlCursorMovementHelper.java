/*
 * Links a row of single-character fields used for entering a numeric code. The constructor gives
 * each field a TextListener holding its index and registers itself as each field's key listener.
 * Entering text moves focus to the next field, delete keys clear the current field and step back,
 * and every text change rebuilds the whole code from all fields and reports it to the listener.
 */
package com.evtato.ecomm.utils.custom;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.evtato.ecomm.platformutil.logger.Logger;

public class OTPControlCursorMovementHelper implements View.OnKeyListener {

    OnOTPUpdateListener listener;
    private final String TAG = OTPControlCursorMovementHelper.class.getSimpleName();
    private EditText[] passwordFields;

    /**
     * Field order is the entry order; listener may be null, in which case updates are not
     * reported.
     */
    public OTPControlCursorMovementHelper(OnOTPUpdateListener listener, EditText... passwordFields) {
        this.listener = listener;
        this.passwordFields = passwordFields;
        attachListners();
    }

    private void attachListners() {
        for (int i = 0; i < passwordFields.length; i++) {
            EditText editText = passwordFields[i];
            editText.addTextChangedListener(new TextListener(i));
            editText.setOnKeyListener(this);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down events are handled, so a press is not acted on twice.
        if (event.getAction() != KeyEvent.ACTION_DOWN)
            return false;
        Logger.debug(TAG, "onKey keyCode::" + keyCode);

        for (int i = 0; i < passwordFields.length; i++) {
            EditText editText = passwordFields[i];
            // Fields are matched by view id, so each field needs a distinct id.
            if (v.getId() == editText.getId()) {

                if (keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {

                    // Clearing fires this field's afterTextChanged, which reports the shorter
                    // code; since the field is then empty it does not push focus forward.
                    passwordFields[i].setText("");
                    if (i > 0)
                        passwordFields[i - 1].requestFocus();

                } else if (KeyEvent.KEYCODE_0 <= keyCode && keyCode <= KeyEvent.KEYCODE_9) {
                    // When the field already holds a digit, it is replaced by the key's character.
                    if (passwordFields[i].length() > 0) {
                        passwordFields[i].setText(Character
                                .toString((char) event.getUnicodeChar()));
                    }
                }
            }
        }
        // Always false, so the EditText still processes the key itself.
        return false;
    }

    private class TextListener implements TextWatcher {
        private int viewposition;

        public TextListener(int viewposition) {
            this.viewposition = viewposition;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Logger.debug(TAG, "" + s.toString());

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(passwordFields[viewposition].getText()
                    .toString()))
                if (viewposition < passwordFields.length - 1)
                    passwordFields[viewposition + 1].requestFocus();

            // Empty fields add nothing, so fields "1", "", "3" report "13".
            StringBuffer mCodeBuffer = new StringBuffer();

            for (EditText editText : passwordFields) {

                mCodeBuffer = mCodeBuffer.append(editText.getText().toString()
                        .trim());
            }

            if (listener != null) {
                listener.onOTPValueUpdate(mCodeBuffer.toString());
            }
        }
    }

    public interface OnOTPUpdateListener {
        public void onOTPValueUpdate(String value);
    }
}
