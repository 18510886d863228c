/*
 * Inflates the activity_event layout and keeps direct, typed references to its views, so callers
 * can reach them without repeating id lookups. The static inflate method is the entry point. It
 * inflates the layout without a parent, then looks up each required id in a fixed order and stops
 * at the first one that is absent, naming it in a NullPointerException. Only when every lookup
 * succeeds does it pass the found views to the constructor, which stores them in final fields that
 * never change afterward. getRoot returns the ConstraintLayout at the top of the tree, which is
 * the view a caller attaches or displays.
 */
package com.raldazo.schedulecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.simplemobiletools.commons.views.MyEditText;
import com.simplemobiletools.commons.views.MyMaterialSwitch;
import com.simplemobiletools.commons.views.MyTextView;
import androidx.viewbinding.ViewBindings;

/**
 * Each instance obtained through inflate belongs to its own freshly inflated tree, and every field
 * points into the hierarchy topped by rootLayout. The fields are public and final, so any caller
 * can read and configure the views directly, but no caller can replace a reference after
 * construction.
 */
public final class ActivityEventBinding implements CalendarItemBinding {
   /**
    * Top of the inflated tree and the value getRoot returns. It is the same object the inflater
    * produced in inflate, only cast to ConstraintLayout, so it is not a copy.
    */
   public final ConstraintLayout rootLayout;

   /**
    * This field and the five after it hold MaterialCardView references from the layout. Their
    * listeners and state are set by callers, because the binding itself attaches no behavior to
    * any view.
    */
   public final MaterialCardView btnAnniversary;

   public final MaterialCardView btnBirthday;

   public final MaterialCardView btnPickerEndDate;

   public final MaterialCardView btnPickerEndTime;

   public final MaterialCardView btnPickerStartDate;

   public final MaterialCardView btnPickerStartTime;

   /**
    * Typed as the commons library's MyMaterialSwitch rather than a framework switch, so callers
    * can use that subclass's methods without a cast of their own.
    */
   public final MyMaterialSwitch eventAllDay;

   public final RelativeLayout eventAllDayHolder;

   public final ImageView eventAttendeesImage;

   public final MyTextView eventAvailability;

   public final ImageView eventAvailabilityImage;

   public final MyTextView eventCaldavCalendarEmail;

   public final ImageView eventCaldavCalendarImage;

   /**
    * eventColor is an ImageView and eventColorText, two fields below, is a separate MyTextView.
    * Updating one does not touch the other, so code that changes a color value must update each
    * view it wants changed.
    */
   public final ImageView eventColor;

   public final ImageView eventColorImage;

   public final MyTextView eventColorText;

   /**
    * eventDescription and eventTitle are the only MyEditText fields, so these are where text input
    * is read back. Every other text field here is a MyTextView.
    */
   public final MyEditText eventDescription;

   public final MyTextView eventEndDate;

   public final MyTextView eventEndTime;

   public final MyTextView eventLocation;

   /**
    * The scroll container is kept as its NestedScrollView type, so callers can call its scrolling
    * methods directly.
    */
   public final NestedScrollView eventNestedScrollView;

   /**
    * eventReminder1 to eventReminder3 each pair a MyTextView with the ImageView field declared
    * right after it, ending in Type. inflate fills each pair text first, then icon.
    */
   public final MyTextView eventReminder1;

   public final ImageView eventReminder1Type;

   public final MyTextView eventReminder2;

   public final ImageView eventReminder2Type;

   public final MyTextView eventReminder3;

   public final ImageView eventReminder3Type;

   public final ImageView eventReminderImage;

   public final MyTextView eventRepetition;

   public final ImageView eventRepetitionImage;

   /**
    * eventRepetitionLimitHolder, eventRepetitionRuleHolder, eventAllDayHolder and eventTypeHolder
    * are RelativeLayout containers. Changing the visibility of a container affects all of its
    * children at once.
    */
   public final RelativeLayout eventRepetitionLimitHolder;

   public final MyTextView eventRepetitionRule;

   public final RelativeLayout eventRepetitionRuleHolder;

   public final MyTextView eventRepetitionRuleLabel;

   public final ImageView eventShowOnMap;

   public final MyTextView eventStartDate;

   public final MyTextView eventStartTime;

   public final MyTextView eventTimeZone;

   public final ImageView eventTimeZoneDivider;

   public final ImageView eventTimeZoneImage;

   public final MyEditText eventTitle;

   /**
    * The toolbar is kept as a MaterialToolbar, so menu and navigation setup can be done on this
    * field without casting.
    */
   public final MaterialToolbar eventToolbar;

   public final MyTextView eventType;

   public final RelativeLayout eventTypeHolder;

   public final ImageView eventTypeImage;

   public final FrameLayout frameNative;

   /**
    * icDelete and icEdit are AppCompatImageView, but icSave just below is a TextView. Each field
    * type must match both the cast in inflate and the view class used in the layout.
    */
   public final AppCompatImageView icDelete;

   public final AppCompatImageView icEdit;

   /**
    * Typed as TextView, so the layout may use TextView or any subclass of it for icSave without
    * breaking the cast in inflate.
    */
   public final TextView icSave;

   public final AppCompatImageView ivEndDate;

   public final AppCompatImageView ivEndTime;

   public final AppCompatImageView ivStartDate;

   public final AppCompatImageView ivStartTime;

   /**
    * The lout fields are LinearLayout containers, except loutTaskComplete, which is a FrameLayout.
    * A container type changed in the layout has to be changed here, in the constructor parameter
    * and in the matching cast together.
    */
   public final LinearLayout loutAds;

   public final LinearLayout loutCalender;

   public final LinearLayout loutEndTime;

   public final LinearLayout loutEventColor;

   public final LinearLayout loutEventReminder;

   public final LinearLayout loutEventType;

   public final LinearLayout loutLocation;

   public final LinearLayout loutRepetition;

   public final FrameLayout loutTaskComplete;

   public final TextView toggleMarkComplete;

   public final MyTextView tvAnniversary;

   public final MyTextView tvBirthday;

   public final MyTextView tvEdTitle;

   public final MyTextView tvTitle;

   public final MyTextView tvTitleToolbar;

   /**
    * The field is named viewAds but is found through the id viewADs, which has different capitals.
    * Renaming either side must keep the lookup pointing at the id the layout actually declares.
    */
   public final MaterialDivider viewAds;

   /**
    * Stores each argument as given. There are no null checks and no copying of views. inflate
    * guarantees that every argument is non-null, but a direct caller must ensure that too, or the
    * null surfaces only later when someone touches that field. The parameter order must match the
    * argument order at the return in inflate. Many parameters share a type, so swapping two of
    * them would still compile and bind the wrong view.
    */
   public ActivityEventBinding(ConstraintLayout rootLayout, MaterialCardView btnAnniversary,
         MaterialCardView btnBirthday, MaterialCardView btnPickerEndDate,
         MaterialCardView btnPickerEndTime, MaterialCardView btnPickerStartDate,
         MaterialCardView btnPickerStartTime, MyMaterialSwitch eventAllDay,
         RelativeLayout eventAllDayHolder, ImageView eventAttendeesImage,
         MyTextView eventAvailability, ImageView eventAvailabilityImage,
         MyTextView eventCaldavCalendarEmail, ImageView eventCaldavCalendarImage,
         ImageView eventColor, ImageView eventColorImage, MyTextView eventColorText,
         MyEditText eventDescription, MyTextView eventEndDate, MyTextView eventEndTime,
         MyTextView eventLocation, NestedScrollView eventNestedScrollView,
         MyTextView eventReminder1, ImageView eventReminder1Type, MyTextView eventReminder2,
         ImageView eventReminder2Type, MyTextView eventReminder3, ImageView eventReminder3Type,
         ImageView eventReminderImage, MyTextView eventRepetition, ImageView eventRepetitionImage,
         RelativeLayout eventRepetitionLimitHolder, MyTextView eventRepetitionRule,
         RelativeLayout eventRepetitionRuleHolder, MyTextView eventRepetitionRuleLabel,
         ImageView eventShowOnMap, MyTextView eventStartDate, MyTextView eventStartTime,
         MyTextView eventTimeZone, ImageView eventTimeZoneDivider, ImageView eventTimeZoneImage,
         MyEditText eventTitle, MaterialToolbar eventToolbar, MyTextView eventType,
         RelativeLayout eventTypeHolder, ImageView eventTypeImage, FrameLayout frameNative,
         AppCompatImageView icDelete, AppCompatImageView icEdit, TextView icSave,
         AppCompatImageView ivEndDate, AppCompatImageView ivEndTime, AppCompatImageView ivStartDate,
         AppCompatImageView ivStartTime, LinearLayout loutAds, LinearLayout loutCalender,
         LinearLayout loutEndTime, LinearLayout loutEventColor, LinearLayout loutEventReminder,
         LinearLayout loutEventType, LinearLayout loutLocation, LinearLayout loutRepetition,
         FrameLayout loutTaskComplete, TextView toggleMarkComplete, MyTextView tvAnniversary,
         MyTextView tvBirthday, MyTextView tvEdTitle, MyTextView tvTitle, MyTextView tvTitleToolbar,
         MaterialDivider viewAds) {
      // None of these assignments depends on another, so their order does not matter. What does
      // matter is that each parameter lands in the field of the same name.
      this.rootLayout = rootLayout;
      this.btnAnniversary = btnAnniversary;
      this.btnBirthday = btnBirthday;
      this.btnPickerEndDate = btnPickerEndDate;
      this.btnPickerEndTime = btnPickerEndTime;
      this.btnPickerStartDate = btnPickerStartDate;
      this.btnPickerStartTime = btnPickerStartTime;
      this.eventAllDay = eventAllDay;
      this.eventAllDayHolder = eventAllDayHolder;
      this.eventAttendeesImage = eventAttendeesImage;
      this.eventAvailability = eventAvailability;
      this.eventAvailabilityImage = eventAvailabilityImage;
      this.eventCaldavCalendarEmail = eventCaldavCalendarEmail;
      this.eventCaldavCalendarImage = eventCaldavCalendarImage;
      this.eventColor = eventColor;
      this.eventColorImage = eventColorImage;
      this.eventColorText = eventColorText;
      this.eventDescription = eventDescription;
      this.eventEndDate = eventEndDate;
      this.eventEndTime = eventEndTime;
      this.eventLocation = eventLocation;
      this.eventNestedScrollView = eventNestedScrollView;
      this.eventReminder1 = eventReminder1;
      this.eventReminder1Type = eventReminder1Type;
      this.eventReminder2 = eventReminder2;
      this.eventReminder2Type = eventReminder2Type;
      this.eventReminder3 = eventReminder3;
      this.eventReminder3Type = eventReminder3Type;
      this.eventReminderImage = eventReminderImage;
      this.eventRepetition = eventRepetition;
      this.eventRepetitionImage = eventRepetitionImage;
      this.eventRepetitionLimitHolder = eventRepetitionLimitHolder;
      this.eventRepetitionRule = eventRepetitionRule;
      this.eventRepetitionRuleHolder = eventRepetitionRuleHolder;
      this.eventRepetitionRuleLabel = eventRepetitionRuleLabel;
      this.eventShowOnMap = eventShowOnMap;
      this.eventStartDate = eventStartDate;
      this.eventStartTime = eventStartTime;
      this.eventTimeZone = eventTimeZone;
      this.eventTimeZoneDivider = eventTimeZoneDivider;
      this.eventTimeZoneImage = eventTimeZoneImage;
      this.eventTitle = eventTitle;
      this.eventToolbar = eventToolbar;
      this.eventType = eventType;
      this.eventTypeHolder = eventTypeHolder;
      this.eventTypeImage = eventTypeImage;
      this.frameNative = frameNative;
      this.icDelete = icDelete;
      this.icEdit = icEdit;
      this.icSave = icSave;
      this.ivEndDate = ivEndDate;
      this.ivEndTime = ivEndTime;
      this.ivStartDate = ivStartDate;
      this.ivStartTime = ivStartTime;
      this.loutAds = loutAds;
      this.loutCalender = loutCalender;
      this.loutEndTime = loutEndTime;
      this.loutEventColor = loutEventColor;
      this.loutEventReminder = loutEventReminder;
      this.loutEventType = loutEventType;
      this.loutLocation = loutLocation;
      this.loutRepetition = loutRepetition;
      this.loutTaskComplete = loutTaskComplete;
      this.toggleMarkComplete = toggleMarkComplete;
      this.tvAnniversary = tvAnniversary;
      this.tvBirthday = tvBirthday;
      this.tvEdTitle = tvEdTitle;
      this.tvTitle = tvTitle;
      this.tvTitleToolbar = tvTitleToolbar;
      this.viewAds = viewAds;
   }

   /**
    * The ConstraintLayout is widened to View here to satisfy the interface. Callers that need
    * ConstraintLayout methods can read rootLayout directly instead of casting the result.
    */
   @Override
   public final View getRoot() {
      return rootLayout;
   }

   /**
    * Each call inflates a new view tree, so two bindings never share views. It never returns null.
    * Either every required view is present and correctly typed and a full binding comes back, or
    * it throws. A missing id gives a NullPointerException. A view whose class does not match its
    * cast, or a root that is not a ConstraintLayout, gives a ClassCastException instead.
    */
   public static ActivityEventBinding inflate(LayoutInflater inflater) {
      int layoutId = R.layout.activity_event;
      // A null parent with attachToRoot false returns the inflated root itself, detached. With no
      // parent during inflation, the root element's layout attributes have no parent to build
      // LayoutParams from. The returned view has no parent, so it must be added to a window or
      // container later.
      final View root = inflater.inflate(layoutId, /* root= */ null, /* attachToRoot= */ false);
      // id is set before each lookup. When a lookup fails, id therefore still holds exactly the id
      // that was missing, and the message after the block depends on this.
      int id = R.id.btnAnniversary;
      // The labeled block is left in one of three ways: through break missingId, through the
      // return at its end, or through an exception from a cast. Reaching the code after the block
      // therefore always means some lookup returned null.
      missingId: {
         // findChildViewById returns null when no view with this id is found under root. Casting
         // null does not fail in Java, so a missing view is caught by the null check below and not
         // by the cast.
         MaterialCardView btnAnniversary = (MaterialCardView) ViewBindings.findChildViewById(root, id);
         if (btnAnniversary == null) {
            break missingId;
         }

         // Each step repeats the same pattern: record the id, look it up, cast, check for null.
         // Lookup order decides which id gets reported when several are missing. For example, if
         // both btnBirthday and tvTitle are absent, only btnBirthday is named.
         id = R.id.btnBirthday;
         MaterialCardView btnBirthday = (MaterialCardView) ViewBindings.findChildViewById(root, id);
         if (btnBirthday == null) {
            break missingId;
         }

         id = R.id.btnPickerEndDate;
         MaterialCardView btnPickerEndDate = (MaterialCardView) ViewBindings.findChildViewById(root, id);
         if (btnPickerEndDate == null) {
            break missingId;
         }

         id = R.id.btnPickerEndTime;
         MaterialCardView btnPickerEndTime = (MaterialCardView) ViewBindings.findChildViewById(root, id);
         if (btnPickerEndTime == null) {
            break missingId;
         }

         id = R.id.btnPickerStartDate;
         MaterialCardView btnPickerStartDate = (MaterialCardView) ViewBindings.findChildViewById(root, id);
         if (btnPickerStartDate == null) {
            break missingId;
         }

         id = R.id.btnPickerStartTime;
         MaterialCardView btnPickerStartTime = (MaterialCardView) ViewBindings.findChildViewById(root, id);
         if (btnPickerStartTime == null) {
            break missingId;
         }

         // If the layout uses some other class for this id, the cast throws ClassCastException
         // before the null check runs, and the break path is never reached.
         id = R.id.event_all_day;
         MyMaterialSwitch eventAllDay = (MyMaterialSwitch) ViewBindings.findChildViewById(root, id);
         if (eventAllDay == null) {
            break missingId;
         }

         id = R.id.event_all_day_holder;
         RelativeLayout eventAllDayHolder = (RelativeLayout) ViewBindings.findChildViewById(root, id);
         if (eventAllDayHolder == null) {
            break missingId;
         }

         id = R.id.event_attendees_divider;
         ImageView eventAttendeesDivider = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventAttendeesDivider == null) {
            break missingId;
         }

         id = R.id.event_attendees_holder;
         LinearLayout eventAttendeesHolder = (LinearLayout) ViewBindings.findChildViewById(root, id);
         if (eventAttendeesHolder == null) {
            break missingId;
         }

         id = R.id.event_attendees_image;
         ImageView eventAttendeesImage = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventAttendeesImage == null) {
            break missingId;
         }

         // A wrongly typed view aborts inflate with a ClassCastException, not the
         // NullPointerException below. Its message does not go through the resource-name lookup at
         // the end.
         id = R.id.event_availability;
         MyTextView eventAvailability = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventAvailability == null) {
            break missingId;
         }

         id = R.id.event_availability_divider;
         ImageView eventAvailabilityDivider = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventAvailabilityDivider == null) {
            break missingId;
         }

         id = R.id.event_availability_image;
         ImageView eventAvailabilityImage = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventAvailabilityImage == null) {
            break missingId;
         }

         id = R.id.event_caldav_calendar_divider;
         ImageView eventCaldavCalendarDivider = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventCaldavCalendarDivider == null) {
            break missingId;
         }

         id = R.id.event_caldav_calendar_email;
         MyTextView eventCaldavCalendarEmail = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventCaldavCalendarEmail == null) {
            break missingId;
         }

         id = R.id.event_caldav_calendar_image;
         ImageView eventCaldavCalendarImage = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventCaldavCalendarImage == null) {
            break missingId;
         }

         id = R.id.event_caldav_calendar_name;
         MyTextView eventCaldavCalendarName = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventCaldavCalendarName == null) {
            break missingId;
         }

         id = R.id.event_color;
         ImageView eventColor = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventColor == null) {
            break missingId;
         }

         id = R.id.event_color_divider;
         ImageView eventColorDivider = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventColorDivider == null) {
            break missingId;
         }

         id = R.id.event_color_image;
         ImageView eventColorImage = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventColorImage == null) {
            break missingId;
         }

         id = R.id.event_color_text;
         MyTextView eventColorText = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventColorText == null) {
            break missingId;
         }

         // The root cast sits between lookups, and its position only decides which error wins. If
         // an earlier id is missing, the NullPointerException is thrown and the root is never
         // checked. If all earlier ids are present and the root is not a ConstraintLayout, the
         // ClassCastException is thrown here, before any later id is checked.
         ConstraintLayout rootLayout = (ConstraintLayout) root;

         // From here on, lookups continue against root, not rootLayout. Both refer to the same
         // object, so the result is the same either way.
         id = R.id.event_description;
         MyEditText eventDescription = (MyEditText) ViewBindings.findChildViewById(root, id);
         if (eventDescription == null) {
            break missingId;
         }

         id = R.id.event_end_date;
         MyTextView eventEndDate = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventEndDate == null) {
            break missingId;
         }

         id = R.id.event_end_time;
         MyTextView eventEndTime = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventEndTime == null) {
            break missingId;
         }

         id = R.id.event_holder;
         RelativeLayout eventHolder = (RelativeLayout) ViewBindings.findChildViewById(root, id);
         if (eventHolder == null) {
            break missingId;
         }

         id = R.id.event_location;
         MyTextView eventLocation = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventLocation == null) {
            break missingId;
         }

         // Cast to androidx NestedScrollView. A plain ScrollView in the layout would fail this
         // cast, because NestedScrollView is not its subclass.
         id = R.id.event_nested_scrollview;
         NestedScrollView eventNestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(root, id);
         if (eventNestedScrollView == null) {
            break missingId;
         }

         id = R.id.event_reminder;
         MyTextView eventReminder = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventReminder == null) {
            break missingId;
         }

         // The underscore ids event_reminder_1 to event_reminder_3 and their _type partners are
         // looked up in alternating text and icon order. That order matches the constructor's
         // parameter order.
         id = R.id.event_reminder_1;
         MyTextView eventReminder1 = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventReminder1 == null) {
            break missingId;
         }

         id = R.id.event_reminder_1_type;
         ImageView eventReminder1Type = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventReminder1Type == null) {
            break missingId;
         }

         id = R.id.event_reminder_2;
         MyTextView eventReminder2 = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventReminder2 == null) {
            break missingId;
         }

         id = R.id.event_reminder_2_type;
         ImageView eventReminder2Type = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventReminder2Type == null) {
            break missingId;
         }

         id = R.id.event_reminder_3;
         MyTextView eventReminder3 = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventReminder3 == null) {
            break missingId;
         }

         id = R.id.event_reminder_3_type;
         ImageView eventReminder3Type = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventReminder3Type == null) {
            break missingId;
         }

         id = R.id.event_reminder_image;
         ImageView eventReminderImage = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventReminderImage == null) {
            break missingId;
         }

         // Each of the repetition ids below must be present. If any one is absent, the whole
         // inflate fails, including views a caller might never use.
         id = R.id.event_repetition;
         MyTextView eventRepetition = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventRepetition == null) {
            break missingId;
         }

         id = R.id.event_repetition_divider;
         ImageView eventRepetitionDivider = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventRepetitionDivider == null) {
            break missingId;
         }

         id = R.id.event_repetition_image;
         ImageView eventRepetitionImage = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventRepetitionImage == null) {
            break missingId;
         }

         id = R.id.event_repetition_limit;
         MyTextView eventRepetitionLimit = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventRepetitionLimit == null) {
            break missingId;
         }

         id = R.id.event_repetition_limit_holder;
         RelativeLayout eventRepetitionLimitHolder = (RelativeLayout) ViewBindings.findChildViewById(root, id);
         if (eventRepetitionLimitHolder == null) {
            break missingId;
         }

         id = R.id.event_repetition_limit_label;
         MyTextView eventRepetitionLimitLabel = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventRepetitionLimitLabel == null) {
            break missingId;
         }

         id = R.id.event_repetition_rule;
         MyTextView eventRepetitionRule = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventRepetitionRule == null) {
            break missingId;
         }

         id = R.id.event_repetition_rule_holder;
         RelativeLayout eventRepetitionRuleHolder = (RelativeLayout) ViewBindings.findChildViewById(root, id);
         if (eventRepetitionRuleHolder == null) {
            break missingId;
         }

         id = R.id.event_repetition_rule_label;
         MyTextView eventRepetitionRuleLabel = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventRepetitionRuleLabel == null) {
            break missingId;
         }

         id = R.id.event_show_on_map;
         ImageView eventShowOnMap = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventShowOnMap == null) {
            break missingId;
         }

         id = R.id.event_start_date;
         MyTextView eventStartDate = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventStartDate == null) {
            break missingId;
         }

         id = R.id.event_start_time;
         MyTextView eventStartTime = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventStartTime == null) {
            break missingId;
         }

         id = R.id.event_time_zone;
         MyTextView eventTimeZone = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventTimeZone == null) {
            break missingId;
         }

         id = R.id.event_time_zone_divider;
         ImageView eventTimeZoneDivider = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventTimeZoneDivider == null) {
            break missingId;
         }

         id = R.id.event_time_zone_image;
         ImageView eventTimeZoneImage = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventTimeZoneImage == null) {
            break missingId;
         }

         // The title is a MyEditText like eventDescription, so a layout change to a read-only text
         // class here would fail this cast.
         id = R.id.event_title;
         MyEditText eventTitle = (MyEditText) ViewBindings.findChildViewById(root, id);
         if (eventTitle == null) {
            break missingId;
         }

         // Fails with a ClassCastException if the layout declares a framework Toolbar instead of a
         // MaterialToolbar under this id.
         id = R.id.event_toolbar;
         MaterialToolbar eventToolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, id);
         if (eventToolbar == null) {
            break missingId;
         }

         id = R.id.event_type;
         MyTextView eventType = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (eventType == null) {
            break missingId;
         }

         id = R.id.event_type_holder;
         RelativeLayout eventTypeHolder = (RelativeLayout) ViewBindings.findChildViewById(root, id);
         if (eventTypeHolder == null) {
            break missingId;
         }

         id = R.id.event_type_image;
         ImageView eventTypeImage = (ImageView) ViewBindings.findChildViewById(root, id);
         if (eventTypeImage == null) {
            break missingId;
         }

         id = R.id.frameNative;
         FrameLayout frameNative = (FrameLayout) ViewBindings.findChildViewById(root, id);
         if (frameNative == null) {
            break missingId;
         }

         // The three ic ids are checked in the order Delete, Edit, Save, and they do not share one
         // type. The two image views are cast to AppCompatImageView, while icSave is cast to
         // TextView.
         id = R.id.icDelete;
         AppCompatImageView icDelete = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
         if (icDelete == null) {
            break missingId;
         }

         id = R.id.icEdit;
         AppCompatImageView icEdit = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
         if (icEdit == null) {
            break missingId;
         }

         id = R.id.icSave;
         TextView icSave = (TextView) ViewBindings.findChildViewById(root, id);
         if (icSave == null) {
            break missingId;
         }

         // The four iv lookups all expect AppCompatImageView. The order here is End before Start,
         // unlike the constructor parameters, which list them the same way. That match keeps the
         // argument list straightforward.
         id = R.id.ivEndDate;
         AppCompatImageView ivEndDate = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
         if (ivEndDate == null) {
            break missingId;
         }

         id = R.id.ivEndTime;
         AppCompatImageView ivEndTime = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
         if (ivEndTime == null) {
            break missingId;
         }

         id = R.id.ivStartDate;
         AppCompatImageView ivStartDate = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
         if (ivStartDate == null) {
            break missingId;
         }

         id = R.id.ivStartTime;
         AppCompatImageView ivStartTime = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
         if (ivStartTime == null) {
            break missingId;
         }

         // The lout lookups follow alphabetical id order. Inserting a new one changes which id is
         // reported first when several are missing.
         id = R.id.loutAds;
         LinearLayout loutAds = (LinearLayout) ViewBindings.findChildViewById(root, id);
         if (loutAds == null) {
            break missingId;
         }

         id = R.id.loutCalender;
         LinearLayout loutCalender = (LinearLayout) ViewBindings.findChildViewById(root, id);
         if (loutCalender == null) {
            break missingId;
         }

         id = R.id.loutEndTime;
         LinearLayout loutEndTime = (LinearLayout) ViewBindings.findChildViewById(root, id);
         if (loutEndTime == null) {
            break missingId;
         }

         id = R.id.loutEventColor;
         LinearLayout loutEventColor = (LinearLayout) ViewBindings.findChildViewById(root, id);
         if (loutEventColor == null) {
            break missingId;
         }

         id = R.id.loutEventReminder;
         LinearLayout loutEventReminder = (LinearLayout) ViewBindings.findChildViewById(root, id);
         if (loutEventReminder == null) {
            break missingId;
         }

         id = R.id.loutEventType;
         LinearLayout loutEventType = (LinearLayout) ViewBindings.findChildViewById(root, id);
         if (loutEventType == null) {
            break missingId;
         }

         id = R.id.loutLocation;
         LinearLayout loutLocation = (LinearLayout) ViewBindings.findChildViewById(root, id);
         if (loutLocation == null) {
            break missingId;
         }

         id = R.id.loutPickDateTime;
         LinearLayout loutPickDateTime = (LinearLayout) ViewBindings.findChildViewById(root, id);
         if (loutPickDateTime == null) {
            break missingId;
         }

         id = R.id.loutRepetition;
         LinearLayout loutRepetition = (LinearLayout) ViewBindings.findChildViewById(root, id);
         if (loutRepetition == null) {
            break missingId;
         }

         // This is the only lout lookup that expects a FrameLayout and not a LinearLayout.
         id = R.id.loutTaskComplete;
         FrameLayout loutTaskComplete = (FrameLayout) ViewBindings.findChildViewById(root, id);
         if (loutTaskComplete == null) {
            break missingId;
         }

         // The id is toggle_mark_complete and the field is toggleMarkComplete. The cast accepts a
         // TextView or any subclass the layout places under this id.
         id = R.id.toggle_mark_complete;
         TextView toggleMarkComplete = (TextView) ViewBindings.findChildViewById(root, id);
         if (toggleMarkComplete == null) {
            break missingId;
         }

         id = R.id.tvAnniversary;
         MyTextView tvAnniversary = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (tvAnniversary == null) {
            break missingId;
         }

         id = R.id.tvBirthday;
         MyTextView tvBirthday = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (tvBirthday == null) {
            break missingId;
         }

         id = R.id.tvEdDes;
         MyTextView tvEdDes = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (tvEdDes == null) {
            break missingId;
         }

         id = R.id.tvEdTitle;
         MyTextView tvEdTitle = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (tvEdTitle == null) {
            break missingId;
         }

         id = R.id.tvTitle;
         MyTextView tvTitle = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (tvTitle == null) {
            break missingId;
         }

         id = R.id.tvTitleDate;
         MyTextView tvTitleDate = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (tvTitleDate == null) {
            break missingId;
         }

         id = R.id.tvTitleToolbar;
         MyTextView tvTitleToolbar = (MyTextView) ViewBindings.findChildViewById(root, id);
         if (tvTitleToolbar == null) {
            break missingId;
         }

         // Note the capitals: the layout id is viewADs, while the local and field are viewAds.
         id = R.id.viewADs;
         MaterialDivider viewAds = (MaterialDivider) ViewBindings.findChildViewById(root, id);
         if (viewAds == null) {
            break missingId;
         }

         // Reached only when every lookup in the block found its view, so no argument here is
         // null. The arguments follow the constructor's parameter order, not the lookup order. For
         // instance, rootLayout comes first even though its cast happened partway through the
         // lookups.
         return new ActivityEventBinding(rootLayout, btnAnniversary, btnBirthday,
             btnPickerEndDate, btnPickerEndTime, btnPickerStartDate, btnPickerStartTime, eventAllDay,
             eventAllDayHolder, eventAttendeesImage, eventAvailability, eventAvailabilityImage,
             eventCaldavCalendarEmail, eventCaldavCalendarImage, eventColor, eventColorImage,
             eventColorText, eventDescription, eventEndDate, eventEndTime, eventLocation,
             eventNestedScrollView, eventReminder1, eventReminder1Type, eventReminder2,
             eventReminder2Type, eventReminder3, eventReminder3Type, eventReminderImage,
             eventRepetition, eventRepetitionImage, eventRepetitionLimitHolder, eventRepetitionRule,
             eventRepetitionRuleHolder, eventRepetitionRuleLabel, eventShowOnMap, eventStartDate,
             eventStartTime, eventTimeZone, eventTimeZoneDivider, eventTimeZoneImage, eventTitle,
             eventToolbar, eventType, eventTypeHolder, eventTypeImage, frameNative, icDelete, icEdit,
             icSave, ivEndDate, ivEndTime, ivStartDate, ivStartTime, loutAds, loutCalender, loutEndTime,
             loutEventColor, loutEventReminder, loutEventType, loutLocation, loutRepetition,
             loutTaskComplete, toggleMarkComplete, tvAnniversary, tvBirthday, tvEdTitle, tvTitle,
             tvTitleToolbar, viewAds);
      }
      // At this point id holds the first id whose lookup failed. getResourceName turns it into a
      // fully qualified name of the form package:type/entry, for example
      // "com.raldazo.schedulecalendar:id/event_title". That is easier to trace than the raw
      // integer.
      String resourceName = root.getResources().getResourceName(id);
      // The NullPointerException carries the prefix text followed by the resolved name. If the
      // layout lacks tvTitle, for example, the message ends in id/tvTitle. Every failed lookup
      // funnels into this one throw, so there is a single place to change how missing views are
      // reported.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
