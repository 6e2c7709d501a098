/*
 * Names the local database file and creates its eight tables when the file is first made. TABLES
 * lists the same eight names so DBUtils can clear or count every table in one loop; a table added
 * here must be added there too. With VERSION 1 and an empty onUpgrade, edits to onCreate take
 * effect only when the database file is created anew.
 */
package com.quasatia.yunzichan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：离线时使用的账号、设备、模板和未上传的记录
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "yunzichan.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on an existing file instead of onCreate.
     */
    private static final int VERSION = 1;
    public static final String[] TABLES = {"user", "device", "tempcode", "tempAndDev", "assetType",
            "repair", "Check_SenseLIFT_RoleId", "equipmentMaintainRecord"};

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table user(id integer primary key autoincrement, account text, password text,"
                + " company text, companyId integer, roleId integer, roleName text, userName text)");
        // id holds the value from each Device object and is not a key, so duplicate ids are
        // accepted.
        db.execSQL("create table device(id integer, nameCn text, typeId integer, typeName text,"
                + " lableCode text, company text, companyId integer)");
        // insertMaps keys for this table and the selectTempcode filter both use the column name
        // templeteCode.
        db.execSQL("create table tempcode(id integer primary key autoincrement, templeteCode text, nameCn text,"
                + " nameEn text, dataType text, defaultValue text, allValue text, sign integer)");
        db.execSQL("create table tempAndDev(id integer primary key autoincrement, typeCode text, templeteCode text)");
        db.execSQL("create table assetType(id integer primary key autoincrement, typeCode text, classifyNameCn text)");
        // content 为报修单的 json
        db.execSQL("create table repair(id integer primary key autoincrement, content text, status integer)");
        // Every column after id is text, including isupload, so Checks_Elevator values are stored
        // and read back as strings.
        db.execSQL("create table Check_SenseLIFT_RoleId(id integer primary key autoincrement, LabelId text,"
                + " AlarmLamp text, AlarmFlag text, AlarmTemp text, AlarmOrder text, AlarmRunning text,"
                + " DoorsWindows text, CheckUser text, RecordTime text, isupload text, Note text)");
        db.execSQL("create table equipmentMaintainRecord(id integer primary key autoincrement, assetCode text,"
                + " checkTime text, checkUser text, repairInfo text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
