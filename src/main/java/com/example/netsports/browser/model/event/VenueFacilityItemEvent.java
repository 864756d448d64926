/*
 * Carries one tapped cell through the constructor only, with no setters.
 */
package com.example.netsports.browser.model.event;

/**
 * Posted when a facility or course cell of a venue is tapped: its position and name.
 */
public class VenueFacilityItemEvent {

    private int position;
    private String name;

    public VenueFacilityItemEvent(int position, String name) {
        this.position = position;
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }
}
