/*
 * Serializable holder pairing one label with a list of label entities; fields are public and also
 * reachable through getters and setters, and the empty constructor leaves both null.
 */
package com.cytevan.tool.entity;

import java.io.Serializable;
import java.util.List;

public class CommonItemEntity implements Serializable {

    public String label;
    public List<CommonLabelEntity> labelList;

    public String getLabel() {
        return label;
    }

    public List<CommonLabelEntity> getLabelList() {
        return labelList;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelList(List<CommonLabelEntity> labelList) {
        this.labelList = labelList;
    }

    public CommonItemEntity() {

    }
    public CommonItemEntity(String label,List<CommonLabelEntity> labelList){
        this.label=label;
        this.labelList=labelList;
    }
}
