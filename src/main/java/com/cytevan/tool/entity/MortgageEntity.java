package com.cytevan.tool.entity;

/**
 * One result row of the mortgage calculator: a title and its value.
 */
public class MortgageEntity {
    public String title;
    public String value;

    public MortgageEntity(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
