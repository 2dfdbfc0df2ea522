package com.taltavia.hoolihomereborn.event;

/**
 * Posted to open the search tab of the main screen.
 */
public class SearchOpenEvent {
}
