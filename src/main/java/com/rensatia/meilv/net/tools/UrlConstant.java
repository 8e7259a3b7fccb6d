/*
 * Holds fixed endpoint strings for login and user requests, each built by appending a path to one
 * private host constant.
 */
package com.rensatia.meilv.net.tools;

public class UrlConstant {
    /**
     * Every URL below is built from this host when the class loads.
     */
    private static final String BASE_URL = "http://live.test.example";


    /**
     * 登录注册接口
     */
    public interface Login {

        String apiLogin = BASE_URL + "/api/login";
        String apiLogout = BASE_URL + "/api/logout";
        String apiAuthorize = BASE_URL + "/api/authorize";
    }

    /**
     * 用户相关接口
     */
    public interface User {
        //获取验证码请求
        String apiGetCode = BASE_URL + "/api/verCode";
        //用户注册
        String apiRegister = BASE_URL + "/api/register";

    }

}
