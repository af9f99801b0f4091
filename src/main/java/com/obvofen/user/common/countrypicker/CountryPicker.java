/*
 * Dialog fragment that lists countries under a search box. The caller must pass a list through
 * setCountriesList and a listener through setListener before the dialog is shown. onCreateView
 * copies the list into an ArrayAdapter, and each keystroke rebuilds the adapter from the full list
 * by a case-insensitive name match. A tapped row is reported to the listener; the picker does not
 * dismiss itself.
 */
package com.obvofen.user.common.countrypicker;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.obvofen.user.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A dialog that lists the countries, filtered by the name typed into its search field. */
public class CountryPicker extends DialogFragment {

    private List<Country> countriesList = new ArrayList<>();
    private CountryPickerListener listener;

    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle bundle = new Bundle();
        // The title goes into the arguments, so a fragment rebuilt by the system keeps it; the
        // list and the listener are not kept there.
        bundle.putString("dialogTitle", dialogTitle);
        picker.setArguments(bundle);
        return picker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.country_picker, container, false);
        getDialog().setTitle(getArguments().getString("dialogTitle"));
        ListView listView = view.findViewById(R.id.country_picker_listview);
        // The adapter gets its own copy because clear() empties the adapter's backing list;
        // sharing countriesList would lose the full list on the first search.
        ArrayAdapter<Country> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<>(countriesList));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, position, id) -> {
            Country country = adapter.getItem(position);
            if (listener != null)
                listener.onSelectCountry(country.getName(), country.getCode(), country.getDialCode(), country.getFlag());
        });
        EditText search = view.findViewById(R.id.country_picker_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query matches every name, so deleting the search text restores the
                // whole list; in an English locale, "ind" keeps India and Indonesia.
                String query = s.toString().toLowerCase(Locale.getDefault());
                adapter.clear();
                for (Country country : countriesList)
                    if (country.getName().toLowerCase(Locale.getDefault()).contains(query)) adapter.add(country);
            }
        });
        return view;
    }

    public void setCountriesList(List<Country> countriesList) {
        this.countriesList = countriesList;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }
}
