/*
 * Opens the gallery from the left menu and checks that each of three albums shows its title and
 * photo count in the same row.
 */
package com.melranor.reference;

import static com.melranor.reference.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.GalleryFragment;
import com.melranor6466.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Test
    public void galleryShowsOneRowPerAlbumWithTitleAndCount() {
        MainDashboardActivity activity = start();
        cell(activity, "Gallery");
        GalleryFragment gallery = waitForTop(activity, GalleryFragment.class);
        View view = gallery.getView();
        // Albums load asynchronously, so the list is only counted after the progress view is gone.
        waitFor("albums", () -> view.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        waitForText(view, "Tea ceremony");
        assertEquals(3, ((RecyclerView) view.findViewById(R.id.fragment_album_listView)).getChildCount());
        for (String[] row : new String[][]{{"Tea garden", "3 photos"}, {"Our shop", "2 photos"}, {"Tea ceremony", "5 photos"}}) {
            View title = withText(view, row[0]).get(0);
            // Searching only the title's parent ties each count to its own album.
            assertEquals(1, withText((View) title.getParent(), row[1]).size());
        }
    }
}
