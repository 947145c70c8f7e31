/*
 * Shows a list of videos picked through category and subcategory spinners, and lets the user
 * narrow it by title search, company brand or master trainer. The category tree arrives as a
 * serializable intent extra. Picking a category rebuilds the subcategory spinner, and picking a
 * subcategory sends a video list request whose reply is handled in onRequestComplete. A successful
 * reply fills the shared videos list and rebuilds the brand and trainer spinners from it. The
 * search box and both spinners each rebuild filteredVideos from the full videos list, so the last
 * filter used decides what is shown; tapping a row hands the video's path to a view intent.
 */
package com.dravanix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.custom.SquareImageView;
import com.dravanix.android.interfaces.SingleEventListener;
import com.dravanix.android.models.ResponseVideosList;
import com.dravanix.android.models.temp_packages.ResponseCategorySubcategoryVideos;
import com.dravanix.android.models.temp_packages.Subcategory;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

/**
 * Only the videoSubscriptionList reply is handled through APIConnectionListener; cancelled and
 * timed-out requests are ignored.
 */
public class VideoServiceActivity extends GeneralActivity implements APIConnectionListener {
    public static final String TAG = "VideoServiceActivity";
    /**
     * Full result of the latest successful video list reply and the source every filter reads
     * from; it is cleared whenever a new category is picked.
     */
    ArrayList<ResponseVideosList.Datum> videos;
    @BindView(R.id.rvVideosList)
    RecyclerView rvVideosList;
    @BindView(R.id.spnCategory)
    Spinner spnCategory;
    @BindView(R.id.spnSubCategory)
    Spinner spnSubCategory;
    /**
     * Kept as a field so the category listener can look up the picked category by its position.
     */
    CustomAdapter categoryAdapter;
    private GeneralListAdapter adapter;

    @BindView(R.id.activity_video_service_searchView)
    SearchView videoSearchView;

    /**
     * Scratch list shared by the search box and both spinner filters; each one clears and refills
     * it from videos, so filters replace one another rather than combine.
     */
    ArrayList<ResponseVideosList.Datum> filteredVideos = new ArrayList<>();

    @BindView(R.id.spnBrandName)
    Spinner brandNameSpinner;

    @BindView(R.id.spnMasterTrainerName)
    Spinner masterTrainerSpinner;

    /**
     * Backing lists for the brand and trainer spinner adapters: distinct non-blank names from the
     * latest reply, with the hint text appended as the last entry.
     */
    ArrayList<String> brandName = new ArrayList<>();
    ArrayList<String> trainerName = new ArrayList<>();

    @Override
    public void afterOnCreate() {
        // Created before the adapter so the adapter, the reply handler and the filters all work on
        // this same list instance.
        videos = new ArrayList<>();
        U.initRecyclerViewVertical(mActivity, rvVideosList);
        // Only event 1 is handled; its bundle carries the tapped video's Datum under K.mObject.
        adapter = new GeneralListAdapter(videos, (event, bundle) -> {
            if (event == 1) {
                ResponseVideosList.Datum obj = (ResponseVideosList.Datum) bundle.getSerializable(K.mObject);
                // The frame fetch only logs the first frame's width, and any failure there,
                // including a null frame, is caught so the view intent below is still started.
                try {
                    Log.e("AA", retriveVideoFrameFromVideo(obj.getVideoPath()).getWidth() + "");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(obj.getVideoPath()), "video/*");
                startActivity(intent);
            }
        }, R.layout.row_video_service);
        rvVideosList.setAdapter(adapter);
        // The category tree must come in under K.mObject; the category spinner shows its data list
        // in the same order.
        final ResponseCategorySubcategoryVideos categoryResponse = (ResponseCategorySubcategoryVideos) getIntent().getSerializableExtra(K.mObject);
        final List<ResponseCategorySubcategoryVideos.Datum> categories = categoryResponse.getData();
        categoryAdapter = new CustomAdapter(mActivity, R.layout.row_video_category, R.id.title, categories);
        spnCategory.setAdapter(categoryAdapter);

        spnCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Empties the shown list from the previous category before the subcategory choice
                // is rebuilt, so stale videos don't stay on screen.
                videos.clear();
                adapter.notifyDataSetChanged();
                ResponseCategorySubcategoryVideos.Datum selectedItem = categoryAdapter.getItem(position);

                // A fresh list is used so the hint row can be appended without adding to the list
                // that getSubcategory returned. For a category with 2 subcategories the list holds
                // 3 entries and the hint sits at index 2.
                final List<Subcategory> list = new ArrayList<>();
                list.addAll(selectedItem.getSubcategory());
                list.add(new Subcategory("", "", "", "0", "Select any subcategory", "", "", ""));
                Log.e(TAG, " onItemSelected : list size " + list.size());
                final CustomAdapter1 customAdapter1 = new CustomAdapter1(mActivity, R.layout.row_video_category, R.id.title, list);
                spnSubCategory.setAdapter(customAdapter1);
                Log.e(TAG, " onItemSelected : adapter count " + customAdapter1.getCount());
                // This adapter does not hide its last entry, so count - 1 is the hint's index and
                // the hint stays selectable in the dropdown.
                spnSubCategory.setSelection(customAdapter1.getCount() - 1);
                // A new listener is set on each category pick so it captures that category; any
                // subcategory row picked, the hint row included, requests videos for the category
                // id and that row's id.
                spnSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                        final Subcategory subcategory = customAdapter1.getItem(position1);
                        invalidateViews(selectedItem.getId(), subcategory.getId());

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        videoSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting adds nothing; returning false leaves the default handling to the
                // SearchView.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Case-insensitive substring match on titles, rebuilt from the full list on every
                // change. An empty query matches every title because every string contains the
                // empty string, so clearing the box restores the full list.
                filteredVideos.clear();
                if (videos != null) {
                    for (ResponseVideosList.Datum datum : videos) {
                        if (datum.getTitle().toLowerCase().contains(newText.toLowerCase())) {
                            filteredVideos.add(datum);
                        }
                    }
                }

                adapter.setItems(filteredVideos);
                return true;
            }
        });
    }

    /**
     * Opens the video at videoPath, reads one frame and returns it, or null if the retriever
     * yields none. Any exception while opening or reading is printed and rethrown as a plain
     * Throwable with the original message appended, and the retriever is released in every case
     * through finally.
     */
    public static Bitmap retriveVideoFrameFromVideo(String videoPath) throws Throwable {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            // From API level 14 the path is set with an empty header map; below that only the
            // plain path overload is called.
            if (Build.VERSION.SDK_INT >= 14)
                mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            else
                mediaMetadataRetriever.setDataSource(videoPath);
            bitmap = mediaMetadataRetriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            throw new Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.getMessage());
        } finally {
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }
        return bitmap;
    }

    /**
     * Starts the video list request for the given category and subcategory; the
     * videoSubscriptionList case of onRequestComplete handles its reply.
     */
    private void invalidateViews(String categoryId, String subcategoryId) {
        API.callAPI(mActivity, new API.videoSubscriptionList(categoryId, subcategoryId), APIF.videoSubscriptionList);
    }

    @Override
    GeneralActivity.LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_video_service);
    }

    @OnClick({R.id.ivNavigation})
    public void onClick(View view) {
        if (view.getId() == R.id.ivNavigation) {
            onBackPressed();
        }
    }

    @Override
    public void onRequestComplete(APIF callFor, retrofit2.Response response) {
        // Status 1 counts as success: only then are videos replaced and both filter spinners
        // rebuilt from the new data. Any other status shows the reply's message and leaves videos
        // as it was.
        switch (callFor) {
            case videoSubscriptionList:
                ResponseVideosList videosResponse = (ResponseVideosList) response.body();
                if (videosResponse.getStatus() == 1) {
                    videos.clear();
                    videos.addAll(videosResponse.getData());
                    adapter.setItems(videos);
                    adapter.notifyDataSetChanged();
                    // The spinners are rebuilt after videos is refilled, because their selection
                    // handlers filter that same list.
                    setUpBrandNameSpinner(videosResponse.getData());
                    setUpTrainerNameSpinner(videosResponse.getData());
                } else {
                    U.showTost(mActivity, "" + videosResponse.getMessage());
                }
                break;
        }
    }

    /**
     * Fills trainerName with distinct non-blank trainer names, appends the hint last and sets up a
     * spinner whose adapter hides that hint from the dropdown. For names A, B, A and an empty one
     * the list becomes A and B in set order plus the hint: 3 entries, but a count of 2.
     */
    private void setUpTrainerNameSpinner(List<ResponseVideosList.Datum> videoList) {
        trainerName.clear();
        for (ResponseVideosList.Datum video : videoList) {
            if (video.getTrainerName() != null && !video.getTrainerName().equals("")) {
                trainerName.add(video.getTrainerName());
            }
        }

        // Passing through a HashSet drops duplicates but leaves the names in no set order, so the
        // dropdown order can differ from the reply's order.
        Set<String> hashSet = new HashSet<>();
        hashSet.addAll(trainerName);
        trainerName.clear();
        trainerName.addAll(hashSet);
        hashSet.clear();

        // The hint must stay last, because getCount below hides the final entry and the initial
        // selection points at it.
        trainerName.add("Select any master trainer");

        final ArrayAdapter<String> masterTrainerAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_dropdown_item, trainerName) {
            // the last entry is the hint and is kept out of the dropdown
            @Override
            public int getCount() {
                int count = super.getCount();
                return count > 0 ? count - 1 : count;
            }
        };
        masterTrainerSpinner.setAdapter(masterTrainerAdapter);

        // getCount already leaves out the hint, so its value is the hint's index; selecting it
        // shows the hint without listing it. With 2 names this selects index 2; with no names the
        // list holds only the hint, getCount returns 0 and index 0 is the hint.
        masterTrainerSpinner.setSelection(masterTrainerAdapter.getCount());

        masterTrainerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An exact, case-sensitive trainer match keeps a video, and when the hint is the
                // selected row every video is kept, so going back to the hint restores the full
                // list.
                filteredVideos.clear();
                String trainerName = masterTrainerAdapter.getItem(position);

                for (ResponseVideosList.Datum video : videos) {
                    if (trainerName.equals(video.getTrainerName())) {
                        filteredVideos.add(video);
                    } else {
                        if (trainerName.equalsIgnoreCase("Select any master trainer")) {
                            filteredVideos.add(video);
                        }
                    }
                }
                adapter.setItems(filteredVideos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected the full videos list is shown again.
                adapter.setItems(videos);
            }
        });

    }

    /**
     * Same steps as setUpTrainerNameSpinner, keyed on the company brand: distinct non-blank brands
     * in set order, hint last and hidden by getCount, hint selected at the start.
     */
    private void setUpBrandNameSpinner(List<ResponseVideosList.Datum> videoList) {
        brandName.clear();
        for (ResponseVideosList.Datum video : videoList) {
            if (video.getCompanyBrand() != null && !video.getCompanyBrand().equals("")) {
                brandName.add(video.getCompanyBrand());
            }
        }

        Set<String> hashSet = new HashSet<>();
        hashSet.addAll(brandName);
        brandName.clear();
        brandName.addAll(hashSet);
        hashSet.clear();

        brandName.add("Select any company brand");

        final ArrayAdapter<String> companyBrandAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_dropdown_item, brandName) {
            // the last entry is the hint and is kept out of the dropdown
            @Override
            public int getCount() {
                int count = super.getCount();
                return count > 0 ? count - 1 : count;
            }
        };
        brandNameSpinner.setAdapter(companyBrandAdapter);

        brandNameSpinner.setSelection(companyBrandAdapter.getCount());

        brandNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Matches brands exactly and case-sensitively, with the hint row keeping every
                // video; because it starts again from videos, it overrides any search or trainer
                // filter applied before.
                filteredVideos.clear();
                String brandName = companyBrandAdapter.getItem(position);

                for (ResponseVideosList.Datum video : videos) {
                    if (brandName.equals(video.getCompanyBrand())) {
                        filteredVideos.add(video);
                    } else {
                        if (brandName.equalsIgnoreCase("Select any company brand")) {
                            filteredVideos.add(video);
                        }
                    }
                }
                adapter.setItems(filteredVideos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                adapter.setItems(videos);
            }
        });

    }

    @Override
    public void onCancelRequest(APIF callFor) {

    }

    @Override
    public void onRequestTimeOut(APIF callFor) {

    }

    /**
     * Category spinner adapter that draws the same row, a title plus an optional icon, for the
     * closed spinner and for its dropdown.
     */
    public class CustomAdapter extends ArrayAdapter<ResponseCategorySubcategoryVideos.Datum> {
        LayoutInflater flater;

        public CustomAdapter(Activity context, int resouceId, int textviewId, List<ResponseCategorySubcategoryVideos.Datum> list) {
            super(context, resouceId, textviewId, list);
            flater = context.getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            viewHolder obj = null;
            final ResponseCategorySubcategoryVideos.Datum model = getItem(position);
            // Reuses a recycled row's holder from its tag and inflates only when no row is given;
            // the row layout is always row_video_category, whatever resource id the constructor
            // received.
            if (convertView == null) {
                obj = new viewHolder();
                convertView = flater.inflate(R.layout.row_video_category, null, false);
                obj.txtTitle = (TextView) convertView.findViewById(R.id.title);
                obj.imageView = (SquareImageView) convertView.findViewById(R.id.icon);
                convertView.setTag(obj);
            } else
                obj = (viewHolder) convertView.getTag();
            obj.txtTitle.setText(model.getNm());
            // With no image URL, any pending Picasso load into this reused view is cancelled and
            // the image cleared, so an earlier row's icon can neither remain nor arrive late.
            if (U.isNotNullOrEmpty(model.getCategoryImage())) {
                Picasso.with(getContext()).load(model.getCategoryImage()).into(obj.imageView);
            } else {
                Picasso.with(getContext()).cancelRequest(obj.imageView);
                obj.imageView.setImageDrawable(null);
            }
            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            viewHolder obj = null;
            final ResponseCategorySubcategoryVideos.Datum model = getItem(position);
            if (convertView == null) {
                obj = new viewHolder();
                convertView = flater.inflate(R.layout.row_video_category, null, false);
                obj.txtTitle = (TextView) convertView.findViewById(R.id.title);
                obj.imageView = (SquareImageView) convertView.findViewById(R.id.icon);
                convertView.setTag(obj);
            } else
                obj = (viewHolder) convertView.getTag();
            obj.txtTitle.setText(model.getNm());
            if (U.isNotNullOrEmpty(model.getCategoryImage())) {
                Picasso.with(getContext()).load(model.getCategoryImage()).into(obj.imageView);
            } else {
                Picasso.with(getContext()).cancelRequest(obj.imageView);
                obj.imageView.setImageDrawable(null);
            }
            return convertView;
        }

        /**
         * Holds a row's views in the row's tag so findViewById runs once per inflated row rather
         * than on every bind.
         */
        private class viewHolder {
            TextView txtTitle;
            SquareImageView imageView;
        }
    }

    /**
     * Subcategory counterpart of CustomAdapter; its icons are resized to 300 by 300 and
     * centre-cropped, and unlike the brand and trainer adapters it counts every entry, the hint
     * included.
     */
    public class CustomAdapter1 extends ArrayAdapter<Subcategory> {
        LayoutInflater flater;

        public CustomAdapter1(Activity context, int resouceId, int textviewId, List<Subcategory> list) {
            super(context, resouceId, textviewId, list);
            flater = context.getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            viewHolder obj = null;
            final Subcategory model = getItem(position);
            if (convertView == null) {
                obj = new viewHolder();
                convertView = flater.inflate(R.layout.row_video_category, null, false);
                obj.txtTitle = (TextView) convertView.findViewById(R.id.title);
                obj.imageView = (SquareImageView) convertView.findViewById(R.id.icon);
                convertView.setTag(obj);
            } else
                obj = (viewHolder) convertView.getTag();
            obj.txtTitle.setText(model.getNm());
            if (U.isNotNullOrEmpty(model.getCategoryImage())) {
                Picasso.with(getContext()).load(model.getCategoryImage()).resize(300, 300).centerCrop().into(obj.imageView);
            } else {
                Picasso.with(getContext()).cancelRequest(obj.imageView);
                obj.imageView.setImageDrawable(null);
            }
            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            viewHolder obj = null;
            final Subcategory model = getItem(position);
            if (convertView == null) {
                obj = new viewHolder();
                convertView = flater.inflate(R.layout.row_video_category, null, false);
                obj.txtTitle = (TextView) convertView.findViewById(R.id.title);
                obj.imageView = (SquareImageView) convertView.findViewById(R.id.icon);
                convertView.setTag(obj);
            } else
                obj = (viewHolder) convertView.getTag();
            obj.txtTitle.setText(model.getNm());
            if (U.isNotNullOrEmpty(model.getCategoryImage())) {
                Picasso.with(getContext()).load(model.getCategoryImage()).resize(300, 300).centerCrop().into(obj.imageView);
            } else {
                Picasso.with(getContext()).cancelRequest(obj.imageView);
                obj.imageView.setImageDrawable(null);
            }
            return convertView;
        }

        private class viewHolder {
            TextView txtTitle;
            SquareImageView imageView;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }
}
