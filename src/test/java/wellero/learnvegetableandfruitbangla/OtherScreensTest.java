/*
 * For both MainActivity2 and MainActivity3, checks that an explicit intent finds a manifest entry
 * and that, after setup, the content frame holds exactly one root view, meaning a layout was set.
 */
package wellero.learnvegetableandfruitbangla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void mainActivity2And3AreRegisteredAndShowTheirLayouts() {
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity2.class, MainActivity3.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
            // resolveActivityInfo gives null when the class has no manifest entry, which would
            // fail here.
            assertNotNull(intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0));
            ViewGroup content = Robolectric.buildActivity(screen, intent).setup().get().findViewById(android.R.id.content);
            assertEquals(1, content.getChildCount());
        }
    }
}
