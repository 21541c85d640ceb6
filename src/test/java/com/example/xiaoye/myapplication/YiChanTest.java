/*
 * Checks how YiChan mirrors its sales table in twenty public column arrays and a row count, geshu,
 * under Robolectric. Each test gets a fresh instance from open. The save helper writes a two-item
 * sale whose values all differ, so a value landing in the wrong column shows up. The columns
 * helper returns the arrays in table order for comparison. The tests cover an empty start, one
 * sale split across columns, a repeated contract, and deletion followed by a reload through
 * Search_Data or do_Data.
 */
package com.example.xiaoye.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YiChanTest {
    /**
     * Replaced before each test, and replaced once more inside the first test.
     */
    private YiChan yiChan;

    @Before
    public void open() {
        yiChan = new YiChan(RuntimeEnvironment.getApplication());
    }

    /** Saves a sale of two items, p1 and p2, whose other values all differ from one another. */
    private void save(int contract, String p1, String p2) {
        // In the expected row, each per-item pair becomes "x1/x2/" and the doubles 3 and 4 become
        // "3.0/4.0/". Single values stay exactly as given.
        yiChan.isData(yiChan.db, contract, "2", "9.5", new String[] { p1, p2 }, new String[] { "w1", "w2" },
                new String[] { "dp1", "dp2" }, new String[] { "et1", "et2" }, new String[] { "n1", "n2" },
                new String[] { "u1", "u2" }, "pay", "card", "pwd", "cash", "cm", new double[] { 3, 4 },
                new String[] { "ys1", "ys2" }, new String[] { "r1", "r2" }, "bp1", "bp2",
                new String[] { "cn1", "cn2" }, new String[] { "pc1", "pc2" });
    }

    /** The twenty column arrays, in the table's column order. */
    private String[][] columns() {
        return new String[][] { yiChan.size, yiChan.d_total, yiChan.plu, yiChan.weight, yiChan.d_prize,
                yiChan.e_total, yiChan.name, yiChan.unit, yiChan.pay, yiChan.card_num, yiChan.pwd, yiChan.cash,
                yiChan.card_money, yiChan.jifen, yiChan.ysprize, yiChan.rate, yiChan.buy_physics_01,
                yiChan.buy_physics_02, yiChan.cargo_num, yiChan.pichi };
    }

    private void assertEmpty() {
        assertEquals(0, yiChan.geshu);
        // Checks every column and not only geshu, so an array left over from an earlier sale would
        // fail the test.
        for (String[] column : columns()) {
            assertEquals(0, column.length);
        }
    }

    @Test
    public void aNewStoreMirrorsAnEmptyTableEvenWhenAnEarlierOneSavedASale() {
        assertEmpty();
        save(1, "A", "B");

        // A second instance built from the same Application context must still start empty, so the
        // sale saved above must not carry over to it.
        yiChan = new YiChan(RuntimeEnvironment.getApplication());

        assertEmpty();
    }

    @Test
    public void doDataKeepsTheTableItFindsAndReloadsTheArrays() {
        save(1, "A", "B");
        save(2, "C", "D");
        // Once contract 1 is deleted only contract 2 remains, so the reload must produce one row
        // whose plu is "C/D/".
        yiChan.delectData(yiChan.db, 1);

        yiChan.do_Data();

        assertEquals(1, yiChan.geshu);
        assertEquals("C/D/", yiChan.plu[0]);
    }

    @Test
    public void aSaleJoinsItsItemsAndPutsEachValueInItsOwnColumn() {
        save(7, "A", "B");

        assertEquals(1, yiChan.geshu);
        String[][] columns = columns();
        String[] row = new String[columns.length];
        // Takes row 0 from each column, rebuilding the saved sale as a single row in column order.
        for (int c = 0; c < columns.length; c++) {
            row[c] = columns[c][0];
        }
        assertArrayEquals(new String[] { "2", "9.5", "A/B/", "w1/w2/", "dp1/dp2/", "et1/et2/", "n1/n2/", "u1/u2/",
                "pay", "card", "pwd", "cash", "cm", "3.0/4.0/", "ys1/ys2/", "r1/r2/", "bp1", "bp2", "cn1/cn2/",
                "pc1/pc2/" }, row);
    }

    @Test
    public void aSecondSaleUnderASavedContractAddsNoRowAndThrowsNothing() {
        save(7, "A", "B");

        // The repeat is expected to be dropped silently, leaving one row that still holds the
        // first sale's items.
        save(7, "C", "D");

        assertEquals(1, yiChan.geshu);
        assertEquals("A/B/", yiChan.plu[0]);
    }

    @Test
    public void deletingASaleShowsAfterTheNextSearchAndKeepsTheOther() {
        save(1, "A", "B");
        save(2, "C", "D");
        assertArrayEquals(new String[] { "A/B/", "C/D/" }, yiChan.plu);

        yiChan.delectData(yiChan.db, 1);
        // Contract 99 was never saved, and deleting it must not throw.
        yiChan.delectData(yiChan.db, 99);
        // Deleting does not by itself refresh the count or the arrays.
        assertEquals(2, yiChan.geshu);
        // Kept so the test can check that Search_Data closes the cursor it replaces.
        Cursor earlier = yiChan.cursor;

        yiChan.Search_Data();
        assertTrue(earlier.isClosed());
        assertEquals(1, yiChan.geshu);
        assertArrayEquals(new String[] { "C/D/" }, yiChan.plu);
    }
}
