/*
 * Hooks the base activity calls for layout, top bar, type and tracking name.
 */
package com.galvimex.andturf.abstracts;

public interface ActivityContract {

    boolean hasTopBar();
    
    int getActivityType();

    void setContentView();

    String getGoogleAnalyticsPageName();

}
