/*
 * Feeds a list widget with one row per Enfermedad, showing its drawable image and its name in the
 * chosen language, and opens ContenidoEnfermedad when a row is tapped. getView inflates or reuses
 * a row and stores the list position as the row layout's id. The click listener reads that id back
 * to find the tapped item. The idioma, imagen and titulo values given to the constructor are
 * passed unchanged to the next screen as extras. ActualizarLista swaps in a new list and redraws.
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

import unap.fisi.com.centroyagua.ContenidoEnfermedad;
import unap.fisi.com.centroyagua.Modelo.Enfermedad;
import unap.fisi.com.centroyagua.R;

public class AdapterEnfermedad extends BaseAdapter {

    private Context context;
    private Activity activity;
    private int layoutitem;
    private ArrayList<Enfermedad> arrayobj;
    /**
     * Shared by getView and every click listener, and each of them overwrites it, so it only holds
     * the last row bound or tapped.
     */
    private Enfermedad obj;
    private String idioma, imagen, titulo;

    public AdapterEnfermedad(Context context, Activity activity, int layoutitem, ArrayList<Enfermedad> arrayobj, String idioma, String imagen, String titulo) {
        this.context = context;
        this.activity = activity;
        this.layoutitem = layoutitem;
        this.arrayobj = arrayobj;
        this.idioma = idioma;
        this.imagen = imagen;
        this.titulo = titulo;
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
        // Returns the disease's database id rather than its position in the list.
        return this.arrayobj.get(posicion).getIdenferemedad();
    }

    @Override
    public View getView(int posicion, View view, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();

        // A recycled row already carries its holder in its tag, so inflation and findViewById run
        // only for rows created for the first time.
        if(view == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layoutitem, null);

            holder.lnyenfermedad = (LinearLayout) view.findViewById(R.id.lnyenfermedad);
            holder.imgfoto = (ImageView) view.findViewById(R.id.imgfoto);
            holder.txtenfermedad = (TextView) view.findViewById(R.id.txtenfermedad);

            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        obj = this.arrayobj.get(posicion);

        // The position is stored as the view id so the listener can find its item even after the
        // row is reused; e.g. the third row gets id 2 and a tap on it reads arrayobj.get(2).
        holder.lnyenfermedad.setId(posicion);
        // The drawable is found by the name stored in the model, so that name must match a
        // drawable resource name in this package.
        int idimagen = context.getResources().getIdentifier(obj.getNomimg(), "drawable", context.getPackageName());
        holder.imgfoto.setImageResource(idimagen);
        // Only the exact string "ESPAÑOL" shows the getNombreenfesp name; any other value shows
        // getNombreenfyag.
        if(idioma.equals("ESPAÑOL")){
            holder.txtenfermedad.setText(obj.getNombreenfesp());
        }
        else{
            holder.txtenfermedad.setText(obj.getNombreenfyag());
        }

        holder.lnyenfermedad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obj = arrayobj.get(v.getId());
                Intent i = new Intent(context, ContenidoEnfermedad.class);
                i.putExtra("IDIOMA", idioma);
                i.putExtra("IMAGEN", imagen);
                i.putExtra("TITULO", titulo);
                i.putExtra("IDENFERMEDAD", obj.getIdenferemedad());
                context.startActivity(i);
                // Finishing this activity lets the detail screen replace the list instead of
                // stacking on top of it.
                activity.finish();
            }
        });

        return view;
    }

    public class ViewHolder{
        LinearLayout lnyenfermedad;
        ImageView imgfoto;
        TextView txtenfermedad;
    }

    public void ActualizarLista(ArrayList<Enfermedad> Enfermedades){
        this.arrayobj = Enfermedades;
        notifyDataSetChanged(); //actualiza automaticamente los datos en la vista
    }
}
