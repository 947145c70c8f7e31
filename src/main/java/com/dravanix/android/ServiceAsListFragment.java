/*
 * Lists workers in a RecyclerView and shows a page carousel of top workers above the list.
 * newInstance stores the full worker list and the top-worker list in the arguments, and onCreate
 * reads them back. onCreateView binds the views, shows every worker and builds the carousel.
 * filterData later swaps in an adapter holding only the workers of one type. Tapping a row sends
 * that worker to the host Activity through onRowClick.
 */
package com.dravanix.android;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.interfaces.SingleEventListener;
import com.dravanix.android.models.dao.WorkerDO;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ServiceAsListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ServiceAsListFragment extends Fragment {

    /**
     * This and the RecyclerView below are bound in onCreateView, so both are null before it runs.
     */
    @BindView(R.id.carouselView_category_detail)
    CarouselView carouselViewCategoryDetail;
    @BindView(R.id.recyclerView_category_detail)
    RecyclerView recyclerViewCategoryDetail;
    /**
     * workers is the full list that filterData always filters from; topfiveworker feeds only the
     * carousel.
     */
    ArrayList<WorkerDO> workers, topfiveworker;
    /**
     * Replaced by a new adapter on each filterData call.
     */
    private GeneralListAdapter adapterServices;

    public ServiceAsListFragment() {
        // Required empty public constructor
    }

    public static ServiceAsListFragment newInstance(ArrayList<WorkerDO> list, ArrayList<WorkerDO> topfiveworkerlist) {
        ServiceAsListFragment fragment = new ServiceAsListFragment();
        Bundle args = new Bundle();
        args.putSerializable(K.mObject, list);
        args.putSerializable(K.message, topfiveworkerlist);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            workers = (ArrayList<WorkerDO>) getArguments().getSerializable(K.mObject);
            topfiveworker = (ArrayList<WorkerDO>) getArguments().getSerializable(K.message);
        }
    }


    /**
     * Must run after onCreateView, since it sets the adapter on the bound RecyclerView; each call
     * filters the full list again, so filters never stack.
     */
    public void filterData(int type) {

        ArrayList<WorkerDO> workerDOS = new ArrayList<>();
        for (WorkerDO workerDO : workers) {
            // The worker type is parsed from text, so "2" matches type 2, and a value that is not
            // a number throws NumberFormatException.
            if (Integer.parseInt(workerDO.getWorkerType()) == type) {
                workerDOS.add(workerDO);
            }
        }

        // Same row layout and click handling as in onCreateView; only the data set differs.
        adapterServices = new GeneralListAdapter(workerDOS, new SingleEventListener() {
            @Override
            public void onEventOccured(int TYPE, Bundle mBundle) {
                // Only row event 1 is handled; every other event type is ignored.
                switch (TYPE) {
                    case 1:
                        WorkerDO workerDO = (WorkerDO) mBundle.getSerializable(K.mObject);
                        mListener.onRowClick(workerDO);
                        break;
                }
            }
        }, R.layout.row_service_handyman_list);


        recyclerViewCategoryDetail.setAdapter(adapterServices);
        recyclerViewCategoryDetail.requestFocus();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_service_as_list, container, false);
        ButterKnife.bind(this, v);
        // The layout manager is set once here, and filterData reuses it when it only swaps the
        // adapter.
        LinearLayoutManager recylerViewLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewCategoryDetail.setLayoutManager(recylerViewLayoutManager);

        // Service List
        recyclerViewCategoryDetail.setHasFixedSize(true);
        // Shows the full list at first.
        adapterServices = new GeneralListAdapter(workers, new SingleEventListener() {
            @Override
            public void onEventOccured(int TYPE, Bundle mBundle) {
                switch (TYPE) {
                    case 1:
                        WorkerDO workerDO = (WorkerDO) mBundle.getSerializable(K.mObject);
                        mListener.onRowClick(workerDO);
                        break;
                }
            }
        }, R.layout.row_service_handyman_list);

        recyclerViewCategoryDetail.setAdapter(adapterServices);
        recyclerViewCategoryDetail.requestFocus();

        // Needs topfiveworker to be non-null, since the page count is read from its size.
        SetUpCarousel();

        return v;
    }

    private void SetUpCarousel() {
        // One carousel page for each top worker; an empty list gives zero pages.
        carouselViewCategoryDetail.setPageCount(topfiveworker.size());
        // The carousel asks for each page by position, and each request inflates a fresh page
        // view.
        ViewListener viewListener = new ViewListener() {
            @Override
            public View setViewForPosition(int position) {
                //carousel with title and image
                View carouselCategory = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.carousel_category_detail, null);
                ImageView imageView_category_detail_carousel = carouselCategory.findViewById(R.id.imageView_category_detail_carousel);
                TextView txt_name_category_detail_carousel = carouselCategory.findViewById(R.id.txt_name_category_detail_carousel);
                WorkerDO workerDO = topfiveworker.get(position);
                // A photo is loaded only when the worker has an upload path; otherwise the image
                // view keeps its layout default.
                if (U.isNotNullOrEmpty(workerDO.getUploadPath())) {
                    Picasso.with(getContext()).load(workerDO.getUploadPath())
                            .placeholder(R.drawable.ic_default_image_placeholder)
                            .into(imageView_category_detail_carousel);
                }

                // Joins first and last name with a space; Java string concatenation turns a null
                // part into the text "null".
                txt_name_category_detail_carousel.setText(workerDO.getFirstname() + " " + workerDO.getLastname());


                return carouselCategory;
            }
        };

        carouselViewCategoryDetail.setViewListener(viewListener);
    }

    /**
     * Set in onAttach and cleared in onDetach; row clicks forward through it.
     */
    private OnFragmentInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the interface throws at once.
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

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the worker of the tapped list row.
         */
        void onRowClick(WorkerDO workerDO);
    }
}
