/*
 * Drives YiChan through the README walk-through under Robolectric. It saves two sales and prints
 * the row count and several column arrays. It then deletes one sale, searches again and prints
 * what is left. Each call passes the instance's own db field back in, so both sales go to the
 * store that this instance opened. Nothing is asserted; the results are only printed.
 */
package com.example.xiaoye.myapplication;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example, not a test: Robolectric plays the host app and hands YiChan its Context.
 * Run it with: mvn -B -q test -Dtest=YiChanExample
 */
@RunWith(RobolectricTestRunner.class)
public class YiChanExample {
    @Test
    public void run() {
        YiChan yiChan = new YiChan(RuntimeEnvironment.getApplication());
        // Contract 1001 has two items, so every per-item argument is a two-element array. The
        // arguments follow the same order as the test file's save helper, and the point values go
        // in as a separate double array.
        yiChan.isData(yiChan.db, 1001, "2", "13.50", new String[] { "P01", "P02" }, new String[] { "1", "2" },
                new String[] { "2.50", "4.25" }, new String[] { "2.50", "8.50" }, new String[] { "apple", "pear" },
                new String[] { "kg", "kg" }, "cash", "", "", "13.50", "0", new double[] { 2, 8 },
                new String[] { "2.50", "4.25" }, new String[] { "1", "1" }, "", "", new String[] { "C1", "C2" },
                new String[] { "B1", "B2" });
        yiChan.isData(yiChan.db, 1002, "2", "7.00", new String[] { "P03", "P04" }, new String[] { "1", "1" },
                new String[] { "3.00", "4.00" }, new String[] { "3.00", "4.00" }, new String[] { "milk", "bread" },
                new String[] { "box", "bag" }, "card", "6222", "", "0", "7.00", new double[] { 3, 4 },
                new String[] { "3.00", "4.00" }, new String[] { "1", "1" }, "", "", new String[] { "C3", "C4" },
                new String[] { "B3", "B4" });
        System.out.println("== two sales: geshu = " + yiChan.geshu);
        System.out.println("== plu   " + Arrays.toString(yiChan.plu));
        System.out.println("== name  " + Arrays.toString(yiChan.name));
        System.out.println("== jifen " + Arrays.toString(yiChan.jifen));

        // Deleting alone leaves geshu and the arrays unchanged, as the test file shows. The
        // Search_Data call on the next line is what reloads them before the second printout.
        yiChan.delectData(yiChan.db, 1001);
        yiChan.Search_Data();
        System.out.println("== after deleting sale 1001: geshu = " + yiChan.geshu);
        System.out.println("== plu   " + Arrays.toString(yiChan.plu));
        System.out.println("== name  " + Arrays.toString(yiChan.name));
    }
}
