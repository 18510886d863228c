/*
 * Builds each swatch in code, not from a layout, and sizes it from dimension resources. On bind it
 * draws the swatch as a fresh oval. The picked index lives in the adapter's selected field, which
 * every row's click handler shares.
 */
package com.raldazo.schedulecalendar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;

/** The colour picker's grid: one round swatch a colour, the picked one ringed; a tap picks it and tells the callback its position. */
public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Swatch> {
    public final Activity activity;
    public final int[] colors;
    public int selected;
    public final Function1 callback;

    public ColorAdapter(Activity activity, int[] colors, int selected, Function1 callback) {
        this.activity = activity;
        this.colors = colors;
        this.selected = selected;
        this.callback = callback;
    }

    @Override
    public Swatch onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell is a square smaller_icon_size on a side, with small_margin on all four edges.
        int size = activity.getResources().getDimensionPixelSize(R.dimen.smaller_icon_size);
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.small_margin);
        View view = new View(activity);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
        return new Swatch(view);
    }

    @Override
    public void onBindViewHolder(Swatch holder, int position) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(colors[position]);
        if (position == selected) {
            // The ring is black and half of small_margin wide; unpicked circles get no stroke at
            // all.
            circle.setStroke(activity.getResources().getDimensionPixelSize(R.dimen.small_margin) / 2, Color.BLACK);
        }
        holder.itemView.setBackground(circle);
        holder.itemView.setSelected(position == selected);
        // A tap redraws both the old pick and the new one, so only one ring shows, and then
        // reports the new index. The position is read from the holder at tap time, not taken from
        // the bind, so it follows the item if rows have shifted since.
        holder.itemView.setOnClickListener(v -> {
            int old = selected;
            selected = holder.getAdapterPosition();
            notifyItemChanged(old);
            notifyItemChanged(selected);
            callback.invoke(selected);
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public static final class Swatch extends RecyclerView.ViewHolder {
        public Swatch(View itemView) {
            super(itemView);
        }
    }
}
