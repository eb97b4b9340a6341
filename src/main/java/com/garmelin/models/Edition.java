package com.garmelin.models;

import org.simpleframework.xml.Element;

public class Edition {

    @Element(name = "ecode", required = false)
    private String ecode;

    @Element(name = "edesc", required = false)
    private String edesc;

    public String getEcode() {
        return ecode;
    }

    public String getEdesc() {
        return edesc;
    }
}
