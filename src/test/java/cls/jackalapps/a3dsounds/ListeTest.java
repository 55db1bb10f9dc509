package cls.jackalapps.a3dsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each of the three list screens: opening, tap, long press, volume bar and leaving. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ListeTest {

    @Parameters(name = "{0}")
    public static List<Object[]> ekrani() {
        return Arrays.asList(new Object[][] {
                {Clista.class, "c", 18, R.id.lvListaC, R.id.seekBarC},
                {Dlista.class, "d", 10, R.id.lvListaD, R.id.seekBarD},
                {Elista.class, "e", 10, R.id.lvListaE, R.id.seekBarE}});
    }

    private final Class<? extends Activity> klasa;
    private final String slovo;
    private final int broj;
    private final int listaId;
    private final int trakaId;

    private ActivityController<? extends Activity> kontroler;
    private Activity ekran;
    private ListView lista;
    private AudioManager audio;

    public ListeTest(Class<? extends Activity> klasa, String slovo, int broj, int listaId, int trakaId) {
        this.klasa = klasa;
        this.slovo = slovo;
        this.broj = broj;
        this.listaId = listaId;
        this.trakaId = trakaId;
    }

    @Before
    public void otvori() {
        ShadowMediaPlayer.setMediaInfoProvider(izvor -> new ShadowMediaPlayer.MediaInfo(300, 0));
        audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        otvoriEkran();
    }

    private void otvoriEkran() {
        kontroler = Robolectric.buildActivity(klasa).setup();
        ekran = kontroler.get();
        lista = ekran.findViewById(listaId);
    }

    private String imeResursa(int id) {
        return ekran.getResources().getResourceEntryName(id);
    }

    /** Row i's icon and sound are both named by the list's letter and i + 1, e.g. c01. */
    private String zvukReda(int i) {
        return String.format("%s%02d", slovo, i + 1);
    }

    private MediaPlayer plejer() throws Exception {
        java.lang.reflect.Field polje = klasa.getDeclaredField("mp");
        polje.setAccessible(true);
        return (MediaPlayer) polje.get(ekran);
    }

    private void dodirni(int red) {
        lista.performItemClick(null, red, red);
    }

    static View dugme(Activity ekran, int tekst) {
        ArrayList<View> nadjeni = new ArrayList<>();
        ekran.getWindow().getDecorView().findViewsWithText(nadjeni, ekran.getString(tekst), View.FIND_VIEWS_WITH_TEXT);
        return nadjeni.get(0);
    }

    @Test
    public void otvaraSeSaRedovimaIJacinom() {
        assertEquals(broj, lista.getAdapter().getCount());
        for (int i = 0; i < broj; i++) {
            View red = lista.getAdapter().getView(i, null, lista);
            assertTrue(((TextView) red.findViewById(R.id.naslov)).getText().toString().startsWith((i + 1) + " "));
            ImageView ikonica = red.findViewById(R.id.ikonica);
            assertEquals(zvukReda(i), imeResursa(shadowOf(ikonica.getDrawable()).getCreatedFromResId()));
        }
        SeekBar traka = ekran.findViewById(trakaId);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), traka.getMax());
        assertEquals(4, traka.getProgress());
    }

    @Test
    public void dodirPustaSvojZvukIOslobadjaPrethodni() throws Exception {
        MediaPlayer prethodni = null;
        for (int i = 0; i < broj; i++) {
            dodirni(i);
            MediaPlayer mp = plejer();
            assertEquals(zvukReda(i), imeResursa(shadowOf(mp).getSourceResId()));
            assertTrue(mp.isPlaying());
            if (prethodni != null) {
                assertEquals(State.END, shadowOf(prethodni).getState());
            }
            prethodni = mp;
        }
    }

    @Test
    public void dugPritisakSaljeZvukPodesavanjima() throws Exception {
        // A real long press on the first row opens Podesavanja and plays nothing.
        assertTrue(lista.getChildAt(0).performLongClick());
        assertNull(plejer());
        for (int i = 0; i < broj; i++) {
            if (i > 0) {
                lista.getOnItemLongClickListener().onItemLongClick(lista, null, i, i);
            }
            Intent namera = shadowOf(ekran).getNextStartedActivity();
            assertEquals(Podesavanja.class.getName(), namera.getComponent().getClassName());
            assertEquals(zvukReda(i), imeResursa(namera.getIntExtra("zvukic", 0)));
        }
    }

    @Test
    public void trakaMenjaJacinuMuzike() {
        ((SeekBar) ekran.findViewById(trakaId)).setProgress(9);
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void izlazZaustavljaZvukIZatvaraEkran() throws Exception {
        // The back button while a sound plays.
        dodirni(0);
        MediaPlayer mp = plejer();
        dugme(ekran, R.string.nazad).performClick();
        assertTrue(ekran.isFinishing());
        assertEquals(State.END, shadowOf(mp).getState());
        kontroler.pause().stop().destroy();

        // The back button with nothing playing.
        otvoriEkran();
        dugme(ekran, R.string.nazad).performClick();
        assertTrue(ekran.isFinishing());

        // The system back while a sound plays.
        otvoriEkran();
        dodirni(1);
        mp = plejer();
        ekran.onBackPressed();
        assertTrue(ekran.isFinishing());
        assertEquals(State.END, shadowOf(mp).getState());
        kontroler.pause().stop().destroy();

        // Leaving the screen releases the sound.
        otvoriEkran();
        dodirni(2);
        mp = plejer();
        kontroler.pause();
        assertEquals(State.END, shadowOf(mp).getState());
        assertNull(plejer());
    }
}
