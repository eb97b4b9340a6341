/*
 * Models a states response as nested holders: GetStates holds a diffgr, which holds a NewDataSet,
 * which holds a list. Every level is plain fields with getters and setters, so the caller fills or
 * reads it top-down. The nested classes are non-static inner classes, so each instance needs an
 * instance of the class around it.
 */
package com.garmelin.models;

import java.util.List;

import org.simpleframework.xml.Root;

@Root(strict = false)
public class GetStates {

    /**
     * The type here is the inner GetStates.diffgr declared below, not the package-level diffgr
     * class, which the inner name hides.
     */
    private diffgr diffgr;

    public diffgr getDiffgr() {
        return diffgr;
    }

    public void setDiffgr(diffgr diffgr) {
        this.diffgr = diffgr;
    }

    /**
     * Inner, non-static class, so it can only be created through a GetStates instance.
     */
    class diffgr{

        private NewDataSet NewDataSet;

        public NewDataSet getNewDataSet() {
            return NewDataSet;
        }

        public void setNewDataSet(NewDataSet newDataSet) {
            NewDataSet = newDataSet;
        }

        class NewDataSet{

            /**
             * The elements are GetStates objects, not the inner states class, so the structure
             * nests back to its own root type.
             */
            private List<GetStates> states;

            public List<GetStates> getStates() {
                return states;
            }

            public void setStates(List<GetStates> states) {
                this.states = states;
            }


            /**
             * Per-state record with the same fields as the top-level states class, but scoped
             * inside this inner NewDataSet.
             */
            class states {

                private String state_code;

                private String state_desc;

                private String state_imgpath;

                /**
                 * An int, so a state with no value set reads as 0 rather than null.
                 */
                private int printorder;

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
        }
    }
}
