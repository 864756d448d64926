/*
 * Holds an id and three text fields as a serializable bean. The id starts at -1 and each String
 * starts empty, so unset fields read as -1 or "" rather than 0 or null.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class TrainingItem implements Serializable {
    private int id = -1;
    private String actionno ="";
    private String actionphoto ="";
    private String actionname ="";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActionno() {
        return actionno;
    }

    public void setActionno(String actionno) {
        this.actionno = actionno;
    }

    public String getActionphoto() {
        return actionphoto;
    }

    /**
     * No check is made on the text, so an empty or null value is stored as given.
     */
    public void setActionphoto(String actionphoto) {
        this.actionphoto = actionphoto;
    }

    public String getActionname() {
        return actionname;
    }

    public void setActionname(String actionname) {
        this.actionname = actionname;
    }
}
