/*
 * Key names for values kept in shared preferences, inherited by Const alongside its SP instance,
 * plus a few stored values such as a country id and language codes.
 */
package com.landaren.taltavia.confing;

public interface SpName {

    String SEARCH_HISTORY ="SearchHistory";
    String FAQ_HISTORY ="FaqHistory";
    String STRATEGY_HISTORY ="StrategyHistory";

    String CUSTOM_ACCOUNT = "custom_account";
    String BUYLOOKHISTORY = "buyHistory";
    String ROOMLOOKHISTORY = "roomHistoty";


    /**
     * A country id value, not a key.
     */
    String COUNTRY_ID_CHINA = "317";

    String SAVECITYID = "save_city_id";

    /**
     * Despite the Name suffix this key's text is "save_country_id"; it stays distinct from
     * SAVECITYID's "save_city_id".
     */
    String SAVECOUNTRYName = "save_country_id";

    String SAVECITYName = "save_city_name";
    String LANGUAGE_TYPE = "languageType";
    /**
     * Language codes, kept alongside the LANGUAGE_TYPE key name.
     */
    String EN = "en";
    String ZH = "zh";
    String LOGIN_COUNTRY = "login_country";
    String PUSH_NOTIFITION_ID = "push_notifition_id";

    String SPLASH_SHOW = "splash_show";

    String SAVE_VERSIONNAME = "save_versionname";
    String HISTORY_KEY = "history_key";


    String HOME_BEAN_CACHE = "homebean_cache";

    String STRATEGY_INDEX_BEAN_CACHE = "strategyIndexBean_cache";

    String COMMUNIT_ANSWER_BEAN_CACHE = "answer_communit_cache";
    String COMMUNIT_ASK_BEAN_CACHE = "ask_communit_cache";

    String COMMUNITY_PAGE_ID = "community_page_id";
    String COMMUNITY_CHILD_PAGE_ID = "community_child_page_id";

    String PUSH_NOTIFICATION_EXTRA_DATA = "pushNotificationExtraData";
}
