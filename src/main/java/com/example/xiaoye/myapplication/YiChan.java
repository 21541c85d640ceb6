/*
 * Keeps sales records in a local SQLite table named erp and mirrors every row into the public
 * parallel string arrays. The constructor opens my.db3 in the app's files directory, drops any old
 * erp table, recreates it through do_Data and loads it with Search_Data. isData flattens per-item
 * arrays into slash-terminated strings, inserts one row and reloads the arrays, while delectData
 * removes a row by id. Search_Data is the only method that fills the arrays, and it reuses the
 * cursor and index fields across calls.
 */
package com.example.xiaoye.myapplication;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class YiChan {
    Context context;
    Activity at;
    SQLiteDatabase db;
    /**
     * Held open between loads and closed at the start of the next Search_Data call.
     */
    Cursor cursor;
    boolean have;
    boolean yidong=false;
    int weizhi=0;
    /**
     * One element per table row, rebuilt by Search_Data; index i in each of these arrays refers to
     * the same row.
     */
    public 	String[] size;
    public String[] d_total;
    public String[] plu;
    public String[] weight;
    public String[] d_prize;
    public String[] e_total;
    public String[] name;
    public String[] unit;
    public String[] pay;
    public String[] card_num;
    public String[] pwd;
    public String[] cash;
    public String[] card_money;
    public String[] jifen;
    public String[] ysprize;
    public String[] rate;
    public String[] buy_physics_01;
    public String[] buy_physics_02;
    public String[] cargo_num;
    public String[] pichi;

    public YiChan(Context c ) {
        this.context=c;
        // openOrCreateDatabase creates the database file on first use.
        db = SQLiteDatabase.openOrCreateDatabase(c.getFilesDir().toString() + "/my.db3",null);
        // With the table dropped, the probe query in do_Data fails and the table is created empty,
        // so each new instance starts with no rows.
        db.execSQL("DROP TABLE IF EXISTS erp");
        do_Data();
        // Loads the empty table, so every array exists with length zero before any insert.
        Search_Data();
    }

    // 若无表存在，则创建该表，否则，使用现有的表
    public void do_Data() {
        try {
            have = true;
            // Serves as a probe: a missing table makes rawQuery throw SQLiteException, which leads
            // to the create below; if the table exists, this call simply loads it.
            Search_Data();
        } catch (SQLiteException se) {
            // _id comes first, so the 21 columns line up in order with the 21 placeholders in
            // isData's insert.
            db.execSQL("create table erp(_id integer primary key autoincrement, size	 char(10), d_total  char(10), plu  text, weight  text, d_prize  text, e_total  text, name text, unit  text, pay   char(10), card_num  char(10), pwd  char(10), cash  char(10), card_money  char(10), jifen  char(10), ysprize  char(10), rate char(10), buy_physics_01  char(10), buy_physics_02  char(10), cargo_num  text, pichi  text )");
        }

    }

    // 保存数据
    public void isData(SQLiteDatabase db, int contract, String size, String d_total, String[] plu1, String[] weight1, String[] d_prize1,
                       String[] e_total1, String[] name1, String[] unit1, String pay, String card_num, String pwd, String cash, String card_money,
                       double[] jifen1, String[] ysprize1, String[] rate1, String buy_physics_01, String buy_physics_02, String[] cargo_num1, String[] pichi1) {

        try {
            String plu = "";
            String weight = "";
            String d_prize = "";
            String e_total = "";
            String name = "";
            String unit = "";
            String jifen = "";
            String ysprize = "";
            String rate = "";
            String cargo_num = "";
            String pichi = "";
            // size is the item count as text, and each item array needs at least that many
            // entries. A non-numeric size throws NumberFormatException, which this catch does not
            // handle.
            for (int i = 0; i < Integer.parseInt(size); i++) {
                // Each value is followed by "/", so plu1 {"A","B"} with size "2" gives "A/B/", and
                // a size of "0" leaves the empty string.
                plu = plu + plu1[i] + "/";
                weight = weight + weight1[i] + "/";
                d_prize = d_prize + d_prize1[i] + "/";
                e_total = e_total + e_total1[i] + "/";
                name = name + name1[i] + "/";
                unit = unit + unit1[i] + "/";
                // jifen1 holds doubles, so a value of 3 is appended as "3.0/".
                jifen = jifen + jifen1[i] + "/";
                ysprize = ysprize + ysprize1[i] + "/";
                rate = rate + rate1[i] + "/";
                cargo_num = cargo_num + cargo_num1[i] + "/";
                pichi = pichi + pichi1[i] + "/";
                System.out.println("rate1[a]  "+rate);
            }
            // contract fills _id. An id already in the table raises a constraint error, which is a
            // subclass of SQLiteException, so it is caught below and the reload is skipped.
            db.execSQL(
                    "insert into erp values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[] { contract, size, d_total, plu, weight, d_prize, e_total, name, unit,
                            pay, card_num, pwd, cash, card_money, jifen, ysprize, rate, buy_physics_01, buy_physics_02, cargo_num, pichi});
            System.out.println("JAR can insert sqlite");

            // Reloads the arrays so they include the new row.
            Search_Data();

        } catch (SQLiteException se) {
            System.out.println("\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd");
        }
    }

    public static String[] vl = new String[30];
    public int geshu;
    public int index = 0;

    public void Search_Data() {
        // Closes the previous cursor before it is replaced.
        if (cursor != null) cursor.close();
        cursor = db.rawQuery("select * from erp", null);

        geshu = cursor.getCount();//数据的个数
        // Every array is reallocated to the current row count, so contents from earlier loads are
        // discarded.
        size = new String[geshu];
        d_total = new String[geshu];
        plu= new String[geshu];
        weight= new String[geshu];
        d_prize= new String[geshu];
        e_total= new String[geshu];
        name= new String[geshu];
        unit= new String[geshu];
        pay= new String[geshu];
        card_num= new String[geshu];
        pwd= new String[geshu];
        cash= new String[geshu];
        card_money= new String[geshu];
        jifen= new String[geshu];
        ysprize= new String[geshu];
        rate= new String[geshu];
        buy_physics_01= new String[geshu];
        buy_physics_02= new String[geshu];
        cargo_num= new String[geshu];
        pichi= new String[geshu];


        // Columns are looked up by name, so their position in the table does not affect the
        // result.
        while (cursor.moveToNext()) {
            System.out.println("geshu   "+geshu);
            System.out.println("cursor.getCount();   "+cursor.getCount());
            System.out.println("cursor.getCount();   "+cursor.getColumnCount());
            size[index] = cursor.getString(cursor.getColumnIndex("size"));
            d_total[index] = cursor.getString(cursor.getColumnIndex("d_total"));
            System.out.println("\ufffd\ucce3Search_Data\ufffd\ufffd    d_total   "+index+"  "+d_total[index]);
            plu[index] = cursor.getString(cursor.getColumnIndex("plu"));
            weight[index] = cursor.getString(cursor.getColumnIndex("weight"));
            d_prize[index] = cursor.getString(cursor.getColumnIndex("d_prize"));
            e_total[index] = cursor.getString(cursor.getColumnIndex("e_total"));
            name[index] = cursor.getString(cursor.getColumnIndex("name"));
            unit[index] = cursor.getString(cursor.getColumnIndex("unit"));
            pay[index] = cursor.getString(cursor.getColumnIndex("pay"));
            card_num[index] = cursor.getString(cursor.getColumnIndex("card_num"));
            pwd[index] = cursor.getString(cursor.getColumnIndex("pwd"));
            cash[index] = cursor.getString(cursor.getColumnIndex("cash"));
            card_money[index] = cursor.getString(cursor.getColumnIndex("card_money"));
            jifen[index] = cursor.getString(cursor.getColumnIndex("jifen"));
            ysprize[index] = cursor.getString(cursor.getColumnIndex("ysprize"));
            rate[index] = cursor.getString(cursor.getColumnIndex("rate"));
            buy_physics_01[index] = cursor.getString(cursor.getColumnIndex("buy_physics_01"));
            buy_physics_02[index] = cursor.getString(cursor.getColumnIndex("buy_physics_02"));
            cargo_num[index] = cursor.getString(cursor.getColumnIndex("cargo_num"));
            pichi[index] = cursor.getString(cursor.getColumnIndex("pichi"));
            System.out.println("异常Search_Data：    size   "+index+"  "+size[index]);
            System.out.println("异常Search_Data：    plu   "+index+"  "+plu[index]);
            System.out.println("异常Search_Data：    weight   "+index+"  "+weight[index]);
            System.out.println("异常Search_Data：    d_prize   "+index+"  "+d_prize[index]);
            System.out.println("异常   jifen   "+index+"  "+jifen[index]);
            System.out.println("异常ysprize   "+index+"  "+ysprize[index]);
            System.out.println("异常rate   "+index+"  "+rate[index]);
            index++;
        }
        // Resets the shared counter so the next load writes from slot 0 again.
        index = 0;

    }

    /**
     * Deletes only from the table; the arrays keep the removed row until Search_Data runs again.
     */
    public void delectData(SQLiteDatabase db, int id) {
        db.execSQL("delete from erp where _id=?", new Object[] { id });
    }
}
