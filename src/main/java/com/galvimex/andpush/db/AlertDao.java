package com.galvimex.andpush.db;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * Local alert rows, through the app's content provider (authority: package name plus
 * ".db.DatabaseProvider").
 */
public final class AlertDao {

	public static Uri getTableUri(Context context, String table) {
		return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + context.getPackageName() + ".db.DatabaseProvider/" + table);
	}

	public static void deleteMatchAlert(Context context, long matchId) {
		context.getContentResolver().delete(getTableUri(context, "MatchAlerts"), "id = ?",
				new String[] { String.valueOf(matchId) });
	}

	private AlertDao() {
	}
}
