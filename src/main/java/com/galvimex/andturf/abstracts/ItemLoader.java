package com.galvimex.andturf.abstracts;

import android.os.Bundle;

import com.galvimex.andturf.data.WorkerType;

public interface ItemLoader {

    /**
     * 
     * @param type
     *            : Request type
     * @param args
     *            : arguments
     */
    void loadItems(WorkerType type, Bundle args);

}
