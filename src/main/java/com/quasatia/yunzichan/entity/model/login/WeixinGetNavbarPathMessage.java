/*
 * Public-field holder for a user's name, role, company and password, with request and response
 * command strings.
 */
package com.quasatia.yunzichan.entity.model.login;

public class WeixinGetNavbarPathMessage {
    public String userName; //用户名称
    public String role;//用户权限
    public String roleName;
    public String company;
    public int companyId;
    public String password;//用户密码
    public String requestCommand;//请求命令
    public String responseCommand;//返回命令
}
