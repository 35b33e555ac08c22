/*
 * Payload of the bill responses: a list of bill records.
 */
package com.cytevan.tool.entity;

import java.util.List;

public class RecordEntity {
    public List<BillRecord> billRecords;
}
