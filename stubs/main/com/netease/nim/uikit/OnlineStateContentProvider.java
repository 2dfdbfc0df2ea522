// Stand-in for the NetEase NIM UIKit module (not served): supplies online-state texts.
package com.netease.nim.uikit;

public interface OnlineStateContentProvider {
}
