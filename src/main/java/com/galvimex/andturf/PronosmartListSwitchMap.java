package com.galvimex.andturf;

import com.galvimex.andturf.data.RequestType;

/**
 * Maps each RequestType ordinal to a case number. Types not mapped here read 0.
 */
final class PronosmartListSwitchMap {

    static final int[] $SwitchMap$com$galvimex$andturf$data$RequestType = new int[RequestType.values().length];

    static {
        // If the constant is absent from RequestType at run time, it is skipped instead of failing
        // class loading.
        try {
            $SwitchMap$com$galvimex$andturf$data$RequestType[RequestType.GET_PRONOSMART_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }

}
