/*
 * Backs an ExpandableListView of goods sorted into groups: each group row shows the group name
 * with an open or closed arrow, and each child row shows one goods item with its stock (movjodi).
 * Children are found by using the group object as the key into the HashMap, so the keys must be
 * the same GoodsGroup objects as in the header list, or equal to them. Each child row also checks
 * whether that goods item is already a row of the current factor, given by FactorNum and
 * Factorkind, and highlights it if so.
 */
package ir.lorvavio.parsian.binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.GoodsGroup;

import java.util.HashMap;
import java.util.List;

public class CatalogGoodBinder extends BaseExpandableListAdapter
{
    private Context _context;
    private List<GoodsGroup> _listDataHeader; // header titles
    /**
     * Maps each header object to its goods; lookups follow GoodsGroup's equals and hashCode.
     */
    private HashMap<GoodsGroup, List<Goods>> _listDataChild; // child data in format of header title, child title
    /**
     * Number of the factor whose existing rows get highlighted in the child views.
     */
    long FactorNum;
    int Factorkind;

    public CatalogGoodBinder(Context context, List<GoodsGroup> listDataHeader,
                             HashMap<GoodsGroup, List<Goods>> listChildData, long factorNum, int factorkind) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.Factorkind = factorkind;
        this.FactorNum = factorNum;
    }

    @Override
    public List<Goods> getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, matching hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent)
    {
        List<Goods> childText = getChild(groupPosition, childPosition);

        if (convertView == null)
        {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates without a parent, so the list sets the layout params when it adds the row.
            convertView = infalInflater.inflate(R.layout.rowlistselgoodfast, null);
        }

        // The alternating background is set first so that a reused view loses any earlier
        // selection color; the factor check below may then override it.
        if (childPosition % 2 == 0)
            convertView.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.lists_row_background1));
        else
            convertView.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.lists_row_background2));

        TextView txt_name = (TextView) convertView.findViewById(R.id.rlsgf_txt_name);
        TextView txt_movjodi = (TextView) convertView.findViewById(R.id.rlsgf_txt_movjodi);

        txt_name.setText(childText.get(childPosition).getCName());
        txt_movjodi.setText(GlobalUtils.RoundString(childText.get(childPosition).getMovjodi()));

        // Zero stock counts as negative and gets the same color as a shortage.
        if(childText.get(childPosition).getMovjodi() <= 0)
            txt_movjodi.setTextColor(convertView.getResources().getColor(R.color.good_negativemovjodi));
        else
            txt_movjodi.setTextColor(convertView.getResources().getColor(R.color.good_possitivemovjodi));



        // A Factor is opened and closed for each child view drawn, so every visible row costs one
        // lookup.
        Factor _Factor = new Factor(convertView.getContext()); _Factor.open();
        int RowNum = _Factor.IsRowGood(FactorNum, childText.get(childPosition).getCode(), Factorkind);
        // IsRowGood gives -1 when the goods code is not among the factor's rows; any other value
        // means it is already there, and the row is tinted.
        if(RowNum != -1)
            convertView.setBackgroundColor(convertView.getResources().getColor(R.color.ColorFactorSelection));
        _Factor.close();


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if a header has no entry in the map, because get returns null in that case.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        GoodsGroup headerTitle = (GoodsGroup) getGroup(groupPosition);
        if (convertView == null)
        {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.rowlistgoodgroup, null);
        }

        TextView lblListHeader = (TextView) convertView.findViewById(R.id.rlgg_txt_name);
        lblListHeader.setText(headerTitle.getCName());
        // The arrow on the right follows the expanded state; the other three drawable slots are
        // cleared.
        if(isExpanded)
            lblListHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_openlist, 0);
        else
            lblListHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_closelist, 0);


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
