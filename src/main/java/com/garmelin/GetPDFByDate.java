/*
 * Mutable holder describing one page: its display text, page number and detail id, paths for the
 * page image, thumbnail, PDF and display image, and its section description. Every field is
 * package-private and has a matching getter and setter with no checks, so values are stored
 * exactly as passed, null included.
 */
package com.garmelin;

public class GetPDFByDate {

    String page_display_desc;
    int page_no;
    /**
     * This detail id is an int here, while Articles keeps its section_dets_id as a String.
     */
    int page_dets_id;

    public String getPage_display_desc() {
        return page_display_desc;
    }

    public void setPage_display_desc(String page_display_desc) {
        this.page_display_desc = page_display_desc;
    }

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public int getPage_dets_id() {
        return page_dets_id;
    }

    public void setPage_dets_id(int page_dets_id) {
        this.page_dets_id = page_dets_id;
    }

    public String getPage_img_path() {
        return page_img_path;
    }

    public void setPage_img_path(String page_img_path) {
        this.page_img_path = page_img_path;
    }

    public String getPage_thumb_path() {
        return page_thumb_path;
    }

    public void setPage_thumb_path(String page_thumb_path) {
        this.page_thumb_path = page_thumb_path;
    }

    public String getSection_desc() {
        return section_desc;
    }

    public void setSection_desc(String section_desc) {
        this.section_desc = section_desc;
    }

    public String getPage_pdf_path() {
        return page_pdf_path;
    }

    public void setPage_pdf_path(String page_pdf_path) {
        this.page_pdf_path = page_pdf_path;
    }

    public String getPage_dspimg_path() {
        return page_dspimg_path;
    }

    public void setPage_dspimg_path(String page_dspimg_path) {
        this.page_dspimg_path = page_dspimg_path;
    }

    /**
     * These fields are declared after the accessors; that placement has no effect, because they
     * have no initializers.
     */
    String page_img_path;
    String page_thumb_path;
    String section_desc;
    String page_pdf_path;
    String page_dspimg_path;
}
