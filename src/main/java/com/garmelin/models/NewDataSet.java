/*
 * Holds the repeated state entries found under diffgr, each read as a states object.
 */
package com.garmelin.models;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class NewDataSet {

    /**
     * Inline means the entries sit directly in this element with no wrapping list tag; required
     * makes parsing fail when none appear.
     */
    @ElementList(required = true,inline = true)
    private List<states> states;

    public List<states> getStates() {
        return states;
    }

    public void setStates(List<states> states) {
        this.states = states;
    }
}
