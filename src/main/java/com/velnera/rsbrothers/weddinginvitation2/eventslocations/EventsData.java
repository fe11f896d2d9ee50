/*
 * A plain holder for one event row: header text, detail text, a button label and a drawable
 * resource id.
 */
package com.velnera.rsbrothers.weddinginvitation2.eventslocations;

public class EventsData {
    private String header_event_name;
    private String event_details;
    /**
     * fillData in EventFragment sets the other three fields but never this one, so it stays null
     * there.
     */
    private String event_button_name;
    /**
     * A drawable resource id, which EventsAdapter loads into the row image with Glide.
     */
    private int drawableId;

    public String getHeader_event_name() {
        return header_event_name;
    }

    public void setHeader_event_name(String header_event_name) {
        this.header_event_name = header_event_name;
    }

    public String getEvent_details() {
        return event_details;
    }

    public void setEvent_details(String event_details) {
        this.event_details = event_details;
    }

    public String getEvent_button_name() {
        return event_button_name;
    }

    public void setEvent_button_name(String event_button_name) {
        this.event_button_name = event_button_name;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
}
