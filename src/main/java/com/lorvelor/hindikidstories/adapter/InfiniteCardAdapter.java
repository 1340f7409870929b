/*
 * Supplies ViewPager pages for a list of videos. instantiateItem inflates one page per position
 * and loads a YouTube thumbnail, built from the ID that AppUtil.getValue returns, through one
 * shared Glide request. It shows the title in an asset font and starts playback through AppUtil
 * when the page is tapped. The inflated page view is itself the key object, so destroyItem removes
 * it directly and isViewFromObject compares by identity.
 */
package com.lorvelor.hindikidstories.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvelor.hindikidstories.R;
import com.lorvelor.hindikidstories.adapter.DB.Video;
import com.lorvelor.hindikidstories.helper.AppUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InfiniteCardAdapter extends PagerAdapter {
    List<Video> items;
    Context context;
    AppUtil helper;
    RequestBuilder<Drawable> requestBuilder;

    public InfiniteCardAdapter(List<Video> data, Context c) {
        items = data;
        context = c;
        helper = new AppUtil(context);
        // Built once and reused for every page, so each load only adds its URL. The loading
        // drawable shows while a thumbnail loads, and the placeholder drawable replaces a failed
        // or null load.
        requestBuilder = Glide.with(context).asDrawable().centerCrop()
                .placeholder(R.drawable.loading).error(R.drawable.placeholder).fallback(R.drawable.placeholder);
    }


    @Override
    public int getCount() {
        // The list is kept by reference, not copied, so changes to the caller's list reach the
        // pager only after notifyDataSetChanged.
        return items.size();
    }

    public Object getItem(int i) {
        return items.get(i);
    }

    /**
     * Return the View associated with the item at the specified position. The
     * item should be added to the container.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position of the item to be instantiated.
     * @return Returns an Object representing the new page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly below and
        // returned as the page key.
        ViewGroup group = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.adapter_item, container, false);
        Video item = (Video) getItem(position);
        ImageView image = group.findViewById(R.id.iv_big_screen);
        // The value from getValue, not the raw stored ID, goes into both the thumbnail URL and the
        // playback call.
        String ID = helper.getValue(item.getID());
        // Logs each page creation with its position and raw ID at error level.
        Log.e("E_ID:", position + "-> instantiateItem: " + item.getID());

        String url = "https://i.ytimg.com/vi/" + ID + "/hqdefault.jpg";
        TextView tv_title = group.findViewById(R.id.tv_title);
        tv_title.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/unicorn.ttf"));
        requestBuilder.load(url).into(image);
        tv_title.setText(item.getTITLE());

        // One JSON object per page; every tap writes the same ID and TITLE keys again before
        // passing it to playVideo_old.
        JSONObject video = new JSONObject();
        group.setOnClickListener(view1 -> {
            try {
                video.put("ID", ID);
                video.put("TITLE", item.getTITLE());
            } catch (JSONException e) {
                Log.e("ERROR", "INFINITE_PAGER_ITEM" + e.getMessage());
            }
            helper.playVideo_old(ID, video);
        });
        container.addView(group);
        return group;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be removed from the
        // container directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself, so identity is the match.
        return view == object;
    }


}
