/*
 * Data holder for one bill entry; every field, including the amount, is a string.
 */
package com.cytevan.tool.entity;

public class BillRecord {
    public String displayName;
    public String imageUrl;
    public String promptMessage;
    public String unpaidAmount;
    public String orderNo;
    public String externalUrl;
}
