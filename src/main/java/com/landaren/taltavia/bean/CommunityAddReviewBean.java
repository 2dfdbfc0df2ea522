/*
 * Declares no members of its own, so it has exactly what BaseBean provides.
 */
package com.landaren.taltavia.bean;

public class CommunityAddReviewBean extends BaseBean {
}
