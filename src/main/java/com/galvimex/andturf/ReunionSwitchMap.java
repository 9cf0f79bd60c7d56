package com.galvimex.andturf;

import com.galvimex.andturf.data.WorkerType;

/**
 * Case numbers per WorkerType: GET_REUNION_DETAIL is 1, GET_FIL_INFOS is 2, GET_CHEVAUX_REPERES
 * is 3, and all others are 0. Numbers are local to each table; GET_FIL_INFOS is 1 in
 * DataFilInfosSwitchMap.
 */
final class ReunionSwitchMap {

    static final int[] $SwitchMap$com$galvimex$andturf$data$WorkerType = new int[WorkerType.values().length];

    static {
        try {
            $SwitchMap$com$galvimex$andturf$data$WorkerType[WorkerType.GET_REUNION_DETAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galvimex$andturf$data$WorkerType[WorkerType.GET_FIL_INFOS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galvimex$andturf$data$WorkerType[WorkerType.GET_CHEVAUX_REPERES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }

}
