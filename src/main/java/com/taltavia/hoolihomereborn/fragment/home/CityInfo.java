package com.taltavia.hoolihomereborn.fragment.home;

import com.taltavia.hoolihomereborn.activity.house.CityConfig;

/**
 * The home tab's name for CityConfig: CityInfo.cityId and cityName are CityConfig's fields.
 */
public class CityInfo extends CityConfig {
}
