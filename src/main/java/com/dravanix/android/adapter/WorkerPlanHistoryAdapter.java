/*
 * Lists a worker's purchased plans in a RecyclerView, falling back to a single "no data" row when
 * the list is empty. Item count and view type depend only on the list size, so an empty list gives
 * one row of the null type and onCreateViewHolder inflates its layout. Data rows are filled by
 * PlanDataHolder, which maps plan and payment type codes to icons and labels through the
 * WorkerPlanDetail enums. A click wraps the clicked plan as a Parcelable in a Bundle under K.data
 * and hands it with its position to the ItemClickListener given at construction. setDataList swaps
 * in new data and redraws all rows.
 */
package com.dravanix.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravanix.android.R;
import com.dravanix.android.interfaces.ItemClickListener;
import com.dravanix.android.models.WorkerPlanDetail;
import com.dravanix.android.utils.K;

import java.util.ArrayList;
import java.util.List;

public class WorkerPlanHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final static String TAG = "WorkerPlanHistoryAdapter";

    private Context mContext;
    // view type
    private static final int NULL_TYPE = 0;
    private static final int ITEM_TYPE = 1;
    /**
     * Starts empty rather than null, so before setDataList is called the adapter already shows the
     * placeholder row.
     */
    private List<WorkerPlanDetail> dataList = new ArrayList<>();
    /**
     * Receives every row click; it is not null-checked before use, so the constructor must be
     * given one.
     */
    private ItemClickListener itemClickListener;

    public WorkerPlanHistoryAdapter(Context context, ItemClickListener itemClickListener) {
        mContext = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cases 0 and 1 correspond to NULL_TYPE and ITEM_TYPE; any other type returns null.
        switch (viewType) {
            // view type 0
            case 0:
                View itemView0 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_no_data, parent, false);
                return new NullHolder(itemView0);
            // view type 1
            case 1:
                View itemView1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_worker_plan, parent, false);
                return new PlanDataHolder(itemView1);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlanDataHolder) {
            PlanDataHolder planDataHolder = (PlanDataHolder) holder;
            // Reads the item at the holder's current adapter position rather than the position
            // argument.
            planDataHolder.bindData(dataList.get(holder.getAdapterPosition()));

            // A fresh listener replaces any earlier one on each bind, so a recycled row never
            // keeps the handler from its previous item.
            planDataHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind time, so rows
                    // shifted by later inserts or removals still send the right item; NO_POSITION
                    // means the row is no longer tied to an item, and the click is dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The cast requires WorkerPlanDetail to implement Parcelable, otherwise a
                    // ClassCastException is thrown here at click time.
                    bundle.putParcelable(K.data, (Parcelable) dataList.get(position));
                    itemClickListener.onItemClick(bundle, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row for the placeholder; a list of four plans gives four
        // rows.
        return dataList.size() > 0 ? dataList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is the same for every position, so the list never mixes placeholder and data
        // rows.
        return dataList.size() > 0 ? ITEM_TYPE : NULL_TYPE;
    }

    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    class PlanDataHolder extends RecyclerView.ViewHolder {
        private ImageView planTypeImageView;
        private TextView planTypeTextView;
        private TextView planNameTextView;
        private TextView planDescTextView;
        private TextView planAmountTextView;
        private TextView paymentTypeTextView;
        private TextView paymentDateTextView;
        private TextView transactionIdTextView;

        PlanDataHolder(View itemView) {
            super(itemView);
            planTypeImageView = itemView.findViewById(R.id.item_worker_plan_imageView_planType);
            planTypeTextView = itemView.findViewById(R.id.item_worker_plan_textView_planType);
            planNameTextView = itemView.findViewById(R.id.item_worker_plan_textView_planName);
            planDescTextView = itemView.findViewById(R.id.item_worker_plan_textView_planDescription);
            planAmountTextView = itemView.findViewById(R.id.item_worker_plan_textView_planAmount);
            paymentTypeTextView = itemView.findViewById(R.id.item_worker_plan_textView_paymentType);
            paymentDateTextView = itemView.findViewById(R.id.item_worker_plan_textView_paymentDate);
            transactionIdTextView = itemView.findViewById(R.id.item_worker_plan_textView_transactionId);
        }

        /**
         * A null item leaves the row as it was. Plan and payment types, name and amount are only
         * written when present; description, date and transaction id are cleared when missing.
         * Views are null-checked in case the layout lacks an id.
         */
        void bindData(WorkerPlanDetail workerPlanDetail) {
            if (workerPlanDetail != null) {
                if (workerPlanDetail.getType() != null && !workerPlanDetail.getType().isEmpty()) {
                    // A null or empty type skips the lookup, leaving the icon and label as they
                    // were.
                    setDataAccToType(workerPlanDetail.getType());
                }
                if (workerPlanDetail.getPlanName() != null && planNameTextView != null) {
                    planNameTextView.setText(workerPlanDetail.getPlanName());
                }
                if (workerPlanDetail.getPlanDescription() != null && planDescTextView != null) {
                    planDescTextView.setText(workerPlanDetail.getPlanDescription());
                } else if (planDescTextView != null) {
                    planDescTextView.setText("");
                }
                if (workerPlanDetail.getPaymentAmount()!= null && planAmountTextView != null) {
                    // The amount is prefixed with the rs_ string resource and a space.
                    planAmountTextView.setText(itemView.getContext().getString(R.string.rs_)+" "+workerPlanDetail.getPaymentAmount());
                }
                if (workerPlanDetail.getPaymentType()!= null) {
                    setPaymentTypeText(workerPlanDetail.getPaymentType());
                }
                if (workerPlanDetail.getPaymentDate() != null && paymentDateTextView != null) {
                    // The stored date is parsed with the pattern yyyy-MM-dd and shown with the
                    // full weekday, two-digit day, short month name and year.
                    paymentDateTextView.setText(K.formatDateAndTime(workerPlanDetail.getPaymentDate(), "yyyy-MM-dd", "EEEE, dd MMM yyyy"));
                } else if (paymentDateTextView != null) {
                    paymentDateTextView.setText("");
                }
                // An empty transaction id is treated like a missing one and clears the view;
                // otherwise it shows after the "Txn id : " prefix.
                if (workerPlanDetail.getTransactionId() != null && !workerPlanDetail.getTransactionId().isEmpty() && transactionIdTextView != null) {
                    transactionIdTextView.setText("Txn id : "+workerPlanDetail.getTransactionId());
                } else if (transactionIdTextView != null) {
                    transactionIdTextView.setText("");
                }
            }
        }

        /**
         * Compares the type code against each PlanType entry in a fixed order and, on the first
         * match, shows that entry's placeholder icon and the raw type string as the label. A code
         * matching none of the seven entries leaves both views unchanged, so a new plan type needs
         * its own branch here.
         */
        private void setDataAccToType(String type) {
            if (type.equals(WorkerPlanDetail.PlanType.SMS.getPlanType())) {
                if (planTypeImageView != null) {
                    planTypeImageView.setImageResource(WorkerPlanDetail.PlanType.SMS.getPlanPlaceHolder());
                }
                if (planTypeTextView != null) {
                    planTypeTextView.setText(type);
                }
            } else if (type.equals(WorkerPlanDetail.PlanType.LOCATION.getPlanType())) {
                if (planTypeImageView != null) {
                    planTypeImageView.setImageResource(WorkerPlanDetail.PlanType.LOCATION.getPlanPlaceHolder());
                }
                if (planTypeTextView != null) {
                    planTypeTextView.setText(type);
                }
            } else if (type.equals(WorkerPlanDetail.PlanType.PHOTO.getPlanType())) {
                if (planTypeImageView != null) {
                    planTypeImageView.setImageResource(WorkerPlanDetail.PlanType.PHOTO.getPlanPlaceHolder());
                }
                if (planTypeTextView != null) {
                    planTypeTextView.setText(type);
                }
            } else if (type.equals(WorkerPlanDetail.PlanType.MARKETING.getPlanType())) {
                if (planTypeImageView != null) {
                    planTypeImageView.setImageResource(WorkerPlanDetail.PlanType.MARKETING.getPlanPlaceHolder());
                }
                if (planTypeTextView != null) {
                    planTypeTextView.setText(type);
                }
            } else if (type.equals(WorkerPlanDetail.PlanType.STAR_RATING.getPlanType())) {
                if (planTypeImageView != null) {
                    planTypeImageView.setImageResource(WorkerPlanDetail.PlanType.STAR_RATING.getPlanPlaceHolder());
                }
                if (planTypeTextView != null) {
                    planTypeTextView.setText(type);
                }
            } else if (type.equals(WorkerPlanDetail.PlanType.VIDEO_SUBSCRIPTION.getPlanType())) {
                if (planTypeImageView != null) {
                    planTypeImageView.setImageResource(WorkerPlanDetail.PlanType.VIDEO_SUBSCRIPTION.getPlanPlaceHolder());
                }
                if (planTypeTextView != null) {
                    planTypeTextView.setText(type);
                }
            } else if (type.equals(WorkerPlanDetail.PlanType.MEMBERSHIP.getPlanType())) {
                if (planTypeImageView != null) {
                    planTypeImageView.setImageResource(WorkerPlanDetail.PlanType.MEMBERSHIP.getPlanPlaceHolder());
                }
                if (planTypeTextView != null) {
                    planTypeTextView.setText(type);
                }
            }
        }

        /**
         * Maps the payment code to one of three PaymentType entries and shows "Paid : " followed
         * by that entry's name; an unknown code leaves the text as it was.
         */
        private void setPaymentTypeText(String type) {
            if (type.equals(WorkerPlanDetail.PaymentType.FROM_APP.getPaymentType())) {
                if (paymentTypeTextView != null) {
                    paymentTypeTextView.setText("Paid : "+WorkerPlanDetail.PaymentType.FROM_APP.getPaymentName());
                }
            } else if (type.equals(WorkerPlanDetail.PaymentType.FROM_WEB.getPaymentType())) {
                if (paymentTypeTextView != null) {
                    paymentTypeTextView.setText("Paid : "+WorkerPlanDetail.PaymentType.FROM_WEB.getPaymentName());
                }
            } else if (type.equals(WorkerPlanDetail.PaymentType.FROM_COUPON.getPaymentType())) {
                if (paymentTypeTextView != null) {
                    paymentTypeTextView.setText("Paid : "+WorkerPlanDetail.PaymentType.FROM_COUPON.getPaymentName());
                }
            }
        }
    }

    public List<WorkerPlanDetail> getDataList() {
        // Returns the live list, not a copy, so callers that change it must notify the adapter
        // themselves.
        return dataList;
    }

    public void setDataList(List<WorkerPlanDetail> dataList) {
        // The list is kept by reference; the full refresh redraws every row, including the switch
        // between the placeholder and data rows.
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
