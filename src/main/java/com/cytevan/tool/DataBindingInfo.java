/*
 * Empty class in this package with no fields or methods.
 */
package com.cytevan.tool;

public class DataBindingInfo {
}
