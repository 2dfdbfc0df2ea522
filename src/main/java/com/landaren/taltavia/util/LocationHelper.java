/*
 * Callback interface that reports a location failure or a new location.
 */
package com.landaren.taltavia.util;

import android.location.Location;

public interface LocationHelper {
    void ErrorLoaction();
    void UpdateLastLocation(Location location);
}
