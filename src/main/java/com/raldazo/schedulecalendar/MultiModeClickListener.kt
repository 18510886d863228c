/*
 * Handles taps for three kinds of list rows, with the mode chosen at construction deciding which
 * branch runs. In mode 0 it toggles a country in a CountryAdapter's selection, maps the country's
 * display name to a calendar id and opens HolidayListActivity with it. In mode 1 it toggles an
 * event-type checkbox and writes the changed set of type ids back through SyncHelper.getConfig,
 * throttling rapid taps with a timestamp kept on MainActivity. Any other mode, which includes the
 * radio button constructor, makes one child of a radio group the checked one and can record its id
 * on the group holder.
 */
package com.raldazo.schedulecalendar

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import com.raldazo.schedulecalendar.models.Country
import com.raldazo.schedulecalendar.ui.activity.MainActivity

/**
 * owner and item are untyped, and mode fixes what they must be: mode 0 needs a CountryAdapter and
 * a Country, mode 1 needs an AdLoadCallback2 and a MainActivity, and any other mode needs a
 * RadioGroupHolder and a RadioButtonHolder. A mismatched pair only fails with a ClassCastException
 * on the first click. typeId is the value handed to the adapter in mode 0, the event type id in
 * mode 1 and the radio button view id otherwise.
 */
class MultiModeClickListener(
    val owner: Any,
    val typeId: Int,
    val mode: Int,
    val item: Any
) : View.OnClickListener {

    // Radio button mode
    constructor(holder: RadioGroupHolder, typeId: Int, rbHolder: RadioButtonHolder) : this(holder, typeId, 2, rbHolder)

    override fun onClick(v: View?) {
        // Only 0 and 1 have their own branches; every other mode, such as the 2 passed by the
        // secondary constructor, takes the radio group branch.
        when (mode) {
            0 -> {
                val adapter = owner as CountryAdapter
                val country = item as Country
                val code = country.countryCode
                // Toggles membership: a code already in selectedCodes is removed, otherwise it is
                // added, so two clicks on the same row leave the selection as it was.
                if (adapter.selectedCodes.contains(code)) {
                    adapter.selectedCodes.remove(country.countryCode)
                } else {
                    adapter.selectedCodes.add(country.countryCode)
                }
                // The adapter is notified and redrawn after selectedCodes has changed, so both see
                // the new selection; the same typeId goes to both calls.
                adapter.onSelected.invoke(typeId)
                adapter.refreshItem(typeId)

                // A country with no name is treated as India, both for the lookup below and for
                // the "country" extra.
                val name = country.countryName ?: adapter.context.getString(R.string.India)

                // Each condition compares name exactly, case included, with the string resource
                // for the current locale, fetched again on every check. The first match wins, and
                // a name that matches none gives "indian". For example, a name equal to the Japan
                // resource gives "japanese", while a slightly different spelling falls through to
                // "indian".
                val calId = when {
                    name == adapter.context.getString(R.string.United_States) -> "usa"
                    name == adapter.context.getString(R.string.United_Kingdom) -> "UK"
                    name == adapter.context.getString(R.string.Albania) -> "AL"
                    name == adapter.context.getString(R.string.India) -> "indian"
                    name == adapter.context.getString(R.string.Indonesia) -> "indonesian"
                    name == adapter.context.getString(R.string.Argentina) -> "AR"
                    name == adapter.context.getString(R.string.Austria) -> "austrian"
                    name == adapter.context.getString(R.string.Australia) -> "australian"
                    name == adapter.context.getString(R.string.Bosnia) -> "BA"
                    name == adapter.context.getString(R.string.Belgium) -> "BE"
                    name == adapter.context.getString(R.string.Bulgaria) -> "bulgarian"
                    name == adapter.context.getString(R.string.Brazil) -> "brazilian"
                    name == adapter.context.getString(R.string.Belarus) -> "BY"
                    name == adapter.context.getString(R.string.Canada) -> "canadian"
                    name == adapter.context.getString(R.string.Switzerland) -> "CH"
                    name == adapter.context.getString(R.string.Chile) -> "CL"
                    name == adapter.context.getString(R.string.China) -> "china"
                    name == adapter.context.getString(R.string.Colombia) -> "CO"
                    name == adapter.context.getString(R.string.Costa_Rica) -> "CR"
                    name == adapter.context.getString(R.string.Germany) -> "german"
                    name == adapter.context.getString(R.string.Denmark) -> "danish"
                    name == adapter.context.getString(R.string.Ecuador) -> "EC"
                    name == adapter.context.getString(R.string.Egypt) -> "EG"
                    name == adapter.context.getString(R.string.Mongolia) -> "MN"
                    name == adapter.context.getString(R.string.Estonia) -> "EE"
                    name == adapter.context.getString(R.string.Spain) -> "spain"
                    name == adapter.context.getString(R.string.France) -> "french"
                    name == adapter.context.getString(R.string.Greece) -> "greek"
                    name == adapter.context.getString(R.string.Croatia) -> "croatian"
                    name == adapter.context.getString(R.string.Hungary) -> "hungarian"
                    name == adapter.context.getString(R.string.Ireland) -> "irish"
                    name == adapter.context.getString(R.string.Italy) -> "italian"
                    name == adapter.context.getString(R.string.Japan) -> "japanese"
                    name == adapter.context.getString(R.string.Kazakhstan) -> "KZ"
                    name == adapter.context.getString(R.string.Liechtenstein) -> "LI"
                    name == adapter.context.getString(R.string.Lithuania) -> "lithuanian"
                    name == adapter.context.getString(R.string.Luxembourg) -> "LU"
                    name == adapter.context.getString(R.string.Latvia) -> "latvian"
                    name == adapter.context.getString(R.string.Moldova) -> "MD"
                    name == adapter.context.getString(R.string.Montenegro) -> "ME"
                    name == adapter.context.getString(R.string.Macedonia) -> "MK"
                    name == adapter.context.getString(R.string.Malta) -> "MT"
                    name == adapter.context.getString(R.string.Mexico) -> "mexican"
                    name == adapter.context.getString(R.string.Nigeria) -> "NG"
                    name == adapter.context.getString(R.string.Nicaragua) -> "NI"
                    name == adapter.context.getString(R.string.Netherlands) -> "dutch"
                    name == adapter.context.getString(R.string.New_Zealand) -> "new_zealand"
                    name == adapter.context.getString(R.string.Norway) -> "norwegian"
                    name == adapter.context.getString(R.string.Panama) -> "PA"
                    name == adapter.context.getString(R.string.Peru) -> "PE"
                    name == adapter.context.getString(R.string.Poland) -> "polish"
                    name == adapter.context.getString(R.string.Portugal) -> "portuguese"
                    name == adapter.context.getString(R.string.Paraguay) -> "PY"
                    name == adapter.context.getString(R.string.Romania) -> "romanian"
                    name == adapter.context.getString(R.string.Serbia) -> "RS"
                    name == adapter.context.getString(R.string.Russia) -> "russian"
                    name == adapter.context.getString(R.string.Slovenia) -> "slovenian"
                    name == adapter.context.getString(R.string.Slovakia) -> "slovak"
                    name == adapter.context.getString(R.string.Uruguay) -> "UY"
                    name == adapter.context.getString(R.string.Venezuela) -> "VE"
                    name == adapter.context.getString(R.string.South_Africa) -> "sa"
                    name == adapter.context.getString(R.string.South_Korea) -> "south_korea"
                    name == adapter.context.getString(R.string.Afghanistan) -> "AF"
                    name == adapter.context.getString(R.string.Angola) -> "AO"
                    name == adapter.context.getString(R.string.Barbados) -> "BB"
                    name == adapter.context.getString(R.string.Bangladesh) -> "BD"
                    name == adapter.context.getString(R.string.Bahrain) -> "BH"
                    name == adapter.context.getString(R.string.Benin) -> "BJ"
                    name == adapter.context.getString(R.string.Bolivia) -> "BO"
                    name == adapter.context.getString(R.string.Bahamas) -> "BS"
                    name == adapter.context.getString(R.string.Botswana) -> "BW"
                    name == adapter.context.getString(R.string.Congo) -> "CG"
                    name == adapter.context.getString(R.string.Ivory_Coast) -> "CI"
                    name == adapter.context.getString(R.string.Cameroon) -> "CM"
                    name == adapter.context.getString(R.string.Cyprus) -> "CY"
                    name == adapter.context.getString(R.string.Czech_Republic) -> "czech"
                    name == adapter.context.getString(R.string.Dominican_Republic) -> "DO"
                    name == adapter.context.getString(R.string.Algeria) -> "DZ"
                    name == adapter.context.getString(R.string.Ethiopia) -> "ET"
                    name == adapter.context.getString(R.string.Finland) -> "finnish"
                    name == adapter.context.getString(R.string.Ghana) -> "GH"
                    name == adapter.context.getString(R.string.Guinea) -> "GN"
                    name == adapter.context.getString(R.string.Equatorial_Guinea) -> "GQ"
                    name == adapter.context.getString(R.string.Guatemala) -> "GT"
                    name == adapter.context.getString(R.string.Honduras) -> "HN"
                    name == adapter.context.getString(R.string.Haiti) -> "HT"
                    name == adapter.context.getString(R.string.Israel) -> "jewish"
                    name == adapter.context.getString(R.string.Iraq) -> "IQ"
                    name == adapter.context.getString(R.string.Iceland) -> "IS"
                    name == adapter.context.getString(R.string.Jamaica) -> "JM"
                    name == adapter.context.getString(R.string.Jordan) -> "JO"
                    name == adapter.context.getString(R.string.Kenya) -> "KE"
                    name == adapter.context.getString(R.string.Cambodia) -> "KH"
                    name == adapter.context.getString(R.string.Kuwait) -> "KW"
                    name == adapter.context.getString(R.string.Laos) -> "LA"
                    name == adapter.context.getString(R.string.Lebanon) -> "LB"
                    name == adapter.context.getString(R.string.Sri_Lanka) -> "LK"
                    name == adapter.context.getString(R.string.Libya) -> "LY"
                    name == adapter.context.getString(R.string.Morocco) -> "MA"
                    name == adapter.context.getString(R.string.Monaco) -> "MC"
                    name == adapter.context.getString(R.string.Madagascar) -> "MG"
                    name == adapter.context.getString(R.string.Mali) -> "ML"
                    name == adapter.context.getString(R.string.Myanmar) -> "MM"
                    name == adapter.context.getString(R.string.Macao) -> "MO"
                    name == adapter.context.getString(R.string.Martinique) -> "MQ"
                    name == adapter.context.getString(R.string.Mauritius) -> "MU"
                    name == adapter.context.getString(R.string.Malaysia) -> "malaysia"
                    name == adapter.context.getString(R.string.Mozambique) -> "MZ"
                    name == adapter.context.getString(R.string.Namibia) -> "NA"
                    name == adapter.context.getString(R.string.Nepal) -> "NP"
                    name == adapter.context.getString(R.string.Oman) -> "OM"
                    name == adapter.context.getString(R.string.Philippines) -> "philippines"
                    name == adapter.context.getString(R.string.Pakistan) -> "PK"
                    name == adapter.context.getString(R.string.Puerto_Rico) -> "PR"
                    name == adapter.context.getString(R.string.Qatar) -> "QA"
                    name == adapter.context.getString(R.string.France) -> "french"
                    name == adapter.context.getString(R.string.Rwanda) -> "RW"
                    name == adapter.context.getString(R.string.Sweden) -> "swedish"
                    name == adapter.context.getString(R.string.Singapore) -> "singapore"
                    name == adapter.context.getString(R.string.San_Marino) -> "SM"
                    name == adapter.context.getString(R.string.Senegal) -> "SN"
                    name == adapter.context.getString(R.string.Suriname) -> "SR"
                    name == adapter.context.getString(R.string.El_Salvador) -> "SV"
                    name == adapter.context.getString(R.string.Turks_Caicos_Islands) -> "TC"
                    name == adapter.context.getString(R.string.Turkey) -> "turkish"
                    name == adapter.context.getString(R.string.Thailand) -> "thai"
                    name == adapter.context.getString(R.string.Tunisia) -> "TN"
                    name == adapter.context.getString(R.string.Trinidad_and_Tobago) -> "TT"
                    name == adapter.context.getString(R.string.Tanzania) -> "TZ"
                    name == adapter.context.getString(R.string.Taiwan) -> "Taiwan"
                    name == adapter.context.getString(R.string.Ukraine) -> "ukrainian"
                    name == adapter.context.getString(R.string.Uganda) -> "UG"
                    name == adapter.context.getString(R.string.Uzbekistan) -> "UZ"
                    name == adapter.context.getString(R.string.Vatican_City) -> "VA"
                    name == adapter.context.getString(R.string.Vietnam) -> "vietnamese"
                    name == adapter.context.getString(R.string.Zambia) -> "ZM"
                    name == adapter.context.getString(R.string.Zimbabwe) -> "ZW"
                    else -> "indian"
                }

                // Logs the chosen id only; nothing in this method reads the log.
                DebugLog.log("Calendar ID from Country ========> $calId")
                // Starts the holiday list from the adapter's context with the calendar id under
                // "calender_id" and the resolved name under "country". Any reader of these extras
                // must use these exact key spellings.
                adapter.context.startActivity(android.content.Intent(adapter.context, com.raldazo.schedulecalendar.ui.activity.HolidayListActivity::class.java)
                    .putExtra("calender_id", calId).putExtra("country", name))
            }
            1 -> {
                val holder = owner as AdLoadCallback2
                val activity = item as MainActivity
                // The holder's checkBox must be an AppCompatCheckBox, or the cast throws before
                // the throttle check runs.
                val checkBox = holder.checkBox as AppCompatCheckBox

                // Only clicks more than 200 ms after the last accepted one flip the checkbox and change
                // the saved event types; quicker clicks change nothing. lastUpdateTime is stored on the
                // activity, so every row bound to that activity shares one window. For example,
                // clicks at 1000 ms and 1150 ms update only once.
                if (System.currentTimeMillis() - activity.lastUpdateTime > 200) {
                    // The time is recorded before the toggle, so the 200 ms window starts at the
                    // click that was accepted and not at the end of the save below.
                    activity.lastUpdateTime = System.currentTimeMillis()
                    // The checkbox is flipped first, and its new state then decides whether the
                    // type id is added or removed, so the saved set follows what the user sees.
                    checkBox.toggle()

                    val typeId = typeId
                    DebugLog.log("Selected Type ID =======> $typeId")
                    val nowChecked = checkBox.isChecked
                    // Type ids are kept as strings in the config, so the Int is converted before
                    // comparing or adding.
                    val typeStr = typeId.toString()

                    DebugLog.log("Display Event Types Before Clicking =========> ${SyncHelper.getConfig(activity).eventTypes()}")

                    // A new LinkedHashSet is built and saved whole rather than editing the set
                    // returned by eventTypes(), and its order follows the stored one.
                    val newTypes: LinkedHashSet<String> = if (nowChecked) {
                        EventTypeSets.addTypeId(typeStr, SyncHelper.getConfig(activity).eventTypes())
                    } else {
                        // drop only the first occurrence of the type id
                        var removed = false
                        // filterTo copies the stored types in order and skips just the first
                        // element equal to typeStr. For example, ["1", "3", "5"] with typeStr "3"
                        // gives ["1", "5"], and a typeStr not present gives an unchanged copy.
                        SyncHelper.getConfig(activity).eventTypes()
                            .filterTo(LinkedHashSet()) {
                                if (!removed && it == typeStr) {
                                    removed = true
                                    false
                                } else {
                                    true
                                }
                            }
                    }
                    // Saving has to come before the empty check and the refresh below, because
                    // both read the config again rather than using newTypes.
                    SyncHelper.getConfig(activity).saveEventTypes(newTypes)

                    // Only when the saved set is empty after this click does the warning flag get
                    // looked at.
                    if (SyncHelper.getConfig(activity).eventTypes().isEmpty()) {
                        val shown = SyncHelper.getConfig(activity).prefs.getBoolean("was_filtered_out_warning_shown", false)
                        // The flag is written only while it is still false, so after the first
                        // time the set is emptied, later empty states leave the preferences
                        // untouched.
                        if (!shown) {
                            SyncHelper.getConfig(activity).prefs.edit().putBoolean("was_filtered_out_warning_shown", true).apply()
                        }
                    }

                    // The activity is refreshed only after the new types are saved, so it rebuilds
                    // from the updated set; throttled clicks never reach this call.
                    activity.refreshOnUiThread()
                    DebugLog.log("Display Event Types after Clicking =========> ${SyncHelper.getConfig(activity).eventTypes()}")
                }
            }
            else -> {
                val holder = owner as RadioGroupHolder
                val rbHolder = item as RadioButtonHolder

                // Every child of the group is cast to AppCompatRadioButton, so a child of any
                // other view type makes the cast throw.
                for (j in 0 until holder.group.childCount) {
                    val view = holder.group.getChildAt(j) as AppCompatRadioButton
                    // Exactly the children whose id equals typeId stay checked and all others are
                    // cleared. The clicked holder's button is then checked on the next line even
                    // if no child id matched, so the tapped button always ends up checked.
                    view.isChecked = typeId == view.id
                }

                (rbHolder.button as AppCompatRadioButton).isChecked = true
                Log.e("", "addRadioButton viewClicked typeId $typeId")

                // selectedId changes only for groups with autoSelect set; otherwise the buttons
                // still change on screen but the stored id keeps its old value.
                if (holder.autoSelect) {
                    holder.selectedId = typeId
                }
            }
        }
    }
}
