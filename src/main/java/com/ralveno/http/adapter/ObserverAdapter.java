/*
 * Base RxJava observer that closes the loading dialog on each value or error. When it is given a
 * LoadService, it switches the service to state 0 on data and to state 1 on error, the latter only
 * while isRefresh is true. onError sorts failures into BizException, HttpException or anything
 * else, then maps known codes to toasts. Subclasses can claim server codes through
 * isHandServerCode.
 */
package com.ralveno.http.adapter;

import android.text.TextUtils;

import com.kingja.loadsir.core.LoadService;
import com.ralveno.App;
import com.ralveno.http.exception.BizException;
import com.ralveno.login.NewLoginActivity;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.LoadingUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public class ObserverAdapter<T> implements Observer<T> {
    /**
     * Defaults to true, so only the two-argument constructor can keep an error from changing the
     * load state.
     */
    private boolean isRefresh = true;
    private LoadService<Integer> loadService;
    public ObserverAdapter(LoadService<Integer> loadService) {
        this.loadService = loadService;
    }
    public ObserverAdapter(LoadService<Integer> loadService,boolean isRefresh) {
        this.loadService = loadService;
        this.isRefresh = isRefresh;
    }

    public ObserverAdapter(){}

    @Override
    public void onError(Throwable e) {
        LoadingUtil.dismissDialog();
        if(null!=loadService&&isRefresh) loadService.showWithConvertor(1);
        if(e instanceof BizException){
            BizException be= (BizException) e;
            handError(be.code,be.getMessage());
        }else if (e instanceof HttpException) {
            HttpException httpException = (HttpException)e;
            handError(String.valueOf(httpException.code()),httpException.message());
        } else {
            ToastUtil.show("系统错误");
        }
    }

    private void handError(String code, String msg) {
        // BizException 可能不带 code
        if (code == null) code = "";
        switch (code) {
            case "401":
                ToastUtil.show("登陆失效，请重新登陆");
                NewLoginActivity.start(App.getInstance());
                break;
            case "403":
                ToastUtil.show("对不起，你没有权限");
                break;
            case "503":
                ToastUtil.show("系统正在升级，请稍等！");
                break;
            default:
                // 大于 10000 的是服务端业务码，子类可自行处理
                if(!TextUtils.isEmpty(code)&&TextUtils.isDigitsOnly(code)&&Long.parseLong(code)>10000){
                    if(!isHandServerCode(code,msg)) ToastUtil.show(msg);
                } else ToastUtil.show("系统错误");
        }
    }

    /**
     * Return true to suppress the default toast of msg for a server code.
     */
    protected boolean isHandServerCode(String code,String msg){return false;};


    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        LoadingUtil.dismissDialog();
        if(null!=loadService) loadService.showWithConvertor(0);
    }
}
