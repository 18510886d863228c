/*
 * Binds one list row to its view as a day header, an event card or a month header, chosen by the
 * ListItem's runtime type. kind 0 serves EventListAdapter and draws full event cards: a time
 * range, location or description, a type icon, and a colour state judged against the adapter's
 * startTime. kind 1 serves ScheduleListAdapter and draws compact cards with a day number and
 * weekday, filling those fields on the item when they are missing. All colours, flags and icons
 * are read from the adapter at bind time.
 */
package com.raldazo.schedulecalendar;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldazo.schedulecalendar.models.ListEvent;
import com.raldazo.schedulecalendar.models.ListItem;
import com.raldazo.schedulecalendar.models.ListSectionDay;
import com.raldazo.schedulecalendar.models.ListSectionMonth;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.Arrays;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

/**
 * Kotlin two-argument function object; super(2) records the arity, and invoke receives the row
 * view first and a number second.
 */
public final class EventListItemBinder extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	/**
	 * 0 when built from an EventListAdapter and 1 when built from a ScheduleListAdapter; invoke
	 * casts config to match, so the two must stay paired.
	 */
	public final int kind;
	public final ListItem item;
	public final SelectionAdapterBase config;

	public EventListItemBinder(ListItem item, EventListAdapter adapter) {
		super(2);
		this.kind = 0;
		this.item = item;
		this.config = adapter;
	}

	@Override
	public final Object invoke(Object x, Object y) {
		switch (kind) {
			case 0: {
				// Casting the arguments throws ClassCastException if the caller passes anything
				// other than a View and a Number.
				View itemView = (View) x;
				((Number) y).intValue();
				Intrinsics.checkNotNullParameter(itemView, "itemView");
				ListItem item = this.item;
				boolean isDay = item instanceof ListSectionDay;
				EventListAdapter adapter = (EventListAdapter) this.config;
				if (isDay) {
					ListSectionDay day = (ListSectionDay) item;
					DayViewHolder holder = DayViewHolder.of(itemView);
					String title = day.getTitle();
					TextView titleView = holder.titleView;
					titleView.setText(title);
					titleView.setTextColor(adapter.statusBarColor);
				} else if (item instanceof ListEvent) {
					ListEvent event = (ListEvent) item;
					EventItemBinder binding = EventItemBinder.bind(itemView);
					// Selection is keyed by the event's hashCode, so the adapter's selectedIds
					// must hold hash codes.
					boolean isSelected = adapter.selectedIds.contains(event.hashCode());
					binding.selectionLayout.setSelected(isSelected);
					Drawable backgroundLayout = binding.backgroundLayout.getBackground();
					Intrinsics.checkNotNullExpressionValue(backgroundLayout, "getBackground(...)");
					int selectedItemColor = adapter.selectedItemColor;
					// mutate() gives this view its own drawable state, so the colour filter does
					// not spread to other rows that share the same background.
					Drawable mutated = backgroundLayout.mutate();
					PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
					mutated.setColorFilter(selectedItemColor, mode);
					String eventTitle = event.getTitle();
					TextView eventTitleView = binding.titleView;
					eventTitleView.setText(eventTitle);
					// Completed tasks and declined invitations are struck through.
					CallSessionReset.setStrikeThrough(eventTitleView,
							event.isTaskCompleted() || event.isAttendeeInviteDeclined());
					boolean allDay = event.isAllDay();
					String timeFormat24 = "HH:mm";
					BaseActivity activity = adapter.activity;
					String eventTime;
					if (allDay) {
						eventTime = adapter.allDayText;
					} else {
						long ts = event.getStartTS();
						Intrinsics.checkNotNullParameter(activity, "context");
						// startTS is in seconds, so it is scaled to milliseconds (3600 becomes
						// 3,600,000). It is then formatted in the default time zone as, for
						// example, 14:05 or 02:05 PM, depending on the 24-hour setting.
						eventTime = new DateTime(ts * 1000L, DateTimeZone.getDefault())
								.toString(SyncHelper.getConfig(activity).getUse24HourFormat() ? "HH:mm" : "hh:mm a");
					}

					TextView timeView = binding.timeView;
					timeView.setText(eventTime);
					CharSequence timeText = timeView.getText();
					TextView echoTimeView = binding.timeEchoView;
					// The echo view copies the text before the range and day suffix are appended
					// below, so it keeps only the start time or the all-day label.
					echoTimeView.setText(timeText);
					Drawable timeIcon = ContextCompat.getDrawable(activity,
							event.isAllDay() ? R.drawable.ic_all_day_24 : R.drawable.ic_picker_clock);
					ImageView timeIconView = binding.iconView;
					timeIconView.setImageDrawable(timeIcon);
					// An event whose start equals its end shows only its start. A longer event
					// gains an end time when it is not all-day, and an end-day suffix whenever
					// start and end format to different days, e.g. "22:00 - 01:00 (5 Tuesday)".
					if (event.getStartTS() != event.getEndTS()) {
						if (!event.isAllDay()) {
							CharSequence startText = timeView.getText();
							long endTS = event.getEndTS();
							Intrinsics.checkNotNullParameter(activity, "context");
							String endTime = new DateTime(1000L * endTS, DateTimeZone.getDefault())
									.toString(!SyncHelper.getConfig(activity).getUse24HourFormat() ? "hh:mm a" : timeFormat24);
							timeView.setText(startText + " - " + endTime);
						}

						String startDate = DateUtils.formatDate(event.getStartTS());
						String endDate = DateUtils.formatDate(event.getEndTS());
						if (!startDate.equals(endDate)) {
							CharSequence currentText = timeView.getText();
							String endDay = DateUtils.parseDate(endDate).toString("d EEEE");
							Intrinsics.checkNotNullExpressionValue(endDay, "toString(...)");
							timeView.setText(currentText + " (" + endDay + ")");
						}
					}

					// 0 and 8 are View.VISIBLE and View.GONE, so the location icon shows only for
					// a non-empty location.
					int locationVisibility = event.getLocation().length() > 0 ? 0 : 8;
					ImageView locationIcon = binding.locationIcon;
					locationIcon.setVisibility(locationVisibility);
					// With highlightWeekends set, the second line shows the location; otherwise it
					// shows the description with line breaks replaced by spaces.
					String description = adapter.highlightWeekends ? event.getLocation()
							: StringHelper.replace(event.getDescription(), "\n", " ");
					binding.descriptionView.setText(description);
					Drawable main = binding.container.getBackground();
					Intrinsics.checkNotNullExpressionValue(main, "getBackground(...)");
					int color = event.getColor();
					main.mutate().setColorFilter(color, mode);
					long eventType = event.getEventType();
					// Event types equal to MyApplication.primaryCache or secondaryCache get the
					// adapter's two type icons; a null icon leaves the view untouched, and any
					// other type hides it.
					long birthdayTypeId = MyApplication.primaryCache;
					AppCompatImageView typeIcon = binding.typeIcon;
					if (eventType == birthdayTypeId) {
						Drawable birthdayIcon = adapter.birthdayIcon;
						if (birthdayIcon != null) {
							typeIcon.setImageDrawable(birthdayIcon);
							ThemeUtils.show(typeIcon);
						}
					} else if (event.getEventType() == MyApplication.secondaryCache) {
						Drawable anniversaryIcon = adapter.anniversaryIcon;
						if (anniversaryIcon != null) {
							typeIcon.setImageDrawable(anniversaryIcon);
							ThemeUtils.show(typeIcon);
						}
					} else {
						ThemeUtils.hide(typeIcon);
					}

					boolean isAllDay = event.isAllDay();
					int textColorPrimary = adapter.textColorPrimary;
					long startTime = adapter.startTime;
					int itemColor = textColorPrimary;
					// With adapter.startTime = 1000, a timed event from 900 to 1100 is in progress
					// and takes statusBarColor, one from 1200 to 1300 keeps textColorPrimary, and
					// one from 800 to 900 falls to the else branch. All-day events always take the
					// else branch, where one starting on startTime's day takes statusBarColor.
					if (!isAllDay && (event.getStartTS() > startTime || event.getEndTS() > startTime)) {
						if (event.getStartTS() <= startTime) {
							itemColor = adapter.statusBarColor;
						}
					} else {
						itemColor = event.isAllDay()
								&& DateUtils.formatDate(event.getStartTS()).equals(DateUtils.formatDate(startTime))
										? adapter.statusBarColor
										: textColorPrimary;
						// Only the else branch dims, through AdUtils.withAlpha with factor 0.55.
						// Tasks are dimmed when dimCompletedTasks is on and the task is done;
						// other events when dimPastEvents is on and isPastEvent holds.
						if (event.isTask() ? adapter.dimCompletedTasks && event.isTaskCompleted()
								: adapter.dimPastEvents && event.isPastEvent()) {
							itemColor = AdUtils.withAlpha(itemColor, 0.55F);
						}
					}

					// Time and icons take navigationBarColor, while titles and the sync icon take
					// textColorPrimary, titles accented or dimmed as chosen above.
					int navigationBarColor = adapter.navigationBarColor;
					ViewTintHelper.applyTint(timeIconView, navigationBarColor);
					ViewTintHelper.applyTint(locationIcon, navigationBarColor);
					ImageView syncIcon = binding.syncIcon;
					ViewTintHelper.applyTint(syncIcon, textColorPrimary);
					timeView.setTextColor(navigationBarColor);
					eventTitleView.setTextColor(itemColor);
					// The echo time follows the title's colour, not the time view's.
					echoTimeView.setTextColor(itemColor);
					ThemeUtils.setTaskIcon(syncIcon, event.isTask());
				} else if (item instanceof ListSectionMonth) {
					ListSectionMonth month = (ListSectionMonth) item;
					DayViewHolder holder = DayViewHolder.ofMonth(itemView);
					String title = month.getTitle();
					TextView titleView = holder.titleView;
					titleView.setText(title);
					titleView.setTextColor(adapter.statusBarColor);
					// Month headers are bound but hidden in this kind; kind 1 shows them.
					titleView.setVisibility(View.GONE);
				}

				return Unit.INSTANCE;
			}
			default: {
				View itemView = (View) x;
				((Number) y).intValue();
				Intrinsics.checkNotNullParameter(itemView, "itemView");
				ListItem item = this.item;
				boolean isDay = item instanceof ListSectionDay;
				// Only the kind-1 constructor reaches this branch, so config is a
				// ScheduleListAdapter here.
				SelectionAdapterBase adapter = (ScheduleListAdapter) this.config;
				if (isDay) {
					ListSectionDay day = (ListSectionDay) item;
					DayViewHolder holder = DayViewHolder.of(itemView);
					String title = day.getTitle();
					TextView titleView = holder.titleView;
					titleView.setText(title);
					titleView.setTextColor(adapter.statusBarColor);
				} else {
					boolean isEvent = item instanceof ListEvent;
					boolean strikeThrough = false;
					if (isEvent) {
						ListEvent event = (ListEvent) item;
						HolidayItemBinding binding = HolidayItemBinding.bind(itemView);
						View container = (ConstraintLayout) binding.container;
						// The container is disabled and its background is tinted with
						// selectedItemColor whatever the selection state.
						container.setEnabled(false);
						Drawable background = container.getBackground();
						Intrinsics.checkNotNullExpressionValue(background, "getBackground(...)");
						int selectedItemColor = adapter.selectedItemColor;
						Drawable mutated = background.mutate();
						PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
						mutated.setColorFilter(selectedItemColor, mode);
						Drawable colorBackground = ((ImageView) binding.colorIcon).getBackground();
						Intrinsics.checkNotNullExpressionValue(colorBackground, "getBackground(...)");
						int color = event.getColor();
						colorBackground.mutate().setColorFilter(color, mode);
						int navigationBarColor = adapter.navigationBarColor;
						TextView dayTitleView = (MyTextView) binding.dayTitleView;
						dayTitleView.setTextColor(navigationBarColor);
						TextView dayNumberView = (MyTextView) binding.dayNumberView;
						int textColorPrimary = adapter.textColorPrimary;
						dayNumberView.setTextColor(textColorPrimary);
						TextView titleView = (MyTextView) binding.titleView;
						titleView.setTextColor(textColorPrimary);
						titleView.setText(event.getTitle());
						CallSessionReset.setStrikeThrough(titleView,
								event.isTaskCompleted() || event.isAttendeeInviteDeclined() ? true : strikeThrough);
						// When missing, the day number and weekday are derived from the start
						// timestamp and stored on the item, so later binds of the same item reuse
						// them. "dd" yields e.g. "07", which is parsed to 7, and "EEE" yields a
						// short weekday name.
						if (event.getDay() == 0 || event.getDayTitle().length() == 0) {
							String startDate = DateUtils.formatDate(event.getStartTS());
							String dayNumber = DateUtils.parseDate(startDate).toString("dd");
							Intrinsics.checkNotNullExpressionValue(dayNumber, "toString(...)");
							String dayName = DateUtils.parseDate(startDate).toString("EEE");
							Intrinsics.checkNotNullExpressionValue(dayName, "toString(...)");
							event.setDay(Integer.parseInt(dayNumber));
							event.setDayTitle(dayName);
						}

						// %02d pads to two digits, so day 7 shows as 07.
						dayNumberView.setText(String.format("%02d",
								Arrays.copyOf(new Object[]{Integer.valueOf(event.getDay())}, 1)));
						dayTitleView.setText(event.getDayTitle().toString());
						ThemeUtils.hide((MyTextView) binding.extraView);
					} else if (item instanceof ListSectionMonth) {
						ListSectionMonth month = (ListSectionMonth) item;
						DayViewHolder holder = DayViewHolder.ofMonth(itemView);
						String title = month.getTitle();
						TextView titleView = holder.titleView;
						titleView.setText(title);
						titleView.setTextColor(adapter.statusBarColor);
						titleView.setVisibility(View.VISIBLE);
					}
				}

				return Unit.INSTANCE;
			}
		}
	}

	/**
	 * Selects kind 1, the compact card layout for ScheduleListAdapter rows.
	 */
	public EventListItemBinder(ListItem item, ScheduleListAdapter adapter, int variant) {
		super(2);
		this.kind = 1;
		this.item = item;
		this.config = adapter;
	}
}
