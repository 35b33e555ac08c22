/*
 * Declares an empty type with no fields or methods.
 */
package com.cytevan.tool.entity;

public class WayEntity {
}
