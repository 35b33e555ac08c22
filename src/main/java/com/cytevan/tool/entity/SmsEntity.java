/*
 * Payload of the SMS-code response, holding one nonce string.
 */
package com.cytevan.tool.entity;

public class SmsEntity {
    public String nonce;
}
