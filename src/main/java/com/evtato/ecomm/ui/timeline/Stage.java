/*
 * Progress states that decide TimelineIndicator's line and dot colours.
 */
package com.evtato.ecomm.ui.timeline;

public enum Stage {
    YET_TO_REACH,
    CURRENT,
    COMPLETED
}
