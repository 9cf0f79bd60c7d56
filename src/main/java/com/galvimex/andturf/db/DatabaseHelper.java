/*
 * Creates and versions the SQLite file andpocketurf.db, which holds one table, Alerts. Its column
 * names are exposed as constants so that the content provider and its callers build queries from
 * the same strings. onUpgrade drops the table and then calls onCreate, so any version bump
 * discards every stored row.
 */
package com.galvimex.andturf.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public static final String TABLE_ALERTS = "Alerts";

    public static final String COL_ALERTS_ID = "Id";
    public static final String COL_ALERTS_TYPE = "Type";
    public static final String COL_ALERTS_ALERT_ID = "AlertId";
    
    /**
     * The column order matches the CREATE statement, so callers can pass this array as a
     * projection for every column.
     */
    public static final String[] COLUMNS = { COL_ALERTS_ID, COL_ALERTS_TYPE, COL_ALERTS_ALERT_ID };

    public DatabaseHelper(final Context context) {
        super(context, "andpocketurf.db", null, 1);
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        try {
            // Id is the primary key, so the provider's replace overwrites a row with the same Id
            // instead of adding a second one.
            String createAlertsTableSQL = "CREATE TABLE " + TABLE_ALERTS + "(" + 
                    				COL_ALERTS_ID + " BIGINT PRIMARY KEY, " + 
                    				COL_ALERTS_TYPE+ " VARCHAR(255), "  + 
                    				COL_ALERTS_ALERT_ID+ " BIGINT);";
            db.execSQL(createAlertsTableSQL);
        } catch (Exception e) {
             
        }
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_ALERTS);
        } catch (Exception e) {
            
        }
        onCreate(db);
    }
}
