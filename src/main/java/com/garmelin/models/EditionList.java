package com.garmelin.models;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class EditionList {

    @ElementList(entry = "edition", inline = true, required = false)
    private List<Edition> edition = new ArrayList<>();

    public List<Edition> getEdition() {
        return edition;
    }
}
