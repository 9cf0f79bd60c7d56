package com.foxykeep.datadroid.requestmanager;

/**
 * Request mode constant class<br/>
 * 
 */
public final class RequestMode {

    /**
     * Four request mode values; getValues returns exactly these.
     */
    public final static int TYPE_FIRST = 1;
    public final static int TYPE_SECOND = 2;
    public final static int TYPE_THIRD = 3;
    public final static int TYPE_FOURTH = 4;
    
    private static final int[] VALUES = new int[] {TYPE_FIRST, TYPE_SECOND, TYPE_THIRD, TYPE_FOURTH};
    
    /**
     * Return the int array of the authorized values
     */
    public static int[] getValues() {
    	// A copy is returned so callers cannot change the shared array.
    	return VALUES.clone();
    }
    
    // Utility classes have no public or default constructor.
    protected RequestMode() {
    }
}
