/*
 * Shows a list of 18 sounds, each row built by Adapter from the drawable and title at the same
 * index, plus a seek bar for the music stream volume and a banner ad. A tap turns the row position
 * into a key "slucajN", and pustiZvuk plays raw resource cNN through the single shared MediaPlayer
 * mp, releasing whatever mp held first, so one tap's sound replaces the last. A long press instead
 * sends that row's raw resource id to Podesavanja under the extra "zvukic". onPause and
 * onBackPressed release mp when leaving, nazadC only when it is playing, and onPause also sets mp
 * to null so the next tap starts fresh.
 */
package cls.jackalapps.a3dsounds;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Clista extends AppCompatActivity {

    ListView lvC;
    private SeekBar volumeSeekbar = null;
    private AudioManager audioManager = null;


    /**
     * Row icons; index i pairs with naslovi_ikonaC[i] and with raw resource c(i+1) in both
     * listeners and in pustiZvuk, so all four must keep the same order and length (18).
     */
    int[] ikoniceC = {R.drawable.c01,R.drawable.c02,R.drawable.c03,R.drawable.c04,R.drawable.c05,R.drawable.c06,R.drawable.c07,
            R.drawable.c08,R.drawable.c09,R.drawable.c10,R.drawable.c11,R.drawable.c12,R.drawable.c13,R.drawable.c14,
            R.drawable.c15,R.drawable.c16,R.drawable.c17,R.drawable.c18};
    /**
     * Row titles, parallel to ikoniceC: position 0 shows "1 FUTURISTIC" and plays c01.
     */
    String[] naslovi_ikonaC = {"1 FUTURISTIC","2 FUTURISTIC","3 FUTURISTIC","4 FUTURISTIC","5 FUTURISTIC",
            "6 FUTURISTIC","7 FUTURISTIC","8 FUTURISTIC","9 FUTURISTIC","10 FUTURISTIC",
            "11 FUTURISTIC","12 FUTURISTIC","13 FUTURISTIC","14 FUTURISTIC","15 FUTURISTIC","16 FUTURISTIC","17 FUTURISTIC","18 FUTURISTIC"};

    /**
     * The one player shared by taps and by the exit paths; null means nothing is held, either
     * before the first tap or after onPause.
     */
    MediaPlayer mp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clista);

        // Runs first; any failure inside it is caught there, so the ad and the list below are
        // still set up.
        inicijalizuj_kontrole_zvuka();

        AdView mAdView = findViewById(R.id.adViewC);    // reklama
        // Default request with no extra options; loadAd fetches the banner into adViewC in the
        // background.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        lvC = findViewById(R.id.lvListaC);
        // The list takes its rows from an Adapter built on the two parallel arrays.
        lvC.setAdapter(new Adapter(this, ikoniceC, naslovi_ikonaC));

        lvC.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i becomes key "slucaj(i+1)": tapping the fifth row gives i = 4, key
                // "slucaj5", and pustiZvuk plays c05. A position outside 0..17 matches no case and
                // nothing plays.
                switch(i){
                    case(0):
                        pustiZvuk("slucaj1");
                        break;
                    case(1):
                        pustiZvuk("slucaj2");
                        break;
                    case(2):
                        pustiZvuk("slucaj3");
                        break;
                    case(3):
                        pustiZvuk("slucaj4");
                        break;
                    case(4):
                        pustiZvuk("slucaj5");
                        break;
                    case(5):
                        pustiZvuk("slucaj6");
                        break;
                    case(6):
                        pustiZvuk("slucaj7");
                        break;
                    case(7):
                        pustiZvuk("slucaj8");
                        break;
                    case(8):
                        pustiZvuk("slucaj9");
                        break;
                    case(9):
                        pustiZvuk("slucaj10");
                        break;
                    case(10):
                        pustiZvuk("slucaj11");
                        break;
                    case(11):
                        pustiZvuk("slucaj12");
                        break;
                    case(12):
                        pustiZvuk("slucaj13");
                        break;
                    case(13):
                        pustiZvuk("slucaj14");
                        break;
                    case(14):
                        pustiZvuk("slucaj15");
                        break;
                    case(15):
                        pustiZvuk("slucaj16");
                        break;
                    case(16):
                        pustiZvuk("slucaj17");
                        break;
                    case(17):
                        pustiZvuk("slucaj18");
                }


            }
        });

        // Long press opens Podesavanja for the pressed sound instead of playing it.
        lvC.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle svezanj = new Bundle();
                // Stays 0 when the position matches no case, so 0 would be sent as the resource
                // id.
                int resurs_zvuka=0;
                switch(i) {
                    case (0):
                        resurs_zvuka = R.raw.c01;
                        break;
                    case (1):
                        resurs_zvuka = R.raw.c02;
                        break;
                    case (2):
                        resurs_zvuka = R.raw.c03;
                        break;
                    case (3):
                        resurs_zvuka = R.raw.c04;
                        break;
                    case (4):
                        resurs_zvuka = R.raw.c05;
                        break;
                    case (5):
                        resurs_zvuka = R.raw.c06;
                        break;
                    case (6):
                        resurs_zvuka = R.raw.c07;
                        break;
                    case (7):
                        resurs_zvuka = R.raw.c08;
                        break;
                    case (8): resurs_zvuka = R.raw.c09;
                        break;
                    case (9): resurs_zvuka = R.raw.c10;
                        break;
                    case(10):
                        resurs_zvuka = R.raw.c11;
                        break;
                    case(11):
                        resurs_zvuka = R.raw.c12;
                        break;
                    case(12):
                        resurs_zvuka = R.raw.c13;
                        break;
                    case(13):
                        resurs_zvuka = R.raw.c14;
                        break;
                    case(14):
                        resurs_zvuka = R.raw.c15;
                        break;
                    case(15):
                        resurs_zvuka = R.raw.c16;
                        break;
                    case(16):
                        resurs_zvuka = R.raw.c17;
                        break;
                    case(17):
                        resurs_zvuka = R.raw.c18;
                }

                // Stored as an int under "zvukic"; the Intent carries this bundle to Podesavanja,
                // so any reader there must use the same key and type.
                svezanj.putInt("zvukic", resurs_zvuka);
                Intent iPodes = new Intent(getApplicationContext(), Podesavanja.class);
                iPodes.putExtras(svezanj);
                startActivity(iPodes);

                // Returning true consumes the long press, so onItemClick does not also fire and
                // start the sound.
                return true;
            }
        });

    }

    @Override
    public void onBackPressed() {   // za izlaz iz liste (pritisak na taster back)
        // The superclass call finishes the activity; the player is then reset and released so its
        // sound stops as the screen closes.
        super.onBackPressed();
        if(mp!=null){
            mp.reset();
            mp.release();
        }
        finish();
    }

    @Override
    protected void onPause() {
        // Runs on every way the activity is paused; setting mp to null makes pustiZvuk skip its
        // own release on the next tap.
        super.onPause();
        if(mp!=null) {
            mp.release();
            mp = null;      // da bi ga garbage collector uzeo
        }
    }

    /**
     * Its (View) signature is the form used for click handlers bound from a layout.
     */
    public void nazadC(View view){ // za rucni povratak dugmetom
        if(mp!=null){
            // Only a player that is still playing is stopped and freed here; an idle one is left
            // for onPause, which runs as finish takes the activity down.
            if(mp.isPlaying()){
                mp.stop();
                mp.reset();
                mp.release();
            }
        }
        finish(); // za zavrsetak aktivnosti
    }

    /**
     * Binds seekBarC to the STREAM_MUSIC volume: the bar's range is the stream's range, and moving
     * the bar sets the volume directly.
     */
    private void inicijalizuj_kontrole_zvuka() // za menjanje jacine zvuka
    {
        try
        {
            volumeSeekbar = findViewById(R.id.seekBarC);  // SeekBar umesto progress bar
            audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
            // Bar positions equal volume steps: a stream maximum of 15 gives positions 0..15, and
            // a current volume of 9 puts the thumb at 9.
            volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)); // max moguca
            volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)); // sadasnja jacina
            // The listener is attached after setProgress, so the initial sync does not call
            // setStreamVolume.
            volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Fires for drags and programmatic changes alike, since fromUser is not
                    // checked; flags 0 asks for no system volume panel or sound.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    // seekbar ce da poziva onog trenutka kada se promeni njegov progres
                }

                // Required by the interface; nothing is done at touch start or end.
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        catch(Exception e){
            // Catching here leaves the activity running with an inactive volume bar if the view or
            // service lookup fails.
            e.printStackTrace(); // greska za debug
        }
    }


    /**
     * Called with the keys built by onItemClick; each "slucajN" loads raw resource cNN.
     */
    public void pustiZvuk (String zvukic) {
        if(mp!=null){
            // Freeing the previous player before replacing mp stops its sound; without this each
            // tap would keep another player alive and sounds would overlap.
            mp.reset();     // prelazak sa jednog zvuka na drugi
            mp.release();
        }

        // The string switch compares with equals; an unknown key creates no new player.
        switch(zvukic){
            case "slucaj1":
                // create returns an already prepared player, so start can follow at once.
                mp=MediaPlayer.create(this, R.raw.c01);
                mp.start();
                break;
            case "slucaj2":
                mp=MediaPlayer.create(this, R.raw.c02);
                mp.start();
                break;
            case "slucaj3":
                mp=MediaPlayer.create(this, R.raw.c03);
                mp.start();
                break;
            case "slucaj4":
                mp=MediaPlayer.create(this, R.raw.c04);
                mp.start();
                break;
            case "slucaj5":
                mp=MediaPlayer.create(this, R.raw.c05);
                mp.start();
                break;
            case "slucaj6":
                mp=MediaPlayer.create(this, R.raw.c06);
                mp.start();
                break;
            case "slucaj7":
                mp=MediaPlayer.create(this, R.raw.c07);
                mp.start();
                break;
            case "slucaj8":
                mp=MediaPlayer.create(this, R.raw.c08);
                mp.start();
                break;
            case "slucaj9":
                mp=MediaPlayer.create(this, R.raw.c09);
                mp.start();
                break;
            case "slucaj10":
                mp=MediaPlayer.create(this, R.raw.c10);
                mp.start();
                break;
            case "slucaj11":
                mp=MediaPlayer.create(this, R.raw.c11);
                mp.start();
                break;
            case "slucaj12":
                mp=MediaPlayer.create(this, R.raw.c12);
                mp.start();
                break;
            case "slucaj13":
                mp=MediaPlayer.create(this, R.raw.c13);
                mp.start();
                break;
            case "slucaj14":
                mp=MediaPlayer.create(this, R.raw.c14);
                mp.start();
                break;
            case "slucaj15":
                mp=MediaPlayer.create(this, R.raw.c15);
                mp.start();
                break;
            case "slucaj16":
                mp=MediaPlayer.create(this, R.raw.c16);
                mp.start();
                break;
            case "slucaj17":
                mp=MediaPlayer.create(this, R.raw.c17);
                mp.start();
                break;
            case "slucaj18":
                mp=MediaPlayer.create(this, R.raw.c18);
                mp.start();
                break;
        }
    }
}
