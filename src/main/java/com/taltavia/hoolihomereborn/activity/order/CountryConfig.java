package com.taltavia.hoolihomereborn.activity.order;

import com.taltavia.hoolihomereborn.activity.house.CityConfig;

/**
 * The order screens' name for CityConfig: CountryConfig.countryId is CityConfig's field.
 */
public class CountryConfig extends CityConfig {
}
