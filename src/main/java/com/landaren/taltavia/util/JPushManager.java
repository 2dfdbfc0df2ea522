/*
 * Empty class with no fields or methods.
 */
package com.landaren.taltavia.util;

public class JPushManager {
}
