package com.taltavia.hoolihomereborn.event;

/**
 * Posted when the user logged out; the profile tab returns to its logged-out state.
 */
public class LogoutEvent {
}
