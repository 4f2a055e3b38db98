/*
 * A RecyclerView adapter that shows a list of strings, one row per string inflated from
 * item_list_select, with a single-selection marker. Tapping a row stores that row's position as
 * nowSelect and rebinds every row, so only the matching row shows its image. Callers supply the
 * list with setList and can read or preset the selection.
 */
package com.jalvezo.slcustomer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.R;

import java.util.ArrayList;

public class A_List extends RecyclerView.Adapter<A_List.Holder> {
    private ViewGroup recyclerView;
    private ArrayList<String> strings;
    /**
     * -1 matches no position, so every marker image stays hidden until a tap or setNowSelect.
     */
    private int nowSelect =-1;
    private boolean showJg =true;
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_select, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Bind is only reached when strings is set, because getItemCount reports 0 for a null
        // list.
        holder.serData(position, strings.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setList is called.
        return strings==null ? 0 :strings.size();
    }

    public int getNowSelect() {
        return nowSelect;
    }

    /**
     * Only stores the value; rows show the change after the adapter is notified or rebound.
     */
    public void setNowSelect(int nowSelect) {
        this.nowSelect = nowSelect;
    }

    //公共类
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private View layoutJg;
        private TextView text;
        private ImageView img;
        /**
         * Position captured at bind time so onClick knows which row was tapped.
         */
        private int pos;

        public Holder(@NonNull View view) {
            super(view);
            view.setOnClickListener(this);
            layoutJg =view.findViewById(R.id.lay_jg);
            text = view.findViewById(R.id.tv_modelname);
            img = view.findViewById(R.id.img_select);
        }

        public void serData(int position,  String model) {
            pos=position;
            text.setText(model);
            // INVISIBLE keeps the image's layout space, so text does not shift when the selection
            // moves.
            img.setVisibility(pos==nowSelect?View.VISIBLE:View.INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            nowSelect=pos;
            // A full refresh is needed because the previously selected row must also hide its
            // marker, e.g. selecting row 2 after row 0 rebinds both.
            notifyDataSetChanged();
        }
    }

    public void setP(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
    public void setList(ArrayList<String> list) {
        // Replaces the reference without notifying; rows reflect the new list after
        // notifyDataSetChanged.
        strings = list;
    }

    public ArrayList<String> getStrings() {
        return strings;
    }

    public void setShowJG(boolean show)
    {
        showJg = show;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);    //点击
    }
}
