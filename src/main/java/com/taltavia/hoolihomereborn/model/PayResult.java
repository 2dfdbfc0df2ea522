/*
 * Splits the raw payment string on ';' and keeps the text between "={" and the closing "}" for
 * three keys. Keys it does not know are ignored, and any key that is absent stays null.
 */
package com.taltavia.hoolihomereborn.model;

/**
 * The text an Alipay payment returns, "resultStatus={9000};memo={…};result={…}", split into its parts.
 */
public class PayResult {

    private String resultStatus;
    private String memo;
    private String result;

    public PayResult(String rawResult) {
        // A null input returns early and leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        // A value that itself contains ';' is broken apart. For example, memo={a;b} splits into
        // "memo={a", which has no closing brace, and "b}", which has no "={", so both are skipped
        // and memo stays null.
        for (String part : rawResult.split(";")) {
            int start = part.indexOf("={");
            if (start < 0 || !part.endsWith("}")) {
                continue;
            }
            String key = part.substring(0, start);
            // start + 2 skips the two characters "={" and length - 1 drops the "}". For example,
            // resultStatus={9000} gives the key resultStatus and the value 9000. If a key repeats,
            // the later value wins.
            String value = part.substring(start + 2, part.length() - 1);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("memo")) {
                memo = value;
            } else if (key.equals("result")) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
