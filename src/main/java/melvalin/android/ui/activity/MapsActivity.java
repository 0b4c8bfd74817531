/*
 * Shows a map of dealership pins for one brand and acts as the view for MapsPresenter. onCreate
 * attaches the presenter, passes it the brand ID from saved state or the launch intent, and may
 * request fine-location permission. It then asks the map fragment for the map asynchronously.
 * onMapReady installs the info-window adapter, sets the default camera and tells the presenter to
 * load. The presenter answers through handleState, which toggles the spinner and empty message,
 * draws the dealership or user markers, or opens a WebViewActivity for a tapped info window.
 */
package melvalin.android.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import melvalin.android.R;
import melvalin.android.di.ComponentHolder;
import melvalin.android.di.component.DealershipComponent;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.presenter.MapsPresenter;
import melvalin.android.presenter.SavedStateDelegate;
import melvalin.android.ui.activity.state.MapsActivityState;
import melvalin.android.ui.common.BaseViews;
import melvalin.android.ui.interfaces.IMapsPresentation;
import melvalin.android.ui.view.MapInfoContentView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Activity to display a Google map with dealership pins.
 */
public class MapsActivity extends BaseNavigationActivity implements IMapsPresentation, OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {

    /**
     * Default camera center, used before any user location is found.
     */
    private static final double USA_LAT = 40.63;
    private static final double USA_LON = -89.39;

    /**
     * Zoom 3 is the wide default view; zoom 12 is applied when centering on the user's location.
     */
    private static final int MAP_ZOOM_DEFAULT = 3;
    private static final int MAP_ZOOM_LOCATIONS = 12;

    /**
     * Identifies the location permission request when its result comes back in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_LOCATION = 221;

    /**
     * Extra keys; the extract methods look for them first in the saved-state Bundle, then in the
     * launch intent.
     */
    private static final String KEY_BRAND_ID = "brandId";
    private static final String KEY_TITLE = "title";
    private static final String KEY_PROMPT_LOCATION = "location";

    // Initiation methods
    public static void start(Activity caller, String brandId, String title, boolean promptLocation, int requestCode) {
        Intent intent = new Intent(caller, MapsActivity.class);
        intent.putExtra(KEY_BRAND_ID, brandId);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_PROMPT_LOCATION, promptLocation);
        // Started for a result, so the caller receives the result code set by the home button.
        caller.startActivityForResult(intent, requestCode);
    }

    @Inject MapsPresenter mPresenter;

    private Views mViews;

    /**
     * Markers for the current dealership list; cleared and rebuilt on each LOCATIONS_FOUND and
     * cleared on NO_LOCATIONS.
     */
    private List<Marker> mMarkers = new ArrayList<>();
    /**
     * Kept apart from mMarkers so location refreshes leave it alone, and so the info-window
     * adapter can recognise it by ID.
     */
    private Marker mUserMarker;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter == null) {
            // resolveDependencies found no session and handed over to the launcher.
            return;
        }

        setContentView(R.layout.activity_maps);

        mViews = new Views(this);

        // The presenter must be attached before doLocationPrompt, because a permission that is
        // already granted makes the presenter call getContext on this activity at once.
        mPresenter.onCreate(this, savedInstanceState);
        mPresenter.setBrandId(extractBrandId(savedInstanceState, getIntent()));

        doLocationPrompt();

        final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called back later with the map, and the presenter starts loading only from
        // there.
        mapFragment.getMapAsync(this);

        String title = extractTitle(savedInstanceState, getIntent());
        if (title != null) {
            mViews.toolbarTitle.setText(title);
        }

        mViews.home.setOnClickListener(v -> {
            // The home button reports result 10 to the caller before finishing; back finishes
            // without setting a result.
            setResult(10);
            finish();
        });
        mViews.back.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same guard as onCreate, because nothing was set up when dependencies were missing.
        if (mPresenter == null) {
            return;
        }
        // The presenter is detached before the views are released, so states still queued on the
        // Handler find no presentation.
        mPresenter.onDestroy();
        mViews.clear();
        mViews = null;
    }

    private void doLocationPrompt() {
        // Prompts only when the caller asked for it. If permission already exists, the user
        // location is requested at once; otherwise the answer arrives in
        // onRequestPermissionsResult.
        if (getIntent().getBooleanExtra(KEY_PROMPT_LOCATION, false)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mPresenter.onLocationGranted();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
            }
        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        googleMap.setInfoWindowAdapter(mWindowAdapter);
        googleMap.setOnInfoWindowClickListener(this);
        // Stored in mViews because every later drawing call goes through this map reference.
        mViews.map = googleMap;

        showDefaultZoom();

        // Called last, so any state the presenter posts finds the map already set.
        mPresenter.onMapReady();
    }

    private void showDefaultZoom() {
        // Zoom and position are two separate camera moves; zoomTo changes only the zoom and
        // newLatLng changes only the target, so together they give zoom 3 at the default center.
        mViews.map.moveCamera(CameraUpdateFactory.zoomTo(MAP_ZOOM_DEFAULT));
        mViews.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(USA_LAT, USA_LON)));
    }

    @Override
    public void onInfoWindowClick(final Marker marker) {
        // Passes the coordinates, not the marker, and the presenter finds the geofence whose
        // center equals them.
        mPresenter.onInfoClick(marker.getPosition().latitude, marker.getPosition().longitude);
    }

    private void centerMap(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        mViews.map.moveCamera(CameraUpdateFactory.newLatLng(point));
    }

    /**
     * Any previous user marker is removed first, so at most one user marker is on the map.
     */
    private synchronized void showUserMarker(double latitude, double longitude) {
        if (mUserMarker != null) {
            mUserMarker.remove();
        }
        mUserMarker = mViews.map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
    }

    /**
     * Old pins are removed first, so pins from two lists never mix; a null or empty list shows the
     * empty message instead.
     */
    private synchronized void showLocations(@Nullable final List<IGeofence> locations) {
        clearMarkers();
        if (locations == null || locations.isEmpty()) {
            mViews.emptyMessage.setVisibility(View.VISIBLE);
        } else {
            for (IGeofence geofence : locations) {
                final LatLng point = new LatLng(geofence.getCenter().latitude(), geofence.getCenter().longitude());
                Marker marker = mViews.map.addMarker(new MarkerOptions()
                        .position(point)
                        .title(geofence.getName())
                        .snippet(buildAddress(geofence))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_dealership_pin)));
                mMarkers.add(marker);
            }
        }
    }

    private static String buildAddress(@NonNull final IGeofence geofence) {
        // add address fields as present
        StringBuilder sb = new StringBuilder();
        appendIfPresent(sb, geofence.getAddressLine1(), "\n");
        appendIfPresent(sb, geofence.getAddressLine2(), "\n");
        appendIfPresent(sb, geofence.getCity(), ", ");
        appendIfPresent(sb, geofence.getState(), " ");
        appendIfPresent(sb, geofence.getPostalCode(), null);
        return sb.toString();
    }

    /**
     * A null or empty value adds neither itself nor its suffix, so a missing city also drops its
     * ", " separator.
     */
    private static void appendIfPresent(@NonNull final StringBuilder sb, @Nullable final String value, @Nullable final String suffix) {
        if (value != null && !value.isEmpty()) {
            sb.append(value);
            if (suffix != null) {
                sb.append(suffix);
            }
        }
    }

    private void clearMarkers() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
    }

    @Override
    protected SavedStateDelegate getSavedStateDelegate() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void handleState(@NonNull final MapsActivityState state) {
        // Runs on the main thread because the presenter posts every state through a main-looper
        // Handler.
        switch (state.getState()) {
            case LOADING:
                mViews.spinner.setVisibility(View.VISIBLE);
                mViews.emptyMessage.setVisibility(View.GONE);
                break;
            case USER_LOCATION_FOUND:
                // Zoom is set before centering; moveCamera applies each change immediately,
                // without animation.
                mViews.map.moveCamera(CameraUpdateFactory.zoomTo(MAP_ZOOM_LOCATIONS));
                centerMap(state.getLatitude(), state.getLongitude());
                showUserMarker(state.getLatitude(), state.getLongitude());
                break;
            case LOCATIONS_FOUND:
                mViews.spinner.setVisibility(View.GONE);
                mViews.emptyMessage.setVisibility(View.GONE);
                showLocations(state.getLocations());
                // Logs the number of markers drawn, which is one per location in the list.
                Timber.d(String.format(Locale.US, "Showing %d locations", mMarkers.size()));
                break;
            case NO_LOCATIONS:
                // Pins are cleared too, so a failed refetch does not leave earlier markers beside
                // the empty message.
                clearMarkers();
                mViews.spinner.setVisibility(View.GONE);
                mViews.emptyMessage.setVisibility(View.VISIBLE);
                break;
            case SHOW_URL:
                if (state.getUrl() == null) {
                    // no URL to show
                    Toast.makeText(getContext(), "No URL found", Toast.LENGTH_SHORT).show();
                } else {
                    WebViewActivity.start(this, state.getUrl(), state.getTitle(), null, 0);
                }
                break;
            default:
                // noop
                break;
        }
    }

    @Override
    public void resolveDependencies(final ComponentHolder components) {
        // Without the dealership component, go back to the LauncherActivity.
        Optional<DealershipComponent> optDealershipComponent = components.dealershipComponent();
        // Without the component nothing is injected and mPresenter stays null, which onCreate and
        // onDestroy check for.
        if (!optDealershipComponent.isPresent()) {
            Timber.d("Dealership component not present.  Aborting MainActivity an navigating to LauncherActivity.");
            LauncherActivity.start(MapsActivity.this);
            finish();
        } else {
            optDealershipComponent.get().inject(this);
        }
    }

    /**
     * Saved state takes priority over the intent; when neither holds the key the result is null,
     * and the presenter then gets a null brand ID.
     */
    private String extractBrandId(@Nullable final Bundle bundle, @Nullable final Intent intent) {
        if (bundle != null && bundle.containsKey(KEY_BRAND_ID)) {
            return bundle.getString(KEY_BRAND_ID);
        } else if (intent != null && intent.hasExtra(KEY_BRAND_ID)) {
            return intent.getStringExtra(KEY_BRAND_ID);
        } else {
            return null;
        }
    }

    private String extractTitle(@Nullable final Bundle bundle, @Nullable final Intent intent) {
        if (bundle != null && bundle.containsKey(KEY_TITLE)) {
            return bundle.getString(KEY_TITLE);
        } else if (intent != null && intent.hasExtra(KEY_TITLE)) {
            return intent.getStringExtra(KEY_TITLE);
        } else {
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_CODE_LOCATION:
                // results are empty when the request was cancelled
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.onLocationGranted();
                }
                break;
            default:
                // unexpected
                break;
        }
    }

    private final GoogleMap.InfoWindowAdapter mWindowAdapter = new GoogleMap.InfoWindowAdapter() {

        @Nullable @Override
        public View getInfoWindow(final Marker marker) {
            return null; // default InfoBox will be used
        }

        @Nullable @Override
        public View getInfoContents(final Marker marker) {
            // The user marker is recognised by its ID, and its info window is hidden so it never
            // shows dealership details.
            if (mUserMarker != null && marker.getId().equals(mUserMarker.getId())) {
                marker.hideInfoWindow();
                return null;
            } else {
                // Title and address come from the marker's title and snippet, which showLocations
                // set from the geofence name and buildAddress.
                final MapInfoContentView layout = new MapInfoContentView(getContext());
                layout.setTitle(marker.getTitle());
                layout.setAddress(marker.getSnippet());
                return layout;
            }
        }
    };

    /**
     * Holds the views found under the content root; map is filled in later by onMapReady, and the
     * views are released through clear in onDestroy.
     */
    static class Views extends BaseViews {
        GoogleMap map;
        /**
         * Field initializers run after the superclass constructor, so getRootView already returns
         * the content root here.
         */
        TextView toolbarTitle = getRootView().findViewById(R.id.toolbar_title);
        View spinner = getRootView().findViewById(R.id.spinner);
        View emptyMessage = getRootView().findViewById(R.id.empty_message);
        View home = getRootView().findViewById(R.id.home_button_right);
        View back = getRootView().findViewById(R.id.back_button);

        Views(final MapsActivity context) {
            super(context.findViewById(R.id.maps_activity_content));
        }
    }
}
