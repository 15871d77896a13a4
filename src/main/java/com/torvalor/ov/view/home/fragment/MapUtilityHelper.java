/*
 * Wraps one GoogleMap and its Context to put booking visuals on the map: cab and driver markers
 * whose icons Glide loads, labelled place markers, a route polyline, a curved
 * source-to-destination arc and a dotted pickup line. Driver updates flow through updateMarker,
 * which pairs a rotate and a move animator in one shared AnimatorSet and replaces it on every call
 * so only the newest animation runs. drawPolyline keeps the parsed route in listLatLng and the
 * drawn line in blackPolyLine. drawCurveOnMap stores its arc in polygon and returns it so the
 * caller can pass it back for removal on the next redraw.
 */
package com.torvalor.ov.view.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.libraries.places.api.model.Place;
import com.google.maps.android.SphericalUtil;
import com.torvalor.ov.common.utils.tracking.PicassoMarker;
import com.torvalor.ov.model.booking.pojo.booking_data.AvailableCabsData;
import com.torvalor.ov.model.booking.pojo.booking_data.BookingCustomerData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MapUtilityHelper {
    private Context context;
    private GoogleMap gMap;
    private List<LatLng> listLatLng = new ArrayList<>();
    private Polyline blackPolyLine, grayPolyLine;
    /**
     * Holds the currently running marker animation; updateMarker cancels it before building a new
     * one, so a fresh location interrupts an unfinished glide instead of overlapping it.
     */
    private AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Zoom levels on the Google Maps scale; defaultZoomLevel is the zoom addDriverMarker uses, and
     * updateMarker resets currentZoomLevel to it whenever it falls below 5.
     */
    private float currentZoomLevel = 18.5f;
    private float defaultZoomLevel = 18.5f;
    private Polygon polygon;

    public MapUtilityHelper(Context context, GoogleMap gMap) {
        this.context = context;
        this.gMap = gMap;
    }


    /**
     * The marker starts without an icon, and Glide later loads the drawable resource id given in
     * marker into the PicassoMarker wrapper. The returned wrapper gives access to the underlying
     * Marker, for example for later updateMarker calls.
     */
    public PicassoMarker addNearByCabAndAutoMarker(AvailableCabsData availableCabsData, int marker) {
        LatLng latLng = new LatLng(
                availableCabsData.getDriverLocation().getLatitude(),
                availableCabsData.getDriverLocation().getLongitude()
        );
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        Marker mMarker = gMap.addMarker(markerOption);
        // The tag is the cab preference converted to a String; concatenating with "" turns a null
        // into "null" rather than leaving the tag null.
        mMarker.setTag("" + availableCabsData.getDriverCabPreference());
        // When the driver has a destination, the marker is turned to face it using the compass
        // bearing, 0 meaning north and 90 east.
        if (availableCabsData.getDriverDestinationLocation() != null)
            mMarker.setRotation((float) bearingBetweenLocations(
                    mMarker.getPosition(),
                    new LatLng(
                            availableCabsData.getDriverDestinationLocation().getLatitude(),
                            availableCabsData.getDriverDestinationLocation().getLongitude()
                    )
            ));
        PicassoMarker picassoMarker = new PicassoMarker(mMarker);
        Glide.with(context).asBitmap().load(marker).into(picassoMarker);
        return picassoMarker;
    }


    /**
     * Method is used to calculate the bearing point
     *
     * @param startPoint Start Position
     * @param endPoint   Destination Position
     * @return
     */
    private static double bearingBetweenLocations(LatLng startPoint, LatLng endPoint) {
        // Angles are converted to radians using 3.14159 as pi.
        double PI = 3.14159;
        double lat1 = startPoint.latitude * PI / 180;
        double long1 = startPoint.longitude * PI / 180;
        double lat2 = endPoint.latitude * PI / 180;
        double long2 = endPoint.longitude * PI / 180;
        double dLon = (long2 - long1);
        double y = Math.sin(dLon) * Math.cos(lat2);
        // y and x are the east and north components of the initial great-circle direction, so
        // atan2(y, x) gives the bearing measured clockwise from north. Example: from (0, 0) to (0,
        // 1), y is sin(1°) and x is 0, giving 90 degrees (east).
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        double brng = Math.atan2(y, x);
        brng = Math.toDegrees(brng);
        // atan2 returns -180..180 degrees; adding 360 and taking the remainder maps it into
        // 0..360, so a westward result of -90 becomes 270.
        brng = (brng + 360) % 360;
        return brng;
    }


    /**
     * add marker on the map
     *
     * @param lat           Latitude
     * @param lon           Longitude
     * @param markerBitmap  Marker Image
     * @param markerTitle   Marker Title
     * @param markerSnippet Marker Snippet
     * @param updateCamera
     */
    public void addMarker(double lat, double lon, Drawable markerBitmap, String markerTitle, String markerSnippet, boolean updateCamera) {
        // The drawable is rasterised at its intrinsic size, which must be positive, because
        // Bitmap.createBitmap rejects a zero or negative width or height.
        BitmapDescriptor bitmapMarker = getMarkerIconFromDrawable(markerBitmap);
        LatLng latLang = new LatLng(lat, lon);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLang);
        markerOption.title(markerTitle);
        if (markerSnippet != null)
            markerOption.snippet(markerSnippet);
        markerOption.icon(bitmapMarker);
        final Marker cm = gMap.addMarker(markerOption);
        // The info window opens straight away, so the title and optional snippet show without a
        // tap.
        cm.showInfoWindow();
        if (updateCamera) {
            // The camera first jumps to the point, then animates from there to a tilt of 20 and a
            // zoom of 17.5, so the animation only changes angle and zoom.
            gMap.moveCamera(CameraUpdateFactory.newLatLng(latLang));
            CameraPosition cp = new CameraPosition.Builder()
                    .target(new LatLng(lat, lon))
                    .tilt(20)
                    .zoom(17.5f)
                    .build();
            gMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
        }
        // GoogleMap keeps a single map-click listener, so each call replaces the previous one;
        // after several addMarker calls only the last marker's info window reopens when the map is
        // tapped.
        gMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng pos) {
                cm.showInfoWindow();
            }
        });
    }

    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        // ARGB_8888 keeps the alpha channel, so transparent areas of the icon stay transparent on
        // the map.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Unlike addNearByCabAndAutoMarker, the marker is tagged with the raw cabPreference string,
     * and the camera jumps to the driver at defaultZoomLevel with a 20-degree tilt. consumption is
     * passed to Glide as the resource to load for the icon.
     */
    public PicassoMarker addDriverMarker(double latitude, double longitude, String cabPreference, int consumption) {
        LatLng latLng = new LatLng(latitude, longitude);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        Marker mMarker = gMap.addMarker(markerOption);
        mMarker.setTag(cabPreference);
        PicassoMarker picassoMarker = new PicassoMarker(mMarker);
        Glide.with(context).asBitmap().load(consumption).into(picassoMarker);
        CameraPosition cp = new CameraPosition.Builder()
                .target(latLng)
                .tilt(20)
                .zoom(defaultZoomLevel)
                .build();
        gMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
        return picassoMarker;
    }

    /**
     * Update Marker on Google Map When Coordinates Changed
     *
     * @param location
     * @param picassoMarker
     */
    public void updateMarker(Location location, PicassoMarker picassoMarker, Boolean updateCamera) {
        // The marker is animated from its current position to this location. The camera is only
        // recentred when updateCamera is true, and it keeps the user's current zoom.
        LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (picassoMarker != null) {
            final Marker marker = picassoMarker.getmMarker();
            // Bearing is taken from where the marker sits now to the new fix, so the marker turns
            // to face its direction of travel.
            final float bearing = (float) bearingBetweenLocations(marker.getPosition(), currentLatLng);
            // A centred anchor makes the marker rotate about its middle rather than its bottom
            // edge.
            marker.setAnchor(0.5f, 0.5f);
            animatorSet.cancel();
            animatorSet = new AnimatorSet();
            // Rotation runs for 1555 ms and movement for 3000 ms, so the turn finishes about
            // halfway through the move; a NaN bearing is replaced by -1.
            animatorSet.playTogether(
                    rotateMarker(marker, Float.isNaN(bearing) ? -1f : bearing, marker.getRotation()),
                    moveVechile(marker, currentLatLng, marker.getPosition())
            );
            animatorSet.start();
        }
        if (currentZoomLevel < 5) {
            currentZoomLevel = defaultZoomLevel;
        }
        if (updateCamera) {
            // The zoom is read from the live camera rather than from the zoom fields, so a user's
            // pinch zoom is kept while the camera follows the vehicle.
            float zoom = gMap.getCameraPosition().zoom;
            final CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(currentLatLng)
                    .zoom(zoom)
                    .tilt(20)
                    .build();
            gMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Method is used to rotate the existing marker on the map to move in the desired direction
     *
     * @param finalPosition
     * @param startRotation
     * @param myMarker
     * @return
     */
    public synchronized ValueAnimator rotateMarker(final Marker myMarker,
                                                   final float finalPosition,
                                                   final float startRotation) {
        // The animator only produces a fraction from 0 to 1; the listener turns it into an angle.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        Interpolator linearInterpolator = new LinearInterpolator();
        valueAnimator.setDuration(1555);
        valueAnimator.setInterpolator(linearInterpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = Float.parseFloat(animation.getAnimatedValue().toString());
                // Linear blend between the start and final angles, for example a start of 10, a
                // final of 90 and v = 0.5 give 50. The blend does not take the shorter way round,
                // so turning from 350 to 10 sweeps back through 180.
                float rot = v * finalPosition + (1 - v) * startRotation;
                myMarker.setRotation((-rot > 180) ? rot / 2 : rot);
            }
        });
        return valueAnimator;

    }

    /**
     * Method is used to move the desired marker from a position to destination
     *
     * @param myMarker
     * @param finalPosition
     * @param startPosition
     * @return
     */
    public synchronized ValueAnimator moveVechile(final Marker myMarker, final LatLng finalPosition, final LatLng startPosition) {
        // Latitude and longitude are each interpolated in a straight line over 3000 ms, which is
        // close enough to the great-circle path for the short hops between location updates.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        Interpolator linearInterpolator = new LinearInterpolator();
        valueAnimator.setDuration(3000);
        valueAnimator.setInterpolator(linearInterpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = Float.parseFloat(animation.getAnimatedValue().toString());
                // Example: from (0, 0) to (4, 8) at v = 0.25 the marker sits at (1, 2).
                double lng = v * finalPosition.longitude + (1 - v) * startPosition.longitude;
                double lat = v * finalPosition.latitude + (1 - v) * startPosition.latitude;
                LatLng newPos = new LatLng(lat, lng);
                myMarker.setPosition(newPos);
            }
        });
        return valueAnimator;
    }


    /**
     * Method used to draw polyline on the map from point to point
     *
     * @param result
     * @param isUserClicked
     */
    public void drawPolyline(List<List<HashMap<String, String>>> result, boolean isUserClicked) {
        // Old lines are only removed when the user triggered the redraw; otherwise they stay on
        // the map, and blackPolyLine is pointed at the new line.
        if (isUserClicked) {
            if (blackPolyLine != null) {
                blackPolyLine.remove();
            }
            if (grayPolyLine != null) {
                grayPolyLine.remove();
            }
        }
        listLatLng.clear();
        ArrayList<LatLng> points = new ArrayList<>();
        PolylineOptions lineOptions = new PolylineOptions();
        // Fetching the first route
        List<HashMap<String, String>> path = result.get(0);
        // Fetching all the points of the route
        for (int j = 0; j < path.size(); j++) {
            HashMap<String, String> point = path.get(j);
            // Each point map must have "lat" and "lng" entries holding decimal numbers; a missing
            // key or bad text makes parseDouble throw, and no line is added.
            double lat = Double.parseDouble(point.get("lat"));
            double lng = Double.parseDouble(point.get("lng"));
            LatLng position = new LatLng(lat, lng);
            points.add(position);
        }

        // listLatLng keeps the full point list after the method returns, as the source of the
        // points the polyline shows.
        listLatLng.addAll(points);

        lineOptions.width(8);
        lineOptions.color(Color.BLACK);
        lineOptions.startCap(new RoundCap());
        lineOptions.endCap(new RoundCap());
        lineOptions.jointType(JointType.ROUND);
        lineOptions.geodesic(true);
        // The line is created with an empty PolylineOptions and given its points afterwards
        // through setPoints.
        blackPolyLine = gMap.addPolyline(lineOptions);
        blackPolyLine.setPoints(listLatLng);
    }

    private void animatePolyLine() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(2000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                List<LatLng> pts = blackPolyLine.getPoints();
                int percentValue = (int) valueAnimator.getAnimatedValue();
                int size = pts.size();
                // Example: at 40 percent of a 250-point route, newPoints is 100, so points 0..99
                // should be shown; only the slice beyond what the line already holds is appended.
                int newPoints = percentValue * listLatLng.size() / 100;
                if (size < newPoints) {
                    List<LatLng> subListOfLatLng = listLatLng.subList(size, newPoints);
                    pts.addAll(subListOfLatLng);
                    blackPolyLine.setPoints(pts);
                }
            }
        });
        valueAnimator.addListener(polyLineAnimationListener);
        valueAnimator.start();
    }

    Animator.AnimatorListener polyLineAnimationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            List<LatLng> blackLinePts = blackPolyLine.getPoints();

            List<LatLng> greyPts = grayPolyLine.getPoints();
            greyPts.clear();
            greyPts.addAll(blackLinePts);
            blackLinePts.clear();
            blackPolyLine.setPoints(blackLinePts);
            grayPolyLine.setPoints(greyPts);
            blackPolyLine.setZIndex(2);

            animator.start();
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    /**
     * Used to draw curve path on the Google Map
     *
     * @param googleMap
     * @param bookingCustomerData
     * @param showMarker
     * @param mPolygon
     * @return
     */
    public Polygon drawCurveOnMap(GoogleMap googleMap, BookingCustomerData bookingCustomerData,
                               boolean showMarker, Polygon mPolygon, Boolean updateCameraPosition) {
        if (mPolygon != null) {
            mPolygon.remove();
        } else {
            gMap.clear();
        }
        if (bookingCustomerData != null) {
            if (showMarker) {
                addMarker(
                        bookingCustomerData.getSourcePlace().getLatLng().latitude, bookingCustomerData.getSourcePlace().getLatLng().longitude,
                        bookingCustomerData.getSourceMarker(),
                        bookingCustomerData.getSourceTitle(),
                        bookingCustomerData.getSourcePlace().getName(),
                        true
                );
                addMarker(
                        bookingCustomerData.getDestinationPlace().getLatLng().latitude, bookingCustomerData.getDestinationPlace().getLatLng().longitude,
                        bookingCustomerData.getDestinationMarker(),
                        bookingCustomerData.getDestinationTitle(),
                        bookingCustomerData.getDestinationPlace().getName(),
                        true
                );
            }
            double h90;
            double distance, heading;
            LatLng newSource, newDestination;
            heading = SphericalUtil.computeHeading(bookingCustomerData.getSourcePlace().getLatLng(), bookingCustomerData.getDestinationPlace().getLatLng());
            // For a negative heading the roles are swapped and the heading is recomputed from the
            // destination, so the heading used below always lies in 0..180. This keeps the bulge
            // of the arc on the same side of the screen whichever way the trip goes.
            if (heading < 0) { //Heading is in between -180 and 0
                distance = SphericalUtil.
                        computeDistanceBetween(
                                bookingCustomerData.getDestinationPlace().getLatLng(),
                                bookingCustomerData.getSourcePlace().getLatLng()
                        );
                heading = SphericalUtil.computeHeading(
                        bookingCustomerData.getDestinationPlace().getLatLng(),
                        bookingCustomerData.getSourcePlace().getLatLng()
                );
                // newSource is the midpoint of the trip, half the distance along the heading from
                // whichever end was used as the base.
                newSource = SphericalUtil.computeOffset(
                        bookingCustomerData.getDestinationPlace().getLatLng(),
                        distance * 0.5,
                        heading);
            } else { // Heading is in between 0 and 180
                distance = SphericalUtil.
                        computeDistanceBetween(
                                bookingCustomerData.getDestinationPlace().getLatLng(),
                                bookingCustomerData.getSourcePlace().getLatLng()
                        );
                newSource = SphericalUtil.computeOffset(
                        bookingCustomerData.getSourcePlace().getLatLng(),
                        distance * 0.5,
                        heading);
            }
            //------------------------------------------------------------
            //Half of the distance between the source and the destination.
            double distance1Unit = ((distance * 0.5) / 1);
            //Right angle to the heading, used to offset the midpoint
            h90 = heading + 90;
            // With a trip length d, the centre is moved 0.375d at a right angle from the midpoint,
            // and the radius is 0.625d. Example: d = 1000 m gives a half-length of 500 m, a 375 m
            // offset and a 625 m radius, and sqrt(500² + 375²) = 625, so the circle passes through
            // both endpoints.
            double xDistance1Unit = distance1Unit * 1.25;
            double yDistance1Unit = distance1Unit * 0.75;
            newDestination = SphericalUtil.computeOffset(newSource, yDistance1Unit, h90);
            //------------------------------------------------------------
            // heading from new destination to source
            double startHeading = SphericalUtil.computeHeading(newDestination, bookingCustomerData.getSourcePlace().getLatLng());
            //------------------------------------------------------------
            // heading from new destination to destination
            double endHeading = SphericalUtil.computeHeading(newDestination, bookingCustomerData.getDestinationPlace().getLatLng());
            //------------------------------------------------------------
            double step = ((endHeading - startHeading) / 1000);
            PolygonOptions polygonOptions = new PolygonOptions();
            // build arc from source to destination around the new destination
            List<LatLng> arcLatLngPoints = new ArrayList<>();
            for (double i = 0; i < 1000; i++) {
                LatLng arcLatLng = SphericalUtil.computeOffset(newDestination, xDistance1Unit, (startHeading + (step * i)));
                polygonOptions.add(arcLatLng);
                arcLatLngPoints.add(arcLatLng);
            }

            // walk the arc back so the polygon outlines a single line
            for (int i = (arcLatLngPoints.size() - 1); i > 1; i--) {
                polygonOptions.add(arcLatLngPoints.get(i));
            }
            //----------------------------------------------------------------
            // polygon option properties
            polygonOptions.strokeColor(Color.BLACK);
            polygonOptions.strokeWidth(6);
            arcLatLngPoints.clear();
            polygon = gMap.addPolygon(polygonOptions);
            // The screen width in pixels is passed as both the width and the height of the camera
            // area, and 100 px of padding keeps both endpoints away from the edges.
            int padding = context.getResources().getDisplayMetrics().widthPixels;
            if (updateCameraPosition) {
                LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();
                latLngBuilder.include(bookingCustomerData.getSourcePlace().getLatLng());
                latLngBuilder.include(bookingCustomerData.getDestinationPlace().getLatLng());
                // newLatLngBounds with explicit width and height can be used before the map view
                // has been laid out.
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(latLngBuilder.build(), padding, padding, 100);
                gMap.animateCamera(cu);
            }
        }
        return polygon;
    }

    /**
     * Used to draw the dotted poly line between two points on Google Map
     *
     * @param googleMap
     * @param userCurrentPickupLocation
     * @param isRequiredToDrawPolylineOnMovingCamera
     */
    public static void getDottedPolyline(GoogleMap googleMap, Place userCurrentPickupLocation,
                                         boolean isRequiredToDrawPolylineOnMovingCamera) {
        // The pattern alternates a dot with a 10-pixel gap, which gives the dotted look.
        final List patternItems = Arrays.asList(new Dot(), new Gap(10f));
        // GoogleMap keeps one camera-move listener, so this replaces any earlier one. The flag and
        // place are captured now, so if the flag is false the registered listener does nothing on
        // later camera moves.
        googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                if (isRequiredToDrawPolylineOnMovingCamera) {
                    if (userCurrentPickupLocation != null) {
                        // Every camera move clears the whole map, then draws a two-point line from
                        // the pickup place to the current camera centre, so the line follows the
                        // map as it is dragged.
                        googleMap.clear();
                        PolylineOptions polyOptions = new PolylineOptions().
                                add(userCurrentPickupLocation.getLatLng()).
                                add(googleMap.getCameraPosition().target).width(10).color(Color.BLACK).
                                pattern(patternItems).
                                geodesic(true);
                        googleMap.addPolyline(polyOptions);
                    }
                }
            }
        });
    }
}
