// Stand-in for Umeng share (not served): how the share board looks.
package com.umeng.socialize.shareboard;

/**
 * The setters only store their values and nothing here reads them, whereas Umeng's share board
 * applies its config when it opens.
 */
public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    private int position;
    private int backgroundColor;
    private int cancelButtonBackground;
    private String cancelButtonText;
    private boolean titleVisible = true;
    private boolean indicatorVisible = true;

    public ShareBoardConfig setShareboardPostion(int position) {
        this.position = position;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public ShareBoardConfig setCancelButtonBackground(int color) {
        this.cancelButtonBackground = color;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        this.cancelButtonText = text;
        return this;
    }

    public ShareBoardConfig setTitleVisibility(boolean visible) {
        this.titleVisible = visible;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        this.indicatorVisible = visible;
        return this;
    }
}
