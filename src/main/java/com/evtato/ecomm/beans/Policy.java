/*
 * Pairs a string resource id for a title with an optional URL; the one-argument constructor leaves
 * the URL null.
 */
package com.evtato.ecomm.beans;

public class Policy extends BaseBean {
    private int mTitleResID;
    private String mUrl;

    public Policy(int titleResID, String mUrl) {
        this.mTitleResID = titleResID;
        this.mUrl = mUrl;
    }

    public Policy(int titleResID) {
        this.mTitleResID = titleResID;
    }

    public int getResTitle() {
        return mTitleResID;
    }

    public void setResTitle(int titleResID) {
        this.mTitleResID = titleResID;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    @Override
    public boolean equals(Object o) {
        // Equality looks only at the title id, so two policies with different URLs but the same
        // title are equal; the constant hash below stays consistent with that.
        Policy policy = (Policy) o;
        return (this.mTitleResID == policy.getResTitle());
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
