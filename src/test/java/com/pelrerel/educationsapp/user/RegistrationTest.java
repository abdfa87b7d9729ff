/*
 * Robolectric tests of the two sign-up steps for a new number. stepOne fills step one (name, an
 * avatar from the gallery, sex from a bottom popup) and returns the intent of step two. The
 * step-two test fills region, entry year, grade, both universities and the major, then expects the
 * main screen and a complete status in UserManager. Robolectric never launches the list screens a
 * field opens, so the helpers capture the started-for-result intent, build the screen from it,
 * click a row and pass its result back with receiveResult. pickFromList also feeds simulated GPS
 * fixes while the list loads.
 */
package com.pelrerel.educationsapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.user.activity.FillPersonInfoActivity;
import com.pelrerel.educationsapp.user.activity.FillUniversityInfoActivity;
import com.pelrerel.educationsapp.user.activity.ChoseUniversityListActivity;
import com.pelrerel.educationsapp.user.activity.MajorsListActivity;
import com.pelrerel.educationsapp.user.activity.MajorsStepOneListActivity;
import com.pelrerel.educationsapp.home.activitys.MainActivity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import com.pelrerel.educationsapp.common.weiget.FillandChoseContentView;
import com.pelrerel.educationsapp.user.otherbeans.ChoseCityandMajorBean;
import org.robolectric.shadows.ShadowToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.io.IOException;

import user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /** Picks the row of the latest bottom popup (OptionPopup / SelectPopupWindow) with this label. */
    static void pickInPopup(String label) {
        // The content view's first child must hold one TextView per row, or the casts below throw.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup rows = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        // Every row with the label is clicked, not just the first; a label that matches no row
        // clicks nothing and raises no error.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (label.equals(((android.widget.TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        TestSupport.await(() -> true);
    }

    @Test
    public void stepOneUploadsAvatarNameAndSexThenOpensStepTwo() throws IOException {
        stepOne("13900000102");
        // After step one the stored status reads step_2.
        assertEquals("step_2", UserManager.getInstance().getStatus());
    }

    /** Registration step 1 for a new number; answers the intent of step 2. */
    static Intent stepOne(String mobile) throws IOException {
        // The intent LoginTest.login answers launches step one, so the activity starts with
        // whatever extras that intent carries.
        Intent next = LoginTest.login(mobile);
        FillPersonInfoActivity activity = Robolectric.buildActivity(FillPersonInfoActivity.class, next).setup().get();
        ((EditText) activity.findViewById(R.id.et_fillInfo_name)).setText("小赵");

        // avatar: the photo dialog, then the gallery
        activity.findViewById(R.id.iv_fillInfo_avatar).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_camera_chosePhoto).performClick();
        // getNextStartedActivityForResult takes the gallery request off the queue; its intent is
        // reused below as the key for receiveResult.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(activity.getCacheDir(), "avatar.png");
        // The relative path resolves against the working directory, so the test must run from the
        // module root; Files.copy throws if avatar.png already exists in the cache.
        Files.copy(Paths.get("src/main/res/drawable-xhdpi/ic_photo.png"), png.toPath());
        // Answers the gallery request with RESULT_OK and a file Uri to the copied picture, as a
        // gallery app would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        activity.findViewById(R.id.ll_fillInfo_choseSex).performClick();
        TestSupport.await(() -> true);
        pickInPopup("女");

        activity.findViewById(R.id.btn_fillInfo_next).performClick();
        // Finishing is the sign that step one was accepted; only then is the started intent read.
        TestSupport.await(activity::isFinishing);
        Intent step2 = shadowOf(activity).getNextStartedActivity();
        assertEquals(FillUniversityInfoActivity.class.getName(), step2.getComponent().getClassName());
        return step2;
    }

    /**
     * Clicks a field of step 2, picks group/child in the list screen it opens, with the device's GPS
     * at 30.5, 114.3 (Wuhan), and hands the result back; answers the name of the picked group.
     */
    static String pickFromList(FillUniversityInfoActivity fill, int field, int group, int child) {
        fill.findViewById(field).performClick();
        TestSupport.await(() -> true);
        // Taken before the picker exists: the picker is then built by hand from this intent, and
        // the same intent later keys the result.
        Intent started = shadowOf(fill).getNextStartedActivityForResult().intent;
        ShadowLocationManager gps = shadowOf((LocationManager) fill.getSystemService(Context.LOCATION_SERVICE));
        // Location access is granted and the provider switched on before the picker is built,
        // since building it with setup runs its creation and start.
        shadowOf(fill.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ChoseUniversityListActivity picker = Robolectric.buildActivity(ChoseUniversityListActivity.class, started).setup().get();
        ExpandableListView list = picker.findViewById(R.id.el_university_list);
        // Starting at 0 makes the first tick send a fix at once; later ticks send one only once
        // 2000 ms have passed, so ticks at 0, 500 and 2100 ms would send fixes at 0 and 2100.
        long[] nextFix = {0};
        ChatTest.awaitTicking(() -> {
            if (SystemClock.elapsedRealtime() >= nextFix[0]) { // a fix every 2 s, as a GPS gives them
                nextFix[0] = SystemClock.elapsedRealtime() + 2000;
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(30.5);
                fix.setLongitude(114.3);
                fix.setAccuracy(10);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                gps.simulateLocation(fix);
            }
            // Waiting ends once the adapter holds the wanted group; group 0, for example, needs a
            // count of at least 1.
            return list.getExpandableListAdapter().getGroupCount() > group;
        });
        // The group's name is read before the click, because the picker finishes on that click.
        String name = ((ChoseCityandMajorBean) list.getExpandableListAdapter().getGroup(group)).getName();
        list.expandGroup(group);
        // getPackedPositionForChild packs group and child, getFlatListPosition turns that into the
        // row index of the expanded list, and performItemClick with a null view fires the child
        // click.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed to step two as the answer to the intent
        // it started.
        shadowOf(fill).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return name;
    }

    @Test
    public void stepTwoPicksEachFieldThenOpensTheMainScreen() throws IOException {
        // Step one's returned intent launches step two directly.
        FillUniversityInfoActivity fill = Robolectric.buildActivity(FillUniversityInfoActivity.class, stepOne("13900000104")).setup().get();
        fill.findViewById(R.id.btn_info_ok).performClick();
        TestSupport.await(() -> true);
        // With nothing filled in, pressing OK reports the missing region in a toast.
        assertEquals("请填写所在地区", ShadowToast.getTextOfLatestToast());

        // Group 0 is the province listed first for the simulated fix; the test checks its name and
        // picks its first child.
        assertEquals("湖北", pickFromList(fill, R.id.fc_fillUniversity_address, 0, 0)); // nearest first: 武汉市
        fill.findViewById(R.id.fc_fillUniversity_years).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> true);
        String thisYear = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        // The entry-year text must begin with the current year, so the dialog must have opened on
        // a date in it.
        assertTrue(((FillandChoseContentView) fill.findViewById(R.id.fc_fillUniversity_years)).getContentText().startsWith(thisYear));
        fill.findViewById(R.id.fc_fillUniversity_grade).performClick();
        TestSupport.await(() -> true);
        pickInPopup("大四");
        // The undergraduate university's name is not checked.
        pickFromList(fill, R.id.fc_fillUniversity_university, 0, 0); // undergraduate
        assertEquals("湖北", pickFromList(fill, R.id.fc_fillUniversity_examUniversity, 0, 0)); // target university, nearest first

        fill.findViewById(R.id.fc_fillUniversity_major).performClick();
        TestSupport.await(() -> true);
        // The major is picked across two screens: a group list, then the majors of the tapped
        // group.
        Intent stepOneOfMajors = shadowOf(fill).getNextStartedActivityForResult().intent;
        MajorsStepOneListActivity groups = Robolectric.buildActivity(MajorsStepOneListActivity.class, stepOneOfMajors).setup().get();
        RecyclerView rows = groups.findViewById(R.id.rv_majorsOne_list);
        // Both must hold: row 0 is laid out for the tap, and more than one group has loaded.
        TestSupport.await(() -> rows.findViewHolderForAdapterPosition(0) != null && rows.getAdapter().getItemCount() > 1);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.await(() -> true);
        Intent subIntent = shadowOf(groups).getNextStartedActivityForResult().intent;
        MajorsListActivity majors = Robolectric.buildActivity(MajorsListActivity.class, subIntent).setup().get();
        ExpandableListView majorList = majors.findViewById(R.id.el_major_list);
        majorList.expandGroup(0);
        majorList.performItemClick(null, majorList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        // The majors' result goes back to the group screen first, which then finishes; only after
        // that does step two get the group screen's result.
        shadowOf(groups).receiveResult(subIntent, shadowOf(majors).getResultCode(), shadowOf(majors).getResultIntent());
        assertTrue(groups.isFinishing());
        shadowOf(fill).receiveResult(stepOneOfMajors, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());

        fill.findViewById(R.id.btn_info_ok).performClick();
        TestSupport.await(fill::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(fill).getNextStartedActivity().getComponent().getClassName());
        // Completing step two leaves the status at complete.
        assertEquals("complete", UserManager.getInstance().getStatus());
    }
}
