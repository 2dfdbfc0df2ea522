/*
 * Integer codes 0 to 5 for custom attachment kinds, with the house link at 0.
 */
package com.netease.nim.uikit.session.extension;

public interface CustomAttachmentType{
    final int CustomHouseLink = 0,
            Guess = 1,
            SnapChat = 2,
            Sticker = 3,
            RTS = 4,
            CustomMsg = 5;
}
