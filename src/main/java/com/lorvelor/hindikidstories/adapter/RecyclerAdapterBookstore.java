/*
 * Shows books as cover cards, each sized to just under half the screen in both directions, with
 * the title in an asset font. The cover comes from a drawable resource ID encoded in the item's
 * ID. Tapping a card opens ReadActivity with the item's category code under the CAT extra. Card
 * size and font are computed once in the constructor and applied on every bind.
 */
package com.lorvelor.hindikidstories.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvelor.hindikidstories.R;
import com.lorvelor.hindikidstories.ReadActivity;
import com.lorvelor.hindikidstories.adapter.DB.Video;
import com.lorvelor.hindikidstories.helper.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterBookstore extends RecyclerView.Adapter<RecyclerAdapterBookstore.AdapterItem> {

    List<Video> items = new ArrayList<>();
    Context context;
    AppUtil helper;

    int WIDTH, HEIGHT;
    private  final Typeface custom_font;

    public RecyclerAdapterBookstore(List<Video> data, Context c) {
        for (int i = 0; i < data.size(); i++) {
            items.add(data.get(i));
        }
        context = c;

        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        float pxWidth = displayMetrics.widthPixels;
        float pxHeight = displayMetrics.heightPixels;
        // Each dimension is half the screen minus 2% of it, with both parts truncated separately.
        // A 1080 by 1920 px screen gives WIDTH 540 - 21 = 519 and HEIGHT 960 - 38 = 922.
        HEIGHT = (int) (pxHeight / 2) - ((int) (pxHeight*2f/100));
        WIDTH = (int) (pxWidth / 2) - ((int) (pxWidth*2f/100));
        custom_font=Typeface.createFromAsset(context.getAssets(), "font/unicorn.ttf");
        helper = new AppUtil(context);


    }


    @Override
    public AdapterItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_cover, parent, false);
        return new AdapterItem(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final AdapterItem holder, int position) {
        final Video video = items.get(position);
        // Overrides the inflated layout's size on every bind, using the display size read at
        // construction.
        holder.cardView.getLayoutParams().height = HEIGHT;
        holder.cardView.getLayoutParams().width = WIDTH;
        final String id = video.getID();
        final String CAT=video.getCAT();

        // the cover's drawable resource id is the last path segment of the item id
        String fileName = id.substring(id.lastIndexOf("/")+1);
        // The segment must be all digits, or parseInt throws NumberFormatException. With no "/" in
        // the ID, lastIndexOf gives -1 and the whole ID is parsed, so "covers/123" and "123" both
        // give 123.
        int id1 = Integer.parseInt(fileName);
        // The parsed number serves as the drawable resource for placeholder, fallback and error
        // alike.
        Glide.with(context).load("").placeholder(id1).fallback(id1).error(id1).into(holder.image);

        holder.tv_title.setTypeface(custom_font);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CAT is captured at bind time and replaced on each rebind, so a reused holder
                // opens the book of its current row.
                openBook(CAT);
            }
        });
        holder.tv_title.setText(video.getTITLE());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class AdapterItem extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView image;
        TextView tv_title;

        public AdapterItem(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_item);
            image = itemView.findViewById(R.id.iv_book_pic);
            tv_title = itemView.findViewById(R.id.tv_book_title);

        }

    }

    /**
     * Opens ReadActivity with the book's code under the "CAT" extra.
     */
    public void openBook(String CAT) {
        // The intent is built from the application context but started from the adapter's context.
        Intent i = new Intent(context.getApplicationContext(), ReadActivity.class);
        i.putExtra("CAT", CAT);
        context.startActivity(i);
    }

}
