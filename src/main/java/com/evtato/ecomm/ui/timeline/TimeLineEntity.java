/*
 * Holds one timeline row: a header entry, an optional list of detail entries, the node's
 * EventPosition and Stage, and a status string that alone defines equality. IALTimeLineView reads
 * all of these except the status when it builds a row.
 */
package com.evtato.ecomm.ui.timeline;

import java.util.ArrayList;
import java.util.Objects;

public class TimeLineEntity {

    private ArrayList<TimeLineEntry> timeEvents;
    private TimeLineEntry header;
    /**
     * MIDDLE by default, so an entity whose position is never set draws both line segments.
     */
    private EventPosition eventPosition = EventPosition.MIDDLE;
    private Stage stage = Stage.YET_TO_REACH;
    private String status;

    /**
     * Leaves header and detail list null; addTimeEvents creates the list on first use.
     */
    public TimeLineEntity(String status) {
        this.status = status;
    }

    public TimeLineEntity(String status, TimeLineEntry header, ArrayList<TimeLineEntry> timeEvents) {
        this.status = status;
        // Stores the caller's list itself, not a copy, so later changes to that list show up here.
        this.timeEvents = timeEvents;
        this.header = header;
    }

    public ArrayList<TimeLineEntry> getTimeEvents() {
        return timeEvents;
    }

    public void setTimeEvents(ArrayList<TimeLineEntry> timeEvents) {
        this.timeEvents = timeEvents;
    }

    public void addTimeEvents(TimeLineEntry timeEvent) {
        if (timeEvents == null)
            timeEvents = new ArrayList<>();
        timeEvents.add(timeEvent);
    }

    public TimeLineEntry getHeader() {
        return header;
    }

    public void setHeader(TimeLineEntry header) {
        this.header = header;
    }

    public EventPosition getEventPosition() {
        return eventPosition;
    }

    public void setEventPosition(EventPosition timeLineEntryPosition) {
        this.eventPosition = timeLineEntryPosition;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public Stage getStage() {
        return stage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Two entities are equal when their status strings match, with two nulls counting as equal,
     * whatever their header, details, position or stage; hashCode uses the same field so the two
     * stay consistent in hash collections.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimeLineEntity that = (TimeLineEntity) o;
        return Objects.equals(status, that.status);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status);
    }
}
