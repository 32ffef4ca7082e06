/*
 * Binds MessageBox records to a RecyclerView as card rows with subject, sender date, sender name,
 * a colored status marker, and read and delete buttons. onCreateViewHolder inflates a row, and
 * ItemViewHolder looks up its views once. onBindViewHolder fills those views for a position and
 * installs fresh listeners. Delete reports to the ActionResultOperationDeletage callback and read
 * starts MessageActivity through the activity context. Both come from the four-argument
 * constructor, which must be used before the adapter is attached, because the no-argument one
 * leaves the list null.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.Interfaces.ActionResultOperationDeletage;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.MessageBox;
import ir.lorvavio.parsian.view.main.MessageActivity;

import java.util.List;

public class MessageBoxRecyBinder extends RecyclerView.Adapter<MessageBoxRecyBinder.ItemViewHolder> {
    ActionResultOperationDeletage actionResultOperationDeletage;
    Context vContext;
    List<MessageBox> OrginalItems;
    char Type;
    List<MessageBox> Items;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlistmessagemessagebox, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        View itemView = holder.itemView;
        holder.txt_subject.setText(this.Items.get(position).getSubject());
        holder.txt_date.setText(this.Items.get(position).getSenderDate());
        holder.txt_sendername.setText(this.Items.get(position).getSenderName());
        // recycled rows may have been hidden by a previous bind
        holder.img_status.setVisibility(View.VISIBLE);
        // MStatus 0 shows red, 1 green, 2 yellow, and -1 hides the marker. Any other value leaves
        // the marker visible with whatever background the recycled view last had.
        if (this.Items.get(position).MStatus == 0) {
            holder.img_status.setBackgroundColor(itemView.getResources().getColor(R.color.red));
        } else if (this.Items.get(position).MStatus == 1) {
            holder.img_status.setBackgroundColor(itemView.getResources().getColor(R.color.green));
        } else if (this.Items.get(position).MStatus == 2) {
            holder.img_status.setBackgroundColor(itemView.getResources().getColor(R.color.yellow));
        } else if (this.Items.get(position).MStatus == -1) {
            holder.img_status.setVisibility(View.GONE);
        }
        // The listener captures the bind-time position. Delete reports code 1002 with the message
        // ID turned into a string by concatenation with an empty string.
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageBoxRecyBinder.this.actionResultOperationDeletage.ActionResult(1002, "" + MessageBoxRecyBinder.this.Items.get(position).ID);
            }
        });
        // Read sends the same extras as the list-view binder: Type_Read 1, Char_Read "C", and the
        // message id under MID.
        holder.btn_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageBoxRecyBinder.this.vContext, MessageActivity.class);
                intent.putExtra("Type_Read", 1);
                intent.putExtra("Char_Read", "C");
                intent.putExtra("MID", MessageBoxRecyBinder.this.Items.get(position).getID());
                MessageBoxRecyBinder.this.vContext.startActivity(intent);
            }
        });

    }

    /**
     * Reads the list size directly, so a list must have been supplied through the constructor.
     */
    @Override
    public int getItemCount() {
        return this.Items.size();
    }

    /**
     * Caches each inflated row's views once, so binding a recycled row needs no further lookups.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView txt_date;
        TextView txt_sendername;
        TextView txt_subject;
        Button btn_read;
        Button btn_delete;
        ImageView img_status;


        ItemViewHolder(View itemView) {
            super(itemView);
            this.cv = (CardView) itemView.findViewById(R.id.rlsg_card);
            this.txt_subject = (TextView) itemView.findViewById(R.id.rlmb_txt_subject);
            this.txt_sendername = (TextView) itemView.findViewById(R.id.rlmb_txt_sendername);
            this.txt_date = (TextView) itemView.findViewById(R.id.rlmb_txt_date);
            this.btn_read = (Button) itemView.findViewById(R.id.rlmb_btn_read);
            this.btn_delete = (Button) itemView.findViewById(R.id.rlmb_btn_delete);
            this.img_status = (ImageView) itemView.findViewById(R.id.img_status);
            // Both buttons are tagged with their whole row view.
            this.btn_read.setTag(itemView);
            this.btn_delete.setTag(itemView);
            // Compat padding reserves the card's shadow space the same way on every platform
            // version.
            this.cv.setUseCompatPadding(true);

        }
    }

    public MessageBoxRecyBinder() {
    }

    public MessageBoxRecyBinder(ActionResultOperationDeletage actionResultOperationDeletage, Activity activity, List<MessageBox> list, char c) {
        this.actionResultOperationDeletage = actionResultOperationDeletage;
        this.vContext = activity;
        this.Items = list;
        this.OrginalItems = list;
        this.Type = c;
    }
}
