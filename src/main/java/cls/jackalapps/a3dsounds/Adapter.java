package cls.jackalapps.a3dsounds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * Row i of a list shows ikonice[i] beside naslovi[i], from the layout red_liste.
 */
public class Adapter extends ArrayAdapter<String> {

    private final int[] ikonice;

    public Adapter(Context context, int[] ikonice, String[] naslovi) {
        super(context, R.layout.red_liste, R.id.naslov, naslovi);
        this.ikonice = ikonice;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View red = super.getView(position, convertView, parent);   // naslov
        ((ImageView) red.findViewById(R.id.ikonica)).setImageResource(ikonice[position]);
        return red;
    }
}
