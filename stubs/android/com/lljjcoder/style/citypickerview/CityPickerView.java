// Stand-in for lljjcoder citypicker, written for this project from its callers.
package com.lljjcoder.style.citypickerview;

import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.citywheel.CityConfig;

/**
 * Holds no region list (the app picks regions in RegionActivity), so showCityPicker ends at once
 * as a cancelled pick.
 */
public class CityPickerView {
    private OnCityItemClickListener listener;

    public void init(Context context) {
    }

    public void setConfig(CityConfig config) {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
