/*
 * Shows a list of Imagelist items, received as a serializable intent extra, as thumbnails in a
 * GridView. Each cell loads its upload path with Picasso, and tapping a cell passes the drawable
 * it currently shows to U.showImagePreview. Both the navigation icon and the back press leave the
 * screen.
 */
package com.dravanix.android.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravanix.android.R;
import com.dravanix.android.models.dao.Imagelist;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImagesInGridActivity extends GeneralActivity {

    @BindView(R.id.gvPics)
    GridView gvPics;
    /**
     * Taken from the intent extra in afterOnCreate and read directly by the adapter. It is never
     * copied.
     */
    ArrayList<Imagelist> imagelists;

    PicsAddAdapter addAdapter;

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_images_in_grid);
    }

    @OnClick({R.id.ivNavigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }

    @Override
    public void afterOnCreate() {
        // The raw cast means the extra must really hold an ArrayList of Imagelist. Any other
        // element type fails only when getView reads an item.
        imagelists = (ArrayList) getIntent().getSerializableExtra(K.mObject);
        addAdapter = new PicsAddAdapter();
        gvPics.setAdapter(addAdapter);
    }

    class PicsAddAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imagelists.size();
        }

        @Override
        public Object getItem(int position) {
            return imagelists.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids are not stable across changes to the list.
            return position;
        }

        @Override
        public View getView(final int position, View view, final ViewGroup parent) {
            // A recycled cell reuses the ImageView stored as its tag under R.id.picture, so
            // findViewById runs only once per inflated cell.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.row_gv_pics, parent, false);
                view.setTag(R.id.picture, view.findViewById(R.id.picture));
            }
            final ImageView picture = (ImageView) view.getTag(R.id.picture);
            final Imagelist imagelist = imagelists.get(position);
            if (U.isNotNullOrEmpty(imagelist.getUploadPath())) {
                // Picasso shows the placeholder while loading and decodes the image at 300 by 300
                // pixels.
                Picasso.with(picture.getContext()).load(imagelist.getUploadPath()).placeholder(R.drawable.ic_default_image_placeholder).resize(300, 300).into(picture);
            } else {
                // Cancelling stops a load started for the cell's previous position from landing on
                // top of the placeholder.
                Picasso.with(picture.getContext()).cancelRequest(picture);
                picture.setImageResource(R.drawable.ic_default_image_placeholder);
            }
            // The drawable is read at click time, so a cell whose load has not finished passes its
            // placeholder.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    U.showImagePreview(mActivity, picture.getDrawable());

                }
            });
            return view;
        }
    }
}
