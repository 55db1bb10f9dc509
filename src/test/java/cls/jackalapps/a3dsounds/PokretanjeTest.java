package cls.jackalapps.a3dsounds;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The launcher's entries are the three list screens, and each opens with its list. */
@RunWith(RobolectricTestRunner.class)
public class PokretanjeTest {

    @Test
    public void pokretacOtvaraTriListe() throws Exception {
        List<String> ekrani = new ArrayList<>();
        for (Activity ekran : Pokretanje.pokreniEkrane()) {
            ekrani.add(ekran.getClass().getSimpleName() + " " + Pokretanje.pronadjiListu(ekran).getAdapter().getCount());
        }
        assertEquals(Arrays.asList("Clista 18", "Dlista 10", "Elista 10"), ekrani);
    }
}
