/*
 * Shows the language list as rows of flag, name and radio mark, and tracks a single chosen row.
 * Binding colours and checks a row from selectedPosition. A tap goes through select, which stores
 * the new position, redraws every row and then tells onSelected.
 */
package com.raldazo.schedulecalendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.schedulecalendar.models.LanguageData;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The language screen's list: flag, name and a mark on the chosen row. A tap makes the row the
 * chosen one and hands its position to onSelected.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    public final Context context;
    public final List<LanguageData> languages;
    public final Function1<Object, ?> onSelected;
    /** Position of the chosen row, -1 for none. */
    public int selectedPosition = -1;

    public LanguageAdapter(Context context, List<LanguageData> languages, Function1<Object, ?> onSelected) {
        this.context = context;
        this.languages = languages;
        this.onSelected = onSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LanguageData language = languages.get(position);
        // The chosen row gets the highlight colour and a checked mark. Every other row gets the
        // text colour and a clear mark, so a recycled view keeps no stale state.
        boolean selected = position == selectedPosition;
        holder.flag.setImageDrawable(language.getFlag());
        holder.name.setText(language.getLanguageName());
        holder.name.setTextColor(selected ? AppUtils.getHighlightColor(context) : AppUtils.getTextColor(context));
        holder.mark.setChecked(selected);
        // The position is read when the tap happens, not when the row is bound, so a row that has
        // moved reports where it is now.
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    private void select(int position) {
        // A holder with no adapter position, such as one being removed, ignores the tap.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        selectedPosition = position;
        // Every row is rebound so that the old choice loses its mark and colour.
        notifyDataSetChanged();
        // Called after selectedPosition is set, with the position boxed as an Integer.
        onSelected.invoke(position);
    }

    /**
     * Caches the row's three views once per created view, so binding does no lookups.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name;
        final RadioButton mark;

        Holder(View view) {
            super(view);
            flag = (ImageView) ViewFinder.findRequired(view, R.id.ivFlag);
            name = (TextView) ViewFinder.findRequired(view, R.id.tvLanguage);
            mark = (RadioButton) ViewFinder.findRequired(view, R.id.rbLanguage);
        }
    }
}
