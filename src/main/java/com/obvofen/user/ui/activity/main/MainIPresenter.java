/*
 * Declares what the main screen asks of its presenter: status check, profile, settings, addresses,
 * provider search with a parameter map, and logout with a token.
 */
package com.obvofen.user.ui.activity.main;

import com.obvofen.user.base.MvpPresenter;

import java.util.HashMap;

public interface MainIPresenter<V extends MainIView> extends MvpPresenter<V> {
    void checkStatus();
    void profile();
    void settings();
    void address();
    void providers(HashMap<String,Object> params);
    void logout(String token);
}
