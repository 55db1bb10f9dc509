package cls.jackalapps.a3dsounds;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 0: the launcher's entries are the three list screens, and each opens with its list. */
@RunWith(RobolectricTestRunner.class)
public class PokretanjeTest {

    @Test
    public void pokretacOtvaraTriListe() throws Exception {
        Intent pokretac = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> ekrani = new ArrayList<>();
        for (ResolveInfo unos : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(pokretac, 0)) {
            Activity ekran = Robolectric.buildActivity(Class.forName(unos.activityInfo.name).asSubclass(Activity.class),
                    new Intent(pokretac).setClassName(unos.activityInfo.packageName, unos.activityInfo.name)).setup().get();
            ListView lista = Pokretanje.pronadjiListu(ekran);
            ekrani.add(ekran.getClass().getSimpleName() + " " + lista.getAdapter().getCount());
        }
        assertEquals(Arrays.asList("Clista 18", "Dlista 10", "Elista 10"), ekrani);
    }
}
