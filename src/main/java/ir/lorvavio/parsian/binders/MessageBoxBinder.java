/*
 * Feeds MessageBox records to a list view as rows with subject, sender date and sender name, plus
 * read and delete buttons. getView reuses recycled rows through a ViewHolder stored in the row
 * tag, alternates row backgrounds by position, and rebinds both buttons on every call. Delete
 * reports to the ActionResultOperationDeletage callback given to the constructor. Read opens
 * MessageActivity through the stored activity context. GetBackColor maps a one-letter code to a
 * color resource taken from the application context.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lorvavio.parsian.Interfaces.ActionResultOperationDeletage;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.MessageBox;
import ir.lorvavio.parsian.view.main.MessageActivity;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

import java.util.List;

public class MessageBoxBinder extends BaseAdapter {
    ViewHolder holder;
    LayoutInflater inflater;
    ActionResultOperationDeletage actionResultOperationDeletage;
    List<MessageBox> messageRequest;
    List<MessageBox> OrginalmessageRequest;
    ImageView thumb_image;
    Context vContext;
    char Type;

    static class ViewHolder {
        TextView txt_date;
        TextView txt_subject;
        TextView txt_sendername;
        Button btn_read;
        Button btn_delete;
    }

    public MessageBoxBinder(ActionResultOperationDeletage actionResultOperationDeletage, Activity activity, List<MessageBox> list, char c) {
        this.actionResultOperationDeletage = actionResultOperationDeletage;
        this.messageRequest = list;
        // Both fields hold the same list reference, so a change to one is seen through the other.
        this.OrginalmessageRequest = list;
        this.vContext = activity;
        this.Type = c;
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    public MessageBoxBinder() {
    }

    public int getCount() {
        return this.messageRequest.size();
    }

    /**
     * Returns null for every position; getView reads row data from the list by position instead.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.rowlistmessagemessagebox, null);
            this.holder = new ViewHolder();
            this.holder.txt_subject = (TextView) view.findViewById(R.id.rlmb_txt_subject);
            this.holder.txt_sendername = (TextView) view.findViewById(R.id.rlmb_txt_sendername);
            this.holder.txt_date = (TextView) view.findViewById(R.id.rlmb_txt_date);
            this.holder.btn_read = (Button) view.findViewById(R.id.rlmb_btn_read);
            this.holder.btn_delete = (Button) view.findViewById(R.id.rlmb_btn_delete);
            // Each button carries the holder as its tag, the same object the row view carries.
            this.holder.btn_read.setTag(this.holder);
            this.holder.btn_delete.setTag(this.holder);
            view.setTag(this.holder);
        } else {
            this.holder = (ViewHolder) view.getTag();
        }
        // Even positions use the first background and odd ones the second: positions 0 and 2 get
        // background1, position 3 gets background2. Both branches set a drawable, so a recycled
        // row never keeps its old stripe.
        if (i % 2 == 0) {
            view.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.lists_row_background1));
        } else {
            view.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.lists_row_background2));
        }
        this.holder.txt_subject.setText(this.messageRequest.get(i).getSubject());
        this.holder.txt_date.setText(this.messageRequest.get(i).getSenderDate());
        this.holder.txt_sendername.setText(this.messageRequest.get(i).getSenderName());
        // Listeners are replaced on each bind so a recycled row does not act on its old position.
        // Delete reports code 1002 with the row's message id.
        this.holder.btn_delete.setOnClickListener(v -> {
            MessageBoxBinder.this.actionResultOperationDeletage.ActionResult(1002, String.valueOf(MessageBoxBinder.this.messageRequest.get(i).getID()));
        });
        // Opens MessageActivity for this row's message id with fixed read extras. Starting an
        // activity from vContext works because the constructor stores an Activity there.
        this.holder.btn_read.setOnClickListener(v -> {
            Intent intent = new Intent(MessageBoxBinder.this.vContext, MessageActivity.class);
            intent.putExtra("Type_Read", 1);
            intent.putExtra("Char_Read", "C");
            intent.putExtra("MID", MessageBoxBinder.this.messageRequest.get(i).getID());
            MessageBoxBinder.this.vContext.startActivity(intent);
        });
        return view;
    }

    /**
     * Maps 'A' to green, 'B' to yellow, 'C' to pink and any other character to white. Colors come
     * from the application context, not from a row view.
     */
    public int GetBackColor(char c) {
        switch (c) {
            case 'A':
                return LorvaVioApplication.getContext().getResources().getColor(R.color.green);
            case 'B':
                return LorvaVioApplication.getContext().getResources().getColor(R.color.yellow);
            case 'C':
                return LorvaVioApplication.getContext().getResources().getColor(R.color.Pink);
            default:
                return LorvaVioApplication.getContext().getResources().getColor(R.color.White);
        }
    }
}
