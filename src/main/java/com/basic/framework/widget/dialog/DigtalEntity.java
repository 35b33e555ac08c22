/*
 * One keypad cell: a key type and, for text keys, the digit that is shown and appended to the
 * password.
 */
package com.basic.framework.widget.dialog;

public class DigtalEntity {
    public String value;
    public KeyType keyType;

    public DigtalEntity(String value, KeyType keyType){
        this.value=value;
        this.keyType=keyType;
    }

    /**
     * Leaves value null; used for the blank and backspace cells.
     */
    public DigtalEntity(KeyType keyType){
        this.keyType=keyType;
    }

    enum KeyType{text,back,nothing}
}
