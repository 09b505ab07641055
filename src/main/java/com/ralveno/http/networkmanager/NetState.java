package com.ralveno.http.networkmanager;

/**
 * 网络状态
 */
public class NetState {
    private boolean isSuccess;

    public NetState() {
        this(true);
    }

    public NetState(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
