/*
 * Draws the whole month in onDraw from the days list. updateDays swaps the list and invalidates,
 * and callers invalidate after setting selectedDayCode or showWeekNumbers. Each day's index on the
 * month view (0–41) fixes its cell, row by row under the header. scale() shrinks every text size
 * and spacing whenever the cells are smaller than the full sizes need.
 */
package com.raldazo.schedulecalendar.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.models.DayMonthly;
import com.raldazo.schedulecalendar.models.Event;

import java.util.ArrayList;

/**
 * Draws a month grid of six weeks under a row of weekday letters: the day numbers (other months
 * dimmed, weekends highlighted, today in a circle) and each day's events in the colour of their type, as bars with their titles
 * or, in the month-with-agenda view, as dots. With showWeekNumbers each row shows the week number
 * of its middle day.
 */
public class MonthView extends View {
    public ArrayList<DayMonthly> days = new ArrayList<>();
    public boolean isMonthDayView;
    public String selectedDayCode;
    /** Set by MonthViewWrapper from the week_numbers setting. */
    public boolean showWeekNumbers;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(ContextCompat.getColor(context, R.color.views_grid_line));
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void updateDays(ArrayList<DayMonthly> days, boolean isMonthDayView) {
        this.days = days;
        this.isMonthDayView = isMonthDayView;
        invalidate();
    }

    /** The height of the row of weekday letters over the grid. */
    public float headerHeight() {
        // The header is 1.8 times the event text size, shrunk by the same scale as the cells.
        return getResources().getDimension(R.dimen.views_event_text_size) * 1.8f * scale();
    }

    /**
     * The share of the full text sizes that the cells hold: 1 in the month view, less in smaller
     * cells such as the year view's months, so that the numbers, the today circle and the dots stay
     * in their cells.
     */
    private float scale() {
        float dayTextSize = getResources().getDimension(R.dimen.views_day_text_size);
        // Cells need about 2× the day text size across and 2.6× down. For example, text of 40 px
        // in a 420 × 600 view gives min(60/80, 100/104) = 0.75. The value never exceeds 1.
        return Math.min(1f, Math.min(getWidth() / 7f / (dayTextSize * 2f), getHeight() / 6f / (dayTextSize * 2.6f)));
    }

    private int color(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a non-empty list of days arrives.
        if (days.isEmpty()) {
            return;
        }
        float cellWidth = getWidth() / 7f;
        float headerHeight = headerHeight();
        float cellHeight = (getHeight() - headerHeight) / 6f;
        float scale = scale();
        float density = getResources().getDisplayMetrics().density * scale;
        float dayTextSize = getResources().getDimension(R.dimen.views_day_text_size) * scale;
        float eventTextSize = getResources().getDimension(R.dimen.views_event_text_size) * scale;
        for (DayMonthly day : days) {
            int index = day.getIndexOnMonthView();
            // Index 9, for example, is column 2 of row 1.
            float left = (index % 7) * cellWidth;
            float top = headerHeight + (index / 7) * cellHeight;
            textPaint.setTextSize(eventTextSize);
            textPaint.setColor(color(R.color.views_other_month_text));
            // The first row's dates give the weekday letters, so the header follows whatever
            // weekday the grid starts on.
            if (index < 7) {
                java.util.Date date = org.joda.time.format.DateTimeFormat.forPattern("YYYYMMdd").parseDateTime(day.getCode()).toDate();
                canvas.drawText(new android.icu.text.SimpleDateFormat("EEEEE").format(date), left + cellWidth / 2, eventTextSize * 1.3f, textPaint);
            }
            // Each row shows the week of its fourth day, index + 3. The size check skips rows
            // whose fourth day is missing.
            if (showWeekNumbers && index % 7 == 0 && index + 3 < days.size()) {
                canvas.drawText(String.valueOf(days.get(index + 3).getWeekOfYear()), left + eventTextSize * 0.7f, top + eventTextSize * 1.2f, textPaint);
            }
            canvas.drawRect(left, top, left + cellWidth, top + cellHeight, linePaint);
            // The selected cell is filled before its number is drawn, so the number stays on top.
            if (day.getCode().equals(selectedDayCode)) {
                fillPaint.setColor(color(R.color.views_grid_line));
                canvas.drawRect(left, top, left + cellWidth, top + cellHeight, fillPaint);
            }

            float centerX = left + cellWidth / 2;
            float baseline = top + dayTextSize + 4 * density;
            // A day outside the month is dimmed; otherwise a highlighted day takes the weekend
            // colour, and today overrides both.
            int textColor = !day.isThisMonth() ? R.color.views_other_month_text
                    : day.isHighlighted() ? R.color.views_weekend_text : R.color.views_text;
            if (day.isToday()) {
                fillPaint.setColor(color(R.color.views_today_circle));
                // The circle is centred a third of the text size above the baseline, with a radius
                // of 0.9 × the text size.
                canvas.drawCircle(centerX, baseline - dayTextSize / 3, dayTextSize * 0.9f, fillPaint);
                textColor = R.color.views_today_text;
            }
            textPaint.setTextSize(dayTextSize);
            textPaint.setColor(color(textColor));
            canvas.drawText(String.valueOf(day.getValue()), centerX, baseline, textPaint);

            float eventTop = baseline + dayTextSize / 2;
            ArrayList<Event> events = day.getDayEvents();
            if (isMonthDayView) {
                float radius = 2.5f * density;
                // At most three dots, centred on the cell: three dots sit at −3r, 0 and +3r, and
                // two at ±1.5r.
                int count = Math.min(events.size(), 3);
                for (int i = 0; i < count; i++) {
                    fillPaint.setColor(eventColor(events.get(i)));
                    canvas.drawCircle(centerX + (i - (count - 1) / 2f) * radius * 3, eventTop + radius * 2, radius, fillPaint);
                }
                continue;
            }
            float barHeight = eventTextSize + 4 * density;
            textPaint.setTextSize(eventTextSize);
            for (Event event : events) {
                // Bars stop at the first one that would overflow the cell, and later events are
                // not shown.
                if (eventTop + barHeight > top + cellHeight) {
                    break;
                }
                fillPaint.setColor(eventColor(event));
                canvas.drawRect(left + density, eventTop, left + cellWidth - density, eventTop + barHeight - density, fillPaint);
                textPaint.setColor(color(R.color.views_event_text));
                CharSequence title = TextUtils.ellipsize(event.getTitle(), new android.text.TextPaint(textPaint),
                        cellWidth - 4 * density, TextUtils.TruncateAt.END);
                canvas.drawText(title.toString(), centerX, eventTop + eventTextSize, textPaint);
                eventTop += barHeight;
            }
        }
    }

    private int eventColor(Event event) {
        // A colour of 0 falls back to the default event colour.
        return event.getColor() != 0 ? event.getColor() : color(R.color.views_event_default);
    }
}
