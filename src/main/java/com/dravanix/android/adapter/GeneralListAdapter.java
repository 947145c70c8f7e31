/*
 * Binds a list of any item type into rows built from a single data-binding layout, passing each
 * item and a click handler into the layout's item and clickHandler variables. The layout calls the
 * handler's onClick with the clicked view, and that view's id picks an action. A Caller view opens
 * the dialer with its text, and each other known id sends event code 2 to the SingleEventListener
 * with a row-action ordinal and the row's item. A tap on the whole row sends event code 1 with
 * only the item.
 */
package com.dravanix.android.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravanix.android.BR;
import com.dravanix.android.ListFragment;
import com.dravanix.android.R;
import com.dravanix.android.activity.BookedServiceListActivity;
import com.dravanix.android.activity.EventListActivity;
import com.dravanix.android.activity.InquiryHistoryActivity;
import com.dravanix.android.activity.MarketingListActivity;
import com.dravanix.android.activity.NotificationActivity;
import com.dravanix.android.activity.SMSServiceListActivity;
import com.dravanix.android.activity.WorkHistoryActivity;
import com.dravanix.android.interfaces.SingleEventListener;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class GeneralListAdapter extends RecyclerView.Adapter<GeneralListAdapter.ViewHolderGeneral> {
    /**
     * These are the rows currently shown. setItems replaces this list and may set it to null, in
     * which case getItemCount reports 0.
     */
    private List<?> items;


    /**
     * Holds a copy of the list given to the constructor. setItems never updates it, so it keeps
     * the first contents after the shown list is replaced.
     */
    private List<?> originalItemList;

    /**
     * May be null; then only Caller clicks are handled and no whole-row listener is set.
     */
    SingleEventListener singleEventListener;

    /**
     * Every row is inflated from this layout, whatever the view type.
     */
    private int layoutRes;

    public List<?> getOriginalItemList() {
        return originalItemList;
    }

    public GeneralListAdapter(List<?> items, SingleEventListener singleEventListener, int layoutRes) {
        this.items = items;

        // A separate LinkedList holds the initial elements, so later changes to the passed list
        // are not seen here. items must not be null at construction because this copy constructor
        // throws NullPointerException on null.
        originalItemList = new LinkedList<Object>(items);

        this.singleEventListener = singleEventListener;

        this.layoutRes = layoutRes;
    }

    @Override
    public ViewHolderGeneral onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), this.layoutRes, parent, false);
        return new ViewHolderGeneral(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolderGeneral holder, final int position) {

        // The item reaches the layout through its item variable; the layout's binding expressions
        // decide what is shown.
        holder.getViewDataBinding().setVariable(BR.item, items.get(position));


        // A new handler is made on each bind and closes over this holder, so each click finds its
        // row through the holder's current adapter position.
        holder.getViewDataBinding().setVariable(BR.clickHandler, new clickHandler() {
            @Override
            public void onClick(View v) {

                // Without a listener every id except Caller is ignored, because all the other
                // cases call singleEventListener.
                if (singleEventListener == null && v.getId() != R.id.Caller) return;
                // NO_POSITION means the holder has no current row in the adapter's data, so there
                // is no item to report.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                switch (v.getId()) {


                    case R.id.Caller:
                        // The clicked view has id Caller, so findViewById returns that view
                        // itself. It must be a TextView, and its text is handed to U.openDialer as
                        // the number.
                        U.openDialer(v.getContext(), ((TextView) v.findViewById(R.id.Caller)).getText().toString());
                        break;

                    case R.id.tvDeleteContact: {
                        Bundle bundle = new Bundle();
                        // Each action id sends, under K.message with event code 2, the ordinal of
                        // a row-action enum that belongs to a particular screen. The receiver must
                        // decode it against that same enum, so reordering the enum's constants
                        // changes the number sent. Items reaching any of these cases must be
                        // Serializable, or the cast throws ClassCastException.
                        bundle.putInt(K.message, MarketingListActivity.RowClick.Delete.ordinal());
                        bundle.putSerializable(K.mObject, (Serializable) items.get(holder.getAdapterPosition()));
                        singleEventListener.onEventOccured(2, bundle);
                        break;
                    }

                    case R.id.tvCall: {
                        Bundle bundle = new Bundle();
                        bundle.putInt(K.message, MarketingListActivity.RowClick.Call.ordinal());
                        bundle.putSerializable(K.mObject, (Serializable) items.get(holder.getAdapterPosition()));
                        singleEventListener.onEventOccured(2, bundle);
                        break;
                    }


                    case R.id.tvSaveContact: {
                        Bundle bundle = new Bundle();
                        bundle.putInt(K.message, WorkHistoryActivity.RowClick.Add.ordinal());
                        bundle.putSerializable(K.mObject, (Serializable) items.get(holder.getAdapterPosition()));
                        singleEventListener.onEventOccured(2, bundle);
                        break;
                    }

                    case R.id.tvPayOnline: {
                        Bundle bundle = new Bundle();
                        bundle.putInt(K.message, SMSServiceListActivity.RowClicks.PayOnline.ordinal());
                        bundle.putSerializable(K.mObject, (Serializable) items.get(holder.getAdapterPosition()));
                        singleEventListener.onEventOccured(2, bundle);
                        break;
                    }

                    case R.id.tvPayWithPoints: {
                        Bundle bundle = new Bundle();
                        bundle.putInt(K.message, SMSServiceListActivity.RowClicks.PayWithPoints.ordinal());
                        bundle.putSerializable(K.mObject, (Serializable) items.get(holder.getAdapterPosition()));
                        singleEventListener.onEventOccured(2, bundle);
                        break;
                    }

                    case R.id.tvPayWithVideoPoints: {
                        Bundle bundle = new Bundle();
                        bundle.putInt(K.message, SMSServiceListActivity.RowClicks.PayWithVideoPoints.ordinal());
                        bundle.putSerializable(K.mObject, (Serializable) items.get(holder.getAdapterPosition()));
                        singleEventListener.onEventOccured(2, bundle);
                        break;
                    }

                    case R.id.tvSavePhoto: {
                        Bundle bundle = new Bundle();
                        bundle.putInt(K.message, NotificationActivity.RowClick.Save.ordinal());
                        bundle.putSerializable(K.mObject, (Serializable) items.get(holder.getAdapterPosition()));
                        singleEventListener.onEventOccured(2, bundle);
                        break;
                    }

                    case R.id.tvAcceptCancelEvent: {
                        Bundle bundle = new Bundle();
                        bundle.putInt(K.message, EventListActivity.RowClick.AcceptReject.ordinal());
                        bundle.putSerializable(K.mObject, (Serializable) items.get(holder.getAdapterPosition()));
                        singleEventListener.onEventOccured(2, bundle);
                        break;
                    }

                    case R.id.tvAcceptScheduledRequest: {
                        Bundle bundle = new Bundle();
                        bundle.putInt(K.message, ListFragment.ListFragmentRowClick.Accept.ordinal());
                        bundle.putSerializable(K.mObject, (Serializable) items.get(holder.getAdapterPosition()));
                        singleEventListener.onEventOccured(2, bundle);
                        break;
                    }

                    case R.id.tvDeclineScheduledRequest: {
                        Bundle bundle = new Bundle();
                        bundle.putInt(K.message, ListFragment.ListFragmentRowClick.Decline.ordinal());
                        bundle.putSerializable(K.mObject, (Serializable) items.get(holder.getAdapterPosition()));
                        singleEventListener.onEventOccured(2, bundle);
                        break;
                    }

                    case R.id.btCancelBookedService: {
                        Bundle bundle = new Bundle();
                        bundle.putInt(K.message, BookedServiceListActivity.RowClick.Cancel.ordinal());
                        bundle.putSerializable(K.mObject, (Serializable) items.get(holder.getAdapterPosition()));
                        singleEventListener.onEventOccured(2, bundle);
                        break;
                    }

                    case R.id.btReschedule: {
                        Bundle bundle = new Bundle();
                        bundle.putInt(K.message, BookedServiceListActivity.RowClick.Reschedule.ordinal());
                        bundle.putSerializable(K.mObject, (Serializable) items.get(holder.getAdapterPosition()));
                        singleEventListener.onEventOccured(2, bundle);
                        break;
                    }

                    case R.id.llInquiryHeaderClick: {
                        Bundle bundle = new Bundle();
                        bundle.putInt(K.message, InquiryHistoryActivity.RowClicks.HeaderClick.ordinal());
                        bundle.putSerializable(K.mObject, (Serializable) items.get(holder.getAdapterPosition()));
                        singleEventListener.onEventOccured(2, bundle);
                        break;
                    }

                    case R.id.llWorkerPayNow: {
                        Bundle bundle = new Bundle();
                        bundle.putInt(K.message, InquiryHistoryActivity.RowClicks.PayButtonClick.ordinal());
                        bundle.putSerializable(K.mObject, (Serializable) items.get(holder.getAdapterPosition()));
                        singleEventListener.onEventOccured(2, bundle);
                        break;
                    }

                }
            }
        });

        // The whole-row listener is set only when a listener exists. Unlike the action buttons, it
        // checks that the item is Serializable and silently skips items that are not.
        if (singleEventListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Object object = items.get(holder.getAdapterPosition());
                    if (object instanceof Serializable) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(K.mObject, (Serializable) object);
                        // Event code 1 marks a row tap; the Bundle carries only the item under
                        // K.mObject and has no K.message entry.
                        singleEventListener.onEventOccured(1, bundle);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so after setItems(null) no rows are shown and this method
        // does not fail.
        if (items == null)
            return 0;
        else
            return items.size();
    }

    class ViewHolderGeneral extends RecyclerView.ViewHolder {

        private ViewDataBinding mViewDataBinding;

        ViewHolderGeneral(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.mViewDataBinding = viewDataBinding;
            this.mViewDataBinding.executePendingBindings();
        }

        ViewDataBinding getViewDataBinding() {
            return mViewDataBinding;
        }
    }

    //All methods to be using in xml for click events through dataBinding.
    public abstract static class clickHandler {
        /**
         * Receives the clicked view from the layout; onBindViewHolder branches on that view's id.
         */
        public abstract void onClick(View v);
    }

    public void setItems(List<?> items) {
        // Only the shown list is replaced; originalItemList keeps the constructor's contents, and
        // the whole list is redrawn.
        this.items = items;
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getItems() {
        // The cast is unchecked: T is whatever the caller asks for, and a wrong element type fails
        // only when an element is later used as T. The returned list is the live one the adapter
        // shows.
        return (List<T>) items;
    }

}
