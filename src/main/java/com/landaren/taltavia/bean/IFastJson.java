/*
 * Declares no methods, so implementing it imposes no obligations on a class.
 */
package com.landaren.taltavia.bean;

public interface IFastJson {
}
