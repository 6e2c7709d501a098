/*
 * Holds one elevator check record as eleven string fields. A record is filled either in one call
 * through the all-argument constructor or field by field through the setters, and is read back
 * through the matching getters. Every value, including the record time and the upload flag, is
 * kept as text, so any parsing or format check has to happen outside this class.
 */
package com.quasatia.yunzichan.entity.bean.check;

public class Checks_Elevator {
    private String LabelId;
    private String AlarmLamp;//告警灯亮起
    private String AlarmFlag;//告警标志
    private String AlarmTemp;//温度
    private String AlarmOrder;//运行指令
    private String AlarmRunning;//运行状态
    private String DoorsWindows;//门窗
    private String CheckUser;//检查人
    /**
     * Free text, so no date or time format is enforced here.
     */
    private String RecordTime;
    /**
     * Kept as a string rather than a boolean, so the accepted values depend on whatever code
     * writes it.
     */
    private String isupload;//是否上传
    private String Note;//备注

    /**
     * Leaves every field null until the setters fill it, so readers must expect null from any
     * getter.
     */
    public Checks_Elevator(){

    }

    /**
     * Arguments are assigned in declaration order. Because all eleven are strings, swapping two of
     * them still compiles but stores values in the wrong fields.
     */
    public Checks_Elevator(String LabelId,
                           String AlarmLamp,
                           String AlarmFlag,
                           String AlarmTemp,
                           String AlarmOrder,
                           String AlarmRunning,
                           String DoorsWindows,
                           String CheckUser,
                           String RecordTime,
                           String isupload,
                           String Note
    ){
        this.LabelId=LabelId;
        this.AlarmLamp=AlarmLamp;
        this.AlarmFlag=AlarmFlag;
        this.AlarmTemp=AlarmTemp;
        this.AlarmOrder=AlarmOrder;
        this.AlarmRunning=AlarmRunning;
        this.DoorsWindows=DoorsWindows;
        this.CheckUser=CheckUser;
        this.RecordTime=RecordTime;
        this.isupload=isupload;
        this.Note=Note;
    }

    public String getLabelId() {
        return LabelId;
    }

    /**
     * The parameter name differs from the field in case only, so a bare assignment is enough here.
     */
    public void setLabelId(String labelId) {
        LabelId = labelId;
    }

    public String getAlarmLamp() {
        return AlarmLamp;
    }

    public void setAlarmLamp(String alarmLamp) {
        AlarmLamp = alarmLamp;
    }

    public String getAlarmFlag() {
        return AlarmFlag;
    }

    public void setAlarmFlag(String alarmFlag) {
        AlarmFlag = alarmFlag;
    }

    public String getAlarmTemp() {
        return AlarmTemp;
    }

    public void setAlarmTemp(String alarmTemp) {
        AlarmTemp = alarmTemp;
    }

    public String getAlarmOrder() {
        return AlarmOrder;
    }

    public void setAlarmOrder(String alarmOrder) {
        AlarmOrder = alarmOrder;
    }

    public String getAlarmRunning() {
        return AlarmRunning;
    }

    public void setAlarmRunning(String alarmRunning) {
        AlarmRunning = alarmRunning;
    }

    public String getDoorsWindows() {
        return DoorsWindows;
    }

    public void setDoorsWindows(String doorsWindows) {
        DoorsWindows = doorsWindows;
    }

    public String getCheckUser() {
        return CheckUser;
    }

    public void setCheckUser(String checkUser) {
        CheckUser = checkUser;
    }

    public String getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(String recordTime) {
        RecordTime = recordTime;
    }

    public String getIsupload() {
        return isupload;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the parameter
     * would be assigned to itself and the field would stay unchanged.
     */
    public void setIsupload(String isupload) {
        this.isupload = isupload;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }
}
