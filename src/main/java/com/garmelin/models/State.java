/*
 * Represents a state parsed from XML and used as a parent row in an expandable list. It owns an
 * EditionList whose editions become the child rows.
 */
package com.garmelin.models;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

import org.simpleframework.xml.Element;

@Element(name = "state",required = false)
public class State implements ParentListItem {


    /**
     * Starts non-null so getChildItemList works when the XML omits editionlist; passing null to
     * the setter makes that call throw.
     */
    @Element(name = "editionlist",required = false)
    private EditionList editionlist = new EditionList();

    /**
     * The element name is spelled "sate_code", so the XML tag must match that spelling for this
     * field to be filled.
     */
    @Element(name = "sate_code",required = false)
    private String sate_code;

    @Element(name = "state_name",required = false)
    private String state_name;

    public EditionList getEditionlist() {
        return editionlist;
    }

    public void setEditionlist(EditionList editionlist) {
        this.editionlist = editionlist;
    }

    public String getSate_code() {
        return sate_code;
    }

    public void setSate_code(String sate_code) {
        this.sate_code = sate_code;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    /**
     * Editions become the child rows. A state sent without its editionlist keeps the empty default.
     */
    @Override
    public List<Edition> getChildItemList() {
        return editionlist.getEdition();
    }

    /**
     * Returns true in every case, so each state row shows its editions from the start.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }
}
