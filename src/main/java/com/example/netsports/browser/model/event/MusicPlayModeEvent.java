/*
 * Carries one track-list action through the constructor only, with no setters.
 */
package com.example.netsports.browser.model.event;

/**
 * Posted by the track list: the track's position, what to do (1 play, 2 pause, 3 show the
 * position) and the address of the track to play next.
 */
public class MusicPlayModeEvent {

    private int pos;
    private int type;
    private String musicNext;

    public MusicPlayModeEvent(int pos, int type, String musicNext) {
        this.pos = pos;
        this.type = type;
        this.musicNext = musicNext;
    }

    public int getPos() {
        return pos;
    }

    public int getType() {
        return type;
    }

    public String getMusicNext() {
        return musicNext;
    }
}
