package com.galvimex.andturf.abstracts;

import android.os.Bundle;

import com.galvimex.andturf.data.WorkerType;

public interface LoadFinishedListener {

    /**
     * On Finished Loading
     * 
     * @param type
     *            Request Type
     * @param result
     *            Data - result of operation
     */
    void onFinishedLoading(WorkerType type, Bundle result);
}
