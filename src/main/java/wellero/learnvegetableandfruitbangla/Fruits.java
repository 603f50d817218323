/*
 * Runs a picture flashcard screen for fruits, where one position indexes four parallel tables: the
 * English names, the Bengali names, the picture ids and the audio clip ids. onCreate shows and
 * plays entry 0 and starts the text to speech engine, whose onInit callback later enables the
 * buttons. Each Next or Prev click moves the shared position with wraparound, redraws the picture
 * and both labels, speaks the English name aloud and plays that entry's clip through a new
 * MediaPlayer. The Spell button replays the current clip, and both back and the reset menu item
 * clear the stack and reopen MainActivity.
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

public class Fruits extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    /**
     * Holds the one player for the current clip; each play releases the previous player before
     * replacing it, and onDestroy releases the last one.
     */
    private MediaPlayer mp;
    public ImageView imageview;
    public ImageButton Spell, Prev, Next;
    public String Spellingstring, soundstring;
    public TextView tvshowEng, tvshowBng,tvshowSpell;
    public Animation animneutral, animletter;
    /**
     * The tables declared here and for Bengali, pictures and sounds are all read at the same
     * index, so they must stay the same length, 35 each, and in the same order; the wraparound
     * uses IconsEng.length for all of them.
     */
    public String[] WordArrayEng = {"APPLE", "BANANA", "BLACK BERRY", "CHERRY", "COCONUT", "CUSTARD APPLE", "DATES","DRAGON FRUIT","FEIJOA","GRAPES",
            "GUAVA","HOG PLUM","JACK FRUIT","KIWI","LEMON","LYCHEE","MANGO","MELON","OLIVE","ORANGE","PALM","PAPAYA","PEAR","PINEAPPLE","PLUM",
            "POMEGRANATE","PLUM","ROSE BERRY","ROSE APPLE","STRAWBERRY","STAR FRUIT","TAMARIND","WATER CHEST NUT","WATER MELON","WOOD APPLE"};
    /**
     * Bengali labels shown in tvshowBng at the same index as the English word; some entries are
     * written as Unicode escapes.
     */
    public String[] WordArrayBng = {"আপেল", "কলা", "কালোজাম", "লালজাম", "নারিকেল", "আতা", "খেজুর", "ড্রাগন ফল", "\u09ab\u09c7\u099c\u09df\u09be \u09ab\u09b2", "আঙুর", "\u09aa\u09c7\u09df\u09be\u09b0\u09be", "\u0986\u09ae\u09dc\u09be", "কাঁঠাল",
            "কিউই ", "লেবু", "লিচু", "আম", "ফুটি", "জলপাই", "কমলালেবু", "তাল","পেঁপে", "নাশপাতি", "আনারস", "আলুবখরা", "বেদানা", "কূল", "গোলাপজাম","জামরুল","স্টবেরী",
            "কামরাঙ্গা", "তেঁতুল", "পানিফল", "তরমুজ", "বেল"};

    /**
     * counterEng is the current position, and on Next and Prev counterSound is recomputed from it,
     * so picture, label and clip name the same entry after a click.
     */
    public int counterEng = 0, counterAcapture = 0, counterBng = 0, counterBcapture = 0, counterSpell = 0, counterSound = 0;

    Context context = this;
    private static final Integer[] IconsEng = {
            R.drawable.apple, R.drawable.banana,R.drawable.berry,R.drawable.cherry,R.drawable.coconut,R.drawable.custardapple
            ,R.drawable.dates,R.drawable.dragonfruit,R.drawable.feijoa,R.drawable.grapes
            ,R.drawable.guava,R.drawable.hogplum,R.drawable.jackfruit,R.drawable.kiwi
            ,R.drawable.lemon,R.drawable.lichi,R.drawable.mango,R.drawable.melon,R.drawable.olive
            ,R.drawable.orange,R.drawable.palm,R.drawable.papaya,R.drawable.pear
            ,R.drawable.pineapple,R.drawable.plum1,R.drawable.pomegranate,R.drawable.plum,R.drawable.roseberry
            ,R.drawable.roseapple,R.drawable.strawberry,R.drawable.starfruit,R.drawable.tamarind,R.drawable.waterchestnut,
            R.drawable.watermelon,R.drawable.woodapple
    };
    private static final Integer[] IconsSound = {
            R.raw.apple, R.raw.banana,R.raw.blackberry,R.raw.cherry,R.raw.coconut,R.raw.custardapple
            ,R.raw.dates,R.raw.dragonfruit,R.raw.fejua,R.raw.grapes
            ,R.raw.guava,R.raw.hog,R.raw.jackfruit,R.raw.kiwi
            ,R.raw.lemon,R.raw.lichi,R.raw.mango,R.raw.melon,R.raw.olive
            ,R.raw.orange,R.raw.palm,R.raw.papaya,R.raw.pear
            ,R.raw.pineapple,R.raw.pluma,R.raw.pomegranate,R.raw.plumk,R.raw.roseberry
            ,R.raw.roseapple,R.raw.strabery,R.raw.starfruit,R.raw.tamarind,R.raw.waterchset,
            R.raw.watermelon,R.raw.woodapple
    };

    TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fruits);

        // Engine setup is asynchronous, and this activity is the listener, so onInit runs once the
        // engine is ready and only then sets the language.
        textToSpeech = new TextToSpeech(Fruits.this, this);

        {
            // mp is still null on a fresh creation, so the first clip, IconsSound[0] because
            // counterSound starts at 0, plays as soon as the screen opens.
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, IconsSound[counterSound]);
            mp.start();
        }

        Spell = findViewById(R.id.spell);
        Prev = findViewById(R.id.backword);
        Next = findViewById(R.id.forward);

        imageview = findViewById(R.id.imageView);

        Prev.setOnClickListener(this);
        Next.setOnClickListener(this);
        Spell.setOnClickListener(this);

        animletter = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animneutral = AnimationUtils.loadAnimation(this, R.anim.neutral);

        // Prev starts disabled at the first entry; onInit enables it when the engine starts
        // successfully, after which Prev wraps from the first entry to the last.
        Prev.setEnabled(false);
        Next.setEnabled(true);

        Prev.setOnClickListener(this);
        Next.setOnClickListener(this);

        animletter = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animneutral = AnimationUtils.loadAnimation(this, R.anim.neutral);

        Prev.setEnabled(false);
        Next.setEnabled(true);

        tvshowEng = findViewById(R.id.textViewEng);
        tvshowBng = findViewById(R.id.textViewBang);
        tvshowSpell = findViewById(R.id.SpellEng);

        tvshowEng.setText("");
        tvshowBng.setText("");

        // Index 0 matches the starting counters, so the labels, picture and clip all show the
        // first fruit.
        tvshowBng.setText(WordArrayBng[0]);
        tvshowEng.setText(WordArrayEng[0]);

        imageview.setImageResource(IconsEng[0]);

        Animation animationRotateCenter = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        imageview.startAnimation(animationRotateCenter);

    }

    @Override
    public void onClick(View v) {
        // Clearing the picture runs on every click, before the branch for the pressed button sets
        // a new one.
        imageview.setImageDrawable(null);
        if (v == Next) {
            counterEng++;
            counterBng++;
            counterSound++;
            // Wraps forward: at the last index, 34, the increment gives 35, and 35 % 35 = 0
            // returns to the first fruit; counterBng and counterSound are then taken from
            // counterEng.
            counterEng = (counterEng) % IconsEng.length;
            counterBng = (counterEng) % IconsEng.length;
            counterSound = (counterEng) % IconsEng.length;
            Prev.setEnabled(true);

            imageview.setImageResource(IconsEng[counterEng]);

            tvshowEng.setText(WordArrayEng[counterEng]);
            tvshowBng.setText(WordArrayBng[counterBng]);
            tvshowSpell.setText("");
            Animation animationRotateCenter = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
            imageview.startAnimation(animationRotateCenter);
            // Speaks the English word read back from the label just set, which is
            // WordArrayEng[counterEng]; QUEUE_FLUSH drops any speech still pending from an earlier
            // click, so rapid clicks don't queue up.
            String speakEng = tvshowEng.getText().toString();
            textToSpeech.speak(speakEng, TextToSpeech.QUEUE_FLUSH, null);

            // Releases the previous player before creating one for the new entry, so only one clip
            // player is held at a time.
            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, IconsSound[counterSound]);
            mp.start();

        }

        if (v == Prev) {
            counterEng--;
            counterBng--;
            counterSound--;
            // Adding the length before the modulus keeps the index non-negative: from 0 the
            // decrement gives -1, and (-1 + 35) % 35 = 34, the last fruit.
            counterEng = (counterEng + IconsEng.length) % IconsEng.length;
            counterBng = (counterBng + IconsEng.length) % IconsEng.length;
            counterSound = (counterEng + IconsEng.length) % IconsEng.length;
            Next.setEnabled(true);

            imageview.setImageResource(IconsEng[counterEng]);

            tvshowEng.setText(WordArrayEng[counterEng]);
            tvshowBng.setText(WordArrayBng[counterBng]);
            tvshowSpell.setText("");

            Animation animationRotateCenter = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
            imageview.startAnimation(animationRotateCenter);
            String speakEng = tvshowEng.getText().toString();
            textToSpeech.speak(speakEng, TextToSpeech.QUEUE_FLUSH, null);

            if (mp != null) {
                mp.release();
            }
            mp = MediaPlayer.create(this, IconsSound[counterSound]);
            mp.start();

        }

        // Spell neither moves the position nor speaks; it restores the picture cleared above and
        // replays the current entry's clip from the start with a new player.
        if (v == Spell) {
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
        // Frees the text to speech engine and the last sound player when the screen goes away.
        textToSpeech.shutdown();  //Release all resources used by the TextToSpeech Object
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        // Implement for initializing TTS
        if (status == TextToSpeech.SUCCESS) {
            // On success the engine speaks UK English and all three buttons are enabled, including
            // Prev, which onCreate left disabled; on failure the buttons keep their onCreate
            // state.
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
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Reset closes this activity and those beneath it in the task through finishAffinity,
            // then starts MainActivity again; returning true marks the item handled, while any
            // other item goes to the superclass.
            case R.id.reset:
                finishAffinity();
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Back behaves like the reset menu item rather than just popping this screen, so it always
        // lands on a new MainActivity.
        finishAffinity();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
