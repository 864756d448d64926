/*
 * Holds an id, a difficulty value and four text fields as a serializable bean whose accessors each
 * read or overwrite a single field with no checks.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

//训练项目
public class TypeListProgramEntity implements Serializable {
    /**
     * id and trainingdifficulty start at -1 and the Strings start empty, so an unset field reads
     * as -1 or "" instead of 0 or null.
     */
    private int id = -1;
    private String planname ="";
    /**
     * trainingtime is plain text; nothing here parses it into a time or duration.
     */
    private String trainingtime ="";
    private String trainingplanphoto ="";
    private String typename ="";
    private int trainingdifficulty = -1;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public String getTrainingtime() {
        return trainingtime;
    }

    public void setTrainingtime(String trainingtime) {
        this.trainingtime = trainingtime;
    }

    public String getTrainingplanphoto() {
        return trainingplanphoto;
    }

    public void setTrainingplanphoto(String trainingplanphoto) {
        this.trainingplanphoto = trainingplanphoto;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public int getTrainingdifficulty() {
        return trainingdifficulty;
    }

    public void setTrainingdifficulty(int trainingdifficulty) {
        this.trainingdifficulty = trainingdifficulty;
    }
}
