/*
 * Declares an empty public class with no fields or methods.
 */
package com.basic.framework.manager;

public class BroadcastActionManager
{
}
