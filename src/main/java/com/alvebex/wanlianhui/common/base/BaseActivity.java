package com.alvebex.wanlianhui.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alvebex.wanlianhui.common.http.HttpManager;
import com.alvebex.wanlianhui.common.http.HttpService;
import com.alvebex.wanlianhui.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of every activity: starting screens, toasts, the shared HttpService and fragment helpers.
 */
public class BaseActivity extends AppCompatActivity {

    public void launch(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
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

    /**
     * Plain-text body, used as a value in the multipart field maps.
     */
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

    public void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * Adds a new fragment of the given class into the container and returns it.
     */
    public Fragment attachFragment(int containerId, Class<? extends Fragment> clazz, Bundle args) {
        Fragment fragment = Fragment.instantiate(this, clazz.getName(), args);
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
        return fragment;
    }

    /**
     * Shows a fragment over the whole screen; back removes it again.
     */
    public void addFragment(Class<? extends Fragment> clazz, Bundle args) {
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, Fragment.instantiate(this, clazz.getName(), args))
                .addToBackStack(null)
                .commit();
    }
}
