/*
 * Lists FactorAgentRow records in a RecyclerView, inflating factoragentrow with the context passed
 * in. Each bind shows the row's name, colored by status. It also shows the factor-type title from
 * TitlesList category 10, the code title from FactorAgentRow.getCodeTitle, and a label for the
 * agent type. Tapping the edit view passes the bound row to the listener's onEditClick, so the
 * screen that owns the adapter handles editing.
 */
package ir.lorvavio.parsian.binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.FactorAgentRow;

import java.util.List;

public class FactorAgentRowAdapter extends RecyclerView.Adapter<FactorAgentRowAdapter.ViewHolder> {

    private Context context;
    private List<FactorAgentRow> factorAgentRows;
    /**
     * Callback owned by the hosting screen; this adapter invokes only onEditClick, from the edit
     * view.
     */
    private OnItemClickListener listener;

    public FactorAgentRowAdapter(Context context, List<FactorAgentRow> factorAgentRows, OnItemClickListener listener) {
        this.context = context;
        this.factorAgentRows = factorAgentRows;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context but attaches layout params from the parent, without
        // adding the view to it.
        View view = LayoutInflater.from(context).inflate(R.layout.factoragentrow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FactorAgentRow factorAgentRow = factorAgentRows.get(position);
        holder.tvName.setText(factorAgentRow.getName());
        // Looks up the factor-type title in category 10 using the row's FactorType, then reads the
        // title from the returned item.
        holder.tvFactorType.setText(TitlesList.with(context).getItemByCatCode(10, factorAgentRow.getFactorType()).getTitle());
        holder.tvCode.setText(FactorAgentRow.getCodeTitle(factorAgentRow.getAgentCode()));
        // The lambda captures the row object bound now, so a click reports the item this holder
        // showed at bind time.
        holder.txtEdit.setOnClickListener(view -> {
            listener.onEditClick(factorAgentRow);
        });
        // Agent type 1 gets the "increasing" label and 2 the "decreasing" label. Any other value
        // gets an empty string, so a recycled holder never keeps an earlier label.
        String agentType = "";
        if (factorAgentRow.getAgentType() == 1)
            agentType = "افزاینده";
        else if (factorAgentRow.getAgentType() == 2)
            agentType = "کاهنده";
        holder.tvAgentType.setText(agentType);
        // A true status shows the name in green and false shows it in red.
        holder.tvName.setTextColor(context.getResources().getColor(factorAgentRow.getStatus() ? R.color.green : R.color.Red));
    }

    @Override
    public int getItemCount() {
        return factorAgentRows.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvFactorType;
        public TextView tvCode;
        public TextView txtEdit, tvAgentType;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvFactorType = itemView.findViewById(R.id.tvFactorType);
            tvCode = itemView.findViewById(R.id.tvCode);
            txtEdit = (TextView) itemView.findViewById(R.id.txtEdit);
            tvAgentType = itemView.findViewById(R.id.tvAgentType);
            txtEdit = (TextView) itemView.findViewById(R.id.txtEdit);
        }
    }

    /**
     * Actions the hosting screen implements: edit receives the whole row object, delete receives
     * an id.
     */
    public interface OnItemClickListener {
        void onDeleteClick(int id);

        void onEditClick(FactorAgentRow factorAgent);
    }
}
