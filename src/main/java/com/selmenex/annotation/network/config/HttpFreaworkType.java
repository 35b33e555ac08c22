/*
 * Selects which request implementation generated classes construct and call.
 */
package com.selmenex.annotation.network.config;

public enum HttpFreaworkType {
    VOLLEY,
    OKHTTP
}
