package com.taltavia.hoolihomereborn.activity.house;

import com.taltavia.hoolihomereborn.util.Env;

/**
 * The current city, country, service contact and user name as static fields, for screens that
 * read them without an Env at hand. Env keeps them current through refresh.
 */
public class CityConfig {

    public static String cityId;
    public static String cityName;
    public static String countryId;
    public static String serviceAgreement;
    public static String serviceMobile;
    public static String serviceMobilePrefix;
    public static String nickname;
    public static String userId;

    /** Copies the fields of the same names from env. */
    public static void refresh(Env env) {
        cityId = env.cityId;
        cityName = env.cityName;
        countryId = env.countryId;
        serviceAgreement = env.serviceAgreement;
        serviceMobile = env.serviceMobile;
        serviceMobilePrefix = env.serviceMobilePrefix;
        nickname = env.nickname;
        userId = env.userId;
    }
}
