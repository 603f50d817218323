/*
 * Shows vegetables one at a time as a looping flashcard set, with a picture, an English name, a
 * Bengali name and a recorded clip for each. Four arrays hold this data in the same order and are
 * read at a shared index. onCreate shows the first entry and plays its clip. onClick moves the
 * index forward or back with wraparound, refreshes the views, speaks the English name through
 * text-to-speech and plays the clip. The Spell button replays the current clip. One MediaPlayer is
 * held at a time, and leaving through back or the reset menu clears the task and reopens
 * MainActivity.
 */
package wellero.learnvegetableandfruitbangla;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class Vegetable extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    TextToSpeech textToSpeech;
    /**
     * Picture for each entry. Index i here matches index i in IconsSound, WordArrayEng and
     * WordArrayBng. Its length is the modulus for all navigation, so the other arrays need at
     * least as many entries or indexing fails.
     */
    private static final Integer[] IconsEng = {
            R.drawable.artichoke,
            R.drawable.arum,
            R.drawable.avocado,
            R.drawable.asparagus,
            R.drawable.bananagreen,
            R.drawable.beans,
            R.drawable.beet,
            R.drawable.bittergourd,
            R.drawable.bocoli,
            R.drawable.brinjal,
            R.drawable.butternutsquash,
            R.drawable.cabbage,
            R.drawable.carrot,
            R.drawable.cauliflower,
            R.drawable.celery,
            R.drawable.cereal,
            R.drawable.cucumber,
            R.drawable.garlic,
            R.drawable.ginger,
            R.drawable.gourd,
            R.drawable.greenchilli,
            R.drawable.jack,
            R.drawable.ladiesfinger,
            R.drawable.mashroom,
            R.drawable.mint,
            R.drawable.onion,
            R.drawable.pea,
            R.drawable.peppers,
            R.drawable.potato,
            R.drawable.pumpkin,
            R.drawable.radish,
            R.drawable.redchilli,
            R.drawable.snakegourd,
            R.drawable.soyabean,
            R.drawable.spinach,
            R.drawable.sponegourd,
            R.drawable.sweetpotato,
            R.drawable.tomato

    };
    /**
     * Recorded clip for each entry, in the same order as IconsEng, so one counter selects the
     * matching sound.
     */
    private static final Integer[] IconsSound = {
            R.raw.artichoke,
            R.raw.arum,
            R.raw.avocado,
            R.raw.asparagus,
            R.raw.greenbabana,
            R.raw.beans,
            R.raw.beet,
            R.raw.bitterg,
            R.raw.brocoli,
            R.raw.brinjal,
            R.raw.butternuts,
            R.raw.cabbage,
            R.raw.carrot,
            R.raw.cauliflo,
            R.raw.celery,
            R.raw.cereals,
            R.raw.cucumber,
            R.raw.garlic,
            R.raw.ginger,
            R.raw.gourd,
            R.raw.greenchilli,
            R.raw.greenjack,
            R.raw.ladiesf,
            R.raw.mushroom,
            R.raw.mint,
            R.raw.onion,
            R.raw.pea,
            R.raw.peppers,
            R.raw.potato,
            R.raw.pumpkin,
            R.raw.radish,
            R.raw.redchilli,
            R.raw.snakegourd,
            R.raw.soyabean,
            R.raw.spnich,
            R.raw.sponegourd,
            R.raw.sweetpota,
            R.raw.tomato
    };



    public ImageButton Spell;
    public ImageButton Prev;
    public ImageButton Next;
    public ImageView imageview;
    public Animation animneutral;
    public Animation animletter;
    public String soundstring;
    public String Spellingstring;
    public TextView tvshowEng;
    public TextView tvshowBng;
    public TextView tvshowSpell;
    Context context = this;
    /**
     * English names, shown in tvshowEng. The text that Next and Prev pass to text-to-speech is
     * read back from that view.
     */
    public String[] WordArrayEng = new String[]{"ARTICHOKE", "ARUM", "AVOCADO", "ASPARAGUS", "GREEN BANANA", "BEANS", "BEET",
            "BITTER GOURD", "BROCCOLI", "BRINJAL", "BUTTER NUT SQUASH", "CABBAGE","CARROT","CAULIFLOWER","CELERY","CEREALS",
            "CUCUMBER","GARLIC","GINGER","GOURD","GREEN CHILLI","GREEN JACKFRUIT","LADIES FINGER","MUSH-ROOM",
            "MINT","ONION","PEA","PEPPERS","POTATO","PUMPKIN","RADISH","RED CHILLI","SNAKE GOURD","SOYABEAN",
            "SPINACH","SPONE GOURD","SWEET POTATO","TOMATO"
    };
    /**
     * Bengali names, shown in tvshowBng, in the same order as the pictures.
     */
    public String[] WordArrayBng = new String[]{"\u09b9\u09be\u09a4\u09bf \u099a\u09cb\u0995", "\u0995\u099a\u09c1",
            "\u09a8\u09be\u09b8\u09aa\u09be\u09a4\u09bf\u09b0 \u09ae\u09a4\u09cb \u09ab\u09b2",
            "\u09b8\u09ac\u099c\u09c0 \u09ac\u09bf\u09b6\u09c7\u09b7", "\u0995\u09be\u0981\u099a\u0995\u09b2\u09be",
            "\u09b6\u09c0\u09ae", "\u09ac\u09c0\u099f", "\u0989\u099a\u09cd\u099b\u09c7",
            "\u09b8\u09ac\u09c1\u099c \u09ab\u09c1\u09b2\u0995\u09aa\u09bf", "\u09ac\u09c7\u0997\u09c1\u09a8",
            "\u0995\u09c1\u09ae\u09dc\u09be \u09ac\u09bf\u09b6\u09c7\u09b7",
            "\u09ac\u09be\u0981\u09a7\u09be\u0995\u09aa\u09bf", "\u0997\u09be\u099c\u09b0",
            "\u09ab\u09c1\u09b2\u0995\u09aa\u09bf", "\u09a7\u09a8\u09c7\u09aa\u09be\u09a4\u09be ",
            "\u0996\u09be\u09a6\u09cd\u09af \u09b6\u09b8\u09cd\u09af", "\u09b6\u09b8\u09be", "\u09b0\u09b8\u09c2\u09a8",
            "\u0986\u09a6\u09be", "\u09b2\u09be\u098a", "\u0995\u09be\u0981\u099a\u09be \u09b2\u0999\u09cd\u0995\u09be",
            "\u098f\u0981\u099a\u09cb\u09dc", "\u09a2\u09c7\u0981\u09dc\u09b6",
            "\u09ac\u09cd\u09af\u09be\u0999\u09df\u09c7\u09b0 \u099b\u09be\u09a4\u09be",
            "\u09aa\u09c1\u09a6\u09bf\u09a8\u09be", "\u09aa\u09c7\u0981\u09df\u09be\u099c",
            "\u09ae\u099f\u09b0 \u09b6\u09c1\u0981\u099f\u09c0",
            "\u0995\u09cd\u09af\u09be\u09aa\u09b8\u09bf\u0995\u09be\u09ae", "\u0986\u09b2\u09c1",
            "\u0995\u09c1\u09ae\u09dc\u09be", "\u09ae\u09c1\u09b2\u09be",
            "\u09b2\u09be\u09b2 \u09b2\u0999\u09cd\u0995\u09be", "\u099a\u09bf\u099a\u09bf\u0999\u09cd\u0997\u09be",
            "\u09b8\u09df\u09be\u09ac\u09bf\u09a8", "\u09aa\u09be\u09b2\u0982 \u09b6\u09be\u0995",
            "\u099d\u09bf\u0999\u09c7", "\u09b0\u09be\u0999\u09be \u0986\u09b2\u09c1", "\u099f\u09ae\u09c7\u099f\u09cb"

    };

    /**
     * Index of the shown entry. After each navigation step, counterBng and counterSound are
     * recomputed from it, so the three stay equal.
     */
    public int counterEng = 0;
    public int counterAcapture = 0;

    public int counterBng = 0;
    public int counterSound = 0;
    public int counterSpell = 0;
    public int mycheck = 0;
    /**
     * The only player object. Each new clip releases the previous player before creating its
     * replacement, so at most one player holds native resources.
     */
    private MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vegetable);
        // The engine binds asynchronously and reports readiness later through onInit on this
        // activity.
        textToSpeech = new TextToSpeech(this, this);
        // On a fresh instance mp is still null here, so nothing is released before the first clip.
        if (mp != null) {
            mp.release();
        }
        // Plays the clip for entry 0 as soon as the screen opens, matching the picture and names
        // set below.
        mp = MediaPlayer.create(this, IconsSound[counterSound]);
        mp.start();

        Spell = findViewById(R.id.spell);
        Prev = findViewById(R.id.backword);
        Next = findViewById(R.id.forward);
        imageview = findViewById(R.id.imageView);

        Prev.setOnClickListener(this);
        Next.setOnClickListener(this);
        Spell.setOnClickListener(this);

        animletter = AnimationUtils.loadAnimation(this,
                R.anim.fade_in);

        animneutral = AnimationUtils.loadAnimation(this,
                R.anim.neutral);
        // Prev starts disabled on the first entry, but onInit enables all three buttons once the
        // speech engine starts successfully.
        Prev.setEnabled(false);
        Spell.setEnabled(true);
        Next.setEnabled(true);

        tvshowEng = findViewById(R.id.textViewEng);
        tvshowBng = findViewById(R.id.textViewBang);
        tvshowSpell = findViewById(R.id.SpellEng);
        tvshowEng.setText("");
        tvshowBng.setText("");
        // Overwrites the empty text set just above with the first entry's names.
        tvshowBng.setText(WordArrayBng[0]);
        tvshowEng.setText(WordArrayEng[0]);
        imageview.setImageResource(IconsEng[0]);
        Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);

        // start the animation
        imageview.startAnimation(animRotate);
    }

    @Override
    public void onClick(View view) {
        // Clears the old picture before any branch runs. The Next, Prev and Spell branches each
        // set a new picture afterwards.
        imageview.setImageDrawable(null);
        if (view == Next) {
            counterEng += 1;
            counterBng += 1;
            counterSound += 1;
            // Wraps past the end. For example, with 38 pictures, pressing Next on index 37 gives
            // 38 % 38 = 0, the first entry.
            counterEng = counterEng % IconsEng.length;
            // Both counters are taken from the already wrapped counterEng rather than from their
            // own incremented values, which keeps all three indices identical.
            counterBng = counterEng % IconsEng.length;

            counterSound = counterEng % IconsEng.length;
            Prev.setEnabled(true);
            imageview.setImageResource(IconsEng[counterEng]);
            tvshowEng.setText(WordArrayEng[counterEng]);
            tvshowBng.setText(WordArrayBng[counterBng]);
            tvshowSpell.setText("");
            Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);

            // start the animation
            imageview.startAnimation(animRotate);

            // This is the English name just placed in tvshowEng for the new index.
            String toSpeak = tvshowEng.getText().toString();
            // QUEUE_FLUSH drops any utterance still pending, so quick repeated taps speak only the
            // latest name.
            textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            // The old player is released before the new one is created. Without this, each tap
            // would leave another player allocated.
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, IconsSound[counterSound]);
            mp.start();
        }
        if (view == Prev) {
            counterEng -= 1;
            counterBng -= 1;
            counterSound -= 1;
            // Adding the length before the modulus keeps the result non-negative. For example,
            // pressing Prev on index 0 gives -1 + 38 = 37, and 37 % 38 = 37, the last entry.
            counterEng = (counterEng + IconsEng.length) % IconsEng.length;
            counterBng = (counterBng + IconsEng.length) % IconsEng.length;
            // The sound index follows counterEng, like counterBng does through its own wrapped
            // value.
            counterSound = (counterEng + IconsEng.length) % IconsEng.length;
            Next.setEnabled(true);
            imageview.setImageResource(IconsEng[counterEng]);
            tvshowEng.setText(WordArrayEng[counterEng]);
            tvshowBng.setText(WordArrayBng[counterBng]);
            tvshowSpell.setText("");
            Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);

            // start the animation
            imageview.startAnimation(animRotate);

            String toSpeak = tvshowEng.getText().toString();
            textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, IconsSound[counterSound]);
            mp.start();
        }
        // Spell leaves the index unchanged. It restores the picture cleared at the top and plays
        // the current clip from the start with a fresh player. It does not use text-to-speech.
        if (view == Spell) {
            imageview.setImageResource(IconsEng[counterEng]);
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, IconsSound[counterSound]);
            mp.start();
        }
    }

    @Override
    public void onDestroy() {
        // The speech engine is bound in onCreate and released here, and so is the last player mp.
        textToSpeech.shutdown();
        if (mp != null) {
            mp.release();
        }
        // Both resources are freed before the superclass teardown runs.
        super.onDestroy();
    }


    @Override
    public void onInit(int status) {
        // Only a successful start sets UK English and enables the buttons. On failure the language
        // stays unset and the buttons keep the state they were given in onCreate.
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.UK);
            Spell.setEnabled(true);
            Prev.setEnabled(true);
            Next.setEnabled(true);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The reset item restarts the app at MainActivity instead of letting the superclass handle
        // it.
        if (id == R.id.reset) {
            // finishAffinity closes this activity and the activities below it in the task that
            // share its affinity. The flags then ask for MainActivity to start in a cleared task.
            finishAffinity();
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back does the same as the reset menu item instead of simply returning to the previous
        // screen.
        finishAffinity();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
