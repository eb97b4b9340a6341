package com.garmelin.models;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class EditionList {

    @ElementList(entry = "edition", inline = true, required = false)
    private List<Edition> edition;

    public List<Edition> getEdition() {
        return edition;
    }
}
