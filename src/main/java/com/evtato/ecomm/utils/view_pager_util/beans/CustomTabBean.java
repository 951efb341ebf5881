package com.evtato.ecomm.utils.view_pager_util.beans;

import com.evtato.ecomm.beans.BaseBean;

/**
 * One tab of the tabbed view pager: the tab title and the text shown under it.
 */
public class CustomTabBean extends BaseBean {
    private String title;
    private String desc;

    public CustomTabBean(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
