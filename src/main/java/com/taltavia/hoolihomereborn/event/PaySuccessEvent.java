package com.taltavia.hoolihomereborn.event;

/**
 * Posted when a payment finished; success tells whether it went through.
 */
public class PaySuccessEvent {

    private final boolean success;

    public PaySuccessEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
