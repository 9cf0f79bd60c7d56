/*
 * Loads the home screen: each entry of data.reunions becomes a HomeReunion, filled field by field
 * from fixed JSON keys, with its nextRace object turned into a HomeCourse when present. The list
 * goes under "result", and the data object's date and server_time values go under "timestamp" and
 * "server_time". A missing data object or reunions array, or an entry that is not an object, makes
 * the whole result null.
 */
package com.galvimex.andturf.worker;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.foxykeep.datadroid.network.JsonHttp;
import com.foxykeep.datadroid.util.KTime;
import com.galvimex.andturf.bo.HomeCourse;
import com.galvimex.andturf.bo.HomeReunion;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetHomeInfoWorker extends BaseWorker {

	private static final String GET_HOME_URL = "http://www.racedata.example/pocketurfexport/pocketurfgethome.ijson";

	private static final String DATA = "data";
	private static final String REUNIONS = "reunions";
	private static final String NEXTRACE = "nextRace";

	private static final String DATE = "date";
	private static final String SERVER_TIME = "server_time";

	// Reunion Json keys
	private static final String REUNION_ID = "reunion_id";
	private static final String REUNION_HIPPODROME = "reunion_hippodrome";
	private static final String NUM_REUNION_PMU = "num_reunion_pmu";
	private static final String REUNION_TERRAIN = "reunion_terrain";
	private static final String REUNION_TIMESTAMP = "reunion_timestamp";
	private static final String QUINTE = "quinte";
	private static final String IS_FIRST = "is_first";

	// Course Json keys
	private static final String COURSE_ID = "course_id";
	private static final String COURSE_JEU_MULTI = "course_jeu_multi";
	private static final String COURSE_NUM_PMU = "course_num_pmu";
	private static final String COURSE_JEU_PICK5 = "course_jeu_pick5";
	private static final String COURSE_JEU_QUINTE = "course_jeu_quinte";
	private static final String COURSE_TIMESTAMP = "course_timestamp";

	public GetHomeInfoWorker( Context context ) {
		super(context);
	}

	@Override
	public Bundle parseJson( String response, Bundle b ) {
        Bundle result = null;
		try {
			result = new Bundle();
			JSONObject object = new JSONObject(response);
			ArrayList<HomeReunion> homeReunions = new ArrayList<HomeReunion>();

			JSONObject data = object.getJSONObject(DATA);
			JSONArray reunions = data.getJSONArray(REUNIONS);

			for (int i = 0; i < reunions.length(); i++) {
				JSONObject reunionJson = reunions.getJSONObject(i);
				HomeReunion reunion = new HomeReunion();
				reunion.id = JsonHttp.readLong(reunionJson, REUNION_ID);
				reunion.hippodrome = JsonHttp.readString(reunionJson, REUNION_HIPPODROME);
				reunion.numReunionPmu = JsonHttp.readInt(reunionJson, NUM_REUNION_PMU);
				reunion.terrain = JsonHttp.readString(reunionJson, REUNION_TERRAIN);
				reunion.timestamp = JsonHttp.readLong(reunionJson, REUNION_TIMESTAMP);
				// quinte arrives as a number and counts as true only when it equals 1; the game
				// flags on the course are read the same way.
				reunion.quinte = JsonHttp.readInt(reunionJson, QUINTE) == 1;
				reunion.isFirst = JsonHttp.readBoolean(reunionJson, IS_FIRST);

                // Compares against KTime.currentTimeSeconds(); both values must share the
                // same unit for isPast to be right.
                reunion.isPast = reunion.timestamp < KTime.currentTimeSeconds();

				// The next race is parsed in its own try so a missing or malformed nextRace
				// affects only this reunion: any Exception leaves nextCourse unset and sets
				// hasNoNextCourse instead.
				try {
					JSONObject courseJson = reunionJson.getJSONObject(NEXTRACE);
					HomeCourse course = new HomeCourse();
					course.id = JsonHttp.readLong(courseJson, COURSE_ID);
					course.jeuMulti = JsonHttp.readInt(courseJson, COURSE_JEU_MULTI) == 1;
					course.numPmu = JsonHttp.readInt(courseJson, COURSE_NUM_PMU);
					course.jeuPick5 = JsonHttp.readInt(courseJson, COURSE_JEU_PICK5) == 1;
					course.jeuQuinte = JsonHttp.readInt(courseJson, COURSE_JEU_QUINTE) == 1;
					course.timestamp = JsonHttp.readLong(courseJson, COURSE_TIMESTAMP);
					reunion.nextCourse = course;
				}
				catch( Exception e ) {
					reunion.hasNoNextCourse = true;
				}

				homeReunions.add(reunion);
			}

			result.putParcelableArrayList("result", homeReunions);
			// The reply's date value is stored under the key "timestamp", not "date"; callers read
			// it by that name.
			result.putLong("timestamp", JsonHttp.readLong(data, DATE));
			result.putLong("server_time", JsonHttp.readLong(data, SERVER_TIME));
		} catch( JSONException e ) {
			// Only JSONException is caught here, while the per-reunion catch above takes any
			// Exception.
			result = null;
		}

		return result;

	}

	@Override
	public String getUrl( Bundle parameters ) {
		// The address is fixed; the request bundle is ignored.
		return GET_HOME_URL;
	}
}
