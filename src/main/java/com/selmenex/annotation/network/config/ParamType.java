/*
 * Enumerates parameter forms a request may take: string, JSON, map.
 */
package com.selmenex.annotation.network.config;

public enum ParamType {
    STRING, JSON,MAP
}
