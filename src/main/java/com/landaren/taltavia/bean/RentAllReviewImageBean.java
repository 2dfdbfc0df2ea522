package com.landaren.taltavia.bean;

/**
 * Description: 租客评论页-全部图片和租客网友评论图片
 */

public class RentAllReviewImageBean extends BaseBean {
}
