/*
 * Backs an autocomplete field with postal code strings. Each row also shows a second line with
 * city, municipality, settlement and state, taken from a parallel list of PostCode objects. Both
 * lists are read by the same index, so addressItems must have an entry for every position in
 * items.
 */
package com.app.farmaciasdelahorro.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.TextView;

import adyen.address.model.PostCode;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

public class PostalCodeAutocompleteAdapter extends ArrayAdapter<String> implements Filterable {

    private final LayoutInflater inflater;
    private final ArrayList<String> items;
    private final ArrayList<PostCode> addressItems;

    public PostalCodeAutocompleteAdapter(Context context, int textViewResourceId, List<String> items, List<PostCode> addressItems) {
        super(context, textViewResourceId, items);
        // The cast requires the caller to pass an ArrayList. This field shares that list with
        // ArrayAdapter, while addressItems is a copy.
        this.items = (ArrayList<String>) items;
        this.addressItems = new ArrayList<>(addressItems);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; a new one is inflated only when none is given.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_postal_code_autocomplete, parent, false);
        }
        TextView postCode = convertView.findViewById(R.id.txt_post_code);
        TextView textView = convertView.findViewById(R.id.txt_address);
        postCode.setText(items.get(position));
        PostCode tempAddress = addressItems.get(position);
        // A null PostCode field is printed as the text null by String.format.
        textView.setText(String.format("%s, %s, %s, %s", tempAddress.getCity(), tempAddress.getMunicipality(), tempAddress.getSettlement(), tempAddress.getState()));
        convertView.setTag(null);


        return convertView;
    }
}
