/*
 * Lists book chapters as numbered cards in a RecyclerView and reports taps to the
 * OnItemClickListener given at construction, passing the chapter and its position. Titles go
 * through AppUtil.getValue before display, and one font loaded from assets is applied to both the
 * title and the number. playVideo is a separate helper that opens ReadActivity with a VID_ID
 * extra.
 */
package com.lorvelor.hindikidstories.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelor.hindikidstories.R;
import com.lorvelor.hindikidstories.ReadActivity;
import com.lorvelor.hindikidstories.adapter.DB.Chapter;
import com.lorvelor.hindikidstories.helper.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterBookChapter extends RecyclerView.Adapter<RecyclerAdapterBookChapter.AdapterItem> {

    List<Chapter> items=new ArrayList<>();
    Context context;
    AppUtil helper;
    OnItemClickListener listener;

    private final Typeface custom_font;
    public RecyclerAdapterBookChapter(List<Chapter> data, Context c,OnItemClickListener lis) {
        // Copies the chapters one by one into the adapter's own list, so later changes to the
        // caller's list don't reach it.
        for (int i = 0; i < data.size(); i++) {
            items.add(data.get(i));
        }
        context = c;
        helper = new AppUtil(context);
        listener =lis;
        // Loaded here rather than per bind, so the asset is read once per adapter.
        custom_font=Typeface.createFromAsset(context.getAssets(), "font/unicorn.ttf");
    }


    @Override
    public AdapterItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_list, parent,false);
        return new AdapterItem(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final AdapterItem holder, final int position) {
        final Chapter v = items.get(position);
        holder.tv_title.setTypeface(custom_font);
        holder.tv_num.setTypeface(custom_font);

        // A null chapter leaves the title view untouched but still gets a number and a click
        // handler, which then passes null to the listener.
        if(v!=null) {
            String title=helper.getValue(v.getTITLE());
            holder.tv_title.setText(title);
        }
        // Numbers are 1-based: position 0 shows "1" and position 4 shows "5".
        holder.tv_num.setText(""+(position+1));
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vi) {

                // position is the value captured at bind time, not re-read when the tap happens.
                listener.onItemClick(v,position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class AdapterItem extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView tv_title,tv_num;
        public AdapterItem(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_chapter_read);
            tv_num= itemView.findViewById(R.id.tv_num);
            cardView = itemView.findViewById(R.id.card_chapter);
        }
    }

    public void playVideo(String ID) {
        // The intent is built from the application context but started from the adapter's context.
        Intent i = new Intent(context.getApplicationContext(), ReadActivity.class);
        i.putExtra("VID_ID",ID);
        context.startActivity(i);
    }
}
