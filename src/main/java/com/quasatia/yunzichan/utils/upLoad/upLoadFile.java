/*
 * Builds one upload message from stored repair orders and check rows and posts it to the upload
 * command. Repair orders are stored as JSON strings and are parsed into objects. Check rows are
 * column maps that become name/value pairs inside a single check item. The message also carries
 * the logged-in account and a count, and the service reply is both toasted and returned.
 */
package com.quasatia.yunzichan.utils.upLoad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.quasatia.yunzichan.db.DBUtils;
import com.quasatia.yunzichan.entity.model.check.CheckTemplateMessageItem;
import com.quasatia.yunzichan.entity.model.check.DBTableColRowInfo;
import com.quasatia.yunzichan.entity.model.check.DBTableRowInfo;
import com.quasatia.yunzichan.entity.model.repair.MaintenanceOrderProperty;
import com.quasatia.yunzichan.entity.model.upload.APPDataUploadMessage;
import com.quasatia.yunzichan.location.share;
import com.quasatia.yunzichan.net.HttpRequest;
import com.quasatia.yunzichan.utils.GlobalDefine;
import com.quasatia.yunzichan.utils.JsonTools;
import com.quasatia.yunzichan.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class upLoadFile {
    private static final String TAG="upLoadFile";
    /**
     * The full upload URL, made from the base path plus the upload command name.
     */
    private static final String upload= GlobalDefine.CmdPath.cmdPath+"APPDataUploadCmd";
    public static void upLoadUserInfo(){

    }

    /**
     * Gathers repair orders and check rows from dbu, posts them as one JSON message, shows the
     * reply in a toast on the main thread and returns it. The post blocks: call it off the main thread.
     */
    public static String upLoadAll(DBUtils dbu,final Context c){

        Log.e(TAG,  "iam coming");

        List<String> list=dbu.selectRepair();
        MaintenanceOrderProperty[] mops=new MaintenanceOrderProperty[list.size()];
        for(int i=0;i<list.size();i++){
            // Each stored string must be a JSON object matching MaintenanceOrderProperty. The
            // array keeps the order the query returned.
            mops[i]=JSON.parseObject(list.get(i),MaintenanceOrderProperty.class);
        }

        List<Map<String ,Object>> ls=dbu.selectCheckElevator();
        for(int z=0;z<2;z++){
            Map<String ,Object> item=new HashMap<>();

            ls.add(item);
        }
        CheckTemplateMessageItem[] checks=new CheckTemplateMessageItem[1];
        CheckTemplateMessageItem check=new CheckTemplateMessageItem();
        // One DBTableColRowInfo per row map, sized after the extra maps are appended above.
        DBTableColRowInfo[] dbtables=new DBTableColRowInfo[ls.size()];

        // Column j of a row is named DBUtils.CHECK_COLUMNS[j], so a row map must hold at most these 7 entries.
        for(int i=0;i<ls.size();i++){
            DBTableColRowInfo dbtable=new DBTableColRowInfo();
            DBTableRowInfo[] infos=new DBTableRowInfo[ls.get(i).size()];
            for(int j=0;j<ls.get(i).size();j++){
                DBTableRowInfo info=new DBTableRowInfo();
                info.colName=DBUtils.CHECK_COLUMNS[j];
                // Values are looked up by column name, so map iteration order doesn't matter. An
                // absent column yields null, and a non-String value throws ClassCastException.
                info.value=(String) ls.get(i).get(DBUtils.CHECK_COLUMNS[j]);
                infos[j]=info;
            }
            dbtable.row=infos;
            dbtables[i]=dbtable;

        }
        check.items=dbtables;
        check.dbTableName="Check_SenseLIFT_RoleId";
        checks[0]=check;

        // sum is the larger of the order count and the single check item. For example, 3 orders
        // give "3" and no orders give "1".
        int sum=list.size()>checks.length?list.size():checks.length;
        APPDataUploadMessage message=new APPDataUploadMessage();
        message.orderItems=mops;
        message.checkItems=checks;
        message.userName=share.getUserInfo(c).getAccount();
        message.sum=sum+"";

        String json= JsonTools.StringToJson_UpLoad(message);

        final String resp= HttpRequest.sendPost(upload,json);
        // The toast is posted to the main looper because this method runs off the main thread.
        // resp+"" shows "null" when no reply came back.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(c,resp+"");
            }
        });
        Log.e("Error",resp);

       return resp;

    }
}
