package com.alvebex.wanlianhui.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.wanlianhui.common.http.HttpManager;
import com.alvebex.wanlianhui.common.http.HttpService;
import com.alvebex.wanlianhui.util.ToastUtils;

import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of every fragment: inflates getLayoutId(), binds ButterKnife, and offers the same helpers
 * as {@link BaseActivity}.
 */
public abstract class BaseFragment extends Fragment {

    public interface OnLoadListener {
        void onLoadEnd();
    }

    protected OnLoadListener mOnLoadListener;

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        mOnLoadListener = onLoadListener;
    }

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Looks in this fragment's view, so it works only while the view exists.
     */
    public <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void launch(Class<?> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void toast(String msg) {
        ToastUtils.toast(msg);
    }

    public HttpService getHttpService() {
        return HttpManager.get().getHttpService();
    }

    /**
     * Requests run on the io scheduler and their results arrive on the main thread.
     */
    public <T> ObservableTransformer<T, T> apply() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public RequestBody toRequestBody(String str) {
        return RequestBody.create(MediaType.parse("text/plain"), str);
    }

    /**
     * Wraps an HTML fragment so its images are no wider than the screen.
     */
    public String getNewContent(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>" + html + "</body></html>";
    }
}
