/*
 * Callbacks that report a finished request's outcome, tagged with its worker type and result
 * Bundle.
 */
package com.galvimex.andturf.data;

import android.os.Bundle;

public interface RequestFinishedListener {

    void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData);
    
    void onRequestFinishedError(WorkerType workerType, Bundle resultData);
    
}
