/*
 * Shows a list of ten spooky-themed sounds, each row built by Adapter from the drawable and title
 * at the same index, with a STREAM_MUSIC volume seek bar and a banner ad. A tap maps position i to
 * key "slucaj(i+1)", and pustiZvuk plays raw resource eNN through the shared MediaPlayer mp,
 * releasing the previous one first. A long press sends the row's raw resource id to Podesavanja
 * under "zvukic" instead of playing. onPause and onBackPressed release mp, nazadE only when it is
 * playing, and onPause also sets mp to null.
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

public class Elista extends AppCompatActivity {

    ListView lvE;
    private SeekBar volumeSeekbar = null;
    private AudioManager audioManager = null;


    /**
     * Row icons; index i must match naslovi_ikonaE[i] and raw resource e(i+1) in both listeners
     * and pustiZvuk, ten entries each.
     */
    int[] ikoniceE = {R.drawable.e01,R.drawable.e02,R.drawable.e03,R.drawable.e04,R.drawable.e05,R.drawable.e06,R.drawable.e07,
            R.drawable.e08,R.drawable.e09,R.drawable.e10};
    String[] naslovi_ikonaE = {"1 SPOOKY","2 SCREAM","3 MONSTER","4 SCARY","5 PHONE","6 GHOST","7 ARRIVAL","8 SCREAMS","9 BELL","10 FIGHT"};

    /**
     * Shared by taps and the exit paths; null before the first tap and after onPause.
     */
    MediaPlayer mp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elista);

        // Failures inside are caught there, so the ad and list are still set up.
        inicijalizuj_kontrole_zvuka();

        AdView mAdView = findViewById(R.id.adViewE);    // reklama
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        lvE = findViewById(R.id.lvListaE);
        // The list takes its rows from an Adapter built on the two parallel arrays.
        lvE.setAdapter(new Adapter(this, ikoniceE, naslovi_ikonaE));

        lvE.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // E.g. tapping "6 GHOST" gives i = 5, key "slucaj6", and pustiZvuk plays e06;
                // positions outside 0..9 play nothing.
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
                }


            }
        });
        lvE.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle svezanj = new Bundle();
                // Left at 0 when no case matches, and then sent as the resource id.
                int resurs_zvuka=0;
                switch(i) {
                    case (0):
                        resurs_zvuka = R.raw.e01;
                        break;
                    case (1):
                        resurs_zvuka = R.raw.e02;
                        break;
                    case (2):
                        resurs_zvuka = R.raw.e03;
                        break;
                    case (3):
                        resurs_zvuka = R.raw.e04;
                        break;
                    case (4): resurs_zvuka = R.raw.e05;
                        break;
                    case (5): resurs_zvuka = R.raw.e06;
                        break;
                    case(6):
                        resurs_zvuka = R.raw.e07;
                        break;
                    case(7):
                        resurs_zvuka = R.raw.e08;
                        break;
                    case(8):
                        resurs_zvuka = R.raw.e09;
                        break;
                    case(9):
                        resurs_zvuka = R.raw.e10;
                }

                // Sent as an int under "zvukic"; Podesavanja must read the same key and type.
                svezanj.putInt("zvukic", resurs_zvuka);
                Intent iPodes = new Intent(getApplicationContext(), Podesavanja.class);
                iPodes.putExtras(svezanj);
                startActivity(iPodes);

                // Consuming the long press keeps onItemClick from also playing the sound.
                return true;
            }
        });

    }

    @Override
    public void onBackPressed() {   // za izlaz iz liste (pritisak na taster back)
        // The superclass call finishes the activity, then the player is reset and released so the
        // sound stops.
        super.onBackPressed();
        if(mp!=null){
            mp.reset();
            mp.release();
        }
        finish();
    }

    @Override
    protected void onPause() {
        // Covers any pause of the activity; nulling mp makes pustiZvuk skip its release on the
        // next tap.
        super.onPause();
        if(mp!=null) {
            mp.release();
            mp = null;      // da bi ga garbage collector uzeo
        }
    }

    public void nazadE(View view){ // za rucni povratak dugmetom
        if(mp!=null){
            // A playing sound is stopped and freed here; an idle player is released by onPause as
            // finish takes the activity down.
            if(mp.isPlaying()){
                mp.stop();
                mp.reset();
                mp.release();
            }
        }
        finish(); // za zavrsetak aktivnosti
    }

    /**
     * Ties seekBarE to STREAM_MUSIC: a stream maximum of 15 gives bar positions 0..15, and the
     * thumb starts at the current volume.
     */
    private void inicijalizuj_kontrole_zvuka() // za menjanje jacine zvuka
    {
        try
        {
            volumeSeekbar = findViewById(R.id.seekBarE);  // SeekBar umesto progress bar
            audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
            volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)); // max moguca
            volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)); // sadasnja jacina
            // Attached after setProgress, so showing the current volume does not write it back.
            volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser is not checked, so any progress change sets the volume; flags 0
                    // requests no system volume panel.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    // seekbar ce da poziva onog trenutka kada se promeni njegov progres
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        catch(Exception e){
            // A failed view or service lookup leaves the activity running without a working volume
            // bar.
            e.printStackTrace(); // greska za debug
        }
    }


    /**
     * Takes the keys built by onItemClick; each "slucajN" loads raw resource eNN.
     */
    public void pustiZvuk (String zvukic) {
        if(mp!=null){
            // Freeing the previous player first keeps two sounds from overlapping and old players
            // from piling up.
            mp.reset();     // prelazak sa jednog zvuka na drugi
            mp.release();
        }

        // An unmatched key creates no new player.
        switch(zvukic){
            case "slucaj1":
                mp=MediaPlayer.create(this, R.raw.e01);
                mp.start();
                break;
            case "slucaj2":
                mp=MediaPlayer.create(this, R.raw.e02);
                mp.start();
                break;
            case "slucaj3":
                mp=MediaPlayer.create(this, R.raw.e03);
                mp.start();
                break;
            case "slucaj4":
                mp=MediaPlayer.create(this, R.raw.e04);
                mp.start();
                break;
            case "slucaj5":
                mp=MediaPlayer.create(this, R.raw.e05);
                mp.start();
                break;
            case "slucaj6":
                mp=MediaPlayer.create(this, R.raw.e06);
                mp.start();
                break;
            case "slucaj7":
                mp=MediaPlayer.create(this, R.raw.e07);
                mp.start();
                break;
            case "slucaj8":
                mp=MediaPlayer.create(this, R.raw.e08);
                mp.start();
                break;
            case "slucaj9":
                mp=MediaPlayer.create(this, R.raw.e09);
                mp.start();
                break;
            case "slucaj10":
                mp=MediaPlayer.create(this, R.raw.e10);
                mp.start();
                break;
        }
    }
}
