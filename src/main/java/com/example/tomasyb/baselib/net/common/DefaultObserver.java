package com.example.tomasyb.baselib.net.common;

import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a BaseResponse: every answer goes to onSuccess (callers check the code); a failed request
 * goes to onFail (a toast unless overridden); onFinish follows either.
 */
public abstract class DefaultObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(e);
        onFail("网络请求失败，请稍后重试");
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public abstract void onSuccess(BaseResponse<T> response);

    public void onFail(String message) {
        ToastUtils.showShortCenter(message);
    }

    public void onFinish() {
    }
}
