package cls.jackalapps.a3dsounds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app here as the phone's launcher would: each launcher entry of the manifest, from its
 * launcher intent, printing the screen's title and its rows. It asserts nothing; the README runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Pokretanje {

    @Test
    public void pokreni() throws Exception {
        for (Activity aktivnost : pokreniEkrane()) {
            System.out.println("== " + aktivnost.getTitle() + " (" + aktivnost.getClass().getSimpleName() + ")");
            ListView lista = pronadjiListu(aktivnost);
            for (int i = 0; i < lista.getAdapter().getCount(); i++) {
                View red = lista.getAdapter().getView(i, null, lista);
                int ikonica = shadowOf(((ImageView) red.findViewById(R.id.ikonica)).getDrawable()).getCreatedFromResId();
                System.out.println("  [" + aktivnost.getResources().getResourceEntryName(ikonica) + "] "
                        + ((TextView) red.findViewById(R.id.naslov)).getText());
            }
        }
    }

    /** Each launcher entry of the manifest, started from its launcher intent. */
    static List<Activity> pokreniEkrane() throws Exception {
        Intent pokretac = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<Activity> ekrani = new ArrayList<>();
        for (ResolveInfo unos : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(pokretac, 0)) {
            Class<? extends Activity> ekran = Class.forName(unos.activityInfo.name).asSubclass(Activity.class);
            ekrani.add(Robolectric.buildActivity(ekran,
                    new Intent(pokretac).setClassName(unos.activityInfo.packageName, unos.activityInfo.name)).setup().get());
        }
        return ekrani;
    }

    static ListView pronadjiListu(Activity aktivnost) {
        return aktivnost.getWindow().getDecorView().findViewById(
                aktivnost.getResources().getIdentifier("lvLista" + aktivnost.getClass().getSimpleName().charAt(0),
                        "id", aktivnost.getPackageName()));
    }
}
