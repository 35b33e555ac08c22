/*
 * Declares an empty public class with no fields or methods.
 */
package com.basic.framework.Util;

public class IDCardUtil {
}
