// Stand-in for the 7moor IMKFSDK R class (not served): the app binds its own views and style
// through these names, so each one is the app's generated id.
package com.m7.imkfsdk;

public final class R {
    public static final class id {
        public static final int top = com.landaren.taltavia.R.id.top;
        public static final int tv = com.landaren.taltavia.R.id.tv;
    }

    public static final class style {
        public static final int QMUI_Dialog = com.landaren.taltavia.R.style.QMUI_Dialog;
    }
}
