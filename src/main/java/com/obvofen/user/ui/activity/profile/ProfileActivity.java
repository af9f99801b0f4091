/*
 * Profile editing screen. initView starts the profile and city requests together; either may
 * finish first, so both answers call showCity, which selects the user's city once both have
 * arrived. Radio handlers set card and cash, and a picture chosen through the system picker is
 * kept in memory as bytes. save sends everything as one multipart update, and its answer refills
 * the form.
 */
package com.obvofen.user.ui.activity.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.obvofen.user.R;
import com.obvofen.user.base.BaseActivity;
import com.obvofen.user.data.network.model.CityResponse;
import com.obvofen.user.data.network.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

public class ProfileActivity extends BaseActivity implements ProfileIView {

    /**
     * Request code that marks the picture chooser's result in onActivityResult.
     */
    private static final int PICK_IMAGE = 100;

    // Set by ProfileActivity_ViewBinding, which also routes the clicks to the handlers below.
    CircleImageView picture;
    EditText firstName, lastName, mobile, email;
    Button save;
    TextView changePassword;
    Spinner spCity;

    private ProfilePresenter<ProfileActivity> presenter = new ProfilePresenter<>();
    private List<CityResponse> cities = new ArrayList<>();
    /**
     * cityId holds the server's value and only drives the spinner selection; save sends the
     * spinner's item instead. card and cash hold the server's values until a radio handler sets
     * them to 0 or 1.
     */
    private int cityId, card, cash;
    private String pictureName;
    /**
     * Null until a picture is chosen; while null, save sends no picture part.
     */
    private byte[] pictureBytes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        presenter.attachView(this);
        // Sign-in is by one-time code only: there is no password to change.
        changePassword.setVisibility(View.GONE);
        presenter.profile();
        presenter.getCity();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.picture:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
                break;
            case R.id.save:
                save();
                break;
        }
    }

    private void save() {
        // Only first name and email are required; last name and mobile may be sent empty.
        if (firstName.getText().toString().trim().isEmpty() || email.getText().toString().trim().isEmpty()) {
            Toasty.error(this, getString(R.string.fill_all_fields), Toast.LENGTH_SHORT, true).show();
            return;
        }
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("first_name", text(firstName.getText().toString().trim()));
        map.put("last_name", text(lastName.getText().toString().trim()));
        map.put("email", text(email.getText().toString().trim()));
        map.put("mobile", text(mobile.getText().toString().trim()));
        // With no selection, for instance before the cities arrive, city_id is left out.
        if (spCity.getSelectedItem() != null)
            map.put("city_id", text(String.valueOf(((CityResponse) spCity.getSelectedItem()).getId())));
        // Sent as "0" or "1" once a radio handler has run, and otherwise as the server's value.
        map.put("card", text(String.valueOf(card)));
        map.put("cash", text(String.valueOf(cash)));
        // The dialog stays up until onSuccessUpdate or onError hides it.
        showLoading();
        presenter.update(map, pictureBytes == null ? null : MultipartBody.Part.createFormData("picture", pictureName,
                RequestBody.create(MediaType.parse("image/*"), pictureBytes)));
    }

    private static RequestBody text(String value) {
        // Each form value becomes a plain-text multipart part.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled chooser and a result without a URI.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                // The whole image is read into memory. pictureBytes is assigned only on success,
                // so a read failure shows an error and keeps the previous picture.
                pictureBytes = Okio.buffer(Okio.source(getContentResolver().openInputStream(data.getData()))).readByteArray();
            } catch (IOException e) {
                onErrorBase(e);
                return;
            }
            // The URI's last segment is used as the upload file name, e.g. 42 for a URI ending in
            // /media/42.
            pictureName = data.getData().getLastPathSegment();
            // decodeByteArray returns null for bytes it cannot decode, and a null bitmap clears
            // the preview.
            picture.setImageBitmap(BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.length));
        }
    }

    public void onCardTrueClicked() {
        card = 1;
        // showPayments re-checks the radio buttons from the fields, so the screen matches card and
        // cash.
        showPayments();
    }

    public void onCardFalseClicked() {
        card = 0;
        showPayments();
    }

    public void onCashTrueClicked() {
        cash = 1;
        showPayments();
    }

    public void onCashFalseClicked() {
        cash = 0;
        showPayments();
    }

    /**
     * Any value other than 1 checks the false button, so a server value of 2 shows as disabled.
     */
    private void showPayments() {
        ((RadioButton) findViewById(card == 1 ? R.id.cardTrue : R.id.cardfalse)).setChecked(true);
        ((RadioButton) findViewById(cash == 1 ? R.id.cashTrue : R.id.cashFalse)).setChecked(true);
    }

    private void showCity() {
        // Linear search by id: with ids 3, 7, 9 and cityId 7, position 1 is selected; no match
        // leaves the selection unchanged.
        for (int i = 0; i < cities.size(); i++)
            if (cities.get(i).getId() == cityId) spCity.setSelection(i);
    }

    @Override
    public void onSuccess(User user) {
        firstName.setText(user.getFirstName());
        lastName.setText(user.getLastName());
        mobile.setText(user.getMobile());
        email.setText(user.getEmail());
        // Kept for showCity, which also needs the city list.
        cityId = user.getCityId();
        card = user.getCard();
        cash = user.getCash();
        showPayments();
        showCity();
    }

    @Override
    public void onSuccess(List<CityResponse> cityResponses) {
        cities = cityResponses;
        // ArrayAdapter shows CityResponse.toString, which is the city name.
        spCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, cities));
        showCity();
    }

    @Override
    public void onSuccessUpdate(User user) {
        hideLoading();
        Toasty.success(this, getString(R.string.profile_updated), Toast.LENGTH_SHORT).show();
        // The user returned by the server refills the form, so it shows what was stored.
        onSuccess(user);
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        onErrorBase(e);
    }
}
