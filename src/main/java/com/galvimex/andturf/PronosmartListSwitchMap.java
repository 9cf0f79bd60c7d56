package com.galvimex.andturf;

import com.galvimex.andturf.data.WorkerType;

/**
 * Maps each WorkerType ordinal to a case number. Types not mapped here read 0.
 */
final class PronosmartListSwitchMap {

    static final int[] $SwitchMap$com$galvimex$andturf$data$WorkerType = new int[WorkerType.values().length];

    static {
        // If the constant is absent from WorkerType at run time, it is skipped instead of failing
        // class loading.
        try {
            $SwitchMap$com$galvimex$andturf$data$WorkerType[WorkerType.GET_PRONOSMART_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }

}
