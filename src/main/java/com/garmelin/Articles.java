/*
 * Mutable holder for one section entry: an int page type id, a section description and a section
 * detail id kept as a String. Each field has a plain getter and setter with no checks.
 */
package com.garmelin;

public class Articles {
    int page_type_id;
    String section_desc;
    String section_dets_id;

    public String getSection_dets_id() {
        return section_dets_id;
    }

    public void setSection_dets_id(String section_dets_id) {
        this.section_dets_id = section_dets_id;
    }

    public String getSection_desc() {
        return section_desc;
    }

    public void setSection_desc(String section_desc) {
        this.section_desc = section_desc;
    }

    public int getPage_type_id() {
        return page_type_id;
    }

    public void setPage_type_id(int page_type_id) {
        this.page_type_id = page_type_id;
    }
}
