/*
 * Empty class in this package; it declares no fields or methods.
 */
package com.cytevan.tool;

public class BR {
}
