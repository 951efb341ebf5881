package com.evtato.ecomm.ui.timeline;

import java.util.Date;

/**
 * One event of the order timeline (a stage header or one of its detail rows): the status it stands
 * for, the text shown and when it happened.
 */
public class TimeLineEntry {

    private String status;
    private String eventDisplayName;
    private Date date;

    public TimeLineEntry(String status) {
        this.status = status;
    }

    /**
     * The text set by setEventDisplayName; the timeline view reads it under this name.
     */
    public String getEventDisplayNem() {
        return eventDisplayName;
    }

    public void setEventDisplayName(String eventDisplayName) {
        this.eventDisplayName = eventDisplayName;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
