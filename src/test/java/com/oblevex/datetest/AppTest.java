package com.oblevex.datetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drives the app from its launcher activity, building each activity that a click starts. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity next(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    static Activity launch() throws Exception {
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.oblevex.datetest"));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
            }
        }
    }
}
