/*
 * Removes a team alert on the server and then from the local "TeamAlerts" table. getUrl fills the
 * four slots in order: team id, device UUID, package name, then competition id. The local delete
 * in parseJson keys on the team id only and runs only after the reply parses as a JSON object.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andpush.db.AlertDao;
import com.galvimex.andpush.utils.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UnRegisterTeamAlertGSM extends BaseWorker {
	private static final String UNREGISTER_TEAM_ALERT = "http://www.thefanclub.com/gsmsocceralertes/delteam/%s/%s/%s/%s/1.ijson";

	public UnRegisterTeamAlertGSM(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String json, Bundle extras) {
		final Bundle bundle = new Bundle();
		try {
			new JSONObject(json);
			bundle.putBoolean("result", true);
			final long idTeam = extras.getLong( "teamId");
			// Rows whose id column equals the team id are deleted; the competition id plays no
			// part here.
			mContext.getContentResolver().delete(
					AlertDao.getTableUri(mContext, "TeamAlerts"),
					"id ='" + idTeam + "'", null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bundle;
	}

	@Override
	public String getUrl(Bundle extras) {
		final long teamId = extras.getLong("teamId");
		final long compId = extras.getLong("compId");
		return String.format(UNREGISTER_TEAM_ALERT, teamId,
				DeviceUtils.getUUID(mContext), mContext.getPackageName(),
				compId);
	}
}
