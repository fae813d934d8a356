/*
 * Binds the list of Informacion topics to rows that show an icon and a name in the chosen
 * language, and routes a tap to the next screen. getView reuses rows through a ViewHolder kept in
 * the view tag and stores the position as the row layout's id, which the click listener reads
 * back. A tap on the last position opens Enfermedades, and any other position opens
 * ContenidoInformacion. Both screens receive the language, the localized title, the topic id and
 * its image name, and then this activity is finished.
 */
package unap.fisi.com.centroyagua.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unap.fisi.com.centroyagua.ContenidoInformacion;
import unap.fisi.com.centroyagua.Enfermedades;
import unap.fisi.com.centroyagua.Modelo.Informacion;
import unap.fisi.com.centroyagua.R;

public class AdapterInformacion extends BaseAdapter {

    private Context context;
    private Activity activity;
    private int layoutitem;
    private ArrayList<Informacion> arrayobj;
    /**
     * Written by both getView and the click listener, so it holds whichever item was touched last
     * rather than a per-row value.
     */
    private Informacion obj;
    private String idioma;

    public AdapterInformacion(Context context, Activity activity, int layoutitem, ArrayList<Informacion> arrayobj, String idioma) {
        this.context = context;
        this.activity = activity;
        this.layoutitem = layoutitem;
        this.arrayobj = arrayobj;
        this.idioma = idioma;
    }

    @Override
    public int getCount() {
        return this.arrayobj.size();
    }

    @Override
    public Object getItem(int posicion) {
        return this.arrayobj.get(posicion);
    }

    @Override
    public long getItemId(int posicion) {
        // Returns the topic's database id, not its position.
        return this.arrayobj.get(posicion).getIdinformacion();
    }

    @Override
    public View getView(int posicion, View view, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();

        // Recycled rows keep their holder in the tag, so only new rows are inflated and searched
        // with findViewById.
        if(view == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layoutitem, null);

            holder.lnyitem = (LinearLayout) view.findViewById(R.id.lnyitem);
            holder.imgicono = (ImageView) view.findViewById(R.id.imgicono);
            holder.txtnombre = (TextView) view.findViewById(R.id.txtnombre);

            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        obj = this.arrayobj.get(posicion);

        // The position becomes the view id so onClick can look the item up again; e.g. the first
        // row gets id 0.
        holder.lnyitem.setId(posicion);
        // The icon is resolved by the drawable name stored in the database row, so that name has
        // to exist as a drawable in this package.
        int idimagen = context.getResources().getIdentifier(obj.getNomimg(), "drawable", context.getPackageName());
        holder.imgicono.setImageResource(idimagen);
        if(idioma.equals("ESPAÑOL")){
            holder.txtnombre.setText(obj.getNombreesp());
        }
        else{
            holder.txtnombre.setText(obj.getNombreyag());
        }

        holder.lnyitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item is re-read from the id set in getView, because obj may by now point at
                // a different row.
                obj = arrayobj.get(v.getId());
                // The last topic is treated as the disease section: with 5 items ultimo is 4, so
                // only a tap on position 4 goes to Enfermedades. Changing the order of the data
                // changes which topic leads there.
                int ultimo = arrayobj.size()-1;
                if(ultimo == v.getId()){
                    //Si es de Enfermedades, se envia el layout de enfermedades
                    Intent i = new Intent(context, Enfermedades.class);
                    i.putExtra("IDIOMA", idioma);
                    // The title is picked with the same ESPAÑOL check used for the row text, so
                    // the next screen's heading matches what was tapped.
                    if(idioma.equals("ESPAÑOL")){
                        i.putExtra("TITULO", obj.getNombreesp());
                    }
                    else{
                        i.putExtra("TITULO", obj.getNombreyag());
                    }
                    i.putExtra("IDINFORMACION", obj.getIdinformacion());
                    i.putExtra("IMAGEN", obj.getNomimg());
                    context.startActivity(i);
                    activity.finish();
                }
                else{//Si no es de Enfermedades, se envia el layout de Contenido informacion
                    // Every other position opens the content screen with the same four extras.
                    Intent i = new Intent(context, ContenidoInformacion.class);
                    i.putExtra("IDIOMA", idioma);
                    if(idioma.equals("ESPAÑOL")){
                        i.putExtra("TITULO", obj.getNombreesp());
                    }
                    else{
                        i.putExtra("TITULO", obj.getNombreyag());
                    }
                    i.putExtra("IDINFORMACION", obj.getIdinformacion());
                    i.putExtra("IMAGEN", obj.getNomimg());
                    context.startActivity(i);
                    // Finishing keeps only the newly opened screen in place of this list.
                    activity.finish();
                }

            }
        });

        return view;
    }

    public class ViewHolder{
        LinearLayout lnyitem;
        ImageView imgicono;
        TextView txtnombre;
    }

}
