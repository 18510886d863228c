package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.schedulecalendar.models.EventResponse;
import com.raldazo.schedulecalendar.models.ItemsItem;
import com.raldazo.schedulecalendar.ui.activity.HolidayListActivity;

import org.joda.time.LocalDate;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The view model observers of HolidayListActivity, selected by mode: 0 takes fetched holidays
 * (an EventResponse) into the list, 2 shows a fetch error.
 */
public final class HolidaysObserver implements Function1<Object, Unit> {
    public final HolidayListActivity activity;
    public final int mode;

    public HolidaysObserver(HolidayListActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Unit invoke(Object value) {
        if (mode == 0) {
            EventResponse response = (EventResponse) value;
            activity.response = response;
            ArrayList holidays = activity.holidays;
            if (response.getItems() != null) {
                holidays.addAll(response.getItems());
            }
            RecyclerView list = activity.getBinding().j;
            if (list.getAdapter() == null) {
                list.setAdapter(new RowAdapter(holidays, activity.accentColor));
            } else {
                list.getAdapter().notifyDataSetChanged();
            }
        } else {
            ToastUtils.show(activity, Toast.LENGTH_LONG, String.valueOf(value));
        }
        return Unit.INSTANCE;
    }

    /** The holiday rows: weekday and day of the month, name and date, a bar in the list's colour. */
    static final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ArrayList<ItemsItem> holidays;
        final int color;

        RowAdapter(ArrayList<ItemsItem> holidays, int color) {
            this.holidays = holidays;
            this.color = color;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.holiday_list_item, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemsItem holiday = holidays.get(position);
            View row = holder.itemView;
            String date = holiday.getStart() == null ? null : holiday.getStart().getDate();
            LocalDate day = date == null ? null : LocalDate.parse(date);
            ((TextView) row.findViewById(R.id.textView_day)).setText(day == null ? "" : day.toString("EEE"));
            ((TextView) row.findViewById(R.id.textView_date)).setText(day == null ? "" : day.toString("d"));
            ((TextView) row.findViewById(R.id.textView_title)).setText(holiday.getSummary());
            ((TextView) row.findViewById(R.id.textView_secondaryTitle)).setText(day == null ? "" : day.toString("MMMM yyyy"));
            ((ImageView) row.findViewById(R.id.view_taskBg)).setColorFilter(color);
        }

        @Override
        public int getItemCount() {
            return holidays.size();
        }
    }
}
