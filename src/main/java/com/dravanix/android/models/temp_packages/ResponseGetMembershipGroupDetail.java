/*
 * Gson targets for the membership-group response, which also supply the data binding adapters that
 * draw each group on screen. Gson fills fields straight from the JSON keys named in
 * @SerializedName, so a missing key leaves the field null and the setters are only for app code.
 * The "addItems" attribute resolves to one of two static adapters, chosen by view type. On a
 * LinearLayout it wires the expand and collapse toggle. On a TableLayout it rebuilds the rows from
 * a Datum: one row per plan, then a divider, then the group total.
 */
package com.dravanix.android.models.temp_packages;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.dravanix.android.R;
import com.dravanix.android.custom.SquareImageView;
import com.dravanix.android.custom.expandable_view.ExpandableLayout;
import com.dravanix.android.utils.U;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response, Serializable like Datum and Planlist, so one parsed response can be passed
 * on whole through Java serialization.
 */
public class ResponseGetMembershipGroupDetail implements Serializable{

    /**
     * One Datum per membership group; the getter returns this same list, so changes made through
     * it show up here.
     */
    @SerializedName("data")
    private List<Datum> mData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Long mStatus;

    public List<Datum> getData() {
        return mData;
    }

    public void setData(List<Datum> data) {
        mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long status) {
        mStatus = status;
    }

    /**
     * Static so it can exist without an outer response; its adapters are static, as data binding
     * calls them with no instance.
     */
    public static class Datum implements Serializable{

        @SerializedName("groupName")
        private String mGroupName;
        @SerializedName("id")
        private String mId;
        /**
         * Boxed, so it stays null until the JSON key or the setter fills it; the setter takes a
         * primitive and so never stores null.
         */
        @SerializedName("isPurchased")
        private Boolean mIsPurchased;
        @SerializedName("planlist")
        private List<Planlist> mPlanlist;
        /**
         * Read as a number from the response and never summed from the plan amounts, which are
         * Strings; the table shows it as the total row.
         */
        @SerializedName("totalamount")
        private Double mTotalamount;

        public void setIsPurchased(boolean isPurchased) {
            this.mIsPurchased = isPurchased;
        }


        /**
         * Adapter for the LinearLayout case; it ignores the Datum and only looks up three children
         * by id, so the bound layout must contain elMyServices, llPackageTitle and sqvArrow.
         */
        @BindingAdapter({"addItems"})
        public static void loadImage(LinearLayout view, Datum imageUrl) {

            ExpandableLayout el = view.findViewById(R.id.elMyServices);
            LinearLayout llPackageTitle = view.findViewById(R.id.llPackageTitle);
            SquareImageView sqvArrow = view.findViewById(R.id.sqvArrow);

            // the title's tag marks an expanded section, so recycled rows keep their state
            if (llPackageTitle.getTag() != null) {
                el.expand();
                // The arrow points at 90 degrees while open and 0 while closed; this bind-time
                // animation uses the default duration, while clicks use 300 ms.
                sqvArrow.animate().rotation(90f).start();
            } else {
                el.collapse();
                sqvArrow.animate().rotation(0f).start();
            }

            llPackageTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle decides from the layout's real state, not from the tag; the tag
                    // is only kept in step so the next bind restores the same state.
                    if (el.isExpanded()) {
                        el.collapse();
                        v.setTag(null);
                        sqvArrow.animate().setDuration(300).rotation(0f).start();
                    } else {
                        el.expand();
                        v.setTag("1");
                        sqvArrow.animate().setDuration(300).rotation(90f).start();
                    }

                }
            });
        }

        /**
         * Adapter for the TableLayout case; a null Datum returns early and leaves whatever rows
         * the table already has.
         */
        @BindingAdapter({"addItems"})
        public static void loadImage(TableLayout view, Datum imageUrl) {

            if (imageUrl != null) {

                // Clearing first makes a rebind replace the rows instead of adding a second copy
                // under the first.
                view.removeAllViews();
                LayoutInflater inflater = (LayoutInflater)
                        view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                List<Planlist> packList = imageUrl.getPlanlist();

                View v;
                TextView tvItemName, tvItemPrice;

                for (int i = 0; i < packList.size(); i++) {
                    // Inflated detached and then added below, so each row takes its layout params
                    // from this table and is attached exactly once.
                    v = inflater.inflate(R.layout.row_membership_items, view, false);

                    tvItemName = v.findViewById(R.id.tvItemName);
                    tvItemPrice = v.findViewById(R.id.tvItemPrice);

                    tvItemName.setText(packList.get(i).getPlanName());

                    // The amount String goes in as given, so "499" shows as "499 ₹" (U+20B9 is the
                    // rupee sign); a null amount shows as "null ₹".
                    tvItemPrice.setText(String.format("%s \u20B9", packList.get(i).getAmount()));

                    // INVISIBLE rather than GONE keeps the price cell's space, so plan rows keep
                    // the same width as the total row, whose price stays visible.
                    tvItemPrice.setVisibility(View.INVISIBLE);

                    view.addView(v);
                }

                // Divider between the plan rows and the total: full width, 1sdp tall and in the
                // accent colour, with 2sdp above and below; getDimension returns float pixels,
                // which the casts truncate.
                View v1 = new View(view.getContext());
                v1.setBackgroundColor(U.getColor(view.getContext(), R.color.colorAccent));
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, (int) view.getResources().getDimension(R.dimen._1sdp)
                );
                params.bottomMargin = (int) view.getResources().getDimension(R.dimen._2sdp);
                params.topMargin = (int) view.getResources().getDimension(R.dimen._2sdp);

                view.addView(v1, params);

                v = inflater.inflate(R.layout.row_membership_items, view, false);

                tvItemName = v.findViewById(R.id.tvItemName);
                tvItemPrice = v.findViewById(R.id.tvItemPrice);

                tvItemName.setText("Total Amount");
                // %s formats the Double with Double.toString, so 1498.0 shows as "1498.0 ₹"; with
                // an empty plan list the table holds only the divider and this row.
                tvItemPrice.setText(String.format("%s \u20B9", imageUrl.getTotalamount()));

                view.addView(v);
            }
        }

        public String getGroupName() {
            return mGroupName;
        }

        public void setGroupName(String groupName) {
            mGroupName = groupName;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }

        public boolean getIsPurchased() {
            return mIsPurchased;
        }

        public List<Planlist> getPlanlist() {
            return mPlanlist;
        }

        public void setPlanlist(List<Planlist> planlist) {
            mPlanlist = planlist;
        }

        public Double getTotalamount() {
            return mTotalamount;
        }

        public void setTotalamount(Double totalamount) {
            mTotalamount = totalamount;
        }

    }

    /**
     * One plan inside a group; the amount and every other field are kept as the text the response
     * sent.
     */
    public class Planlist implements Serializable{

        @SerializedName("amount")
        private String mAmount;
        @SerializedName("id")
        private String mId;
        @SerializedName("nogValue")
        private String mNogValue;
        @SerializedName("planName")
        private String mPlanName;
        @SerializedName("planType")
        private String mPlanType;
        @SerializedName("status")
        private String mStatus;
        @SerializedName("timePeriod")
        private String mTimePeriod;

        public String getAmount() {
            return mAmount;
        }

        public void setAmount(String amount) {
            mAmount = amount;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }

        public String getNogValue() {
            return mNogValue;
        }

        public void setNogValue(String nogValue) {
            mNogValue = nogValue;
        }

        public String getPlanName() {
            return mPlanName;
        }

        public void setPlanName(String planName) {
            mPlanName = planName;
        }

        public String getPlanType() {
            return mPlanType;
        }

        public void setPlanType(String planType) {
            mPlanType = planType;
        }

        public String getStatus() {
            return mStatus;
        }

        public void setStatus(String status) {
            mStatus = status;
        }

        public String getTimePeriod() {
            return mTimePeriod;
        }

        public void setTimePeriod(String timePeriod) {
            mTimePeriod = timePeriod;
        }

    }
}
