/*
 * Reports network success; isSuccess stays true because nothing here changes it.
 */
package com.ralveno.http.networkmanager;

/**
 * 网络状态
 */
public class NetState {
    private boolean isSuccess = true;

    public boolean isSuccess() {
        return isSuccess;
    }
}
