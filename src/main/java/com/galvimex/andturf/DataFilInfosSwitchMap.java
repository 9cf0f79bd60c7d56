/*
 * Lookup table from WorkerType ordinal to a case number, where GET_FIL_INFOS reads 1 and every
 * other type reads 0.
 */
package com.galvimex.andturf;

import com.galvimex.andturf.data.WorkerType;

final class DataFilInfosSwitchMap {

    static final int[] $SwitchMap$com$galvimex$andturf$data$WorkerType = new int[WorkerType.values().length];

    static {
        // A constant missing from WorkerType at run time is skipped instead of failing class
        // loading.
        try {
            $SwitchMap$com$galvimex$andturf$data$WorkerType[WorkerType.GET_FIL_INFOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }

}
