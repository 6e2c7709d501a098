/*
 * Holds one device as stored in the local device table: DBUtils.insertDevice copies each field
 * into the column of the same name. The int fields stay 0 until set.
 */
package com.quasatia.yunzichan.entity.bean;

public class Device {
    /**
     * Stored in a non-key column, so two devices may carry the same id.
     */
    private int id;
    private String nameCn;//设备名称
    private int typeId;//所属分类
    private String typeName;
    private String lableCode;//标签内容
    private String company;
    private int companyId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getLableCode() {
        return lableCode;
    }

    public void setLableCode(String lableCode) {
        this.lableCode = lableCode;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
