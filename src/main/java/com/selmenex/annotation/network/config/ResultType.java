/*
 * Enumerates result shapes: single object, list, or string.
 */
package com.selmenex.annotation.network.config;

public enum ResultType {
    OBJECT,LIST,STRING
}
