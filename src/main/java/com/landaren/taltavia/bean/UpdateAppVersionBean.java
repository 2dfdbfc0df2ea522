package com.landaren.taltavia.bean;

/**
 * 版本更新（旧接口）
 */
public class UpdateAppVersionBean extends BaseBean {
}
