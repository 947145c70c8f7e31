/*
 * Shows a list in a RecyclerView whose row layout and actions depend on a ListType. newInstance
 * puts the list and the type into the arguments. onCreate reads them back, and for the Active type
 * it removes inquiries that are not accepted. onResume builds the adapter: a type 1 row event
 * opens the map screen for that inquiry, and a type 2 event passes accept or decline to the host,
 * choosing the method by list type. The host Activity must implement
 * OnFragmentInteractionListener, which onAttach enforces.
 */
package com.dravanix.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravanix.android.activity.DashboardActivity;
import com.dravanix.android.activity.MapActivity;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.interfaces.SingleEventListener;
import com.dravanix.android.models.dao.InquiryDO;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ListFragment extends Fragment {

    /**
     * Set by ButterKnife in onCreateView, so it is null before that call.
     */
    @BindView(R.id.rvWorkInquiry)
    RecyclerView rvWorkInquiry;

    /**
     * The element type is not checked here, but the Active filter and every row event cast
     * elements to InquiryDO.
     */
    ArrayList<?> listItems;
    ListType listType;

    public static ListFragment newInstance(ArrayList<?> list, ListType listType) {
        ListFragment fragment = new ListFragment();
        Bundle args = new Bundle();
        // The list is stored under K.mObject and the type under K.message, and onCreate reads them
        // back with the same keys.
        args.putSerializable(K.mObject, list);
        args.putSerializable(K.message, listType);
        fragment.setArguments(args);
        return fragment;
    }

    public ListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listItems = (ArrayList<?>) getArguments().getSerializable(K.mObject);
            listType = (ListType) getArguments().getSerializable(K.message);

            // The active list drops inquiries that are not accepted
            for (int i = 0; i < listItems.size(); i++) {
                // The type test sits inside the loop, so for Pending and Complete the loop removes
                // nothing.
                if (listType.equals(ListType.Active)) {
                    // Only the exact string "0" counts as not accepted; any other value keeps the
                    // item.
                    if (((InquiryDO) listItems.get(i)).getIsAccept().equals("0")) {
                        listItems.remove(i);
                        // Steps back so the element that moved into slot i is checked too; for
                        // example, removing index 2 from [a,b,c,d] shifts d to index 2.
                        i--;
                    }
                }
            }
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The initial value gives the variable a definite assignment; each of the three ListType
        // values then picks its own row layout.
        int layoutId = R.layout.row_work_inquiry_active;
        switch (listType) {

            case Active:
                layoutId = R.layout.row_work_inquiry_active;
                break;
            case Pending:
                layoutId = R.layout.row_work_inquiry_pending;
                break;
            case Complete:
                layoutId = R.layout.row_work_inquiry_complete;
                break;
        }

        // The adapter is rebuilt on every resume from the current contents of listItems.
        rvWorkInquiry.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvWorkInquiry.setAdapter(new GeneralListAdapter(listItems, new SingleEventListener() {
            @Override
            public void onEventOccured(int TYPE, final Bundle mBundle) {
                switch (TYPE) {
                    // Row event 1 opens MapActivity with the inquiry, the current location as the
                    // start and the inquiry's coordinates as the destination.
                    case 1:
                        final InquiryDO chatListDO = (InquiryDO) mBundle.getSerializable(K.mObject);

                        Intent intent = new Intent(getContext(), MapActivity.class);
                        intent.putExtra(K.mObject, chatListDO);
                        // Reads the static DashboardActivity.initLocation, so it must be set
                        // before a row can be tapped.
                        intent.putExtra(K.curLatitude, DashboardActivity.initLocation.latitude);
                        intent.putExtra(K.curLongitude, DashboardActivity.initLocation.longitude);
                        // A null or empty coordinate becomes "0" and so 0.0, while text that is
                        // not a number makes parseDouble throw NumberFormatException.
                        intent.putExtra(K.destLatitude, Double.parseDouble(U.isNotNullOrEmpty(chatListDO.getLatitude()) ? chatListDO.getLatitude() : "0"));
                        intent.putExtra(K.destLongitude, Double.parseDouble(U.isNotNullOrEmpty(chatListDO.getLongitude()) ? chatListDO.getLongitude() : "0"));
                        startActivity(intent);
                        U.animateStart(getActivity());
                        break;
                    case 2:
                        // Only the ordinal is compared, so Accept is 0 and any other int counts as
                        // a decline; a Complete list matches no case and nothing is forwarded.
                        if (mBundle.getInt(K.message) == ListFragmentRowClick.Accept.ordinal()) {
                            switch (listType) {
                                case Pending:
                                    mListener.onAcceptScheduledRequest((InquiryDO) mBundle.getSerializable(K.mObject));
                                    break;
                                case Active:
                                    mListener.onAcceptActiveRequest((InquiryDO) mBundle.getSerializable(K.mObject));
                                    break;
                            }
                        } else {
                            switch (listType) {
                                case Pending:
                                    mListener.onDeclineScheduledRequest((InquiryDO) mBundle.getSerializable(K.mObject));
                                    break;
                                case Active:
                                    mListener.onDeclineActiveRequest((InquiryDO) mBundle.getSerializable(K.mObject));
                                    break;
                            }
                        }
                        break;
                }
            }
        }, layoutId));
    }

    /**
     * Valid only between onAttach and onDetach, which set it and clear it.
     */
    private OnFragmentInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the interface throws at once, not at the
        // first click.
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
         * Active lists call the ActiveRequest pair and Pending lists the ScheduledRequest pair;
         * Complete lists call neither.
         */
        void onDeclineActiveRequest(InquiryDO inquiryDO);

        void onAcceptActiveRequest(InquiryDO inquiryDO);

        void onDeclineScheduledRequest(InquiryDO inquiryDO);

        void onAcceptScheduledRequest(InquiryDO inquiryDO);
    }


    /**
     * Passed through the arguments with putSerializable, and it selects both the row layout and
     * the listener method.
     */
    public enum ListType implements Serializable {
        Active, Pending, Complete
    }

    /**
     * Sent through the row-event Bundle as an ordinal: Accept is 0 and Decline is 1.
     */
    public enum ListFragmentRowClick {
        Accept, Decline
    }
}
