package com.galvimex.andturf;

import com.galvimex.andturf.data.WorkerType;

/**
 * Case numbers per WorkerType: GET_RAPPORTS_BY_REUNION is 1, GET_FIL_INFOS is 2, and every other
 * type is 0.
 */
final class RapportSwitchMap {

    static final int[] $SwitchMap$com$galvimex$andturf$data$WorkerType = new int[WorkerType.values().length];

    static {
        try {
            $SwitchMap$com$galvimex$andturf$data$WorkerType[WorkerType.GET_RAPPORTS_BY_REUNION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        // Each entry has its own try, so one missing constant does not drop the other.
        try {
            $SwitchMap$com$galvimex$andturf$data$WorkerType[WorkerType.GET_FIL_INFOS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }

}
