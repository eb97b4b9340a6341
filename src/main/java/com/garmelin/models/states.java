/*
 * Maps one state entry from the states list in NewDataSet. Each field reads the XML element named
 * after it.
 */
package com.garmelin.models;

import org.simpleframework.xml.Element;

/**
 * Simple XML fills these fields directly from the matching child elements; the getters and setters
 * only pass values through.
 */
public class states {

    @Element(required = false)
    private String state_code;

    @Element(required = false)
    private String state_desc;

    @Element(required = false)
    private String state_imgpath;

    /**
     * Optional like the others, so a missing printorder leaves the default 0, while a missing
     * string field stays null.
     */
    @Element(required = false)
    private int printorder;

    /**
     * A state entry sent without publ_code still parses, and this getter then returns null.
     */
    @Element(required = false)
    private String publ_code;

    public String getState_code() {
        return state_code;
    }

    public void setState_code(String state_code) {
        this.state_code = state_code;
    }

    public String getState_desc() {
        return state_desc;
    }

    public void setState_desc(String state_desc) {
        this.state_desc = state_desc;
    }

    public String getState_imgpath() {
        return state_imgpath;
    }

    public void setState_imgpath(String state_imgpath) {
        this.state_imgpath = state_imgpath;
    }

    public int getPrintorder() {
        return printorder;
    }

    public void setPrintorder(int printorder) {
        this.printorder = printorder;
    }

    public String getPubl_code() {
        return publ_code;
    }

    public void setPubl_code(String publ_code) {
        this.publ_code = publ_code;
    }
}
