/*
 * An image button that signs the user in with Facebook and hands the profile fields to a
 * SubscribeListener. init must run before the first click, because it sets the Facebook object,
 * restores the saved token and expiry, stores the host listener, registers a SessionListener and
 * creates the Handler. A click goes through FacebookClickListener, and possibly
 * FacebookDialogListener, to requestMyInformation. The /me response then arrives asynchronously in
 * onComplete or in one of the error callbacks. These post SubscribeRunnable or
 * RequestFailedRunnable to the Handler, so the listener is called back on the thread that ran
 * init.
 */
package com.galvimex.andturf.inscription;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.foxykeep.datadroid.network.JsonHttp;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookSubscribeButton extends ImageButton implements AsyncFacebookRunner.RequestListener {
	
	/**
	 * These package-private fields are read by the click, dialog, session and runnable helpers in
	 * this package.
	 */
	Facebook mFb;
	Activity mActivity;
	String[] mPermissions;
	
	private static final String ME_REQUEST = "/me";
	
    private Handler mHandler;
    
    /**
     * One SessionListener exists per button, created along with it, so init and
     * onDetachedFromWindow add and remove the same object.
     */
    private SessionListener mSessionListener = new SessionListener(this); 
	
	SubscribeListener mSubscribeListener;
	
	public FacebookSubscribeButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FacebookSubscribeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FacebookSubscribeButton(Context context) {
		super(context);
	}	
	
	public void init(Activity activity,  Facebook fb, Bundle savedInstanceState, SubscribeListener listener){
		init(activity, fb, new String[0], savedInstanceState, listener);
	}
	
	public void init(Activity activity, Facebook fb, String[] permissions, Bundle savedInstanceState, SubscribeListener listener) {
		mActivity = activity;
		mFb = fb;		
		// Restore the stored Facebook session
		SharedPreferences prefs = mActivity.getSharedPreferences("facebook-session", Context.MODE_PRIVATE);
		// A missing token reads as null and a missing expiry as 0, the values of a session that
		// was never saved.
		mFb.setAccessToken(prefs.getString("access_token", null));
		mFb.setAccessExpires(prefs.getLong("expires_in", 0L));
		mFb.isSessionValid();
		mPermissions = permissions;
		mSubscribeListener = listener;
		
		setBackgroundColor(Color.TRANSPARENT);
		setAdjustViewBounds(true);
		
		// Registers with static, process-wide lists, until the button leaves its window. Each init
		// call adds it again.
		FacebookSessionManager.addSaveListener(mSessionListener);
		FacebookSessionManager.addObserver(mSessionListener);
	        
		setOnClickListener(new FacebookClickListener(this));		
		
        // The Handler is created here, so init must run on a thread with a Looper. failed and
        // subscribe post to it.
        mHandler = new Handler();		
	}
	
	@Override
	protected void onDetachedFromWindow() {
		// The static lists let go of this button, and so of its activity.
		FacebookSessionManager.removeSaveListener(mSessionListener);
		FacebookSessionManager.removeObserver(mSessionListener);
		super.onDetachedFromWindow();
	}

	void requestMyInformation(){
        // Runs the /me request asynchronously. Its result reaches onComplete or an exception
        // callback, which is why those callbacks post to mHandler.
        new AsyncFacebookRunner(mFb).request(ME_REQUEST, this);		
	}

	@Override
	public void onComplete(String response, Object state) {        
        JSONObject jsonObject;
        try {
            // A response that is not valid JSON throws here and ends in failed().
            jsonObject = new JSONObject(response);

			JsonHttp.readString(jsonObject,"id");
			final String lastName = JsonHttp.readString(jsonObject,"last_name");
			final String firstName = JsonHttp.readString(jsonObject,"first_name");
            final String mail = JsonHttp.readString(jsonObject,"email");

            // The profile has no phone number, so null is passed in its place.
            subscribe(lastName, firstName, mail, null);

        } catch (JSONException e) {
            e.printStackTrace();
            failed();
        } 
	}    
    
    private void subscribe(String lastname, String firstName, String mail, String phone) {
        // SubscribeRunnable takes phone before mail, the reverse of this method's parameter order.
        mHandler.post(new SubscribeRunnable(this, lastname, firstName, phone, mail));
    }	

    void failed() {
        mHandler.post(new RequestFailedRunnable(this));
    }

	@Override
	public void onIOException(IOException e, Object state) {
        // Social request failed
        failed();
	}

	@Override
	public void onFileNotFoundException(FileNotFoundException e, Object state) {
        // Social request failed
        failed();
	}

	@Override
	public void onMalformedURLException(MalformedURLException e, Object state) {
        // Social request failed		
        failed();
	}

	@Override
	public void onFacebookError(FacebookError e, Object state) {
        // Social request failed		
        failed();
	}
}
