package com.alvebex.wanlianhui.common.base;

import android.content.Context;

import com.alvebex.wanlianhui.dialog.LoadingDialog;
import com.alvebex.wanlianhui.model.BaseModel;
import com.alvebex.wanlianhui.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the server calls. A BasicModel or BaseModel with code "1" goes to onDoNext, any
 * other code to onResultError. A failed call also goes to onResultError and then to onComplete,
 * so whatever a screen ends in onComplete (spinners, the loading dialog) ends either way.
 */
public abstract class BaseSubscriber<T> implements Observer<T> {
    private LoadingDialog loadingDialog;

    public BaseSubscriber() {
    }

    /**
     * Shows a LoadingDialog on this context until the call ends.
     */
    public BaseSubscriber(Context context) {
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        // BasicModel is a BaseModel too.
        if (t instanceof BaseModel && !"1".equals(((BaseModel) t).getCode())) {
            onResultError(((BaseModel) t).getCode(), ((BaseModel) t).getMsg());
        } else {
            onDoNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onResultError("-1", e.getMessage());
        onComplete();
    }

    @Override
    public void onComplete() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected abstract void onDoNext(T t);

    /**
     * Shows msg as a toast; screens override it to show their empty views.
     */
    protected void onResultError(String code, String msg) {
        ToastUtils.toast(msg);
    }
}
