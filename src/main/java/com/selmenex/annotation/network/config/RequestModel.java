/*
 * Enumerates the two request modes, synchronous and asynchronous.
 */
package com.selmenex.annotation.network.config;

public enum RequestModel {
    SYNC,ASYNC
}
