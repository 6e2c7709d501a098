/*
 * Reads and writes the local SQLite store used when working offline: users for offline login,
 * devices, templates and asset types, saved elevator checks and repair orders. Each instance takes
 * the single DatabaseHelper from DBManage and asks it for the writable database on every call.
 * Typed objects are mapped to columns by hand, while the template tables take generic maps keyed
 * by column name. Each query copies its rows into new objects and closes the cursor before
 * returning.
 */
package com.quasatia.yunzichan.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.entity.bean.Device;
import com.quasatia.yunzichan.entity.bean.MaintenanceSearchManager;
import com.quasatia.yunzichan.entity.bean.UserInfo;
import com.quasatia.yunzichan.entity.bean.check.Checks_Elevator;
import com.quasatia.yunzichan.entity.model.check.TemplateInfos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地数据库的读写
 */
public class DBUtils {
    private static final String TAG = "DBUtils";
    /**
     * 电梯检查的上传列，upLoadFile 按此顺序命名各列
     */
    public static final String[] CHECK_COLUMNS = {"AlarmLamp", "AlarmFlag", "AlarmTemp", "AlarmOrder",
            "DoorsWindows", "CheckUser", "Note"};
    private DatabaseHelper helper;

    public DBUtils(MyApplication application) {
        helper = DBManage.getDatabaseHelper(application);
    }

    /**
     * SQLiteOpenHelper opens the file on the first call, running onCreate if the file is new, and
     * returns the same open database afterwards.
     */
    private SQLiteDatabase getDb() {
        return helper.getWritableDatabase();
    }

    /**
     * One insert per user, and none for an empty list. account has no unique constraint, so
     * inserting the same user twice leaves two rows and selectUser reads whichever comes first.
     */
    public void insertUser(List<UserInfo> ls) {
        for (UserInfo user : ls) {
            ContentValues values = new ContentValues();
            values.put("account", user.getAccount());
            values.put("password", user.getPassword());
            values.put("company", user.getCompany());
            values.put("companyId", user.getCompanyId());
            values.put("roleId", user.getRoleId());
            values.put("roleName", user.getRoleName());
            values.put("userName", user.getUserName());
            getDb().insert("user", null, values);
        }
    }

    /**
     * 离线登录
     *
     * @return 账号和密码都相符的用户，没有时为 null
     */
    public UserInfo selectUser(String account, String password) {
        Cursor c = getDb().query("user", null, "account=? and password=?", new String[]{account, password},
                null, null, null);
        UserInfo user = null;
        // Only the first match is read; with no match user stays null, which Login_Activity turns
        // into the wrong account or password toast.
        if (c.moveToFirst()) {
            user = new UserInfo();
            user.setAccount(c.getString(c.getColumnIndex("account")));
            user.setPassword(c.getString(c.getColumnIndex("password")));
            user.setCompany(c.getString(c.getColumnIndex("company")));
            user.setCompanyId(c.getInt(c.getColumnIndex("companyId")));
            user.setRoleId(c.getInt(c.getColumnIndex("roleId")));
            user.setRoleName(c.getString(c.getColumnIndex("roleName")));
            user.setUserName(c.getString(c.getColumnIndex("userName")));
        }
        c.close();
        return user;
    }

    /**
     * The device table has no key on id, so inserting a device that is already there adds a second
     * row.
     */
    public void insertDevice(List<Device> ls) {
        for (Device device : ls) {
            ContentValues values = new ContentValues();
            values.put("id", device.getId());
            values.put("nameCn", device.getNameCn());
            values.put("typeId", device.getTypeId());
            values.put("typeName", device.getTypeName());
            values.put("lableCode", device.getLableCode());
            values.put("company", device.getCompany());
            values.put("companyId", device.getCompanyId());
            getDb().insert("device", null, values);
        }
    }

    public void insertTempcode(List<Map<String, Object>> ls) {
        insertMaps("tempcode", ls);
    }

    public void inertTempAndDev(List<Map<String, Object>> ls) {
        insertMaps("tempAndDev", ls);
    }

    public void insertAssetType(List<Map<String, Object>> ls) {
        insertMaps("assetType", ls);
    }

    /**
     * 每个 map 为一行，键为列名
     */
    private void insertMaps(String table, List<Map<String, Object>> ls) {
        for (Map<String, Object> item : ls) {
            ContentValues values = new ContentValues();
            for (Map.Entry<String, Object> entry : item.entrySet()) {
                // Values are stored through toString, so an entry typeCode=5 becomes the text "5",
                // and a null value becomes SQL NULL.
                values.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
            }
            // A key that is not a column of the table makes insert return -1 for that row; the
            // loop carries on with the next map.
            getDb().insert(table, null, values);
        }
    }

    /**
     * @return 模板代码为 templeteCode 的各检查项
     */
    public List<TemplateInfos> selectTempcode(String templeteCode) {
        // Sorting by the autoincrement id returns the items in insertion order, which is the order
        // the check screen lists them in.
        List<TemplateInfos> ls = new ArrayList<>();
        Cursor c = getDb().query("tempcode", null, "templeteCode=?", new String[]{templeteCode},
                null, null, "id");
        while (c.moveToNext()) {
            TemplateInfos info = new TemplateInfos();
            info.templateCode = templeteCode;
            info.nameCn = c.getString(c.getColumnIndex("nameCn"));
            info.nameEn = c.getString(c.getColumnIndex("nameEn"));
            info.dataType = c.getString(c.getColumnIndex("dataType"));
            info.defaultValue = c.getString(c.getColumnIndex("defaultValue"));
            info.allValue = c.getString(c.getColumnIndex("allValue"));
            ls.add(info);
        }
        c.close();
        return ls;
    }

    /**
     * Every field is stored here, while selectCheckElevator reads back only the CHECK_COLUMNS
     * subset, without LabelId, AlarmRunning, RecordTime or isupload.
     */
    public void insertCheckElevator(Checks_Elevator check) {
        ContentValues values = new ContentValues();
        values.put("LabelId", check.getLabelId());
        values.put("AlarmLamp", check.getAlarmLamp());
        values.put("AlarmFlag", check.getAlarmFlag());
        values.put("AlarmTemp", check.getAlarmTemp());
        values.put("AlarmOrder", check.getAlarmOrder());
        values.put("AlarmRunning", check.getAlarmRunning());
        values.put("DoorsWindows", check.getDoorsWindows());
        values.put("CheckUser", check.getCheckUser());
        values.put("RecordTime", check.getRecordTime());
        values.put("isupload", check.getIsupload());
        values.put("Note", check.getNote());
        getDb().insert("Check_SenseLIFT_RoleId", null, values);
    }

    /**
     * @return 每条电梯检查的上传列
     */
    public List<Map<String, Object>> selectCheckElevator() {
        List<Map<String, Object>> ls = new ArrayList<>();
        // The projection is CHECK_COLUMNS, so cursor column i holds CHECK_COLUMNS[i]; for i = 0
        // the value read is AlarmLamp. Rows are returned whatever their isupload value.
        Cursor c = getDb().query("Check_SenseLIFT_RoleId", CHECK_COLUMNS, null, null, null, null, "id");
        while (c.moveToNext()) {
            Map<String, Object> item = new HashMap<>();
            for (int i = 0; i < CHECK_COLUMNS.length; i++) {
                // getString yields null for a NULL cell, so the key is still present with a null
                // value.
                item.put(CHECK_COLUMNS[i], c.getString(i));
            }
            ls.add(item);
        }
        c.close();
        return ls;
    }

    /**
     * @param order 报修单的 json
     */
    public void insertRepair(String order, int status) {
        ContentValues values = new ContentValues();
        values.put("content", order);
        values.put("status", status);
        getDb().insert("repair", null, values);
    }

    /**
     * @return 所有报修单的 json
     */
    public List<String> selectRepair() {
        return selectRepair(null, null);
    }

    public List<String> selectRepairByStatus(int status) {
        // The status is bound as text; SQLite converts it for comparison with the integer column,
        // so 2 matches rows stored as 2.
        return selectRepair("status=?", new String[]{String.valueOf(status)});
    }

    /**
     * Shared by both repair queries; only content is returned, in id order, so the json strings
     * come back in the order they were saved.
     */
    private List<String> selectRepair(String selection, String[] args) {
        List<String> ls = new ArrayList<>();
        Cursor c = getDb().query("repair", new String[]{"content"}, selection, args, null, null, "id");
        while (c.moveToNext()) {
            ls.add(c.getString(0));
        }
        c.close();
        Log.e(TAG, "repair:" + ls.size());
        return ls;
    }

    /**
     * Columns map by position to deviceName, time and repairInfo, so deviceName carries the
     * assetCode value.
     */
    public List<MaintenanceSearchManager> getMaintain() {
        List<MaintenanceSearchManager> ls = new ArrayList<>();
        Cursor c = getDb().query("equipmentMaintainRecord", new String[]{"assetCode", "checkTime", "repairInfo"},
                null, null, null, null, "id");
        while (c.moveToNext()) {
            ls.add(new MaintenanceSearchManager(c.getString(0), c.getString(1), c.getString(2)));
        }
        c.close();
        return ls;
    }

    /**
     * Deletes the rows of each table in TABLES but keeps the tables themselves; autoincrement
     * counters are not reset, so new ids continue after the old ones.
     */
    public void clearAllTableData() {
        for (String table : DatabaseHelper.TABLES) {
            getDb().delete(table, null, null);
        }
    }

    /**
     * 在日志中输出每张表的行数
     */
    public void select() {
        for (String table : DatabaseHelper.TABLES) {
            Log.e(TAG, table + ":" + DatabaseUtils.queryNumEntries(getDb(), table));
        }
    }
}
