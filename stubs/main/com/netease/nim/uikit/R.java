// Stand-in for the NetEase NIM UIKit module (not served): its R class. The app's own message item
// uses these names, so each one is the app's generated id.
package com.netease.nim.uikit;

public final class R {
    public static final class layout {
        public static final int nim_message_item_houselink = com.landaren.taltavia.R.layout.nim_message_item_houselink;
    }

    public static final class id {
        public static final int nim_message_item_houselink_img = com.landaren.taltavia.R.id.nim_message_item_houselink_img;
        public static final int nim_message_item_houselink_title = com.landaren.taltavia.R.id.nim_message_item_houselink_title;
        public static final int nim_message_item_houselink_price = com.landaren.taltavia.R.id.nim_message_item_houselink_price;
        public static final int nim_message_item_houselink_rl = com.landaren.taltavia.R.id.nim_message_item_houselink_rl;
    }

    public static final class drawable {
        public static final int default_image_icon = com.landaren.taltavia.R.drawable.default_image_icon;
        public static final int nim_message_left_rect_bg = com.landaren.taltavia.R.drawable.nim_message_left_rect_bg;
        public static final int nim_message_right_rect_bg = com.landaren.taltavia.R.drawable.nim_message_right_rect_bg;
    }
}
