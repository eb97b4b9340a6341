/*
 * Maps the outer XML element of a response whose one mapped child is the optional diffgr wrapper.
 */
package com.garmelin.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DataSet {


    /**
     * If diffgr is absent, parsing still succeeds and this field stays null.
     */
    @Element(name = "diffgr",required = false)
    private diffgr diffgr;

    public diffgr getDiffgr() {
        return diffgr;
    }

    public void setDiffgr(diffgr diffgr) {
        this.diffgr = diffgr;
    }
}
