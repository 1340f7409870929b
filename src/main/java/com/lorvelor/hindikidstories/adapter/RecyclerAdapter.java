/*
 * Binds a list of videos to RecyclerView rows, each showing a YouTube thumbnail loaded through one
 * shared Glide request. Tapping the image packs the resolved ID and title into JSON and starts
 * playback through AppUtil. The adapter works on its own copy of the list, and the constructor
 * appends the first video to it again, so the row count is one more than the input size.
 */
package com.lorvelor.hindikidstories.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvelor.hindikidstories.R;
import com.lorvelor.hindikidstories.adapter.DB.Video;
import com.lorvelor.hindikidstories.helper.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.AdapterItem> {

    List<Video> items;
    Context context;
    AppUtil helper;
    RequestBuilder<Drawable> requestBuilder;
    public RecyclerAdapter(List<Video> data, Context c) {
        // Copying keeps later changes to the caller's list out of the adapter. data must be
        // non-empty, since get(0) on an empty list throws. For input [A, B, C] the rows are A, B,
        // C, A.
        items = new ArrayList<>();
        items.addAll(data);
        items.add(data.get(0));
        context = c;
        helper = new AppUtil(context);
        // Preset once so placeholder, error and fallback drawables apply to every row's load.
        requestBuilder = Glide.with(context).asDrawable()
                .centerCrop()
                .placeholder(R.drawable.loading).error(R.drawable.placeholder).fallback(R.drawable.placeholder);
    }

    @NonNull
    @Override
    public AdapterItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated unattached because RecyclerView adds them itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcy_adpter_item, parent,false);
        return new AdapterItem(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final AdapterItem holder, int position) {
        final Video v = items.get(position);
        // The resolved ID feeds both the thumbnail URL and playback, so both always refer to the
        // same video.
        final String ID=helper.getValue(v.getID());
        String url = "https://i.ytimg.com/vi/"+ID+"/hqdefault.jpg";
        requestBuilder.load(url).into(holder.image);

        // Created per bind, so the new listener on a recycled holder carries the new row's ID and
        // title rather than the previous row's.
        final JSONObject video=new JSONObject();
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    video.put("ID",ID);
                    video.put("TITLE",v.getTITLE());
                }catch (JSONException e){
                    Log.e("RECYCLER_items", "onClick: "+e.getMessage() );
                }
                helper.playVideo_old(ID,video);
            }
        });
    }
    @Override
    public int getItemCount() {
        return items.size();
    }



    public static class AdapterItem extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tv_title;

        public AdapterItem(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding does no findViewById calls.
            image = itemView.findViewById(R.id.iv_big_screen);
            tv_title = itemView.findViewById(R.id.tv_title);

        }



    }

}
