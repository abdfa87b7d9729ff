/*
 * Wraps an AMap location client set up for a single high-accuracy fix with address data, and
 * reports the outcome through a callback supplied by the caller. initLocation must run first: it
 * builds the client and the option, and attaches a listener that sends error code 0 to onSuccess
 * and any other code to a logged message passed to onFaile. start then applies the option, stops
 * any running request and starts a new one. stop and desTroy act on the client only if it exists.
 */
package com.pelrerel.educationsapp.common.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class AMapLocationClientUtils {


    /**
     * Created in initLocation and null until then, which is why start, stop and desTroy check it
     * first.
     */
    private AMapLocationClient mLocationClient;

    private AMapLocationClientOption mLocationOption;


    public void initLocation(Context context, final OnLocationResultCallBack resultCallBack) {
        //初始化client
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //单位是毫秒
        mLocationOption.setHttpTimeOut(20000);
        // Held only by the client after setLocationListener, so each call to initLocation replaces
        // both the client and its listener with fresh ones.
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // A non-null location still carries an error code, and only 0 counts as
                    // success. A null location triggers neither callback.
                    if (amapLocation.getErrorCode() == 0) {

                        //可在其中解析amapLocation获取相应内容。
                        if (null != resultCallBack)
                            resultCallBack.onSuccess(amapLocation);

                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());

                        if (resultCallBack != null) {
                            resultCallBack.onFaile("location Error, ErrCode:"
                                    + amapLocation.getErrorCode() + ", errInfo:"
                                    + amapLocation.getErrorInfo());
                        }


                    }
                }
            }
        };
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);

        mLocationClient.setLocationListener(mLocationListener);
    }

    public AMapLocationClient getmLocationClient() {

        return mLocationClient;
    }

    public void start() {
        // If initLocation has not run, both fields are null and this call does nothing.
        if (mLocationClient != null && mLocationOption != null) {
            // 重新设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 停止之前的定位
            mLocationClient.stopLocation();
            // 开启定位，定位完成之后，会在回调方法中得到定位结果
            mLocationClient.startLocation();
        }
    }

    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    public void desTroy() {
        if (null != mLocationClient)
            mLocationClient.onDestroy();
    }


    public interface OnLocationResultCallBack {
        void onSuccess(AMapLocation amapLocation);

        void onFaile(String errorMsg);
    }
}
