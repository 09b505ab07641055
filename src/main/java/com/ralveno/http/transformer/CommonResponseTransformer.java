/*
 * Unwraps a stream of BaseBean responses. A response with code "0" becomes one emission of its
 * data. Any other code ends the stream with a BizException that carries the response's msg and
 * code. On success, null data is replaced first, so the emitted item is non-null.
 */
package com.ralveno.http.transformer;

import com.socks.library.KLog;
import com.ralveno.http.entity.BaseBean;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.exception.BizException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 统一处理接口返回：code 为 "0" 时取出 data，否则抛出 BizException
 */
public class CommonResponseTransformer<T> implements ObservableTransformer<BaseBean<T>, T> {

    /**
     * Chooses what replaces null data: true gives an empty ArrayList, and false (the no-argument
     * default) gives an Empty instance.
     */
    private boolean isList;

    public CommonResponseTransformer() {

    }

    public CommonResponseTransformer(boolean isList) {
        this.isList = isList;
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
        return upstream
                .flatMap(new Function<BaseBean<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseBean<T> response) throws Exception {
                        if ("0".equals(response.code)) {

                            if (response.data == null) {
                                try {
                                    if (isList) {
                                        List<T> list = new ArrayList<>();
                                        // The cast is unchecked, so nothing here verifies that T
                                        // really is a list type; a mismatch would surface only
                                        // where the emitted value is used downstream.
                                        response.data = (T) list;
                                    } else {
                                        response.data = (T) new Empty();
                                    }
                                } catch (Exception e) {
                                    KLog.e();
                                }
                            }
                            // Observable.just does not accept null, which is why null data is
                            // replaced above before a success response reaches this point.
                            return Observable.just(response.data);
                        } else {
                            return Observable.error(new BizException(response.msg, response.code));
                        }
                    }
                });
    }
}
