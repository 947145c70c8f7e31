/*
 * Shows one worker's profile from a serialized object passed in the launching intent. It binds
 * that object to a data-bound layout, fills an eight-slot photo table with Picasso and lists fixed
 * payment modes and at most four ratings in two recycler views. Clicks open the photo grid, the
 * full review list or the inquiry screen. The optional category extra sets the toolbar title and
 * decides whether the inquiry button is shown, and its id is later forwarded with the inquiry. In
 * afterOnCreate the views are bound after the content is set, and the recycler views get their
 * layout managers before any adapter.
 */
package com.dravanix.android.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravanix.android.BR;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.custom.LinearVerticalDecoration;
import com.dravanix.android.custom.Linearverticalwithoutedge;
import com.dravanix.android.databinding.ActivityWorkerDetailBinding;
import com.dravanix.android.interfaces.SingleEventListener;
import com.dravanix.android.models.dao.Category;
import com.dravanix.android.models.dao.Imagelist;
import com.dravanix.android.models.temp_packages.ResponseWorkerInfoById;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;

public class WorkerDetailActivity extends GeneralActivity {

    /**
     * Binding for activity_worker_detail; setVariable with BR.item supplies the worker to the
     * layout's bound fields.
     */
    ActivityWorkerDetailBinding binding;

    @BindView(R.id.recylerview_handyman_modes_payment)
    RecyclerView recylerviewHandymanModesPayment;
    @BindView(R.id.recylerview_handyman_rating_review)
    RecyclerView recylerviewHandymanRatingReview;
    @BindView(R.id.tlPics)
    TableLayout tlPics;
    @BindView(R.id.llPhotoTitle)
    LinearLayout llPhotoTitle;
    @BindView(R.id.trImageSetTow)
    TableRow trImageSetTow;
    @BindView(R.id.btn_send_inq)
    Button btn_send_inq;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvViewAllReview)
    TextView tvViewAllReview;
    /**
     * Worker read from the K.mObject extra and passed on unchanged to the review and inquiry
     * screens.
     */
    ResponseWorkerInfoById.Data userInfo;
    /**
     * Category from the K.message extra, or null when that extra is absent.
     */
    Category category;

    @Override
    public void afterOnCreate() {
        // Inflates the layout through data binding, so ButterKnife.bind must come after it to find
        // views in that content.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_worker_detail);

        ButterKnife.bind(this);

        // No null check follows, so every later use assumes the launching intent carried a worker
        // under K.mObject.
        userInfo = (ResponseWorkerInfoById.Data) getIntent().getSerializableExtra(K.mObject);
        if (getIntent().hasExtra(K.message)) {
            category = (Category) getIntent().getSerializableExtra(K.message);
            tvToolbarTitle.setText(category.getNm());
        } else {
            // With no category the inquiry button is hidden, so the btn_send_inq branch of
            // onClick, which reads category's id, is not reachable.
            btn_send_inq.setVisibility(View.GONE);
            category = null;
            tvToolbarTitle.setText("WORKER PROFILE");
        }


        binding.setVariable(BR.item, userInfo);
        binding.tvCall1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number comes from the text currently displayed in tvCall1, not from userInfo
                // directly.
                U.openDialer(mActivity, "" + binding.tvCall1.getText().toString());
            }
        });

        // Sets layout managers and decorations before the adapters are attached further down.
        SetupRecyclerView();

        // Posted to mHandler, so the photo table is filled after afterOnCreate returns; both loops
        // share the counter i.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                // Image views are tagged tag0 to tag7, so at most eight photos load; with 5
                // photos, tags 0 to 4 are loaded and the next loop hides tags 5 to 7.
                while (i < userInfo.getImagelist().size() && i <= 7) {
                    Picasso.with(mActivity).load(userInfo.getImagelist().get(i).getUploadPath()).placeholder(R.drawable.ic_default_image_placeholder).resize(300, 300).centerCrop()
                            .into((ImageView) tlPics.findViewWithTag("tag" + i));
                    i++;
                }
                // INVISIBLE rather than GONE keeps each empty cell's space, so the filled cells
                // keep their positions.
                while (i <= 7) {
                    tlPics.findViewWithTag("tag" + i).setVisibility(View.INVISIBLE);
                    i++;
                }
                // Runs only after all slots are set, then hides the whole table or its second row
                // by photo count.
                validatePhotoLayout();
            }
        });

        //region Payment Mode
        ArrayList<PaymentMode> mPaymentMode = new ArrayList<PaymentMode>() {{
            // Two fixed entries that share one drawable; they are not taken from userInfo.
            add(new PaymentMode(R.drawable.ic_temp_carpenter, "Cash"));
            add(new PaymentMode(R.drawable.ic_temp_carpenter, "Cheques"));
        }};
        // The empty listener means taps on payment rows do nothing.
        recylerviewHandymanModesPayment.setAdapter(new GeneralListAdapter(mPaymentMode, new SingleEventListener() {
            @Override
            public void onEventOccured(int eventID, Bundle args) {

            }
        }, R.layout.row_payment_method));
        //endregion

        //region Rating Review
        ArrayList<ResponseWorkerInfoById.Data.Ratings> tempReviewRating = new ArrayList<>();
        // Copies ratings until index 3 is added, so at most four rows show; with 10 ratings,
        // indices 0 to 3 are copied.
        for (int i = 0; i < userInfo.getRatting().size(); i++) {
            tempReviewRating.add(userInfo.getRatting().get(i));
            if (i == 3) {
                break;
            }
        }
        // The view-all link appears only when there are more than three ratings.
        if (userInfo.getRatting().size() > 3) {
            tvViewAllReview.setVisibility(View.VISIBLE);
        } else {
            tvViewAllReview.setVisibility(View.GONE);
        }
        recylerviewHandymanRatingReview.setAdapter(new GeneralListAdapter(tempReviewRating, new SingleEventListener() {
            @Override
            public void onEventOccured(int eventID, Bundle args) {

            }
        }, R.layout.row_review_rating));
        //endregion

    }

    /**
     * No photos hides the table and its title; 1 to 4 photos hides trImageSetTow; more than 4
     * leaves both rows visible.
     */
    private void validatePhotoLayout() {
        if (userInfo.getImagelist().size() == 0) {
            tlPics.setVisibility(View.GONE);
            llPhotoTitle.setVisibility(View.GONE);
        } else if (userInfo.getImagelist().size() <= 4) {
            trImageSetTow.setVisibility(View.GONE);
        } else {
            tlPics.findViewWithTag("tag7").getVisibility();
        }
    }


    @Override
    LayoutsSettings getLayoutSetting() {
        // Gives the base activity the layout id and marks it as data-bound.
        return new LayoutsSettings(R.layout.activity_worker_detail).usesDataBinding();
    }

    /**
     * The binding class forwards clicks on all four views here; the branch is chosen by view id.
     */
    @OnClick({R.id.ivNavigation, R.id.tvViewAll, R.id.tvViewAllReview, R.id.btn_send_inq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;
            case R.id.tvViewAll:
                Intent intent = new Intent(mActivity, ImagesInGridActivity.class);
                // Copies the photos into an ArrayList, which is Serializable, so it can travel as
                // an intent extra.
                ArrayList<Imagelist> tempImages = new ArrayList<>();
                tempImages.addAll(userInfo.getImagelist());
                intent.putExtra(K.mObject, tempImages);
                startActivity(intent);
                U.animateStart(mActivity);
                break;
            case R.id.tvViewAllReview:
                Intent intentReview = new Intent(mActivity, ReviewListActivity.class);
                intentReview.putExtra(K.mObject, userInfo);
                startActivity(intentReview);
                U.animateStart(mActivity);
                break;
            case R.id.btn_send_inq:
                Intent sendInq = new Intent(mActivity, SendInquiryActivity.class);
                sendInq.putExtra(K.mObject, userInfo);
                // category is non-null here because the button is hidden whenever the category
                // extra is missing.
                sendInq.putExtra(K.message, category.getId());
                startActivity(sendInq);
                U.animateStart(mActivity);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The base class handles the back press first, then the exit animation is applied.
        super.onBackPressed();
        U.animateExit(mActivity);
    }

    /**
     * Must run before the adapters are set in afterOnCreate.
     */
    private void SetupRecyclerView() {
        PaymentModeRecyclerView();
        ReviewRatingRecyclerView();

    }

    private void PaymentModeRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recylerviewHandymanModesPayment.setLayoutManager(layoutManager);
        recylerviewHandymanModesPayment.setHasFixedSize(true);
        recylerviewHandymanModesPayment.setNestedScrollingEnabled(false);
        // The payment list uses the favourite_list spacing with edge-padded decoration, unlike the
        // review list below.
        int padding = getResources().getDimensionPixelSize(R.dimen.favourite_list);
        recylerviewHandymanModesPayment.addItemDecoration(new LinearVerticalDecoration(padding));
    }

    private void ReviewRatingRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recylerviewHandymanRatingReview.setLayoutManager(layoutManager);
        recylerviewHandymanRatingReview.setHasFixedSize(true);
        recylerviewHandymanRatingReview.setNestedScrollingEnabled(false);

        int padding = getResources().getDimensionPixelSize(R.dimen.category_grid);
        recylerviewHandymanRatingReview.addItemDecoration(new Linearverticalwithoutedge(padding));

    }


    /**
     * Row item for the payment-mode list: a drawable resource id and a label shown by
     * row_payment_method.
     */
    public class PaymentMode implements Serializable {
        private int img;
        private String name;

        public PaymentMode(int img, String name) {
            this.img = img;
            this.name = name;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
