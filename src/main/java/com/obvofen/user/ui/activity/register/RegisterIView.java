/*
 * Lets a registration screen receive the server's token when registration succeeds.
 */
package com.obvofen.user.ui.activity.register;

import com.obvofen.user.base.MvpView;
import com.obvofen.user.data.network.model.Token;

public interface RegisterIView extends MvpView {
    void onSuccess(Token token);
}
