package com.taltavia.hoolihomereborn.event;

/**
 * Posted when the user picked another city; city-dependent screens reload.
 */
public class CityChangedEvent {
}
