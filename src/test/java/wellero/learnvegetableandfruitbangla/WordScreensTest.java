/*
 * Robolectric tests for the Fruits and Vegetable word screens. Setup lets MediaPlayer accept any
 * source and stores the newest player shadow in lastPlayer, and assertShows reads that field. Each
 * test fires the last TextToSpeech instance's init callback by hand. It then clicks forward,
 * backword and spell and checks the words, picture, sound and spoken text. It ends by checking
 * that leaving finishes the screen and restarts MainActivity with clear flags.
 */
package wellero.learnvegetableandfruitbangla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

/** The fruit and the vegetable screens: stepping, speech, sound, picture and leaving. */
@RunWith(RobolectricTestRunner.class)
public class WordScreensTest {
    /**
     * Replaced on every MediaPlayer creation. Tests set it to null before a click, so assertShows
     * then throws unless that click created a new player.
     */
    private ShadowMediaPlayer lastPlayer;

    @Before
    public void hostPlaysMedia() {
        // ShadowMediaPlayer needs media info for a data source before it can be prepared and
        // started. An empty MediaInfo for every source lets any sound reach STARTED.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = shadow);
    }

    /**
     * Takes the most recently created TextToSpeech, which is taken to be the one from the screen
     * just built in the same test.
     */
    private static ShadowTextToSpeech speech() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /** Checks both words, the picture and the sound that plays. */
    private void assertShows(Activity activity, String eng, String bng, int picture, int sound) {
        assertEquals(eng, ((TextView) activity.findViewById(R.id.textViewEng)).getText().toString());
        assertEquals(bng, ((TextView) activity.findViewById(R.id.textViewBang)).getText().toString());
        ImageView image = activity.findViewById(R.id.imageView);
        // Compares the resource id the drawable was loaded from, not its pixels.
        assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(sound, lastPlayer.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer.getState());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void assertReturnsToStart(Activity activity) {
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Masking checks that both flags are set while ignoring any other flags on the intent.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void fruitsStepForwardBackWrapSpellAndReset() {
        Fruits fruits = Robolectric.buildActivity(Fruits.class).setup().get();
        assertShows(fruits, "APPLE", fruits.WordArrayBng[0], R.drawable.apple, R.raw.apple);
        // Speech must report ready before stepping. The last test shows that only SUCCESS enables
        // the buttons.
        speech().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        TextView spelled = fruits.findViewById(R.id.SpellEng);

        // Seeded with text so that the clearing done by forward can be observed.
        spelled.setText("A");
        click(fruits, R.id.forward);
        assertShows(fruits, "BANANA", fruits.WordArrayBng[1], R.drawable.banana, R.raw.banana);
        assertEquals("BANANA", speech().getLastSpokenText());
        assertEquals("", spelled.getText().toString());

        // From index 1, two steps back go 1 to 0, then wrap to the last fruit at index 34.
        click(fruits, R.id.backword);
        click(fruits, R.id.backword);
        assertShows(fruits, "WOOD APPLE", fruits.WordArrayBng[34], R.drawable.woodapple, R.raw.woodapple);
        assertEquals("WOOD APPLE", speech().getLastSpokenText());

        // Clearing both the spoken text and the player shows that spell plays the sound and keeps
        // the picture, but speaks nothing through TextToSpeech.
        speech().clearLastSpokenText();
        lastPlayer = null;
        click(fruits, R.id.spell);
        assertShows(fruits, "WOOD APPLE", fruits.WordArrayBng[34], R.drawable.woodapple, R.raw.woodapple);
        assertEquals(null, speech().getLastSpokenText());

        // Runs pending main-thread work so the options menu's reset item view exists before it is
        // looked up.
        shadowMainLooper().idle();
        assertNotNull(fruits.findViewById(R.id.reset));
        shadowOf(fruits).clickMenuItem(R.id.reset);
        assertReturnsToStart(fruits);
    }

    @Test
    public void vegetablesWrapBothWaysSpellAndBack() {
        Vegetable vegetables = Robolectric.buildActivity(Vegetable.class).setup().get();
        assertShows(vegetables, "ARTICHOKE", vegetables.WordArrayBng[0], R.drawable.artichoke, R.raw.artichoke);
        speech().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(vegetables.findViewById(R.id.backword).isEnabled());
        assertEquals(Locale.UK, speech().getCurrentLanguage());

        // Steps 37 times from index 0, checking every Bangla word on the way, and ends at index
        // 37. One more step then wraps back to 0.
        for (int i = 1; i < 38; i++) {
            click(vegetables, R.id.forward);
            assertEquals(vegetables.WordArrayBng[i],
                    ((TextView) vegetables.findViewById(R.id.textViewBang)).getText().toString());
        }
        assertShows(vegetables, "TOMATO", vegetables.WordArrayBng[37], R.drawable.tomato, R.raw.tomato);
        click(vegetables, R.id.forward);
        assertShows(vegetables, "ARTICHOKE", vegetables.WordArrayBng[0], R.drawable.artichoke, R.raw.artichoke);
        assertEquals("ARTICHOKE", speech().getLastSpokenText());

        // Back from the first vegetable wraps to the last, index 37.
        click(vegetables, R.id.backword);
        assertShows(vegetables, "TOMATO", vegetables.WordArrayBng[37], R.drawable.tomato, R.raw.tomato);
        lastPlayer = null;
        click(vegetables, R.id.spell);
        assertShows(vegetables, "TOMATO", vegetables.WordArrayBng[37], R.drawable.tomato, R.raw.tomato);

        // Unlike the start screen, back here leaves at once without a dialog.
        vegetables.onBackPressed();
        assertReturnsToStart(vegetables);
    }

    @Test
    public void speechReadyEnablesTheButtonsAndSetsUkEnglish() {
        Fruits fruits = Robolectric.buildActivity(Fruits.class).setup().get();
        // The buttons start disabled, and an ERROR result from init keeps them that way.
        assertFalse(fruits.findViewById(R.id.backword).isEnabled());
        speech().getOnInitListener().onInit(TextToSpeech.ERROR);
        assertFalse(fruits.findViewById(R.id.backword).isEnabled());
        speech().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(fruits.findViewById(R.id.backword).isEnabled());
        assertEquals(Locale.UK, speech().getCurrentLanguage());
    }
}
