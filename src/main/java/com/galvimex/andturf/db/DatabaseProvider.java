/*
 * Exposes the Alerts table through a ContentProvider with one URI,
 * <package>.db.DatabaseProvider/Alerts, matched to URI_ALERTS. Any other URI is rejected. Each
 * data method opens the database through the DatabaseHelper built in onCreate, runs its operation
 * on Alerts and posts a change notification. Cursors from query are registered on the request URI,
 * so those notifications can refresh them. Exceptions inside delete, insert, query and update are
 * printed and turned into a result of 0 or null, so they are not thrown to the caller.
 */
package com.galvimex.andturf.db;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class DatabaseProvider extends ContentProvider {

    public static final int URI_ALERTS = 1;

    /**
     * It is static, so the first onCreate in the process builds it and later provider instances
     * reuse it. The authority it matches is derived from the package name.
     */
    private static UriMatcher uriMatcher;

    private DatabaseHelper databaseHelper;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int nbDeleted = 0;
        try {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();

            switch (uriMatcher.match(uri)) {
            case URI_ALERTS:
                nbDeleted = db.delete(DatabaseHelper.TABLE_ALERTS, selection, selectionArgs);
                // The notification goes to the request URI even when no row matched.
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            default:
                // This is caught by the handler below like any other exception, so an unknown URI
                // makes delete return 0.
                throw new IllegalArgumentException("Unknown URI " + uri);
            }

        } catch (Exception e) {
            e.printStackTrace();
            nbDeleted = 0;
        }
        return nbDeleted;
    }

    @Override
    public String getType(final Uri uri) {
        switch (uriMatcher.match(uri)) {
        case URI_ALERTS:
            return DatabaseHelper.TABLE_ALERTS;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        Uri returnUri = null;
        try {
            // Works on a copy of the values and treats null as an empty set.
            ContentValues value = values != null ? new ContentValues(values) : new ContentValues();

            SQLiteDatabase db = databaseHelper.getWritableDatabase();

            long id;
            switch (uriMatcher.match(uri)) {
            case URI_ALERTS: {
                // replace runs INSERT OR REPLACE, so an existing row with the same Id is removed
                // before the new one is inserted. It returns the new row id, or -1 on failure, and
                // only a positive id produces a URI.
                id = db.replace(DatabaseHelper.TABLE_ALERTS, null, value);
                if (id > 0) {
                    returnUri = ContentUris.withAppendedId(Uri.parse(ContentResolver.SCHEME_CONTENT + "://"
                            + getContext().getPackageName() + ".db.DatabaseProvider/" + DatabaseHelper.TABLE_ALERTS),
                            id);
                    getContext().getContentResolver().notifyChange(returnUri, null);
                }
            }
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnUri;
    }

    @Override
    public boolean onCreate() {
        databaseHelper = new DatabaseHelper(getContext());

        if (uriMatcher == null) {
            uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
            uriMatcher.addURI(getContext().getPackageName() + ".db.DatabaseProvider", DatabaseHelper.TABLE_ALERTS,
                    URI_ALERTS);
        }
        return true;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs,
            final String sortOrder) {
        Cursor cursor = null;
        try {
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

            switch (uriMatcher.match(uri)) {
            case URI_ALERTS:
                queryBuilder.setTables(DatabaseHelper.TABLE_ALERTS);
                cursor = queryBuilder.query(databaseHelper.getReadableDatabase(), projection, selection, selectionArgs,
                        null, null, sortOrder);
                // Registers the cursor on the request URI, so the notifyChange calls that delete
                // and update make on that URI reach its observers.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
            cursor = null;
        }
        return cursor;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        int result = 0;

        try {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();

            switch (uriMatcher.match(uri)) {
            case URI_ALERTS:
                // values may set any column, and a null selection updates every row.
                result = db.update(DatabaseHelper.TABLE_ALERTS, values, selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }
}
