/*
 * Holds one wellness document's title and file URL, read from the JSON keys attcTitle and
 * attcFileURL under default naming.
 */
package com.valdelix.orderme.hms.models;

public class WellnessModel {

    public String getAttcTitle() {
        return attcTitle;
    }

    public void setAttcTitle(String attcTitle) {
        this.attcTitle = attcTitle;
    }

    private String attcTitle;

    public String getAttcFileURL() {
        return attcFileURL;
    }

    public void setAttcFileURL(String attcFileURL) {
        this.attcFileURL = attcFileURL;
    }

    private String attcFileURL;

}
