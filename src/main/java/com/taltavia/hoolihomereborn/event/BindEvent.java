package com.taltavia.hoolihomereborn.event;

/**
 * Posted when the user has logged in or bound an account; screens of the login flow close and the profile tab refreshes.
 */
public class BindEvent {
}
