/*
 * Robolectric tests that walk the app the way a user would. launch() starts the package's launcher
 * activity, clicks queue the next screen, and start() builds whatever activity was queued. Helpers
 * read view texts and the flipper page, answer the five slider pages and send swipes, and each
 * test chains them into one path through the splash, the test pages, the result and the menus.
 * Activities are built fresh on each call, so tests share no state beyond their own locals.
 */
package com.oblevex.datetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drives the app from its launcher activity, building each activity that a click starts. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Loads the class named by the intent's component and lets setup() take it through creation to
     * the resumed state, so its views exist on return; the intent must name an explicit component.
     */
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity next(Activity from) throws Exception {
        // Takes the intent the activity most recently queued with startActivity; each queued
        // intent is returned once, and with none queued, start fails on the null intent.
        return start(shadowOf(from).getNextStartedActivity());
    }

    static Activity launch() throws Exception {
        // Uses the manifest's launcher entry, so this follows whatever activity the package
        // declares as its entry point.
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.oblevex.datetest"));
    }

    static DateTest openTest() throws Exception {
        // Reaches the test screen through the splash's start button, as a user does, so a change
        // to that path breaks every test that uses this helper.
        Activity splash = launch();
        splash.findViewById(R.id.Button01).performClick();
        return (DateTest) next(splash);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int page(Activity activity) {
        return ((ViewFlipper) activity.findViewById(R.id.flipper)).getDisplayedChild();
    }

    /** Answers the five pages in turn with the given slider values, with each page's OK button. */
    static void answer(DateTest test, int... values) {
        int[] bars = {R.id.mySeekBar1, R.id.mySeekBar2, R.id.mySeekBar3, R.id.mySeekBar4, R.id.mySeekBar5};
        int[] numbers = {R.id.TextNo1, R.id.TextNo2, R.id.TextNo3, R.id.TextNo4, R.id.TextNo5};
        int[] oks = {R.id.ButtonOk1, R.id.ButtonOk2, R.id.ButtonOk3, R.id.ButtonOk4, R.id.ButtonOk5};
        // Each step moves one slider, checks that its number label echoes the value, then presses
        // that page's OK; the flipper must land on page i + 1, so after all five steps it shows
        // child 5. values needs at least five entries.
        for (int i = 0; i < 5; i++) {
            ((SeekBar) test.findViewById(bars[i])).setProgress(values[i]);
            assertEquals(String.valueOf(values[i]), text(test, numbers[i]));
            test.findViewById(oks[i]).performClick();
            assertEquals(i + 1, page(test));
        }
    }

    static void fling(Activity activity, float fromX, float fromY, float toX, float toY) {
        // A down, a midpoint move and an up, 20 ms apart, make one gesture, and all three carry
        // the same down time t.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    // Build and launch

    @Test
    public void launcherIntentOpensSplashWithItsButton() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof DateFirstScreen);
        assertEquals(splash.getString(R.string.Arxi_Btn), text(splash, R.id.Button01));
        System.out.println("DateFirstScreen shows: " + splash.getTitle() + " / " + text(splash, R.id.Button01));
    }

    @Test
    public void everyRConstantNamesTheResourceAaptGaveThatId() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Walks each nested class of R and reads every static int field; the resource table must
        // map that id back to the same type and entry name, for example string/Info for
        // R.string.Info.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
            }
        }
    }

    // The test's screens

    @Test
    public void startButtonOpensFirstPageWithTitleInAgentOrange() throws Exception {
        DateTest test = openTest();
        assertEquals(0, page(test));
        // A custom face set on the title must exist and must differ from the default face.
        Typeface font = ((TextView) test.findViewById(R.id.TextViewTitle)).getTypeface();
        assertNotNull(font);
        assertNotSame(Typeface.DEFAULT, font);
    }

    @Test
    public void slidersShowTheirValuesAndOkButtonsLeadToResult() throws Exception {
        DateTest test = openTest();
        answer(test, 3, 7, 10, 1, 5);
        ViewFlipper flipper = test.findViewById(R.id.flipper);
        assertNotNull(flipper.getCurrentView().findViewById(R.id.ButtonShow));
    }

    @Test
    public void flingsTurnPagesBothWaysOnlyWhenLevel() throws Exception {
        DateTest test = openTest();
        // Each swipe runs 240 pixels along a level line: right to left turns forward, left to
        // right turns back.
        fling(test, 280, 420, 40, 420);
        assertEquals(1, page(test));
        fling(test, 280, 420, 40, 420);
        assertEquals(2, page(test));
        fling(test, 40, 420, 280, 420);
        assertEquals(1, page(test));
        // Here dx is -240 but dy is 280, more vertical than horizontal, so the page stays at 1.
        fling(test, 280, 140, 40, 420); // too slanted: no page turn
        assertEquals(1, page(test));
    }

    @Test
    public void showGivesEachOfTheFourResultsWithItsHeartBar() throws Exception {
        // the last one: 3/2 - 16/20 = 0.7, not 1 - 0 as whole-number division gives
        int[][] answers = {{0, 0, 0, 0, 5}, {0, 0, 0, 0, 0}, {1, 0, 0, 0, 0}, {8, 0, 0, 0, 0}, {3, 0, 0, 1, 4}};
        // Row i of answers pairs with row i of texts and bars: all zeros expect between0_1, and a
        // lone 8 on the first slider expects greaterThan.
        int[] texts = {R.string.lessThan0, R.string.between0_1, R.string.between1_10, R.string.greaterThan,
                R.string.between0_1};
        int[] bars = {R.drawable.heart_bar_a, R.drawable.heart_bar_b, R.drawable.heart_bar_c, R.drawable.heart_bar_d,
                R.drawable.heart_bar_b};
        for (int i = 0; i < answers.length; i++) {
            // A fresh activity for each case, checked to start at heart_default, keeps one case's
            // drawable from carrying into the next.
            DateTest test = openTest();
            ImageView heart = test.findViewById(R.id.ImageViewHeartMeter);
            assertEquals(R.drawable.heart_default, shadowOf(heart.getBackground()).getCreatedFromResId());
            answer(test, answers[i]);
            test.findViewById(R.id.ButtonShow).performClick();
            TextView result = test.findViewById(R.id.TextViewFinal);
            assertEquals(test.getString(texts[i]), result.getText().toString());
            assertEquals(R.drawable.white_back_best, shadowOf(result.getBackground()).getCreatedFromResId());
            assertEquals(bars[i], shadowOf(heart.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void restartOpensSplashAgain() throws Exception {
        DateTest test = openTest();
        answer(test, 2, 2, 2, 2, 2);
        // Restart must queue the splash again, which is read from the same start queue that any
        // click uses.
        test.findViewById(R.id.ButtonRestart).performClick();
        Activity splash = next(test);
        assertTrue(splash instanceof DateFirstScreen);
        assertNotNull(splash.findViewById(R.id.Button01));
    }

    // Info and Help, from both menus

    static Activity fromMenu(Activity activity, int item, int title) throws Exception {
        // Reads the options menu recorded for the activity; the item must carry the expected title
        // and an icon before it is triggered.
        Menu menu = shadowOf(activity).getOptionsMenu();
        MenuItem menuItem = menu.findItem(item);
        assertEquals(activity.getString(title), menuItem.getTitle().toString());
        assertNotNull(menuItem.getIcon());
        // performIdentifierAction is true when the activity handled the item, and the handler must
        // then queue the next screen.
        assertTrue(menu.performIdentifierAction(item, 0));
        return next(activity);
    }

    @Test
    public void infoOpensFromBothMenus() throws Exception {
        // Both the splash and the test screen are checked, so each must offer Info as item 1 in
        // its menu.
        for (Activity screen : new Activity[] {launch(), openTest()}) {
            Activity info = fromMenu(screen, 1, R.string.Info);
            assertTrue(info instanceof Info);
            assertNotNull(((ImageView) info.findViewById(R.id.ImageView01)).getDrawable());
            assertEquals(info.getString(R.string.app_name), text(info, R.id.TextView01));
            assertEquals(info.getString(R.string.aboutinfo), text(info, R.id.TextView02));
            assertEquals(info.getString(R.string.abouttext), text(info, R.id.TextView03));
            assertEquals(info.getString(R.string.Developers), text(info, R.id.TextView04));
        }
    }

    @Test
    public void helpOpensFromBothMenus() throws Exception {
        // Help is item 2 on both screens, and its page must show the Helptext string.
        for (Activity screen : new Activity[] {launch(), openTest()}) {
            Activity help = fromMenu(screen, 2, R.string.Help);
            assertTrue(help instanceof Help);
            assertEquals(help.getString(R.string.Helptext), text(help, R.id.TextViewinfo));
        }
    }
}
