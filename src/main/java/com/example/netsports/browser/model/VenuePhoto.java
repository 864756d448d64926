/*
 * Holds a venue id and nine text fields as a serializable bean, each accessor reading or
 * overwriting one field without checks. SearchVenueCheck refers to an instance through its photo
 * field.
 */
package com.example.netsports.browser.model;

import java.io.Serializable;

public class VenuePhoto implements Serializable {
    /**
     * id and venueid start at 0, so a fresh instance carries no venue link; nothing here checks
     * that venueid matches the record holding this photo.
     */
    private int id=0;
    private int venueid=0;
    /**
     * Each String starts empty, so a getter returns "" until set; a setter given null stores null
     * and replaces that empty default.
     */
    private String receptionphoto="";
    private String instrumentphoto="";
    private String gymnasticsroomphoto="";
    private String yogaphoto="";
    private String aerobiczone="";
    private String dynamicbicyclephoto="";
    private String ringphoto="";
    /**
     * swimmingpool and aerobiczone lack the photo suffix but are typed and handled the same as the
     * other text fields.
     */
    private String swimmingpool="";
    private String otherphoto="";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVenueid() {
        return venueid;
    }

    public void setVenueid(int venueid) {
        this.venueid = venueid;
    }

    public String getReceptionphoto() {
        return receptionphoto;
    }

    public void setReceptionphoto(String receptionphoto) {
        this.receptionphoto = receptionphoto;
    }

    public String getInstrumentphoto() {
        return instrumentphoto;
    }

    public void setInstrumentphoto(String instrumentphoto) {
        this.instrumentphoto = instrumentphoto;
    }

    public String getGymnasticsroomphoto() {
        return gymnasticsroomphoto;
    }

    public void setGymnasticsroomphoto(String gymnasticsroomphoto) {
        this.gymnasticsroomphoto = gymnasticsroomphoto;
    }

    public String getYogaphoto() {
        return yogaphoto;
    }

    public void setYogaphoto(String yogaphoto) {
        this.yogaphoto = yogaphoto;
    }

    public String getAerobiczone() {
        return aerobiczone;
    }

    public void setAerobiczone(String aerobiczone) {
        this.aerobiczone = aerobiczone;
    }

    public String getDynamicbicyclephoto() {
        return dynamicbicyclephoto;
    }

    public void setDynamicbicyclephoto(String dynamicbicyclephoto) {
        this.dynamicbicyclephoto = dynamicbicyclephoto;
    }

    public String getRingphoto() {
        return ringphoto;
    }

    public void setRingphoto(String ringphoto) {
        this.ringphoto = ringphoto;
    }

    public String getSwimmingpool() {
        return swimmingpool;
    }

    public void setSwimmingpool(String swimmingpool) {
        this.swimmingpool = swimmingpool;
    }

    public String getOtherphoto() {
        return otherphoto;
    }

    public void setOtherphoto(String otherphoto) {
        this.otherphoto = otherphoto;
    }
}
