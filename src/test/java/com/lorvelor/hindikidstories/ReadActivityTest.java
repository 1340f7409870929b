/*
 * Opens ReadActivity with a book's CAT code and checks the chapter index drawer. It also checks
 * what a chapter tap shows and saves, how the saved chapter changes the title on reopening, and
 * that an unknown code gives an empty index.
 */
package com.lorvelor.hindikidstories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvelor.hindikidstories.helper.AppUtil;
import com.rupins.drawercardbehaviour.CardDrawerLayout;

import org.junit.Test;

public class ReadActivityTest extends AppTestBase {

    private static String text(ReadActivity reader, int id) {
        return ((TextView) reader.findViewById(id)).getText().toString();
    }

    private static ReadActivity open(String cat) {
        // CAT is passed as a two-digit string such as "01", not as an int.
        return start(ReadActivity.class, new Intent().putExtra("CAT", cat));
    }

    @Test
    public void chapterTapShowsItClosesTheIndexAndTheBookReopensThere() {
        ReadActivity reader = open("01");
        assertEquals("Akbar Birbal", text(reader, R.id.tv_title_info));
        assertEquals("Please Select your Story from index", text(reader, R.id.tv_book_chapter));

        CardDrawerLayout drawer = reader.findViewById(R.id.drawer_layout);
        reader.findViewById(R.id.iv_index).performClick();
        // The idle lets the drawer animation finish; the open drawer scales the content below full
        // size.
        idle(1000);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        assertTrue(drawer.getChildAt(0).getScaleX() < 1f);

        RecyclerView index = reader.findViewById(R.id.rv_chapters);
        assertEquals(3, index.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = index.findViewHolderForAdapterPosition(1);
        // Numbers are one-based: adapter position 1 shows "2".
        assertEquals("2", ((TextView) second.itemView.findViewById(R.id.tv_num)).getText().toString());
        second.itemView.findViewById(R.id.card_chapter).performClick();
        idle(1000);
        // Chapter titles and texts are hidden values, which nothing here decodes.
        assertEquals("Akbar Birbal:", text(reader, R.id.tv_title_info));
        assertEquals("", text(reader, R.id.tv_book_chapter));
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        // The tap saves the zero-based position "1" under "CHAP01", closes the drawer, adds a
        // colon to the title and starts no activity.
        assertEquals("1", new AppUtil(reader).getPrefKeyString("CHAP01"));
        assertEquals(null, nextStarted());

        // Reopening book 01 after the tap shows the title as "Akbar Birbal : ", unlike the tap's
        // "Akbar Birbal:"; book 02 shows its bare name.
        assertEquals("Akbar Birbal : ", text(open("01"), R.id.tv_title_info));
        assertEquals("Vikram Betal", text(open("02"), R.id.tv_title_info));

        reader.findViewById(R.id.iv_book_close).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void anUnknownBookLeavesTheIndexEmpty() {
        // "07" matches no book, so the index has no chapters and the placeholder stays.
        ReadActivity reader = open("07");
        assertEquals(0, ((RecyclerView) reader.findViewById(R.id.rv_chapters)).getAdapter().getItemCount());
        assertEquals("Please Select your Story from index", text(reader, R.id.tv_book_chapter));
    }
}
