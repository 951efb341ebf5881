/*
 * Lists the selectable languages, each pairing a two-letter code with a name in its own script.
 * Lookup goes from code to constant; the constant name is what goes to the server.
 */
package com.evtato.ecomm.beans;

public enum Language {
    ENGLISH("en", "English"),
    HINDI("hi", "हिन्दी (Hindi)"),
    KANNADA("kn", "ಕನ್ನಡ (Kannada)"),
    NEPALI("ne", "नेपाली (Nepali)"),
    GUJRATI("gu", "ગુજરાતી (Gujarati)"),
    PUNJABI("pa", "ਪੰਜਾਬੀ (Punjabi)"),
    BENGALI("bn", "বাংলা (Bangla)"),
    MALAYALAM("ml", "മലയാളം (Malayalam)"),
    ODIYA("or", "ନୀୟ (Odia)"),
    TAMIL("ta", "தமிழ் (Tamil)"),
    ASSAMESE("as", "অসমীয়া (Assamese)"),
    MARATHI("mr", "मराठी (Marathi)"),
    TELUGU("te", "తెలుగు (Telugu)");

    private final String ISOname;

    private String displayName;

    Language(String isoName, String displayName) {
        this.ISOname = isoName;
        this.displayName = displayName;
    }

    public String getISOname() {
        return ISOname;
    }

    /**
     * Linear, case-sensitive scan; "EN" or null finds nothing and returns null.
     */
    public static Language fromISOName(String isoName) {
        for (Language  language: Language.values()) {
            if (language.ISOname.equals(isoName)) return language;
        }
        return null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getNameForServer() {
        // Returns the constant name, e.g. GUJRATI, not the code or display name.
        return super.name();
    }

    @Override
    public String toString() {
        return displayName;
    }
}
