/*
 * Binds each row from countries and checks it when its country code is in the shared list of
 * chosen codes. A tap hands the adapter, the row position and the country to
 * MultiModeClickListener. Because bind reads that list afresh, callers only need to call refresh
 * or refreshItem after changing it.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.schedulecalendar.models.Country;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The country rows of AddHolidayActivity: flag, name and a check for each chosen country. The
 * chosen keys live in the list handed in, under the names its callers read.
 */
public final class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {
    public final Context context;
    /** The shown rows; the search refills this list in place. */
    public final ArrayList<Country> countries = new ArrayList<>();
    /**
     * This is the same list object as countries, not a copy, so a change made through either name
     * shows in both.
     */
    public final ArrayList<Country> items = countries;
    public final ArrayList<String> selectedCodes;
    public final ArrayList<String> selected;
    public final ArrayList<String> selectedCountries;
    /** Called with the clicked row's position after its country was toggled. */
    public final Function1<Object, Unit> onSelected;

    /**
     * The caller's list is stored, not copied, so toggles made through the adapter land in that
     * list.
     */
    public CountryAdapter(Context context, ArrayList<String> selectedCodes, Function1<Object, Unit> onSelected) {
        this.context = context;
        this.selectedCodes = selectedCodes;
        this.selected = selectedCodes;
        this.selectedCountries = selectedCodes;
        this.onSelected = onSelected;
    }

    /**
     * Rebinds every row, as needed after the shown countries are refilled.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Rebinds one row so its checkbox picks up a toggle.
     */
    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Country country = countries.get(position);
        if (country.getFlag() != null) {
            holder.flag.setImageResource(country.getFlag());
        }
        holder.name.setText(country.getCountryName());
        // The tick comes from the chosen-code list, not from the checkbox, so a recycled row never
        // keeps a stale check.
        holder.check.setChecked(selectedCodes.contains(country.getCountryCode()));
        // The listener captures this bind's position and country, and each rebind replaces it with
        // a fresh one.
        holder.itemView.setOnClickListener(new MultiModeClickListener(this, position, 0, country));
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView flag;
        public final TextView name;
        public final AppCompatCheckBox check;

        public ViewHolder(View view) {
            super(view);
            flag = view.findViewById(R.id.imgCountryFlag);
            name = view.findViewById(R.id.tvCountryName);
            check = view.findViewById(R.id.cbCountry);
        }
    }
}
