/*
 * Robolectric tests for the start screen. Each test opens it through launch(), then checks one
 * path: the two image buttons start the fruit and vegetable screens, and back raises an exit
 * confirmation whose negative button closes the dialog and leaves the activity running.
 */
package wellero.learnvegetableandfruitbangla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Goes through the launcher intent rather than the class, so the test fails if the package's
     * launch entry resolves to any other activity. setup() runs create, start and resume, so views
     * can be found straight away.
     */
    private MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void buttonsOpenFruitAndVegetableScreens() {
        MainActivity activity = launch();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // the intent that click produced.
        activity.findViewById(R.id.imageButton1).performClick();
        assertEquals(Fruits.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.imageButton2).performClick();
        assertEquals(Vegetable.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksToExitAndCancelKeepsTheStartScreen() {
        MainActivity activity = launch();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.exit_confirm), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(R.string.confirm_yes),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // Yes is never pressed here: it ends the process with System.exit(1).
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs queued main-thread work so the dismissal has taken effect before isShowing is read.
        shadowMainLooper().idle();
        assertFalse(dialog.isShowing());
        // A cancelled exit must not finish the start screen.
        assertFalse(activity.isFinishing());
    }
}
