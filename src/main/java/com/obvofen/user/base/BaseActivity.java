/*
 * Base for the app's screens. onCreate sets the subclass's layout, prepares one wait dialog the
 * user cannot cancel, then calls initView. From then on subclasses may call showLoading,
 * hideLoading and onErrorBase, which turns a failed request into an error toast.
 */
package com.obvofen.user.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.gson.JsonParser;
import com.obvofen.user.R;

import es.dmoral.toasty.Toasty;

import retrofit2.HttpException;

public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    private ProgressDialog progressDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        // Runs last, once the layout is set and the dialog exists, so initView may find views and
        // show loading at once.
        initView();
    }

    public Activity activity() {
        return this;
    }

    public void showLoading() {
        progressDialog.show();
    }

    public void hideLoading() {
        progressDialog.dismiss();
    }

    /** Shows the server's error message, or the failure's own message when there is no answer. */
    public void onErrorBase(Throwable e) {
        String message = e.getMessage();
        if (e instanceof HttpException) try {
            // Reads the error body and takes its JSON field message; any failure in this chain,
            // such as no body or no such field, keeps the exception's own message.
            message = new JsonParser().parse(((HttpException) e).response().errorBody().string())
                    .getAsJsonObject().get("message").getAsString();
        } catch (Exception ignored) {
        }
        Toasty.error(this, message == null ? getString(R.string.something_went_wrong) : message,
                Toast.LENGTH_SHORT, true).show();
    }
}
