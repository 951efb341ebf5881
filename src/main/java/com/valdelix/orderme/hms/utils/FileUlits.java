/*
 * Returns true only if the text parses in the given pattern and formats back to exactly the same
 * string, e.g. "31/02/2000" rolls over to 02/03/2000 and fails.
 */
package com.valdelix.orderme.hms.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUlits {
    public static boolean isValidDate(String format, String value) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            date = sdf.parse(value);
            if (!value.equals(sdf.format(date))) {
                date = null;
            }
        } catch (ParseException ex) {
            Log.i("checkformate", "isValidFormat: ");
        }
        return date != null;
    }
}
