// Stand-in for the NetEase NIM UIKit module (not served): the message list adapter (type only; there is no message list).
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

public abstract class BaseMultiItemFetchLoadAdapter<T, K> {
}
