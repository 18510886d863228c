package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.schedulecalendar.models.ThemeData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The theme screen's accent colours as dots; the chosen one carries a check mark. A tap marks the
 * dot and hands its position to the callback, which stores the colour.
 */
public final class ThemeColorAdapter extends RecyclerView.Adapter<ThemeColorAdapter.Holder> {
    public final Activity activity;
    public final ArrayList<ThemeData> colors;
    public final Function1<Object, Object> onColorClick;

    /**
     * The raw list and callback are taken unchecked; colors must hold only ThemeData, or reading
     * an entry throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public ThemeColorAdapter(Activity activity, ArrayList colors, Function1 onColorClick) {
        this.activity = activity;
        this.colors = colors;
        this.onColorClick = onColorClick;
    }

    /** Marks the entry of the given colour, or none when no entry has it. */
    public void setSelectedColor(int color) {
        for (ThemeData data : colors) {
            // Setting every entry clears the old mark too; duplicate colours would all be marked.
            data.setSelected(data.getThemeColor() == color);
        }
        // Whole refresh, since both the old and the new marked dots need rebinding.
        notifyDataSetChanged();
    }

    /** Marks the entry at the position; -1 leaves none marked. */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < colors.size(); i++) {
            colors.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_theme_color, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ThemeData data = colors.get(position);
        ViewTintHelper.applyColorWithBackground(holder.color, data.getThemeColor(), 0);
        ViewVisibility.setVisible(holder.check, data.isSelected());
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time, not the bound one, since items can move after
            // binding.
            int clicked = holder.getAdapterPosition();
            // NO_POSITION while the item is being removed or the data is refreshing; such a tap is
            // dropped.
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            setSelectedPosition(clicked);
            onColorClick.invoke(clicked);
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView color;
        public final ImageView check;

        public Holder(View itemView) {
            super(itemView);
            color = itemView.findViewById(R.id.ivThemeColor);
            check = itemView.findViewById(R.id.ivThemeColorCheck);
        }
    }
}
