package com.landaren.taltavia.api;

/**
 * Marks the request helper classes; each builds its own path on HttpParam's base address.
 */
public interface API {
}
