/*
 * Holds the logged-in user: Login_Activity builds it from the server reply or the local user
 * table, share stores it as JSON, and MyApplication keeps it in memory. fastjson reads and writes
 * it through these getters and setters, so renaming them changes the saved form and how a saved
 * user is read back.
 */
package com.quasatia.yunzichan.entity.bean;

public class UserInfo {
    private String account;//账号
    private String password;//密码
    private String company;//所属公司
    private int companyId;
    /**
     * Filled from the reply's role text with Integer.parseInt at login.
     */
    private int roleId;//角色
    private String roleName;
    private String userName;//使用者姓名

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
