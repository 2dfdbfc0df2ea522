/*
 * Subtype of BaseBean that adds no fields or behavior of its own.
 */
package com.landaren.taltavia.bean;

public class AbroadPayBean extends BaseBean {

}
