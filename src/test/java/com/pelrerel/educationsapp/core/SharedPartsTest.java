/*
 * Exercises shared widgets and the local database the way a screen would, without the test server.
 * The round-corner layout's clipping is checked pixel by pixel. FillandChoseContentView is checked
 * for its XML attributes and edit mode. The pictures adapter is checked for creating rows from a
 * Context, and DBHelper for deleting by current user. Each test builds its own activity or
 * Context.
 */
package com.pelrerel.educationsapp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelrerel.commonlibs.widget.RoundCornerRelateLayout;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.utils.DBHelper;
import com.pelrerel.educationsapp.common.weiget.FillandChoseContentView;
import com.pelrerel.educationsapp.home.adapters.PostListPicturesAdapter;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

/** Shared views and the local database, as a screen would use them. */
@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {

    /**
     * NATIVE graphics makes Canvas really paint into the Bitmap, so getPixel returns drawn
     * colours.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundCornerLayoutClipsItsChildren() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoundCornerRelateLayout layout = new RoundCornerRelateLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(com.pelrerel.commonlibs.R.attr.radius, "20px").build());
        View child = new View(activity);
        child.setBackgroundColor(Color.RED);
        layout.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // drawn by a parent, as in a screen: without a background the layout only dispatches
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(layout);
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        // 0 is fully transparent: the corner was clipped, so the red child never reached it.
        assertEquals(0, bitmap.getPixel(0, 0));
    }

    @Test
    public void fillAndChoseViewTakesItsHintColourAndTypesAgainInEditMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FillandChoseContentView field = new FillandChoseContentView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleHintColor, "#80FF0000").addAttribute(R.attr.showMode, "1").build());
        assertEquals(0x80FF0000, field.getTitle().getHintTextColors().getDefaultColor());
        field.setShowMode(FillandChoseContentView.SHOWMODE_EDIT);
        // In edit mode the content view takes focus from touch, so it can be typed into.
        assertTrue(field.getContextTextView().isFocusableInTouchMode());
    }

    @Test
    public void picturesAdapterBuiltFromAContextShowsItsPictures() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PostListPicturesAdapter adapter = new PostListPicturesAdapter(activity);
        // An empty picture path is enough, because the test counts created rows, not loaded
        // images.
        adapter.setDataList(Collections.singletonList(new PostListPicturesBean("")));
        RecyclerView pictures = new RecyclerView(activity);
        pictures.setLayoutManager(new LinearLayoutManager(activity));
        pictures.setAdapter(adapter);
        pictures.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 300, 300);
        // One bean yields exactly one child after the manual layout.
        assertEquals(1, pictures.getChildCount());
    }

    @Test
    public void deleteByCurrentUserRemovesThatUsersRecord() {
        // The activity is only built, not set up, because DBHelper just needs a Context.
        DBHelper db = new DBHelper(Robolectric.buildActivity(Activity.class).get());
        ContentValues row = new ContentValues();
        for (String column : new String[]{"userid", "courseID", "childCourseID", "childCourseName", "type", "coursePrice"}) {
            row.put(column, "1");
        }
        row.put("playTimer", 0);
        row.put("currentuserid", "7");
        db.getWritableDatabase().insert(DBHelper.RECODE_Media_TABLE_NAME, null, row);
        // The arguments are "7", matching the row's currentuserid, and "1", matching its other
        // text columns. The only inserted row is deleted, so queryAll returns an empty list.
        db.deleteByCurrentUserId(new String[]{"7", "1"});
        assertTrue(db.queryAll(null, null, "ASC").isEmpty());
    }
}
