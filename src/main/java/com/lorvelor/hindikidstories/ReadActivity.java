/*
 * Opens one of six bundled story books, picked by the "CAT" extra, parses its "ITEM" array into
 * Chapter objects and lists them in an end-side drawer. Picking a chapter renders its DESC as HTML
 * and stores the chapter's position under "CHAP" plus the book code. It then scrolls back to the
 * top, notes the book and title in a JSONObject and asks the application's MyAds to check and show
 * an ad. On launch the stored position, if there is one, reopens the last chapter read for that
 * book.
 */
package com.lorvelor.hindikidstories;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelor.hindikidstories.adapter.DB.Chapter;
import com.lorvelor.hindikidstories.adapter.OnItemClickListener;
import com.lorvelor.hindikidstories.adapter.RecyclerAdapterBookChapter;
import com.lorvelor.hindikidstories.helper.AppUtil;
import com.lorvelor.hindikidstories.helper.MyAds;
import com.rupins.drawercardbehaviour.CardDrawerLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadActivity extends AppCompatActivity {

    ImageView index,iv_close;
    TextView tv_story,tv_title;
    String TAG = "ReadActivity";
    private CardDrawerLayout drawer;
    RecyclerView recyclerView;
    private OnItemClickListener OnItemClickListener;
    private String CHAP_NAME;
    private AppUtil appUtil;
    private String ReadBook;
    JSONObject book;
    private String BOOK_NAME;
    private ScrollView mainScrollView;
    MyAds myAds ;
    /**
     * Both callbacks are empty, so this screen does nothing when MyAds calls back.
     */
    MyAds.AdsReturn adsReturn = new MyAds.AdsReturn() {
        @Override
        public void play() {
        }

        @Override
        public void Read(int Index) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_book);
        drawer = findViewById(R.id.drawer_layout);

        index = findViewById(R.id.iv_index);
        iv_close = findViewById(R.id.iv_book_close);
        tv_story = findViewById(R.id.tv_book_chapter);
        tv_title = findViewById(R.id.tv_title_info);
        mainScrollView = findViewById(R.id.scrollView_main);


        index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.END);
            }
        });
        drawer.useCustomBehavior(Gravity.END);

        recyclerView = findViewById(R.id.rv_chapters);

        appUtil = new AppUtil(this);

        JSONObject obj = null;
        book = new JSONObject();
        List<Chapter> arrayList = new ArrayList<>();

        // The codes "01" to "06" select the ab, vi, si, te, mu and al books, compared without
        // regard to case. Any other value, or a missing extra, leaves obj and BOOK_NAME null.
        ReadBook = getIntent().getStringExtra("CAT");

        if (ReadBook!=null) {
             if (ReadBook.equalsIgnoreCase("01")){
                 obj = appUtil.loadJSONFromAssetSubfolder("ab.json");
                 BOOK_NAME = getString(R.string.ab);
             }
             else if (ReadBook.equalsIgnoreCase("02")){
                 obj = appUtil.loadJSONFromAssetSubfolder("vi.json");
                 BOOK_NAME = getString(R.string.vi);
             }
             else if (ReadBook.equalsIgnoreCase("03")){
                 obj = appUtil.loadJSONFromAssetSubfolder("si.json");
                 BOOK_NAME = getString(R.string.si);
             }
             else if (ReadBook.equalsIgnoreCase("04")){
                 obj = appUtil.loadJSONFromAssetSubfolder("te.json");
                 BOOK_NAME = getString(R.string.te);
             }
             else if (ReadBook.equalsIgnoreCase("05")){
                 obj = appUtil.loadJSONFromAssetSubfolder("mu.json");
                 BOOK_NAME = getString(R.string.mu);
             }
             else if (ReadBook.equalsIgnoreCase("06")){
                 obj = appUtil.loadJSONFromAssetSubfolder("al.json");
                 BOOK_NAME = getString(R.string.al);
             }

        }else {
            Log.e("READ","ReadBook"+ReadBook);
        }
        if (obj!=null) {
            try {
                // Each element needs the string fields ID, TITLE and DESC. Parsing stops at the
                // first JSONException, and the chapters already added stay in the list.
                JSONArray m_jArry = obj.getJSONArray("ITEM");

                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    String ID = jo_inside.getString("ID");
                    String TITLE = jo_inside.getString("TITLE");
                    String DESC = jo_inside.getString("DESC");
                    Chapter chapter = new Chapter(ID, TITLE, DESC);
                    arrayList.add(chapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            Log.e("READ","Json DATA NULL"+ReadBook);
        }

        RecyclerAdapterBookChapter recyclerAdapterBookChapter = new RecyclerAdapterBookChapter(arrayList, ReadActivity.this,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Chapter item,int pos) {
                        // Both texts go through appUtil.getValue before display, and DESC is
                        // rendered as HTML markup.
                        tv_story.setText(Html.fromHtml(appUtil.getValue(item.getDESC())));
                        tv_title.setText(BOOK_NAME+":"+appUtil.getValue(item.getTITLE()));
                        // The key is per book: book "03" at position 2 stores "2" under "CHAP03",
                        // which onCreate reads back on the next visit.
                        appUtil.putPrefKeyString("CHAP"+ReadBook,""+pos);
                        // Jumps to the top so the new chapter is read from its start.
                        mainScrollView.fullScroll(ScrollView.FOCUS_UP);
                        drawer.closeDrawers();
                        try {
                            book.put("BOOK",BOOK_NAME);
                            book.put("TITLE",appUtil.getValue(item.getTITLE()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Each chapter pick triggers an ad check, after the text and the drawer
                        // have already been updated.
                        ShowAds();
                    }
                });

        recyclerView.setLayoutManager(new LinearLayoutManager(ReadActivity.this));
        recyclerView.setAdapter(recyclerAdapterBookChapter);

        // The stored value must parse as an integer inside the chapter list, because it indexes
        // arrayList directly. With no value yet, the user is asked to choose from the index.
        String chapPosition = appUtil.getPrefKeyString("CHAP"+ReadBook);
        if (chapPosition!=null){
            int i = Integer.parseInt(chapPosition);
            Chapter chapter = arrayList.get(i);
            tv_story.setText(Html.fromHtml(appUtil.getValue(chapter.getDESC())));
            tv_title.setText(BOOK_NAME+" : "+appUtil.getValue(chapter.getTITLE()));
        }else {
            tv_story.setText("Please Select your Story from index");
            tv_title.setText(BOOK_NAME);
        }


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * The first call casts the Application instance to MyAds and registers this activity's
     * callback with it. Later calls reuse it and only run CheckAndShow. The cast needs the app's
     * Application class to be MyAds.
     */
    public void ShowAds() {
        if (myAds==null) {
            myAds = (MyAds) getApplication();
            myAds.setCallback(ReadActivity.this,adsReturn);
        }
        myAds.CheckAndShow();
    }

}
