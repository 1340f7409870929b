package com.lorvelor.hindikidstories;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelor.hindikidstories.adapter.DB.Video;
import com.lorvelor.hindikidstories.adapter.RecyclerAdapterBookstore;

import java.util.ArrayList;
import java.util.List;

public class Store extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    EdgeToEdge.enable(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_store);
    RecyclerView rv_store = findViewById(R.id.rv_book_store);

    Video vab = new Video();
    vab.setID("drawable://" + R.drawable.ab);
    vab.setCAT("01");
    vab.setTITLE(getString(R.string.ab));

    Video vvi = new Video();
    vvi.setID("drawable://" + R.drawable.vi);
    vvi.setCAT("02");
    vvi.setTITLE(getString(R.string.vi));

    Video vsi = new Video();
    vsi.setID("drawable://" + R.drawable.si);
    vsi.setCAT("03");
    vsi.setTITLE(getString(R.string.si));

    Video vte = new Video();
    vte.setID("drawable://" + R.drawable.te);
    vte.setCAT("04");
    vte.setTITLE(getString(R.string.te));

    Video vmu = new Video();
    vmu.setID("drawable://" + R.drawable.mu);
    vmu.setCAT("05");
    vmu.setTITLE(getString(R.string.mu));

    Video val = new Video();
    val.setID("drawable://" + R.drawable.al);
    val.setCAT("06");
    val.setTITLE(getString(R.string.al));

    // The order of this list, not CAT, decides the display order: 01, 06, 02, 03, 05, 04.
    List<Video> books = new ArrayList<>();
    books.add(vab);
    books.add(val);
    books.add(vvi);
    books.add(vsi);
    books.add(vmu);
    books.add(vte);

    RecyclerAdapterBookstore adapter = new RecyclerAdapterBookstore(books, this);
    // Because the grid is horizontal, the span count of 2 gives two rows. Items fill each column
    // top to bottom, so the first column holds the first two list entries.
    GridLayoutManager gm = new GridLayoutManager(this, 2);
    gm.setOrientation(RecyclerView.HORIZONTAL);
    rv_store.setLayoutManager(gm);
    rv_store.setAdapter(adapter);

  }
}
