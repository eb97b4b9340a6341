package com.garmelin.models;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ArrayOfState", strict = false)
public class ArrayOfState {

    @ElementList(entry = "state", inline = true, required = false)
    private List<State> state;

    public List<State> getState() {
        return state;
    }

    public void setState(List<State> state) {
        this.state = state;
    }
}
