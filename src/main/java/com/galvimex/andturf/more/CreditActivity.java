/*
 * Static credits screen in the MORE section. It sets the credit layout and the menu_credit title,
 * asks for a top bar and returns Credits as its analytics page name.
 */
package com.galvimex.andturf.more;

import com.galvimex.andturf.R;
import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoAppActivity;

public class CreditActivity extends NetcoAppActivity
{
    @Override
    public void setContentView()
    {
        setContentView(R.layout.credit);
        setTitle(R.string.menu_credit);
    }

    @Override
    public boolean hasTopBar()
    {
        return true;
    }

    @Override
    public int getActivityType()
    {
        return ActivityType.MORE;
    }

    @Override
    public String getGoogleAnalyticsPageName()
    {
        return "Credits";
    }
}
