package cls.jackalapps.a3dsounds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** From a long press in a list, each button makes that sound the phone's default of its kind. */
@RunWith(RobolectricTestRunner.class)
public class PodesavanjaTest {

    private Activity podesavanja;
    private ShadowContentResolver resolver;

    @Before
    public void otvoriIzListe() {
        Activity lista = Robolectric.buildActivity(Dlista.class).setup().get();
        ListView lv = lista.findViewById(R.id.lvListaD);
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 2, 2);
        podesavanja = Robolectric.buildActivity(Podesavanja.class, shadowOf(lista).getNextStartedActivity()).setup().get();
        resolver = shadowOf(podesavanja.getContentResolver());
    }

    @Test
    public void dugmadPostavljajuZvukSvakeVrste() throws Exception {
        ByteArrayOutputStream zvuk = new ByteArrayOutputStream();
        try (InputStream ulaz = podesavanja.getResources().openRawResource(R.raw.d03)) {
            for (int b; (b = ulaz.read()) >= 0; ) {
                zvuk.write(b);
            }
        }
        Object[][] vrste = {
                {R.string.melodija, RingtoneManager.TYPE_RINGTONE, MediaStore.Audio.Media.IS_RINGTONE, Environment.DIRECTORY_RINGTONES},
                {R.string.obavestenje, RingtoneManager.TYPE_NOTIFICATION, MediaStore.Audio.Media.IS_NOTIFICATION, Environment.DIRECTORY_NOTIFICATIONS},
                {R.string.alarm, RingtoneManager.TYPE_ALARM, MediaStore.Audio.Media.IS_ALARM, Environment.DIRECTORY_ALARMS}};
        for (int k = 0; k < vrste.length; k++) {
            Uri kopija = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, k + 1);
            ByteArrayOutputStream upisano = new ByteArrayOutputStream();
            resolver.registerOutputStream(kopija, upisano);

            ListeTest.dugme(podesavanja, (Integer) vrste[k][0]).performClick();

            ContentValues vrednosti = resolver.getInsertStatements().get(k).getContentValues();
            assertEquals("d03", vrednosti.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            assertEquals("audio/ogg", vrednosti.getAsString(MediaStore.MediaColumns.MIME_TYPE));
            assertEquals(vrste[k][3], vrednosti.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            assertTrue(vrednosti.getAsBoolean((String) vrste[k][2]));
            assertArrayEquals(zvuk.toByteArray(), upisano.toByteArray());
            assertEquals(kopija, RingtoneManager.getActualDefaultRingtoneUri(podesavanja, (Integer) vrste[k][1]));
        }
    }

    @Test
    public void bezDozvoleOtvaraSistemskaPodesavanja() {
        shadowOf((AppOpsManager) podesavanja.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), podesavanja.getPackageName(), AppOpsManager.MODE_ERRORED);
        ListeTest.dugme(podesavanja, R.string.alarm).performClick();
        Intent namera = shadowOf(podesavanja).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, namera.getAction());
        assertEquals("package:" + podesavanja.getPackageName(), namera.getDataString());
        assertTrue(resolver.getInsertStatements().isEmpty());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(podesavanja, RingtoneManager.TYPE_ALARM));
    }
}
