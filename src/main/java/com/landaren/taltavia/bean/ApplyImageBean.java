/*
 * Describes one locally picked material image for the application form, with a name, a file path
 * and a selection flag. Unlike the other beans, it does not extend BaseBean, so it has no code or
 * msg.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 申请预订：一张待上传的材料图片（本地）
 */
public class ApplyImageBean implements Serializable {
    private String imageName;
    private String imagePath;
    private boolean select;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
