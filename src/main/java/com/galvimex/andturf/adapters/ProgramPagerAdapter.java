/*
 * Supplies three pages of ReunionListFragment for a Program's yesterday, today and tomorrow
 * meetings, in that order. Each fragment is made on first request and cached in its own field. A
 * null program gives fragments from the no-argument constructor instead. The program is read only
 * when a fragment is first made, so later changes to it do not reach pages already built.
 */
package com.galvimex.andturf.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvimex.andturf.bo.Program;
import com.galvimex.andturf.fragments.ReunionListFragment;

public final class ProgramPagerAdapter extends FragmentPagerAdapter {

    private ReunionListFragment firstFragment;
    private ReunionListFragment secondFragment;
    private ReunionListFragment thirdFragment;

    /**
     * May be null; getItem checks it before reading any meeting list.
     */
    private Program program;

    public ProgramPagerAdapter(FragmentManager fm, Program program) {
        super(fm);

        this.program = program;
    }

    @Override
    public final int getCount() {
        return 3;
    }

    @Override
    public final Fragment getItem(int pos) {
        switch (pos) {
            case 0:
                // Built once; later calls for position 0 return the cached fragment even if the
                // program has changed.
                if (firstFragment == null) {
                    if (program != null) {
                        firstFragment = ReunionListFragment.newInstance(program.yesterdayReunions);
                    } else {
                        firstFragment = new ReunionListFragment();
                    }
                }
                return firstFragment;
            case 1:
                if (secondFragment == null) {
                    if (program != null) {
                        secondFragment = ReunionListFragment.newInstance(program.todayReunions);
                    } else {
                        secondFragment = new ReunionListFragment();
                    }
                }
                return secondFragment;
            case 2:
                if (thirdFragment == null) {
                    if (program != null) {
                        thirdFragment = ReunionListFragment.newInstance(program.tomorrowReunions);
                    } else {
                        thirdFragment = new ReunionListFragment();
                    }
                }
                return thirdFragment;
        }

        // Positions outside 0 to 2 return null; getCount keeps the pager within them.
        return null;
    }

}
