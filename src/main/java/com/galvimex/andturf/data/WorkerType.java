/*
 * Lists the request kinds that DataService dispatches, each carrying a premium flag.
 */
package com.galvimex.andturf.data;

public enum WorkerType {
    /**
     * DataService looks constants up by ordinal via values(), so inserting or reordering them
     * changes which request a number selects.
     */
    GET_HOME_INFO, GET_FIL_INFOS, GET_NEWS_FEED, GET_HOT_NEWS, GET_COURSE_DETAIL, GET_REUNION_DETAIL, GET_PROGRAM, GET_USER_PERIOD, GET_USER_INFO,
    GET_PUSH_ALERTS, GET_CAROUSEL_IMAGES, GET_CHEVAUX_REPERES,
    UNREGISTER_ALERT_CHEVAL, UNREGISTER_ALL_ALERT_CHEVAL, UNREGISTER_ALERT_COURSE, UNREGISTER_ALL_ALERT_COURSE,
    REGISTER_ALERT_CHEVAL, REGISTER_ALERT_COURSE, REGISTER_USER, SUBSCRIBE_USER, IS_ALREADY_REGISTERED,
    GET_PRONOSMART, GET_RAPPORTS_BY_REUNION, GET_PRONOSMART_LIST, GET_PRONOS_TEXT, GET_PRONOS_VIDEOS,
    GET_DIAPORAMA_ARRIVEE(true);

    private boolean premium;

    /**
     * Only GET_DIAPORAMA_ARRIVEE passes true; all others get false here.
     */
    WorkerType() {
        this(false);
    }

    WorkerType(boolean premium) {
        this.premium = premium;
    }

    public boolean getPremium() {
        return this.premium;
    }

}
