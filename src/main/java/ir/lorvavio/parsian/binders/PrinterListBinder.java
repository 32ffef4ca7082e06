/*
 * Lists printers in a RecyclerView, one rowprinterlist card per Printer. Each card shows the
 * printer's title, a tinted connection-type icon, an icon chosen by drawable name, and a marker
 * for the default printer. All drawables are resolved by name at bind time through the context's
 * resources and package name. The constructor stores the caller's list, and every bind reads it by
 * position.
 */
package ir.lorvavio.parsian.binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.Printer;

import java.util.List;

public class PrinterListBinder extends RecyclerView.Adapter<PrinterListBinder.ContactViewHolder> {

    private List<Printer> mainList;
    int ViewType;
    Context vContext;

    public PrinterListBinder(List<Printer> contactList , Context context, int type) {
        this.mainList = contactList;
        this.vContext = context;
        this.ViewType = type;
    }

    @Override
    public int getItemCount() {
        return mainList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, final int position) {
        Printer al = mainList.get(position);

        contactViewHolder.txt_Title.setText(al.getTitle());

        // Type codes 10, 11 and 12 select the bluetooth, wifi and usb drawables. Any other code
        // sets no image in this step.
        if(al.getType()==10){
            contactViewHolder.img_type.setImageResource(vContext.getResources().getIdentifier("svg_bluetooth", "drawable", vContext.getPackageName()));
        }else if(al.getType()==11){
            contactViewHolder.img_type.setImageResource(vContext.getResources().getIdentifier("svg_wifi", "drawable", vContext.getPackageName()));
        } else if(al.getType()==12){
            contactViewHolder.img_type.setImageResource(vContext.getResources().getIdentifier("svg_usb", "drawable", vContext.getPackageName()));
        }


        // The icon is a drawable looked up by name at run time. An empty name clears it, and a
        // null name would throw on length().
        if(al.getIcon().length()>0){
            // getIdentifier returns 0 when no drawable has the given name, and that 0 is passed
            // straight to setImageResource.
            contactViewHolder.img_icon.setImageResource(
                    vContext.getResources().getIdentifier(mainList.get(position).getIcon(),
                            "drawable",vContext.getPackageName()));
        }else{
            contactViewHolder.img_icon.setImageDrawable(null);
        }


        // INVISIBLE rather than GONE keeps the marker's space, so titles line up whether or not a
        // printer is the default.
        if(al.isDefault()){
            contactViewHolder.img_default.setVisibility(View.VISIBLE);
        }
        else{
            contactViewHolder.img_default.setVisibility(View.INVISIBLE);
        }

        // The primary_dark tint is reapplied on every bind, whichever type icon was set.
        contactViewHolder.img_type.setColorFilter(vContext.getResources().getColor(R.color.primary_dark));

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.rowprinterlist, viewGroup, false);
        ContactViewHolder pvh = new ContactViewHolder(itemView);
        return pvh;

    }

    /**
     * Looks up the card's views once when the row is inflated. onBindViewHolder then only sets
     * their contents.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView txt_Title;
        ImageView img_icon;
        ImageView img_circle;
        ImageView img_type;
        ImageView img_default;
        CardView card;

        public ContactViewHolder(View itemView) {
            super(itemView);
            txt_Title = (TextView) itemView.findViewById(R.id.rml_txt_title);
            img_icon =(ImageView)itemView.findViewById(R.id.seepic_img);
            img_circle =(ImageView)itemView.findViewById(R.id.img_circle);
            img_type =(ImageView)itemView.findViewById(R.id.img_type);
            img_default =(ImageView)itemView.findViewById(R.id.img_default);
            card = (CardView) itemView.findViewById(R.id.card_layout);

        }
    }
}
