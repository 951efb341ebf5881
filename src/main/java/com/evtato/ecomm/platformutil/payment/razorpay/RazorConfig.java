/*
 * Holds the settings for the payment checkout, and the private constructor means instances come
 * only through ConfigBuilder. RazorPayHelper.getConfig() fills every field from app resources and
 * preferences and calls build(). doPayment then reads the getters for the API key, theme colour,
 * app name, button text, currency and amount multiplier.
 */
package com.evtato.ecomm.platformutil.payment.razorpay;

import android.graphics.drawable.Drawable;

public class RazorConfig {
    private Drawable appIcon;
    private String themColor;
    private String buttonText;
    /**
     * Factor from the main currency unit to its smallest unit; doPayment multiplies the amount to
     * pay by it, so with a factor of 100 an amount of 250 is sent as 25000.
     */
    private int amountSmallestUnit;
    private String defaultCurrency;
    private String key;
    private String appName;

    public String getKey() {
        return key;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getThemColor() {
        return themColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getAmountSmallestUnit() {
        return amountSmallestUnit;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Copies each field at build time, so later setter calls on the same builder do not change a
     * config that was already built.
     */
    private RazorConfig(ConfigBuilder builder) {
        this.appIcon=builder.appIcon;
        this.themColor=builder.themColor;
        this.buttonText=builder.buttonText;
        this.amountSmallestUnit=builder.amountSmallestUnit;
        this.defaultCurrency=builder.defaultCurrency;
        this.key= builder.key;
        this.appName=builder.appName;
    }

    /**
     * Each setter stores its value and returns the builder for chaining; fields never set stay
     * null, or 0 for amountSmallestUnit, because build() checks nothing.
     */
    public static class ConfigBuilder{
        private Drawable appIcon;
        private String themColor;
        private String buttonText;
        private int amountSmallestUnit;
        private String defaultCurrency;
        private String key;
        private String appName;

        public ConfigBuilder setAppIcon(Drawable appIcon) {
            this.appIcon = appIcon;
            return this;
        }

        public ConfigBuilder setThemColor(String themColor) {
            this.themColor = themColor;
            return this;
        }

        public ConfigBuilder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public ConfigBuilder setAmountSmallestUnit(int amountSmallestUnit) {
            this.amountSmallestUnit = amountSmallestUnit;
            return this;
        }

        public ConfigBuilder setDefaultCurrency(String defaultCurrency) {
            this.defaultCurrency = defaultCurrency;
            return this;
        }

        public ConfigBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        public ConfigBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public RazorConfig build() {
            return new RazorConfig(this);
        }
    }
}
