/*
 * Posts a string body with HttpURLConnection and returns the whole response as one string; the
 * call blocks until done, with 20 second connect and read limits.
 */
package com.quasatia.yunzichan.net;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest {

    /**
     * 同步发送 POST 请求，在子线程中调用
     *
     * @return 返回的内容，失败时为 ""
     */
    public static String sendPost(String url, String param) {
        StringBuilder result = new StringBuilder();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.setRequestProperty("Content-Type", "text/plain;charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(param.getBytes("UTF-8"));
            out.close();
            // getInputStream throws for an error status such as 404, so that case also ends in the
            // catch and returns an empty string.
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                // readLine drops the line breaks, so a multi-line body comes back joined into one
                // line.
                result.append(line);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return result.toString();
    }
}
