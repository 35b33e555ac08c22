/*
 * Selectable option pairing a displayed label with a value and a selected flag that starts false
 * and is the only field with a setter; being Serializable lets lists of them go into an Intent or
 * Bundle.
 */
package com.cytevan.tool.entity;

import java.io.Serializable;

public class CommonLabelEntity implements Serializable {

    public String label;
    public String value;
    public boolean selected;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public CommonLabelEntity(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
