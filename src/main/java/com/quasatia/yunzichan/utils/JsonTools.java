/*
 * Converts between network messages and JSON text with fastjson. One generic method parses a reply
 * string into any class. A set of one-line methods each serialize one message type. The
 * serializers differ only in their parameter type, so the compiler rejects handing one the wrong
 * message. None of them holds state, so they can be called in any order.
 */
package com.quasatia.yunzichan.utils;

import com.alibaba.fastjson.JSON;
import com.quasatia.yunzichan.entity.model.check.CheckLastInfoByUserMessage;
import com.quasatia.yunzichan.entity.model.check.CheckTemplateMessage;
import com.quasatia.yunzichan.entity.model.check.SiteInspectionMessage;
import com.quasatia.yunzichan.entity.model.checkroute.CheckRouteSearchMessage;
import com.quasatia.yunzichan.entity.model.download.APPDataUpdateMessage;
import com.quasatia.yunzichan.entity.model.login.WeixinGetNavbarPathMessage;
import com.quasatia.yunzichan.entity.model.maintenance.MaintainAdvancedQueryMessage;
import com.quasatia.yunzichan.entity.model.maintenance.MaintainrepairInfosQueryMessage;
import com.quasatia.yunzichan.entity.model.query.AdminCheckDeviceInfoMessage;
import com.quasatia.yunzichan.entity.model.query.AdminMaintainDeviceInfoMessage;
import com.quasatia.yunzichan.entity.model.realtime.RealTimeDataMessage;
import com.quasatia.yunzichan.entity.model.repair.ApplyMaintenancePropertyMessage;
import com.quasatia.yunzichan.entity.model.repair.MaintenanceOrderProperty;
import com.quasatia.yunzichan.entity.model.upload.APPDataUploadMessage;

/**
 * 报文和 json 字符串的转换
 */
public class JsonTools {

    /**
     * @return 解析出的对象，json 为空或格式错误时为 null
     */
    public static <T> T JsonToStruct(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            // Any exception, including one from a malformed string, is swallowed after its stack
            // trace is printed. Callers only ever see null and must check for it before use.
            e.printStackTrace();
            return null;
        }
    }

    public static String StringToJson_Login(WeixinGetNavbarPathMessage message) {
        // Each serializer writes the object's bean properties as JSON keys; under fastjson's
        // default settings, properties that are null are left out of the text.
        return JSON.toJSONString(message);
    }

    public static String StringToJson_Update(APPDataUpdateMessage message) {
        return JSON.toJSONString(message);
    }

    public static String StringToJson_UpLoad(APPDataUploadMessage message) {
        return JSON.toJSONString(message);
    }

    public static String StringToJson_Repair(ApplyMaintenancePropertyMessage message) {
        return JSON.toJSONString(message);
    }

    /**
     * Unlike its neighbours, this takes a repair order itself rather than a request or query
     * message.
     */
    public static String StringToJson_Back(MaintenanceOrderProperty order) {
        return JSON.toJSONString(order);
    }

    /**
     * The two maintenance searches differ only in the message they take: the plain query message
     * or the advanced-query message.
     */
    public static String StringToJson_Maintenance_Select(MaintainrepairInfosQueryMessage message) {
        return JSON.toJSONString(message);
    }

    public static String StringToJson_Maintenance_ASelect(MaintainAdvancedQueryMessage message) {
        return JSON.toJSONString(message);
    }

    public static String StringToJson_AdminMaintenance(AdminMaintainDeviceInfoMessage message) {
        return JSON.toJSONString(message);
    }

    public static String StringToJson_AdminCheck(AdminCheckDeviceInfoMessage message) {
        return JSON.toJSONString(message);
    }

    public static String StringToJson_CheckSelect(CheckLastInfoByUserMessage message) {
        return JSON.toJSONString(message);
    }

    public static String StringToJson_CheckUP(CheckTemplateMessage message) {
        return JSON.toJSONString(message);
    }

    public static String StringToJson_spotCheck(SiteInspectionMessage message) {
        return JSON.toJSONString(message);
    }

    public static String StringToJson_CheckRoute(CheckRouteSearchMessage message) {
        return JSON.toJSONString(message);
    }

    public static String StringToJson_realTime(RealTimeDataMessage message) {
        return JSON.toJSONString(message);
    }
}
