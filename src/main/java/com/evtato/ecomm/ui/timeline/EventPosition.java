/*
 * Node placements that decide which line segments TimelineIndicator draws.
 */
package com.evtato.ecomm.ui.timeline;

public enum EventPosition {
    MIDDLE,
    START,
    END,
    SINGLE_NODE
}
