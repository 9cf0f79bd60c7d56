/*
 * Runs each background request on a DataDroid WorkerService. handleRequest reads a worker-type
 * ordinal from the intent and picks the matching worker or static helper. The result Bundle goes
 * back through runWorker, runUserWorker, sendResult or sendResultAndCache. Only the GET_FIL_INFOS
 * branch reads and writes the response cache, which is keyed by the worker's URL. Failures are
 * split into runtime errors and other exceptions, and each is reported on the same intent.
 */
package com.galvimex.andturf.data;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.foxykeep.datadroid.service.WorkerService;
import com.foxykeep.datadroid.util.KTime;
import com.galvimex.andturf.helpers.PremiumType;
import com.galvimex.andturf.worker.AlertInserter;
import com.galvimex.andturf.worker.GetAlertsWorker;
import com.galvimex.andturf.worker.GetCarouselWorker;
import com.galvimex.andturf.worker.GetChevauxReperesWorker;
import com.galvimex.andturf.worker.GetCourseDetail;
import com.galvimex.andturf.worker.GetDiaporamaArriveeWorker;
import com.galvimex.andturf.worker.GetHomeInfoWorker;
import com.galvimex.andturf.worker.GetHotNewsWorker;
import com.galvimex.andturf.worker.GetProgramWorker;
import com.galvimex.andturf.worker.GetPronoTextWorker;
import com.galvimex.andturf.worker.GetPronosVideosWorker;
import com.galvimex.andturf.worker.GetPronosmartListWorker;
import com.galvimex.andturf.worker.GetPronosmartWorker;
import com.galvimex.andturf.worker.GetPushAlertsWorker;
import com.galvimex.andturf.worker.GetRapportsWorker;
import com.galvimex.andturf.worker.GetReunionWorker;
import com.galvimex.andturf.worker.GetUserInfo;
import com.galvimex.andturf.worker.GetUserPeriodWorker;
import com.galvimex.andturf.worker.IsAlreadyRegistered;
import com.galvimex.andturf.worker.SubscriptionRequest;
import com.galvimex.andturf.worker.UserRegistration;

public class DataService extends WorkerService {
    private static final String LOG_TAG = DataService.class.getSimpleName();

    @Override
    protected final void handleRequest(Intent intent) {
	int workerTypeNumber = intent.getIntExtra("com.foxykeep.datadroid.extras.workerType", -1);
	// The extra holds a WorkerType ordinal, so the enum's declaration order is the protocol: for
	// example 1 selects GET_FIL_INFOS and 26 selects GET_DIAPORAMA_ARRIVEE.
	final WorkerType workerType = WorkerType.values()[workerTypeNumber];
	try {
	    switch (workerType) {
		case GET_CHEVAUX_REPERES:
		    runWorker(intent, new GetChevauxReperesWorker(this));
		    break;
		case GET_REUNION_DETAIL:
		    runWorker(intent, new GetReunionWorker(this));
		    break;
		// Only this feed is cached; GET_NEWS_FEED uses the same worker but always goes through
		// runWorker(intent, worker).
		case GET_FIL_INFOS:
		    Bundle data = intent.getExtras();
		    GetAlertsWorker worker = new GetAlertsWorker(this);
		    // The URL is built from the request extras and serves as the cache key, so requests
		    // whose extras yield different URLs are cached separately.
		    String url = worker.getUrl(data);
		    Bundle cacheInfo = getCachedResponse(url);
		    // Cached response is reused for 10 minutes
		    if (cacheInfo == null || KTime.currentTime() - cacheInfo.getLong("timestamp") >= 600000L) {
			// Reached when no entry exists or its age is at least 600000: an entry stored at T is
			// reused by a request at T+599999, while one at T+600000 fetches again and overwrites
			// it via sendResultAndCache.
			Bundle returnedData = worker.start(data);
			sendResultAndCache(intent, returnedData, url);
		    } else {
			// On a cache hit the stored JSON is parsed again with the current extras, worker.start
			// is skipped, and the cached entry is left unchanged.
			Bundle returnedData = worker.parseJson(cacheInfo.getString("json"), data);
			sendResult(intent, returnedData);
		    }
		    break;
		case GET_NEWS_FEED:
		    runWorker(intent, new GetAlertsWorker(this));
		    break;
		case GET_HOT_NEWS:
		    runWorker(intent, new GetHotNewsWorker(this));
		    break;
		case GET_COURSE_DETAIL:
		    runWorker(intent, new GetCourseDetail(this));
		    break;
		case GET_PROGRAM:
		    runWorker(intent, new GetProgramWorker(this));
		    break;
		case GET_HOME_INFO:
		    runWorker(intent, new GetHomeInfoWorker(this));
		    break;
		case UNREGISTER_ALERT_COURSE:
		    // The alert and subscription branches call static helpers directly and send back
		    // whatever Bundle they return, without going through runWorker.
		    sendResult(intent, AlertInserter.insertAlertForCourses(this, intent.getLongArrayExtra("CourseId")));
		    break;
		case UNREGISTER_ALERT_CHEVAL:
		    sendResult(intent, AlertInserter.insertAlertForChevaux(this, intent.getLongArrayExtra("chevalId")));
		    break;
		case REGISTER_ALERT_CHEVAL:
		    // If the chevalId or CourseId extra is missing, the helper receives -1.
		    sendResult(intent, AlertInserter.insertAlertForCheval(this, intent.getLongExtra("chevalId", -1L)));
		    break;
		case REGISTER_ALERT_COURSE:
		    sendResult(intent, AlertInserter.insertAlertForCourse(this, intent.getLongExtra("CourseId", -1L)));
		    break;
		case UNREGISTER_ALL_ALERT_CHEVAL:
		    sendResult(intent, AlertInserter.clearChevalAlerts(this));
		    break;
		case UNREGISTER_ALL_ALERT_COURSE:
		    sendResult(intent, AlertInserter.clearCourseAlerts(this));
		    break;
		case GET_USER_INFO:
		    // User info, registration checks and user period go through runUserWorker(intent, worker)
		    // rather than runWorker(intent, worker).
		    runUserWorker(intent, new GetUserInfo(this));
		    break;
		case IS_ALREADY_REGISTERED:
		    runUserWorker(intent, new IsAlreadyRegistered(this));
		    break;
		case SUBSCRIBE_USER:
		    // type indexes PremiumType.getTypes(). RequestBundles.subscribeUserArgs stores the
		    // caller's type minus one, so type 1 becomes index 0; a missing extra also selects
		    // index 0.
		    sendResult(intent, SubscriptionRequest.insertSubscription(this, PremiumType.getTypes()[intent.getIntExtra("type", 0)], intent.getStringExtra("login")));
		    break;
		case REGISTER_USER:
		    // Reads the same five keys that RequestBundles.registerUserArgs writes.
		    sendResult(intent, UserRegistration.registerUser(this, intent.getStringExtra("name"), intent.getStringExtra("prenom"), intent
			    .getStringExtra("codePostal"), intent.getStringExtra("phone"), intent.getStringExtra("login")));
		    break;
		case GET_PUSH_ALERTS:
		    runWorker(intent, new GetPushAlertsWorker(this));
		    break;
		case GET_USER_PERIOD:
		    runUserWorker(intent, new GetUserPeriodWorker(this));
		    break;
		case GET_CAROUSEL_IMAGES:
		    runWorker(intent, new GetCarouselWorker(this));
		    break;
		case GET_PRONOSMART:
		    runWorker(intent, new GetPronosmartWorker(this));
		    break;
		case GET_PRONOSMART_LIST:
		    runWorker(intent, new GetPronosmartListWorker(this));
		    break;
		case GET_RAPPORTS_BY_REUNION:
		    runWorker(intent, new GetRapportsWorker(this));
		    break;
		case GET_PRONOS_TEXT:
		    runWorker(intent, new GetPronoTextWorker(this));
		    break;
		case GET_PRONOS_VIDEOS:
		    runWorker(intent, new GetPronosVideosWorker(this));
		    break;
		case GET_DIAPORAMA_ARRIVEE:
		    runWorker(intent, new GetDiaporamaArriveeWorker(this));
		    break;
		// Every WorkerType constant currently has its own case, so only a constant added without
		// one lands here.
		default:
		    Log.e(LOG_TAG, "This worker type is not implemented");
		    sendError(intent);
		    break;
	    }
	} catch (RuntimeException e) {
	    // RuntimeException must be caught before its superclass Exception. Runtime failures are
	    // reported with sendRuntimeError and anything else with sendError.
	    Log.e(LOG_TAG, "RuntimeException", e);
	    sendRuntimeError(intent);
	} catch (Exception e) {
	    Log.e(LOG_TAG, "Erreur", e);
	    sendError(intent);
	}
    }
}
