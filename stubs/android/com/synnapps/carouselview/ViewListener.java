// Stand-in for carouselview (com.synnapps:carouselview), which is not served on Maven Central.
// Written from the app's calls only.
package com.synnapps.carouselview;

import android.view.View;

/** Makes the view of one carousel page. */
public interface ViewListener {

    View setViewForPosition(int position);
}
