/*
 * Three online states, tied to the int codes 0, 1 and 2; getOnlineStateCode maps a code back to
 * its state.
 */
package com.landaren.taltavia.im.event;

public enum  OnlineStateCode {
    Online(0),  // 在线
    Busy(1),    // 忙碌
    Offline(2); //离线

    private int value;

    OnlineStateCode(int netState) {
        this.value = netState;
    }

    public int getValue() {
        return this.value;
    }

    public static OnlineStateCode getOnlineStateCode(int value) {
        OnlineStateCode code;
        switch (value) {
            case 0:
                code = Online;
                break;
            case 1:
                code = Busy;
                break;
            case 2:
                code = Offline;
                break;
            default:
                // Any other code, for example 5, gives null, so callers must check the result.
                code = null;
        }

        return code;
    }
}
