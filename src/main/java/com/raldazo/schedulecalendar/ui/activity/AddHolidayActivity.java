/*
 * Shows a searchable, sorted list of countries whose holidays the user can tick, then saves the
 * choice and imports the matching holiday events. onCreate reads the introduction extra into
 * isOpenFromSplash, sets up the ads for that flow and builds the fixed country table. It then
 * hands that table to a CountryAdapter that starts from the holiday keys already saved in the
 * config. Ticked keys are kept in selectedCountries by saveSelectedCountries, and
 * importSelectedCountries writes them to the config and starts a HolidayEventsFetcher with both
 * the old and the new lists. Progress travels through the view model's loadingData, which the
 * observer registered at the end of onCreate watches; closeScreen ends the screen, first opening
 * MainActivity in the splash flow.
 */
package com.raldazo.schedulecalendar.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.raldazo.schedulecalendar.AdController;
import com.raldazo.schedulecalendar.AdLoadCallback;
import com.raldazo.schedulecalendar.AdUtils;
import com.raldazo.schedulecalendar.AddHolidayBinding;
import com.raldazo.schedulecalendar.AddHolidayLambda;
import com.raldazo.schedulecalendar.ActivityCallback;
import com.raldazo.schedulecalendar.AppUtils;
import com.raldazo.schedulecalendar.BaseActivity;
import com.raldazo.schedulecalendar.ClickActionListener;
import com.raldazo.schedulecalendar.ClickListenerFactory;
import com.raldazo.schedulecalendar.CountryAdapter;
import com.raldazo.schedulecalendar.CountryCallback;
import com.raldazo.schedulecalendar.EdgeToEdgeHelper;
import com.raldazo.schedulecalendar.EventTypeUtils;
import com.raldazo.schedulecalendar.FilterTextWatcher;
import com.raldazo.schedulecalendar.GoogleCalendarViewModel;
import com.raldazo.schedulecalendar.HolidayEventsFetcher;
import com.raldazo.schedulecalendar.HolidayRepository;
import com.raldazo.schedulecalendar.InsetsHelper;
import com.raldazo.schedulecalendar.InsetsListener;
import com.raldazo.schedulecalendar.LambdaObserver;
import com.raldazo.schedulecalendar.MyApplication;
import com.raldazo.schedulecalendar.NativeAdLoader;
import com.raldazo.schedulecalendar.R;
import com.raldazo.schedulecalendar.SortComparator;
import com.raldazo.schedulecalendar.SyncHelper;
import com.raldazo.schedulecalendar.ThemeUtils;
import com.raldazo.schedulecalendar.UiThreadHelper;
import com.raldazo.schedulecalendar.ViewTintHelper;
import com.raldazo.schedulecalendar.WidgetSize;
import com.raldazo.schedulecalendar.models.Country;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class AddHolidayActivity extends BaseActivity {
    /**
     * False unless the launching intent carries extra_isIntroduction set to true. It is read once
     * in onCreate and then decides four things: whether showAd runs, whether the native ad block
     * is set up, whether the back button is hidden, and whether closeScreen starts MainActivity
     * before finishing.
     */
    public boolean isOpenFromSplash;
    public static final int DEFAULT_OPTION = 0;
    /**
     * Built once in onCreate. Its own countries list is cleared and refilled in place from
     * countryList, and its selected list is what first sets the Done button's visibility.
     */
    public CountryAdapter countryAdapter;
    /**
     * Starts empty and is replaced in onCreate by a fresh ArrayList holding the sorted copy of the
     * country table, so code running before that point sees no countries.
     */
    public ArrayList<Country> countryList = new ArrayList<>();
    /**
     * Final, so its contents are swapped by saveSelectedCountries rather than the list itself
     * being replaced. importSelectedCountries copies it before saving, so later edits to this list
     * do not change what was written to the config.
     */
    public final ArrayList<String> selectedCountries = new ArrayList<>();
    /**
     * Filled in onCreate with the keys saved in the config, and this same list instance is passed
     * to the CountryAdapter constructor.
     */
    public final ArrayList<String> holidays = new ArrayList<>();
    public final ArrayList<String> eventTypeTitles = new ArrayList<>();
    /**
     * Held as a Kotlin Lazy and read only through getBinding, so the binding is created on the
     * first getBinding call, which is the setContentView line in onCreate.
     * LazyThreadSafetyMode.NONE adds no locking, so the first access must not race between
     * threads; here every shown access is in lifecycle or UI methods.
     */
    public final Object binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AddHolidayLambda(this, 1));
    /**
     * Assigned in onCreate from the shared instance that AdController.Companion returns for this
     * activity. It is assigned on every launch, even when no ad is shown.
     */
    public AdController adController;
    /**
     * The GoogleCalendarViewModel is created on the first getValue call. Following ViewModelLazy's
     * parameter order, the second argument supplies the ViewModelStore and the third the factory.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(GoogleCalendarViewModel.class),
            new AddHolidayLambda(this, 3),
            new AddHolidayLambda(this, 2));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this);
        // This is the first getBinding call, so the lazy initializer runs here and the resulting
        // root view becomes the content.
        setContentView(getBinding().rootView);
        View view = findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(1);
        InsetsHelper.applyInsets(view, insetsListener);
        // When the extra is absent, getBooleanExtra returns the default false, so a launch without
        // it follows the non-splash path: back button shown, no showAd, and closeScreen only
        // finishes.
        if (getIntent() != null) {
            isOpenFromSplash = getIntent()
                    .getBooleanExtra("extra_isIntroduction", false);
        }
        Log.e("AddHolidayTag", "intView isOpenFromSplash " + isOpenFromSplash);
        // The controller is fetched on every launch, but showAd is called only in the splash flow,
        // with an ActivityCallback bound to this activity.
        AdController.Companion companion = AdController.Companion;
        AdController instance = companion.getInstance(this);
        adController = instance;
        if (this.isOpenFromSplash) {
            instance.showAd(this, new ActivityCallback(this, 0));
        }
       // Native ad setup for the splash flow. A language ad load starts only when none is cached
       // in MyApplication.nativeLanguageAd and none is already in progress, so reopening the
       // screen does not start duplicate loads.
       if(isOpenFromSplash){
           if(MyApplication.nativeLanguageAd == null && !MyApplication.isNativeLanguageLoading){
               new NativeAdLoader(this).loadLanguageAd();
           }
           NativeAdLoader adLoader = new NativeAdLoader(this);
            // Three cases, checked in order. A cached ad is shown at once at MEDIUM size. Failing
            // that, an empty ad unit id (length 0) hides both the container and its label.
            // Otherwise the container shows a loading view.
            NativeAd nativeAd = MyApplication.nativeLanguageAd;
            if (nativeAd != null) {
                getBinding().adContainer.setVisibility(View.VISIBLE);
                getBinding().adLabel.setVisibility(View.VISIBLE);
                FrameLayout frameLayout = getBinding().adContainer;
                NativeAd preloadedAd = MyApplication.nativeLanguageAd;
                adLoader.showNativeAd(frameLayout, preloadedAd, WidgetSize.MEDIUM, true);
            } else if (AdUtils.getAdUnitId(this).length() == 0) {
                getBinding().adContainer.setVisibility(View.GONE);
                getBinding().adLabel.setVisibility(View.GONE);
            } else {
                getBinding().adContainer.setVisibility(View.VISIBLE);
                getBinding().adLabel.setVisibility(View.VISIBLE);
                FrameLayout frameLayout3 =getBinding().adContainer;
                adLoader.showNativeLoading(frameLayout3, WidgetSize.MEDIUM, true);
            }
            // Stores a callback holding this activity and the same loader in a static field of
            // MyApplication, where a load that finishes later can reach it.
            MyApplication.adLoadCallback = new AdLoadCallback(4, this, adLoader);
        }


        // In the splash flow the on-screen back button is hidden, so the visible way forward is
        // the Done button; outside that flow it is shown.
        if (this.isOpenFromSplash) {
            getBinding().backButton.setVisibility(View.GONE);
        } else {
            getBinding().backButton.setVisibility(View.VISIBLE);
        }

        // The same theming runs again in onResume, so the first pass here paints the screen before
        // it is shown.
        applyThemeColors();


        // Load existing holidays
        ArrayList<String> tempList = SyncHelper.getConfig(this).getHolidays();
        // holidays is empty when onCreate starts, because it is final and created with the
        // instance, so after this line it holds exactly the saved keys.
        this.holidays.addAll(tempList);
        // Each Country is built from a localized name, a flag drawable id and a key string. The
        // keys follow no single format: some are two-letter uppercase codes ("AL", "BE"), others
        // are lowercase words ("german", "danish"), and one is mixed case ("Taiwan"). Copy an
        // entry's key exactly when editing it. The order of these add calls does not reach the
        // screen, because the list is sorted before use, so a new entry can go anywhere.
        ArrayList allCountries = new ArrayList();
        Integer usFlag = Integer.valueOf(R.drawable.ic_united_states_flag);
        String string = getString(R.string.United_States);
        allCountries.add(new Country(string, usFlag, "usa"));
        String string2 = getString(R.string.United_Kingdom);
        allCountries.add(new Country(string2, Integer.valueOf(R.drawable.ic_united_kingdom_flag), "UK"));
        String string3 = getString(R.string.Albania);
        allCountries.add(new Country(string3, Integer.valueOf(R.drawable.ic_albania_flag), "AL"));
        String string4 = getString(R.string.India);
        allCountries.add(new Country(string4, Integer.valueOf(R.drawable.ic_india_flag), "indian"));
        String string5 = getString(R.string.Indonesia);
        allCountries.add(new Country(string5, Integer.valueOf(R.drawable.ic_indonesia), "indonesian"));
        String string6 = getString(R.string.Argentina);
        allCountries.add(new Country(string6, Integer.valueOf(R.drawable.ic_argentina_flag), "AR"));
        String string7 = getString(R.string.Austria);
        allCountries.add(new Country(string7, Integer.valueOf(R.drawable.ic_austria_flag), "austrian"));
        String string8 = getString(R.string.Australia);
        allCountries.add(new Country(string8, Integer.valueOf(R.drawable.ic_australia_flag), "australian"));
        String string9 = getString(R.string.Bosnia);
        allCountries.add(new Country(string9, Integer.valueOf(R.drawable.ic_bosnia_flag), "BA"));
        String string10 = getString(R.string.Belgium);
        allCountries.add(new Country(string10, Integer.valueOf(R.drawable.ic_belgium_flag), "BE"));
        String string11 = getString(R.string.Bulgaria);
        allCountries.add(new Country(string11, Integer.valueOf(R.drawable.ic_bulgaria_flag), "bulgarian"));
        String string12 = getString(R.string.Brazil);
        allCountries.add(new Country(string12, Integer.valueOf(R.drawable.ic_brazil_flag), "brazilian"));
        String string13 = getString(R.string.Belarus);
        allCountries.add(new Country(string13, Integer.valueOf(R.drawable.ic_belarus_flag), "BY"));
        String string14 = getString(R.string.Canada);
        allCountries.add(new Country(string14, Integer.valueOf(R.drawable.ic_canada_flag), "canadian"));
        String string15 = getString(R.string.Switzerland);
        allCountries.add(new Country(string15, Integer.valueOf(R.drawable.ic_switzerlan_flagd), "CH"));
        String string16 = getString(R.string.Chile);
        allCountries.add(new Country(string16, Integer.valueOf(R.drawable.ic_chile_flag), "CL"));
        String string17 = getString(R.string.China);
        allCountries.add(new Country(string17, Integer.valueOf(R.drawable.ic_china_flag), "china"));
        String string18 = getString(R.string.Colombia);
        allCountries.add(new Country(string18, Integer.valueOf(R.drawable.ic_colombia_flag), "CO"));
        String string19 = getString(R.string.Costa_Rica);
        allCountries.add(new Country(string19, Integer.valueOf(R.drawable.ic_costa_rica_flag), "CR"));
        String string20 = getString(R.string.Germany);
        allCountries.add(new Country(string20, Integer.valueOf(R.drawable.ic_germany_flag), "german"));
        String string21 = getString(R.string.Denmark);
        allCountries.add(new Country(string21, Integer.valueOf(R.drawable.ic_denmark_flag), "danish"));
        String string22 = getString(R.string.Ecuador);
        allCountries.add(new Country(string22, Integer.valueOf(R.drawable.ic_ecuador_flag), "EC"));
        String string23 = getString(R.string.Egypt);
        allCountries.add(new Country(string23, Integer.valueOf(R.drawable.ic_egypt_flag), "EG"));
        String string24 = getString(R.string.Mongolia);
        allCountries.add(new Country(string24, Integer.valueOf(R.drawable.ic_mongolia), "MN"));
        String string25 = getString(R.string.Estonia);
        allCountries.add(new Country(string25, Integer.valueOf(R.drawable.ic_estonia_flag), "EE"));
        String string26 = getString(R.string.Spain);
        allCountries.add(new Country(string26, Integer.valueOf(R.drawable.ic_spain__flag), "spain"));
        String string27 = getString(R.string.France);
        allCountries.add(new Country(string27, Integer.valueOf(R.drawable.ic_france_flag), "french"));
        String string28 = getString(R.string.Greece);
        allCountries.add(new Country(string28, Integer.valueOf(R.drawable.ic_greece_flag), "greek"));
        String string29 = getString(R.string.Croatia);
        allCountries.add(new Country(string29, Integer.valueOf(R.drawable.ic_croatia_flag), "croatian"));
        String string30 = getString(R.string.Hungary);
        allCountries.add(new Country(string30, Integer.valueOf(R.drawable.ic_hungary_flag), "hungarian"));
        String string31 = getString(R.string.Ireland);
        allCountries.add(new Country(string31, Integer.valueOf(R.drawable.ic_ireland_flag), "irish"));
        String string32 = getString(R.string.Italy);
        allCountries.add(new Country(string32, Integer.valueOf(R.drawable.ic_italy_flag), "italian"));
        String string33 = getString(R.string.Japan);
        allCountries.add(new Country(string33, Integer.valueOf(R.drawable.ic_japan_flag), "japanese"));
        String string34 = getString(R.string.Kazakhstan);
        allCountries.add(new Country(string34, Integer.valueOf(R.drawable.ic_kazakhstan_flag), "KZ"));
        String string35 = getString(R.string.Liechtenstein);
        allCountries.add(new Country(string35, Integer.valueOf(R.drawable.ic_liechtenstein_flag), "LI"));
        String string36 = getString(R.string.Lithuania);
        allCountries.add(new Country(string36, Integer.valueOf(R.drawable.ic_lithuania_flag), "lithuanian"));
        String string37 = getString(R.string.Luxembourg);
        allCountries.add(new Country(string37, Integer.valueOf(R.drawable.ic_luxembourg_flag), "LU"));
        String string38 = getString(R.string.Latvia);
        allCountries.add(new Country(string38, Integer.valueOf(R.drawable.ic_latvia_flag), "latvian"));
        String string39 = getString(R.string.Moldova);
        allCountries.add(new Country(string39, Integer.valueOf(R.drawable.ic_moldova_flag), "MD"));
        String string40 = getString(R.string.Montenegro);
        allCountries.add(new Country(string40, Integer.valueOf(R.drawable.ic_montenegro__flag), "ME"));
        String string41 = getString(R.string.Macedonia);
        allCountries.add(new Country(string41, Integer.valueOf(R.drawable.ic_macedonia_flag), "MK"));
        String string42 = getString(R.string.Malta);
        allCountries.add(new Country(string42, Integer.valueOf(R.drawable.ic_malta_flag), "MT"));
        String string43 = getString(R.string.Mexico);
        allCountries.add(new Country(string43, Integer.valueOf(R.drawable.ic_mexico_flag), "mexican"));
        String string44 = getString(R.string.Nigeria);
        allCountries.add(new Country(string44, Integer.valueOf(R.drawable.ic_nigeria_flag), "NG"));
        String string45 = getString(R.string.Nicaragua);
        allCountries.add(new Country(string45, Integer.valueOf(R.drawable.ic_nicaragua_flag), "NI"));
        String string46 = getString(R.string.Netherlands);
        allCountries.add(new Country(string46, Integer.valueOf(R.drawable.ic_netherlands_flag), "dutch"));
        String string47 = getString(R.string.New_Zealand);
        allCountries.add(new Country(string47, Integer.valueOf(R.drawable.ic_new_zealand_flag), "new_zealand"));
        String string48 = getString(R.string.Norway);
        allCountries.add(new Country(string48, Integer.valueOf(R.drawable.ic_norway_flag), "norwegian"));
        String string49 = getString(R.string.Panama);
        allCountries.add(new Country(string49, Integer.valueOf(R.drawable.ic_panama_flag), "PA"));
        String string50 = getString(R.string.Peru);
        allCountries.add(new Country(string50, Integer.valueOf(R.drawable.ic_peru_flag), "PE"));
        String string51 = getString(R.string.Poland);
        allCountries.add(new Country(string51, Integer.valueOf(R.drawable.ic_poland_flag), "polish"));
        String string52 = getString(R.string.Portugal);
        allCountries.add(new Country(string52, Integer.valueOf(R.drawable.ic_portugal_flag), "portuguese"));
        String string53 = getString(R.string.Paraguay);
        allCountries.add(new Country(string53, Integer.valueOf(R.drawable.ic_paraguay_flag), "PY"));
        String string54 = getString(R.string.Romania);
        allCountries.add(new Country(string54, Integer.valueOf(R.drawable.ic_romania_flag), "romanian"));
        String string55 = getString(R.string.Serbia);
        allCountries.add(new Country(string55, Integer.valueOf(R.drawable.ic_serbia_flag), "RS"));
        String string56 = getString(R.string.Russia);
        allCountries.add(new Country(string56, Integer.valueOf(R.drawable.ic_russia_flag), "russian"));
        String string57 = getString(R.string.Slovenia);
        allCountries.add(new Country(string57, Integer.valueOf(R.drawable.ic_slovenia_flag), "slovenian"));
        String string58 = getString(R.string.Slovakia);
        allCountries.add(new Country(string58, Integer.valueOf(R.drawable.ic_slovakia__flag), "slovak"));
        String string59 = getString(R.string.Uruguay);
        allCountries.add(new Country(string59, Integer.valueOf(R.drawable.ic_uruguay_flag), "UY"));
        String string60 = getString(R.string.Venezuela);
        allCountries.add(new Country(string60, Integer.valueOf(R.drawable.ic_venezuela_flag), "VE"));
        String string61 = getString(R.string.South_Africa);
        allCountries.add(new Country(string61, Integer.valueOf(R.drawable.ic_south_africa_flag), "sa"));
        String string62 = getString(R.string.South_Korea);
        allCountries.add(new Country(string62, Integer.valueOf(R.drawable.ic_south_korea), "south_korea"));
        String string63 = getString(R.string.Afghanistan);
        allCountries.add(new Country(string63, Integer.valueOf(R.drawable.ic_afghanistan), "AF"));
        String string64 = getString(R.string.Angola);
        allCountries.add(new Country(string64, Integer.valueOf(R.drawable.ic_angola), "AO"));
        String string65 = getString(R.string.Barbados);
        allCountries.add(new Country(string65, Integer.valueOf(R.drawable.ic_barbados), "BB"));
        String string66 = getString(R.string.Bangladesh);
        allCountries.add(new Country(string66, Integer.valueOf(R.drawable.ic_bangladesh), "BD"));
        String string67 = getString(R.string.Bahrain);
        allCountries.add(new Country(string67, Integer.valueOf(R.drawable.ic_bahrain), "BH"));
        String string68 = getString(R.string.Benin);
        allCountries.add(new Country(string68, Integer.valueOf(R.drawable.ic_benin), "BJ"));
        String string69 = getString(R.string.Bolivia);
        allCountries.add(new Country(string69, Integer.valueOf(R.drawable.ic_bolivia), "BO"));
        String string70 = getString(R.string.Bahamas);
        allCountries.add(new Country(string70, Integer.valueOf(R.drawable.ic_bahamas), "BS"));
        String string71 = getString(R.string.Botswana);
        allCountries.add(new Country(string71, Integer.valueOf(R.drawable.ic_botswana), "BW"));
        String string72 = getString(R.string.Congo);
        allCountries.add(new Country(string72, Integer.valueOf(R.drawable.ic_congo), "CG"));
        String string73 = getString(R.string.Ivory_Coast);
        allCountries.add(new Country(string73, Integer.valueOf(R.drawable.ic_ivory_coast), "CI"));
        String string74 = getString(R.string.Cameroon);
        allCountries.add(new Country(string74, Integer.valueOf(R.drawable.ic_cameroon), "CM"));
        String string75 = getString(R.string.Cyprus);
        allCountries.add(new Country(string75, Integer.valueOf(R.drawable.ic_cyprus), "CY"));
        String string76 = getString(R.string.Czech_Republic);
        allCountries.add(new Country(string76, Integer.valueOf(R.drawable.ic_czech_flag), "czech"));
        String string77 = getString(R.string.Dominican_Republic);
        allCountries.add(new Country(string77, Integer.valueOf(R.drawable.ic_dominican_republic), "DO"));
        String string78 = getString(R.string.Algeria);
        allCountries.add(new Country(string78, Integer.valueOf(R.drawable.ic_algeria), "DZ"));
        String string79 = getString(R.string.Ethiopia);
        allCountries.add(new Country(string79, Integer.valueOf(R.drawable.ic_ethiopia), "ET"));
        String string80 = getString(R.string.Finland);
        allCountries.add(new Country(string80, Integer.valueOf(R.drawable.ic_finland), "finnish"));
        String string81 = getString(R.string.Ghana);
        allCountries.add(new Country(string81, Integer.valueOf(R.drawable.ic_ghana), "GH"));
        String string82 = getString(R.string.Guinea);
        allCountries.add(new Country(string82, Integer.valueOf(R.drawable.ic_guinea), "GN"));
        String string83 = getString(R.string.Equatorial_Guinea);
        allCountries.add(new Country(string83, Integer.valueOf(R.drawable.ic_equatorial_guinea), "GQ"));
        String string84 = getString(R.string.Guatemala);
        allCountries.add(new Country(string84, Integer.valueOf(R.drawable.ic_guatemala), "GT"));
        String string85 = getString(R.string.Honduras);
        allCountries.add(new Country(string85, Integer.valueOf(R.drawable.ic_honduras), "HN"));
        String string86 = getString(R.string.Haiti);
        allCountries.add(new Country(string86, Integer.valueOf(R.drawable.ic_haiti), "HT"));
        String string87 = getString(R.string.Israel);
        allCountries.add(new Country(string87, Integer.valueOf(R.drawable.ic_israel), "jewish"));
        String string88 = getString(R.string.Iraq);
        allCountries.add(new Country(string88, Integer.valueOf(R.drawable.ic_iraq), "IQ"));
        String string89 = getString(R.string.Iceland);
        allCountries.add(new Country(string89, Integer.valueOf(R.drawable.ic_iceland), "IS"));
        String string90 = getString(R.string.Jamaica);
        allCountries.add(new Country(string90, Integer.valueOf(R.drawable.ic_jamaica), "JM"));
        String string91 = getString(R.string.Jordan);
        allCountries.add(new Country(string91, Integer.valueOf(R.drawable.ic_palestine), "JO"));
        String string92 = getString(R.string.Kenya);
        allCountries.add(new Country(string92, Integer.valueOf(R.drawable.ic_kenya), "KE"));
        String string93 = getString(R.string.Cambodia);
        allCountries.add(new Country(string93, Integer.valueOf(R.drawable.ic_cambodia), "KH"));
        String string94 = getString(R.string.Kuwait);
        allCountries.add(new Country(string94, Integer.valueOf(R.drawable.ic_kuwait), "KW"));
        String string95 = getString(R.string.Laos);
        allCountries.add(new Country(string95, Integer.valueOf(R.drawable.ic_laos), "LA"));
        String string96 = getString(R.string.Lebanon);
        allCountries.add(new Country(string96, Integer.valueOf(R.drawable.ic_lebanon), "LB"));
        String string97 = getString(R.string.Sri_Lanka);
        allCountries.add(new Country(string97, Integer.valueOf(R.drawable.ic_sri_lanka), "LK"));
        String string98 = getString(R.string.Libya);
        allCountries.add(new Country(string98, Integer.valueOf(R.drawable.ic_libya), "LY"));
        String string99 = getString(R.string.Morocco);
        allCountries.add(new Country(string99, Integer.valueOf(R.drawable.ic_morocco), "MA"));
        String string100 = getString(R.string.Monaco);
        allCountries.add(new Country(string100, Integer.valueOf(R.drawable.ic_monaco), "MC"));
        String string101 = getString(R.string.Madagascar);
        allCountries.add(new Country(string101, Integer.valueOf(R.drawable.ic_madagascar), "MG"));
        String string102 = getString(R.string.Myanmar);
        allCountries.add(new Country(string102, Integer.valueOf(R.drawable.ic_myanmar), "MM"));
        String string103 = getString(R.string.Macao);
        allCountries.add(new Country(string103, Integer.valueOf(R.drawable.ic_macao), "MO"));
        String string104 = getString(R.string.Martinique);
        allCountries.add(new Country(string104, Integer.valueOf(R.drawable.ic_martinique), "MQ"));
        String string105 = getString(R.string.Mauritius);
        allCountries.add(new Country(string105, Integer.valueOf(R.drawable.ic_mauritius), "MU"));
        String string106 = getString(R.string.Malaysia);
        allCountries.add(new Country(string106, Integer.valueOf(R.drawable.ic_malaysia), "malaysia"));
        String string107 = getString(R.string.Mozambique);
        allCountries.add(new Country(string107, Integer.valueOf(R.drawable.ic_mozambique), "MZ"));
        String string108 = getString(R.string.Namibia);
        allCountries.add(new Country(string108, Integer.valueOf(R.drawable.ic_namibia), "NA"));
        String string109 = getString(R.string.Nepal);
        allCountries.add(new Country(string109, Integer.valueOf(R.drawable.ic_nepal), "NP"));
        String string110 = getString(R.string.Oman);
        allCountries.add(new Country(string110, Integer.valueOf(R.drawable.ic_oman), "OM"));
        String string111 = getString(R.string.Philippines);
        allCountries.add(new Country(string111, Integer.valueOf(R.drawable.ic_philippines), "philippines"));
        String string112 = getString(R.string.Pakistan);
        allCountries.add(new Country(string112, Integer.valueOf(R.drawable.ic_pakistan), "PK"));
        String string113 = getString(R.string.Puerto_Rico);
        allCountries.add(new Country(string113, Integer.valueOf(R.drawable.ic_puerto_rico), "PR"));
        String string114 = getString(R.string.Qatar);
        allCountries.add(new Country(string114, Integer.valueOf(R.drawable.ic_qatar), "QA"));
        String string115 = getString(R.string.Rwanda);
        allCountries.add(new Country(string115, Integer.valueOf(R.drawable.ic_rwanda), "RW"));
        String string116 = getString(R.string.Sweden);
        allCountries.add(new Country(string116, Integer.valueOf(R.drawable.ic_sweden), "swedish"));
        String string117 = getString(R.string.Singapore);
        allCountries.add(new Country(string117, Integer.valueOf(R.drawable.ic_singapore), "singapore"));
        String string118 = getString(R.string.San_Marino);
        allCountries.add(new Country(string118, Integer.valueOf(R.drawable.ic_san_marino), "SM"));
        String string119 = getString(R.string.Senegal);
        allCountries.add(new Country(string119, Integer.valueOf(R.drawable.ic_senegal), "SN"));
        String string120 = getString(R.string.Suriname);
        allCountries.add(new Country(string120, Integer.valueOf(R.drawable.ic_suriname), "SR"));
        String string121 = getString(R.string.El_Salvador);
        allCountries.add(new Country(string121, Integer.valueOf(R.drawable.ic_el_salvador), "SV"));
        String string122 = getString(R.string.Turks_Caicos_Islands);
        allCountries.add(new Country(string122, Integer.valueOf(R.drawable.ic_turks_caicos_islands), "TC"));
        String string123 = getString(R.string.Turkey);
        allCountries.add(new Country(string123, Integer.valueOf(R.drawable.ic_turkey_flag), "turkish"));
        String string124 = getString(R.string.Thailand);
        allCountries.add(new Country(string124, Integer.valueOf(R.drawable.ic_thailand), "thai"));
        String string125 = getString(R.string.Tunisia);
        allCountries.add(new Country(string125, Integer.valueOf(R.drawable.ic_tunisia), "TN"));
        String string126 = getString(R.string.Trinidad_and_Tobago);
        allCountries.add(new Country(string126, Integer.valueOf(R.drawable.ic_trinidad_and_tobago), "TT"));
        String string127 = getString(R.string.Tanzania);
        allCountries.add(new Country(string127, Integer.valueOf(R.drawable.ic_tanzania), "TZ"));
        String string128 = getString(R.string.Taiwan);
        allCountries.add(new Country(string128, Integer.valueOf(R.drawable.ic_taiwan), "Taiwan"));
        String string129 = getString(R.string.Ukraine);
        allCountries.add(new Country(string129, Integer.valueOf(R.drawable.ic_ukraine), "ukrainian"));
        String string130 = getString(R.string.Uganda);
        allCountries.add(new Country(string130, Integer.valueOf(R.drawable.ic_uganda), "UG"));
        String string131 = getString(R.string.Uzbekistan);
        allCountries.add(new Country(string131, Integer.valueOf(R.drawable.ic_uzbekistan), "UZ"));
        String string132 = getString(R.string.Vatican_City);
        allCountries.add(new Country(string132, Integer.valueOf(R.drawable.ic_vatican_city), "VA"));
        String string133 = getString(R.string.Vietnam);
        allCountries.add(new Country(string133, Integer.valueOf(R.drawable.ic_vietnam_flag), "vietnamese"));
        String string134 = getString(R.string.Zambia);
        allCountries.add(new Country(string134, Integer.valueOf(R.drawable.ic_zambia), "ZM"));
        String string135 = getString(R.string.Zimbabwe);
        allCountries.add(new Country(string135, Integer.valueOf(R.drawable.ic_zimbabwe), "ZW"));

        // sortedWith returns a new list and leaves allCountries untouched. The sort is stable, so
        // entries that SortComparator(7) ranks as equal keep their insertion order. The cast to
        // Collection lets the result be copied into the typed ArrayList below.
        Collection sortedList = (Collection) CollectionsKt.sortedWith(allCountries, new SortComparator(7));
        countryList = new ArrayList<>(sortedList);

        CountryCallback countryCallback = new CountryCallback(this,1);
        // The adapter receives the holidays list itself, filled from the config above, plus a
        // CountryCallback built with mode 1. The observer further down uses a second
        // CountryCallback with mode 0.
        countryAdapter = new CountryAdapter(this, holidays, countryCallback);
        
        // The adapter's own countries list is cleared and refilled in place instead of being
        // replaced, so the adapter keeps the same list object. refresh is called only after the
        // new contents are in place.
        ArrayList<Country> finalList = countryList;
        ArrayList<Country> countries = countryAdapter.countries;
        countries.clear();
        countries.addAll(finalList);
        countryAdapter.refresh();

        // Sets the Done button from the adapter's starting selection. For example, with no
        // countries saved in the config and none selected, the size is 0 and Done starts hidden.
        updateDoneButtonVisibility(countryAdapter.selected);

        UiThreadHelper.runInBackground(new AddHolidayLambda(this, 0));

        // Setup click listeners
        AddHolidayBinding binding = getBinding();
        ClickListenerFactory clickEvent = new ClickListenerFactory(this, 0);
        binding.backButton.setOnClickListener(clickEvent);

        ClickListenerFactory doneListen = new ClickListenerFactory(this, 1);
        binding.doneButton.setOnClickListener(doneListen);

        // The search icon listener and the text watcher both receive the binding. The watcher is
        // added rather than set, and onCreate runs once per instance, so the search field carries
        // exactly one such watcher.
        ClickActionListener searchListen = new ClickActionListener(0, this, binding);
        binding.searchIcon.setOnClickListener(searchListen);

        FilterTextWatcher textWatch = new FilterTextWatcher(binding, this, 0);
        binding.searchField.addTextChangedListener(textWatch);

        // The first getValue creates or fetches the view model. LiveData's observe ties the
        // observer to this activity's lifecycle: updates arrive only while the activity is at
        // least started, the observer is removed on destroy, and the latest value is delivered
        // when the activity becomes active.
        GoogleCalendarViewModel value = (GoogleCalendarViewModel) viewModel.getValue();
        CountryCallback loadingCallback = new CountryCallback(this, 0);
        LambdaObserver observer = new LambdaObserver(loadingCallback);
        value.loadingData.observe(this, observer);

        if (isOpenFromSplash && !MyApplication.isAdShown) {
            new MyApplication().initAds();
        }

        AppUtils.trackScreen(this, "activity", "AddHolidayActivity");
    }


    /**
     * applyThemeColors reads the dark-mode flag and theme colors on every call, so repeating it
     * here shows any change made while the screen was in the background.
     */
    @Override
    public final void onResume() {
        super.onResume();
        applyThemeColors();
    }

    /**
     * Done is shown only when the list has at least one entry. For example, size 0 gives GONE and
     * size 2 gives VISIBLE. The boolean that follows reads the visibility back from the view only
     * for the second log line. A null list throws on size().
     */
    public final void updateDoneButtonVisibility(ArrayList arrayList) {
        Log.e("", "checkDoneButtonISVisibleOrNot->  " + arrayList.size());
        if (arrayList.size() == 0) {
            getBinding().doneButton.setVisibility(View.GONE);
        } else {
            getBinding().doneButton.setVisibility(View.VISIBLE);
        }
        boolean isDoneButtonVisibleOrNot = true;
        if (getBinding().doneButton.getVisibility() != View.VISIBLE) {
            isDoneButtonVisibleOrNot = false;
        }
        Log.e("", "checkDoneButtonISVisibleOrNot->  " + isDoneButtonVisibleOrNot);
    }

    /**
     * Casts the field back to Lazy. The first call runs the binding initializer, and later calls
     * return the same binding.
     */
    public final AddHolidayBinding getBinding() {
        return (AddHolidayBinding) ((Lazy) binding).getValue();
    }

    /** Keeps the ticked countries for the list, so that they outlive a search; Done imports them. */
    public final void saveSelectedCountries(ArrayList<String> countries) {
        // The list is cleared before the copy, so passing selectedCountries itself would leave it
        // empty. Duplicates in the argument are kept as given.
        selectedCountries.clear();
        selectedCountries.addAll(countries);
    }

    /**
     * Saves the kept countries (and is_holiday_select), then imports their holidays in the
     * background, replacing those of the countries saved before; the loading observer leads on
     * through closeScreen when the import is done.
     */
    public final void importSelectedCountries() {
        // The old keys are read before setHolidays runs. Reading them afterwards would return the
        // new choice, and the fetcher would no longer receive the countries whose holidays are
        // being replaced.
        ArrayList<String> oldHolidays = SyncHelper.getConfig(this).getHolidays();
        // A copy, so the list saved to the config and the list given to the fetcher do not change
        // if selectedCountries is edited later.
        ArrayList<String> chosen = new ArrayList<>(selectedCountries);
        SyncHelper.getConfig(this).setHolidays(chosen);
        GoogleCalendarViewModel model = (GoogleCalendarViewModel) viewModel.getValue();
        // setValue runs synchronously on the main thread and marks loading as started with 1. The
        // observer registered in onCreate receives it before the background work begins.
        model.loadingData.setValue(1);
        // The fetcher gets the old keys, the new keys, a repository wrapping the view model, and
        // the application context rather than this activity, so the background job holds no
        // reference to the screen.
        HolidayRepository.launch(new HolidayEventsFetcher(oldHolidays, chosen, new HolidayRepository(model),
                getApplicationContext(), 0));
    }

    /**
     * In the splash flow, MainActivity is started before finish, so the user lands on it.
     * Otherwise finish alone returns to whatever screen lies beneath in the task.
     */
    public final void closeScreen() {
        boolean openFromSplash = this.isOpenFromSplash;
        if (openFromSplash) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * Reapplies every theme-dependent color and inset from current settings, so it can run any
     * number of times; it is called from onCreate and onResume. Bottom padding is set to the
     * navigation bar height so the content clears that bar.
     */
    public final void applyThemeColors() {
        AddHolidayBinding binding = getBinding();
        ConstraintLayout constraintLayout = binding.main;
        ThemeUtils.applyEdgeToEdge(this, constraintLayout);
    
        setBottomPadding(ThemeUtils.getNavigationBarHeight(this));
    
        binding.adContainer.setBackgroundColor(ThemeUtils.getBackgroundColor(this));
    
        int accent = ThemeUtils.getAccentColor(this);
        // The search card's color depends on the config's dark-mode flag: colorSurfaceBright in
        // dark mode and colorSurfaceContainerHigh otherwise, both resolved from the current theme.
        int cardColor = SyncHelper.getConfig(this).isDarkMode() ?
            ThemeUtils.resolveAttrColor(this, R.attr.colorSurfaceBright, "") :
            ThemeUtils.resolveAttrColor(this, R.attr.colorSurfaceContainerHigh, "");
        binding.searchCard.setCardBackgroundColor(cardColor);
    
        // The back button and search icon share the accent color, Done takes the highlight color,
        // and the header icon takes the text color.
        ViewTintHelper.applyTint(binding.backButton, accent);
        ViewTintHelper.applyTint(binding.doneButton, AppUtils.getHighlightColor(this));
        ViewTintHelper.applyTint(binding.searchIcon, accent);
        ViewTintHelper.applyTint(binding.headerIcon, AppUtils.getTextColor(this));
    
        // The title uses the accent color, and the subtitle uses the theme's secondary text color.
        binding.titleText.setTextColor(accent);
        binding.subtitleText.setTextColor(ThemeUtils.getSecondaryTextColor(this));
    }

}
