/*
 * Resolves a host name through InetAddress and returns one address as text. An IP literal is
 * parsed without a lookup; any other name is looked up over DNS, which blocks the calling thread.
 */
package com.common.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class IPUtil {

    //region 解析主机名对应的IP，失败时返回空串
    public static String GetInetAddress(String host) {
        String ipAddr = "";
        InetAddress ip = null;
        try {
            ip = InetAddress.getByName(host);
            ipAddr = ip.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return ipAddr;
    }

    //endregion
}
