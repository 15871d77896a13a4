/*
 * Base activity for map screens. onCreate creates the route parser, asks for GPS through Utility,
 * and builds a camera-idle listener. onMapReady stores the map, builds a MapUtilityHelper around
 * it, sets the gestures and controls, attaches that listener and then notifies the
 * OnMapReadyListener. The marker, polyline and animation methods all forward to that helper, so
 * they depend on onMapReady having run first. parse keeps the route's distance and duration for
 * the getters. In pin-selection mode, each map move the user makes reverse-geocodes the camera
 * centre and sends the result to the registered receiver.
 */
package com.torvalor.ov.view.trip.ongoing_trip;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.torvalor.ov.R;
import com.torvalor.ov.app_service.receivers.AppResultReceiver;
import com.torvalor.ov.common.custome_views.map.MapTouchableWrapper;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.GPSUtilsGetGPSStatus;
import com.torvalor.ov.common.utils.GeocoderUtility;
import com.torvalor.ov.common.utils.ParseJSONRouteMapData;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.common.utils.tracking.PicassoMarker;
import com.torvalor.ov.model.booking.pojo.booking_data.AvailableCabsData;
import com.torvalor.ov.view.home.fragment.MapUtilityHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Minimum base class to use the Map and its utility method
 */
public class MapBaseActivity extends AppCompatActivity
		implements
			OnMapReadyCallback,
			GPSUtilsGetGPSStatus, MapTouchableWrapper.UpdateMapAfterUserIntersection {

	protected GoogleMap mMap;
	/**
	 * Holds the last value passed to receivedGPSStatus; it is false until that callback runs, so
	 * the GPS-off toast appears if the map is ready first.
	 */
	protected boolean mIsGPS;
	/**
	 * When true, onUpdateMapAfterUserIntersection geocodes the map centre after each user move;
	 * when false, those moves do nothing here.
	 */
	protected boolean isUserSelectedLocationSetByPinOption = false;
	private GoogleMap.OnCameraIdleListener onCameraIdleListener;

	private OnMapReadyListener onMapReadyListener;

	/**
	 * Assigned only in onMapReady; every delegating method below dereferences it.
	 */
	private MapUtilityHelper mapUtilityHelper;

	/**
	 * Passes this activity both as the context and as the GPSUtilsGetGPSStatus callback, so the
	 * answer arrives in receivedGPSStatus.
	 */
	protected void doAskToTurnGPS() {
		Utility.doAskToTurnGPS(MapBaseActivity.this, MapBaseActivity.this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created before any subclass can call parse, which reads from it.
		mParseJSONRouteMapData = new ParseJSONRouteMapData();
		doAskToTurnGPS();
		// Builds the listener here so that onMapReady has one to attach to the map.
		configureCameraIdle();
	}

	/**
	 * The result has the shape parse returns: a list of paths, each a list of point maps.
	 */
	protected void drawPolyline(List<List<HashMap<String, String>>> result, boolean isForCabMovingOnMap) {
		mapUtilityHelper.drawPolyline(result, isForCabMovingOnMap);
	}

	public void setGoogleMap(GoogleMap googleMap) {
		mMap = googleMap;
	}

	protected void addMarker(double latitude, double longitude, Drawable drawable, String title, String mnippest) {
		mapUtilityHelper.addMarker(latitude, longitude, drawable, title, mnippest, true);
	}

	public PicassoMarker addDriverMarker(double latitude, double longitude, String bearings, int vechileIconId) {
		return mapUtilityHelper.addDriverMarker(latitude, longitude, bearings, vechileIconId);
	}

	public PicassoMarker addNearByCabAndAutoMarker(AvailableCabsData cabsData, int vechileIconId) {
		return mapUtilityHelper.addNearByCabAndAutoMarker(cabsData, vechileIconId);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// The helper is built from this same map, so the markers and polylines drawn later land on
		// it.
		mMap = googleMap;
		setGoogleMap(googleMap);
		mapUtilityHelper = new MapUtilityHelper(this, mMap);

		mMap.getUiSettings().setAllGesturesEnabled(true);
		mMap.getUiSettings().setScrollGesturesEnabled(true);
		mMap.getUiSettings().setCompassEnabled(true);
		mMap.getUiSettings().setMapToolbarEnabled(false);
		mMap.getUiSettings().setZoomControlsEnabled(false);
		mMap.getUiSettings().setZoomGesturesEnabled(true);
		mMap.getUiSettings().setMyLocationButtonEnabled(false);
		mMap.setOnCameraIdleListener(onCameraIdleListener);
		// Reads the last reported GPS state, which may still be the default false.
		if(!mIsGPS){
			Toast.makeText(this,getString(R.string.err_gps_off),Toast.LENGTH_SHORT).show();
		}
		// My-location is turned on only if fine location is already granted; no permission is
		// requested here, so without it the layer stays off.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			mMap.setMyLocationEnabled(true);
		}

		// Runs after every setting and the helper are in place, so the listener can draw through
		// the helper at once.
		if (onMapReadyListener != null)
			onMapReadyListener.onMapLoaded();

	}

	/**
	 * synchronized on the activity; the caller gets the helper's animator to start or cancel.
	 */
	public synchronized ValueAnimator rotateMarker(Marker marker, float fromRotation, float toRotation) {
		return mapUtilityHelper.rotateMarker(marker,fromRotation,toRotation);
	}

	public synchronized ValueAnimator moveVechile(Marker marker, LatLng from, LatLng to) {
		return mapUtilityHelper.moveVechile(marker, from, to);
	}

	private void configureCameraIdle() {
		onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
			@Override
			public void onCameraIdle() {

			}
		};
	}

	public void setUpPolyLine(Object result) {
	}

	private ParseJSONRouteMapData mParseJSONRouteMapData;
	private String mDistanceText;
	private String mDurationText;
	private long mDistanceInKM;
	private long mDistanceInMeter;
	private long mDurationInMIN;
	private AppResultReceiver.Receiver receiver;
	/**
	 * Starts at 18.5 and is replaced by the camera's zoom on each pin-mode update.
	 */
	private float currentZoomLevel = 18.5f;

	/**
	 * Delegates to the parser, then copies its distance and duration values into fields and stores
	 * the server's extra note in preferences; call it before the getters below.
	 */
	protected List<List<HashMap<String, String>>> parse(JSONObject jObject) {
		List<List<HashMap<String, String>>> listOfLatLngWithPath = mParseJSONRouteMapData.parse(jObject);
		mDistanceText = mParseJSONRouteMapData.getmDistanceText();
		mDurationText = mParseJSONRouteMapData.getmDurationText();
		mDistanceInKM = mParseJSONRouteMapData.getParsedDistanceInKM();
		mDistanceInMeter = mParseJSONRouteMapData.getParsedDistanceInMeter();
		mDurationInMIN = mParseJSONRouteMapData.getParsedDurationInMinutes();
		AppPreferencesManager.putString("EXTRA_NOTE_FOR_CUSTOMER_FROM_SERVER", mParseJSONRouteMapData.getExtraNoteForCustomer(), this);
		return listOfLatLngWithPath;
	}

	/**
	 * These return the values from the last parse, and 0 before any parse has run.
	 */
	public long getDestinationDistanceInKM() {
		return mDistanceInKM;
	}

	public long getDestinationDistanceInMeter() {
		return mDistanceInMeter;
	}

	public long getDestinationTotalDurationInMinutes() {
		return mDurationInMIN;
	}

	/**
	 * Receives the reverse-geocode result that onUpdateMapAfterUserIntersection delivers with code
	 * 1004.
	 */
	protected void setReceiver(AppResultReceiver.Receiver receiver) {
		this.receiver = receiver;
	}

	/**
	 * Holds a single listener; a later call replaces the earlier one.
	 */
	protected void setOnMapReady(OnMapReadyListener onMapReady) {
		onMapReadyListener = onMapReady;
	}

	public interface OnMapReadyListener {
		void onMapLoaded();
	}

	@Override
	public void receivedGPSStatus(boolean isGPSOn) {
		this.mIsGPS = isGPSOn;
	}

	@Override
	public void onUpdateMapAfterUserIntersection() {
		if(isUserSelectedLocationSetByPinOption){
			// reverse-geocode the location at the center of the map
			currentZoomLevel =  mMap.getCameraPosition().zoom;
			// The Handler is tied to the calling thread's looper, and the result reaches the
			// receiver set through setReceiver.
			GeocoderUtility.getDataFromLocation(MapBaseActivity.this, mMap.getCameraPosition().target, false, true,
					new AppResultReceiver(new Handler(), 1004, receiver));

		}	}
}
