/*
 * Shows workers as circular photo markers on a Google map, with a card that slides up for the
 * tapped worker. onCreateView finds or adds a SupportMapFragment and asks for the map. onMapReady
 * then stores the map and draws markers for the full list, and filterData redraws them for one
 * worker type. Each marker is added only when its photo finishes loading, so markers appear one by
 * one and in no fixed order. Tapping a marker shows the card, tapping the map hides it, and
 * tapping the card sends its worker to the host.
 */
package com.dravanix.android;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dravanix.android.models.dao.WorkerDO;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class ServiceAsMapFragment extends Fragment implements OnMapReadyCallback {
    //region Member Variables
    private OnFragmentInteractionListener mListener;
    /**
     * Null until onMapReady, so DropMarkers and filterData must not run before the map is ready.
     */
    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;
    TextView service_handyman_detail_name;
    TextView service_handyman_detail_address;
    TextView service_handyman_detail_mobile;
    ImageView service_handyman_img;
    /**
     * Its tag holds the worker the card last showed, which the click handler reads.
     */
    CardView cvContainer;
    //endregion
    ArrayList<WorkerDO> workers;
    // Picasso keeps targets only weakly, so marker targets are held here until the next redraw.
    private final ArrayList<Target> markerTargets = new ArrayList<>();

    public ServiceAsMapFragment() {
        // Required empty public constructor
    }


    public static ServiceAsMapFragment newInstance(ArrayList<WorkerDO> list) {
        ServiceAsMapFragment fragment = new ServiceAsMapFragment();
        Bundle args = new Bundle();
        args.putSerializable(K.mObject, list);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            workers = (ArrayList<WorkerDO>) getArguments().getSerializable(K.mObject);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_service_as_map, container, false);
        service_handyman_img = v.findViewById(R.id.service_handyman_img);
        service_handyman_detail_name = v.findViewById(R.id.service_handyman_detail_name);
        service_handyman_detail_address = v.findViewById(R.id.service_handyman_detail_address);
        service_handyman_detail_mobile = v.findViewById(R.id.service_handyman_detail_mobile);

        // Restore the fragment's instance
        mapFragment = (SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.map);

        cvContainer = v.findViewById(R.id.cvContainer);


        if (mapFragment == null) {
            // Create the fragment
            mapFragment = SupportMapFragment.newInstance();

            // Add the fragment to the 'map' container
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The commit is asynchronous, and in both branches the map arrives later through
            // onMapReady.
            transaction.replace(R.id.map, mapFragment).commit();
            mapFragment.getMapAsync(this);
        } else {

            mapFragment.getMapAsync(this);

        }

        // Posted so it runs after layout, when the measured height is known; measured earlier, the
        // height would be 0, the translation would be 0, and the card would stay visible.
        cvContainer.post(new Runnable() {
            @Override
            public void run() {
                hideUserInfoPopUp(1);
            }
        });


        cvContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkerDO workerDO = (WorkerDO) cvContainer.getTag();
                mListener.onRowClick(workerDO);
            }
        });


        return v;
    }

    /**
     * Moves the card down by twice its height, so a 150px card slides 300px below its resting
     * place; duration is in milliseconds.
     */
    public void hideUserInfoPopUp(int duration) {
        cvContainer.animate().translationY(2 * cvContainer.getMeasuredHeight()).setDuration(duration).start();
    }

    public void showUserInfoPopup(final WorkerDO workerDO, int duration) {

        // Tagged before the animation, so a tap during the slide already gives this worker.
        cvContainer.setTag(workerDO);

        cvContainer.animate().translationY(0).setDuration(duration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The card's text and photo are filled in as the slide begins.
                service_handyman_detail_mobile.setText(workerDO.getMobileNo());
                // Joins the home address and the Google address with a comma.
                service_handyman_detail_address.setText(workerDO.getHomeaddress() + ", " + workerDO.getGoogleaddress());
                service_handyman_detail_name.setText(workerDO.getUsername());
                Picasso.with(getContext()).load(workerDO.getUploadPath()).into(service_handyman_img);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                cvContainer.requestFocus();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // Disable map toolbar (buttons to open the Google Maps application or bring focus back to marker)
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);

        // The first draw uses the full, unfiltered list.
        DropMarkers(workers);


    }

    /**
     * Clears the old markers and held photo targets, hides the card at once, then starts one photo
     * load per worker. It also records every parsed position for the camera.
     */
    private void DropMarkers(ArrayList<WorkerDO> workers) {
        googleMap.clear();
        markerTargets.clear();
        hideUserInfoPopUp(0);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasPoints = false;
        for (final WorkerDO workerDO : workers) {
            // Any exception for a worker, such as a null coordinate or one that is not a number,
            // skips only that worker.
            try {

                final LatLng latLng = new LatLng(Double.parseDouble(workerDO.getLatitude()), Double.parseDouble(workerDO.getLongitude()));

                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // Every photo is scaled to 125 by 125 pixels whatever its shape, then
                        // cropped to a circle.
                        bitmap = Bitmap.createScaledBitmap(bitmap, 125, 125, false);
                        bitmap = U.getCircleBitmap(bitmap);
                        BitmapDescriptor d = BitmapDescriptorFactory.fromBitmap(bitmap);
                        MarkerOptions marker = new MarkerOptions()
                                .position(latLng)
                                .title(workerDO.getUsername());
                        marker.icon(d);
                        Marker marker1 = googleMap.addMarker(marker);
                        // The marker click listener gets the worker back from this tag.
                        marker1.setTag(workerDO);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };
                markerTargets.add(target);
                // If the photo fails to load, onBitmapFailed does nothing, so that worker gets no
                // marker, though its position still counts in the camera bounds.
                Picasso.with(getContext()).load(workerDO.getUploadPath()).into(target);
                builder.include(latLng);
                hasPoints = true;
            } catch (Exception ex) {

            }

        }

        // The listeners are set again on each redraw; returning true consumes the click, so the
        // map's default marker behaviour does not run.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                WorkerDO workerDO = (WorkerDO) marker.getTag();
                showUserInfoPopup(workerDO, 300);

                return true;
            }
        });

        // A tap on empty map hides the card over 300 ms.
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                hideUserInfoPopUp(300);
            }
        });

        // Skipped when no point was included; otherwise the camera fits all included points with 80px
        // padding.
        if (hasPoints) {

            // Fits every parsed position inside the map view with 80 pixels of padding on each
            // side.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 80);
            googleMap.animateCamera(cu);

        }

    }

    /**
     * Filters the full list each time, so filters do not stack, and it needs the map to be ready;
     * a type that is not a number throws NumberFormatException.
     */
    public void filterData(int type) {

        ArrayList<WorkerDO> workerDOS = new ArrayList<>();
        for (WorkerDO workerDO : workers) {
            if (Integer.parseInt(workerDO.getWorkerType()) == type) {
                workerDOS.add(workerDO);
            }
        }
        DropMarkers(workerDOS);


    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the worker shown on the card when the card is tapped.
         */
        void onRowClick(WorkerDO workerDO);
    }
}
