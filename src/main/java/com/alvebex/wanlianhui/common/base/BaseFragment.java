/*
 * Gives fragments the same helpers as the activity they sit in. onCreateView inflates the
 * subclass's layout id and binds ButterKnife to the result. launch, apply, toRequestBody and
 * getNewContent forward to the host cast to BaseActivity, so they need an attached host. toast and
 * getHttpService go straight to ToastUtils and HttpManager, so they work without one.
 * mOnLoadListener stores a callback that subclasses can reach.
 */
package com.alvebex.wanlianhui.common.base;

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
import io.reactivex.ObservableTransformer;
import okhttp3.RequestBody;

/**
 * Base of every fragment: inflates getLayoutId(), binds ButterKnife, and offers the helpers of
 * the {@link BaseActivity} it is shown in.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still lets the layout's root params resolve
        // against it.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding right after inflation fills the subclass's @BindView fields from this view, so
        // they are usable once onCreateView returns.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Looks in this fragment's view, so it works only while the view exists.
     */
    public <T extends View> T findViewById(int id) {
        // getView() is null before onCreateView returns and after onDestroyView, so calling this
        // then throws NullPointerException.
        return getView().findViewById(id);
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host is not a BaseActivity, and returns null while the
        // fragment is detached; every forwarding helper below goes through this cast.
        return (BaseActivity) getActivity();
    }

    public void launch(Class<?> clazz) {
        getBaseActivity().launch(clazz);
    }

    public void toast(String msg) {
        ToastUtils.toast(msg);
    }

    public HttpService getHttpService() {
        return HttpManager.get().getHttpService();
    }

    public <T> ObservableTransformer<T, T> apply() {
        return getBaseActivity().apply();
    }

    public RequestBody toRequestBody(String str) {
        return getBaseActivity().toRequestBody(str);
    }

    public String getNewContent(String html) {
        return getBaseActivity().getNewContent(html);
    }
}
