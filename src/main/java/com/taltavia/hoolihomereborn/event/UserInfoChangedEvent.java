package com.taltavia.hoolihomereborn.event;

/**
 * Posted after the profile (nickname, avatar) was edited.
 */
public class UserInfoChangedEvent {
}
