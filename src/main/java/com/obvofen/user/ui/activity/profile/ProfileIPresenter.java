/*
 * Profile presenter contract: load the profile, load the city list, and upload changed fields with
 * an optional picture part.
 */
package com.obvofen.user.ui.activity.profile;

import com.obvofen.user.base.MvpPresenter;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

public interface ProfileIPresenter<V extends ProfileIView> extends MvpPresenter<V> {

    void profile();

    void getCity();

    void update(HashMap<String, RequestBody> map, @Part MultipartBody.Part picture);
}
