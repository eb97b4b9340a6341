/*
 * Package-private wrapper between the outer DataSet and the NewDataSet holding the states list.
 */
package com.garmelin.models;

import org.simpleframework.xml.Element;

class diffgr {

    /**
     * Required by default, so parsing fails if the NewDataSet element is missing.
     */
    @Element(name = "NewDataSet")
    private NewDataSet NewDataSet;

    public com.garmelin.models.NewDataSet getNewDataSet() {
        return NewDataSet;
    }

    public void setNewDataSet(com.garmelin.models.NewDataSet newDataSet) {
        NewDataSet = newDataSet;
    }
}
