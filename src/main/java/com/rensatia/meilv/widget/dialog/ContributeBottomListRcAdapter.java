/*
 * Binds a list of CarPlaceDetail records to numbered rows and reports row clicks through a single
 * ButtonInterface callback. Each row shows its 1-based index and either the place's name or, when
 * type is 1, its code. The states map records a checked flag per position, keyed by the position
 * as a string. It is reapplied on each bind to the row's radio button, which is hidden.
 */
package com.rensatia.meilv.widget.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rensatia.meilv.R;
import com.rensatia.meilv.net.bean.CarPlaceDetail;

import java.util.HashMap;
import java.util.List;

public class ContributeBottomListRcAdapter extends RecyclerView.Adapter<ContributeBottomListRcAdapter.ViewHolder> {
    private Context mContext;
    private List<CarPlaceDetail> places;
    /**
     * Keys are positions as strings, e.g. "3" for the fourth row; each value is that row's checked
     * flag.
     */
    HashMap<String, Boolean> states = new HashMap<String, Boolean>();
    /**
     * Zero unless the three-argument constructor sets it; only the value 1 changes what rows
     * display.
     */
    private int type;
    public ContributeBottomListRcAdapter(Context mContext, List<CarPlaceDetail> places) {
        this.mContext = mContext;
        this.places = places;
    }
    public ContributeBottomListRcAdapter(Context mContext, List<CarPlaceDetail> places,int type) {
        this.mContext = mContext;
        this.places = places;
        this.type = type;
    }
@Override
public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_bottomcontribute, parent, false);
    return new ViewHolder(view);
}
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CarPlaceDetail model = places.get(position);
        // Position 0 shows "1", so the displayed index is 1-based.
        holder.mNum.setText(position + 1 + "");
        holder.mTv.setText(model.getName());
        if (type==1){
            holder.mTv.setText(model.getCode());
        }
        // The captured position is the bind-time position, which the dialog builders use to index
        // their own list.
        holder.mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position);
                }
            }
        });
        holder.mRadio.setVisibility(View.GONE);
        // Clears every stored flag and records this row's current checked state. It then redraws
        // all rows so the cleared flags are reapplied, and reports the click the same way a text
        // tap does.
        holder.mRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (String key : states.keySet()) {
                    states.put(key, false);
                }
                states.put(String.valueOf(position), holder.mRadio.isChecked());
                notifyDataSetChanged();
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position);
                }
            }
        });
        // A missing or false entry is stored as false so the key exists for the reset loop above;
        // a true entry checks the radio.
        if (states.get(String.valueOf(position)) == null || states.get(String.valueOf(position)) == false) {
            states.put(String.valueOf(position), false);

        } else
            holder.mRadio.setChecked(true);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mNum;
        TextView mTv;
        RadioButton mRadio;
        ViewHolder(final View itemView) {
            super(itemView);
            mNum = (TextView) itemView.findViewById(R.id.item_menu_bottom_tv_index);
            mTv = (TextView) itemView.findViewById(R.id.item_menu_bottom_tv_account);
            mRadio= (RadioButton) itemView.findViewById(R.id.item_menu_bottom_radio);

        }
    }

    @Override
    public int getItemCount() {
        return places.size();
    }
    public interface OnItemClickListener {
        void onItemClick(View v, int pos, String name);
    }

    private ButtonInterface buttonInterface;
    public interface ButtonInterface {
        void onclick(View view, int position);
    }
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


}
