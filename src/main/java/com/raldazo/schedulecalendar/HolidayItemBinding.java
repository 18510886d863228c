/*
 * Combines three separate jobs in one class. Each constructor stores different objects in the same
 * seven Object fields, and every method casts them to the role it expects. bind and the
 * seven-argument constructor wrap a list row's views, found by id under a ConstraintLayout root.
 * The three-argument constructor builds a component registry: it gathers descriptors, maps each
 * key to a lazy provider or a provider set, resolves dependencies, runs queued events and may then
 * initialize components early. The connection constructor reads JSON update messages from an HTTP
 * stream, schedules retried fetches for newer template versions and reports errors to listeners. A
 * method works only on an instance built by its matching constructor.
 */
package com.raldazo.schedulecalendar;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.InvalidRegistrarException;
import com.google.firebase.components.MissingDependencyException;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.simplemobiletools.commons.views.MyTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class HolidayItemBinding implements ServiceLocator, BindingRoot, CalendarItemBinding {
        /**
         * Returned by findSetProvider for a key with no registered set, so that lookup never
         * returns null.
         */
        public static final EmptyProvider EMPTY = new EmptyProvider(0);
        /**
         * Holds the root layout for a row binding, the descriptor-to-lazy map in the registry, the
         * listener set in the stream reader, or a provider for get.
         */
        public final Object components;
        /**
         * Holds the key-to-provider map in the registry, or the HTTP connection in the stream
         * reader.
         */
        public final Object providers;
        /**
         * Holds the key-to-ProviderSet map in the registry, or the ConfigStorage whose stored
         * template version the stream reader compares against.
         */
        public final Object deferredComponents;
        /**
         * Holds the names of coroutine dispatcher keys already seen by the registry, which it uses
         * to drop duplicate descriptors.
         */
        public final Object registeredNames;
        /**
         * Holds the EventQueue that dispatchEvents drains, or the ErrorSink that receives the
         * feature-disabled error.
         */
        public final Object eventQueue;
        /**
         * Holds the eager-init flag as an AtomicReference in the registry, or the executor that
         * runs retry tasks.
         */
        public final Object scheduler;
        /**
         * Holds the NetworkFetcher that turns registrars into descriptors, or the Random that
         * picks retry delays.
         */
        public final Object random;
        /**
         * These view aliases are set only by the seven-argument constructor; the other two
         * constructors leave them null.
         */
        public Object container;
        public Object dayNumberView;
        public Object dayTitleView;
        public Object extraView;
        public Object titleView;
        public Object colorIcon;

        public HolidayItemBinding(Object components, Object providers, Object deferredComponents,
                                  Object registeredNames, Object eventQueue, Object scheduler,
                                  Object random) {
                this.components = components;
                this.providers = providers;
                this.deferredComponents = deferredComponents;
                this.registeredNames = registeredNames;
                this.eventQueue = eventQueue;
                this.scheduler = scheduler;
                this.random = random;
                // The row's views under the names that EventListItemBinder reads.
                this.container = components;
                this.dayNumberView = deferredComponents;
                this.dayTitleView = registeredNames;
                this.extraView = eventQueue;
                this.titleView = scheduler;
                this.colorIcon = random;
        }

        public static HolidayItemBinding bind(View rootView) {
                // Holds the id currently being looked up, so the error after the block names the
                // first view that was missing.
                int id;
                missingId: {
                        id = R.id.imageView_taskBg;
                        ImageView imageViewTaskBg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imageView_taskBg);
                        if (imageViewTaskBg == null) {
                                break missingId;
                        }

                        // The root is cast rather than looked up, so rootView must itself be a
                        // ConstraintLayout or a ClassCastException follows.
                        ConstraintLayout constraintLayoutContainer = (ConstraintLayout) rootView;

                        id = R.id.loutDate;
                        LinearLayout loutDate = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.loutDate);
                        if (loutDate == null) {
                                break missingId;
                        }

                        id = R.id.textView_date;
                        MyTextView textViewDate = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.textView_date);
                        if (textViewDate == null) {
                                break missingId;
                        }

                        id = R.id.textView_day;
                        MyTextView textViewDay = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.textView_day);
                        if (textViewDay == null) {
                                break missingId;
                        }

                        id = R.id.textView_secondaryTitle;
                        MyTextView textViewSecondaryTitle = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.textView_secondaryTitle);
                        if (textViewSecondaryTitle == null) {
                                break missingId;
                        }

                        id = R.id.textView_title;
                        MyTextView textViewTitle = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.textView_title);
                        if (textViewTitle == null) {
                                break missingId;
                        }

                        id = R.id.view_taskBg;
                        ImageView viewTaskBg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_taskBg);
                        if (viewTaskBg == null) {
                                break missingId;
                        }

                        // The layout is passed twice, so it fills both components and providers,
                        // and container and getRoot give the same view.
                        return new HolidayItemBinding(constraintLayoutContainer, constraintLayoutContainer,
                                textViewDate, textViewDay, textViewSecondaryTitle, textViewTitle,
                                viewTaskBg);
                }
                // getResourceName turns the numeric id into its resource name for the exception
                // message.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        @Override
        public View getRoot() {
                // Works only when components holds the layout, as it does after bind.
                return (ConstraintLayout) components;
        }

        @Override
        public ProviderRef findFactory(ComponentKey key) {
                // A missing key gives a fresh empty ProviderRef instead of null. An existing
                // ProviderRef is returned as it is, and any other provider is wrapped with a null
                // value.
                ComponentProvider provider = this.findProvider(key);
                if (provider == null) {
                        return new ProviderRef(ProviderRef.EMPTY_VALUE, ProviderRef.EMPTY_PROVIDER);
                } else {
                        return provider instanceof ProviderRef ? (ProviderRef) provider : new ProviderRef(null, provider);
                }
        }

        @Override
        public synchronized ComponentProvider findProvider(ComponentKey key) {
                // A null key is rejected at once. Because this method is synchronized on the same
                // lock the registry constructor holds while filling the maps, a lookup waits until
                // that registration block has finished.
                AdController.checkNotNull(key, "Null interface requested.");
                return (ComponentProvider) ((HashMap) this.providers).get(key);
        }

        @Override
        public Object get() {
                // Calls get on each of the seven fields in order and packs the results into a
                // ServiceBundle, so every field must hold a ComponentProvider, as the
                // seven-argument constructor allows.
                FirebaseHelper helper = (FirebaseHelper) ((ComponentProvider) this.components).get();
                ComponentProvider provider = (ComponentProvider) ((ComponentProvider) this.providers).get();
                Settings settings = (Settings) ((ComponentProvider) this.deferredComponents).get();
                ComponentProvider lazyProvider = (ComponentProvider) ((ComponentProvider) this.registeredNames).get();
                RemoteConfigManager configManager = (RemoteConfigManager) ((ComponentProvider) this.eventQueue).get();
                PerfConfig perfConfig = (PerfConfig) ((ComponentProvider) this.scheduler).get();
                SessionManager sessionManager = (SessionManager) ((ComponentProvider) this.random).get();
                return new ServiceBundle(helper, provider, settings, lazyProvider, configManager, perfConfig, sessionManager);
        }

        @Override
        public synchronized ComponentProvider findSetProvider(ComponentKey key) {
                // Reads the set-provider map under the instance lock and returns EMPTY for an
                // absent key.
                ProviderSet providerSet = (ProviderSet) ((HashMap) this.deferredComponents).get(key);
                return providerSet != null ? providerSet : EMPTY;
        }

        public void scheduleRetry(int remainingAttempts, long targetVersion) {
                // The attempt count works as a countdown. At zero, every listener gets a server
                // error and nothing is scheduled; otherwise a RetryTask receives the count
                // unchanged.
                if (remainingAttempts == 0) {
                        this.reportError(new FirebaseRemoteConfigServerException("Unable to fetch the latest version of the template.", 4));
                } else {
                        // nextInt(4) yields 0, 1, 2 or 3; a result of 2, for example, runs the
                        // task two seconds from now.
                        int delay = ((Random) this.random).nextInt(4);
                        RetryTask task = new RetryTask(this, remainingAttempts, targetVersion);
                        TimeUnit unit = TimeUnit.SECONDS;
                        ((ScheduledExecutorService) this.scheduler).schedule(task, delay, unit);
                }

        }

        public void dispatchEvents(HashMap componentMap, boolean eagerInit) {
                Iterator iterator = componentMap.entrySet().iterator();
                while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        ComponentDescriptor descriptor = (ComponentDescriptor) entry.getKey();
                        ComponentProvider provider = (ComponentProvider) entry.getValue();
                        // Eagerness 1 is always initialized now, and eagerness 2 only when
                        // eagerInit is true; other values stay lazy until their first get. With
                        // eagerInit false, for example, only eagerness-1 providers are called.
                        int eagerness = descriptor.eagerness;
                        if (eagerness == 1 || (eagerness == 2 && eagerInit)) {
                                provider.get();
                        }
                }
                // Take the queued events once so they are handled a single time
                EventQueue queue = (EventQueue) this.eventQueue;
                Collection pending;
                synchronized (queue) {
                        // The collection is taken and the field cleared under the queue's lock, so
                        // a concurrent caller finds null and handles nothing.
                        pending = queue.pending;
                        if (pending != null) {
                                queue.pending = null;
                        } else {
                                pending = null;
                        }
                }
                if (pending != null) {
                        for (Iterator pendingIterator = pending.iterator(); pendingIterator.hasNext();) {
                                throw HashUtils.concurrentModification(pendingIterator);
                        }
                }

        }

        public void parseStream(InputStream stream) throws IOException {
                // Reads the stream as UTF-8 text line by line, adding each line to buffer through
                // HashUtils.append.
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "utf-8"));
                String buffer = "";
                String line;
                while ((line = reader.readLine()) != null) {
                        buffer = HashUtils.append(buffer, line);
                        // Only a line containing a closing brace can complete a message. At that
                        // point the buffer is cut to the span from the first opening brace to the
                        // last closing brace; if there is no such span, the buffer is emptied and
                        // collection starts over.
                        if (line.contains("}")) {
                                int start = buffer.indexOf(123);
                                int end = buffer.lastIndexOf(125);
                                String message = "";
                                // For a buffer of xx{"a":1}yy, start is 2 and end is 8, so the
                                // message becomes {"a":1}.
                                if (start >= 0 && end >= 0 && start < end) {
                                        message = buffer.substring(start, end + 1);
                                }

                                buffer = message;
                                // An empty message is not parsed. A non-empty one is parsed, and
                                // the buffer is then cleared whether parsing succeeded or failed,
                                // unless a break ends the loop first.
                                if (!message.isEmpty()) {
                                        try {
                                                JSONObject json = new JSONObject(buffer);
                                                // A featureDisabled flag sends a server error to the
                                                // error sink and stops reading the stream
                                                // altogether.
                                                if (json.has("featureDisabled") && json.getBoolean("featureDisabled")) {
                                                        String errorMessage = "The server is temporarily unavailable. Try again in a few minutes.";
                                                        ((ErrorSink) this.eventQueue).onError(new FirebaseRemoteConfigServerException(errorMessage, 5));
                                                        break;
                                                }

                                                boolean noListeners;
                                                // The listener set is read under the instance lock
                                                // that reportError also holds; once no listeners
                                                // remain, reading stops.
                                                synchronized (this) {
                                                        noListeners = ((LinkedHashSet) this.components).isEmpty();
                                                }

                                                if (noListeners) {
                                                        break;
                                                }

                                                if (json.has("latestTemplateVersionNumber")) {
                                                        // The announced version is compared with the one
                                                        // stored under last_template_version, which defaults
                                                        // to 0. Only a strictly newer version starts a retry
                                                        // chain of three attempts; with 5 stored, an
                                                        // announced 6 schedules one, while an announced 5
                                                        // does nothing.
                                                        long currentVersion = ((ConfigStorage) this.deferredComponents).storage.prefs.getLong("last_template_version", 0L);
                                                        long latestVersion = json.getLong("latestTemplateVersionNumber");
                                                        if (latestVersion > currentVersion) {
                                                                this.scheduleRetry(3, latestVersion);
                                                        }
                                                }
                                        } catch (JSONException e) {
                                                // A malformed message is reported to every listener
                                                // as a client error and logged, and reading then
                                                // continues with the next line.
                                                this.reportError(new FirebaseRemoteConfigClientException(e.getCause()));
                                                Log.e("FirebaseRemoteConfig", "Unable to parse latest config update message.", e);
                                        }

                                        buffer = "";
                                }
                        }
                }

                // Reached when the loop ends or breaks; an IOException from readLine goes to the
                // caller without reaching these lines.
                reader.close();
                stream.close();
        }

        public void readUpdates() {
                // Needs the connection constructor. Any IOException from opening or parsing the
                // stream is logged, and the finally block disconnects in every case.
                HttpURLConnection connection = (HttpURLConnection) this.providers;

                try {
                        InputStream inputStream = connection.getInputStream();
                        this.parseStream(inputStream);
                        inputStream.close();
                } catch (IOException e) {
                        Log.d("FirebaseRemoteConfig", "Stream was cancelled due to an exception. Retrying the connection...", e);
                } finally {
                        connection.disconnect();
                }

        }

        public void resolveDependencies() {
                for (ComponentDescriptor descriptor : (Set<ComponentDescriptor>) ((HashMap) this.components).keySet()) {
                        for (Dependency dependency : (Set<Dependency>) descriptor.dependencies) {
                                // Kind 2 marks a set dependency. A set key not yet present gets an
                                // empty ProviderSet and needs nothing more; a set key already
                                // present falls through to the provider check below.
                                boolean isSet = dependency.kind == 2;
                                ComponentKey key = dependency.key;
                                if (isSet) {
                                        HashMap setProviders = (HashMap) this.deferredComponents;
                                        if (!setProviders.containsKey(key)) {
                                                Set emptySet = Collections.emptySet();
                                                ProviderSet providerSet = new ProviderSet();
                                                providerSet.dispatchedValues = null;
                                                providerSet.values = Collections.newSetFromMap(new ConcurrentHashMap<>());
                                                providerSet.values.addAll(emptySet);
                                                setProviders.put(key, providerSet);
                                                continue;
                                        }
                                }

                                HashMap providerMap = (HashMap) this.providers;
                                // With no single provider for the key, kind 1 fails at once and
                                // kind 2 needs none. Any other kind gets the same empty
                                // ProviderRef that findFactory returns, so an optional dependency
                                // on an unregistered key resolves to an empty reference instead of
                                // failing.
                                if (!providerMap.containsKey(key)) {
                                        int kind = dependency.kind;
                                        if (kind == 1) {
                                                throw new MissingDependencyException("Unsatisfied dependency for component " + descriptor + ": " + key);
                                        }

                                        if (kind == 2) {
                                                continue;
                                        }

                                        providerMap.put(key, new ProviderRef(ProviderRef.EMPTY_VALUE, ProviderRef.EMPTY_PROVIDER));
                                }
                        }
                }
        }

        public ArrayList buildCreationEvents(ArrayList descriptors) {
                ArrayList events = new ArrayList<>();
                for (ComponentDescriptor descriptor : (ArrayList<ComponentDescriptor>) descriptors) {
                        // Only descriptors with instantiation 0 map keys to single providers here;
                        // every other descriptor is grouped into sets by buildRegistrationEvents.
                        if (descriptor.instantiation == 0) {
                                ComponentProvider provider = (ComponentProvider) ((HashMap) this.components).get(descriptor);
                                for (ComponentKey key : (Set<ComponentKey>) descriptor.keys) {
                                        HashMap providerMap = (HashMap) this.providers;
                                        // A key seen for the first time gets this provider
                                        // directly. A key already mapped is not overwritten;
                                        // instead it yields a kind-4 FutureTaskRunnable that pairs
                                        // the existing ref with the new provider, and the
                                        // constructor runs it later.
                                        if (!providerMap.containsKey(key)) {
                                                providerMap.put(key, provider);
                                                continue;
                                        }
                                        ProviderRef existing = (ProviderRef) providerMap.get(key);
                                        events.add(new FutureTaskRunnable(4, existing, provider));
                                }
                        }
                }
                return events;
        }

        public ArrayList buildRegistrationEvents() {
                ArrayList events = new ArrayList<>();
                // Groups providers by key across every descriptor whose instantiation is not 0. It
                // scans the whole components map, not just the descriptors added last.
                HashMap keyProviders = new HashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.components).entrySet()) {
                        ComponentDescriptor descriptor = (ComponentDescriptor) entry.getKey();
                        if (descriptor.instantiation == 0) {
                                continue;
                        }

                        ComponentProvider provider = (ComponentProvider) entry.getValue();
                        for (ComponentKey key : (Set<ComponentKey>) descriptor.keys) {
                                if (!keyProviders.containsKey(key)) {
                                        keyProviders.put(key, new HashSet<>());
                                }
                                ((Set) keyProviders.get(key)).add(provider);
                        }
                }
                for (Map.Entry entry : (Set<Map.Entry>) keyProviders.entrySet()) {
                        Object key = entry.getKey();
                        HashMap setProviders = (HashMap) this.deferredComponents;
                        // A key with no set yet gets a new ProviderSet holding all its providers,
                        // with no events. For an existing set, each provider becomes a kind-5
                        // event instead: two new providers for key K with K already present give
                        // two events.
                        if (!setProviders.containsKey(key)) {
                                ComponentKey componentKey = (ComponentKey) entry.getKey();
                                Set values = (Set) entry.getValue();
                                ProviderSet providerSet = new ProviderSet();
                                providerSet.dispatchedValues = null;
                                // Backed by a ConcurrentHashMap, so adding to the set while
                                // another thread iterates it does not throw
                                // ConcurrentModificationException.
                                providerSet.values = Collections.newSetFromMap(new ConcurrentHashMap<>());
                                providerSet.values.addAll(values);
                                setProviders.put(componentKey, providerSet);
                                continue;
                        }
                        ProviderSet existing = (ProviderSet) setProviders.get(entry.getKey());
                        for (ComponentProvider provider : (Set<ComponentProvider>) entry.getValue()) {
                                events.add(new FutureTaskRunnable(5, existing, provider));
                        }
                }
                return events;
        }

        public synchronized void reportError(FirebaseRemoteConfigException error) {
                // Listeners are called in insertion order under the instance lock; a listener that
                // throws stops the rest from being notified.
                Iterator iterator = ((LinkedHashSet) this.components).iterator();
                while (iterator.hasNext()) {
                        ErrorListener listener = (ErrorListener) iterator.next();
                        listener.onError(error);
                }
        }

        public HolidayItemBinding(HttpURLConnection connection, ConfigStorage storage, ClientHolder client, LinkedHashSet listeners, ErrorSink errorSink, ScheduledExecutorService scheduledExecutorService) {
                // Fills the stream-reader roles. The view aliases stay null, and a new Random
                // supplies retry delays.
                this.providers = connection;
                this.deferredComponents = storage;
                this.registeredNames = client;
                this.components = listeners;
                this.eventQueue = errorSink;
                this.scheduler = scheduledExecutorService;
                this.random = new Random();
        }

        public HolidayItemBinding(ArrayList componentProviders, ArrayList componentRegistrars, NetworkFetcher discoverer) {
                Registry version = Registry.INSTANCE;
                this.components = new HashMap<>();
                this.providers = new HashMap<>();
                this.deferredComponents = new HashMap<>();
                this.registeredNames = new HashSet<>();
                // The eager-init flag starts empty, so the final dispatchEvents call is skipped
                // unless the flag is set before that check.
                this.scheduler = new AtomicReference<>();
                this.eventQueue = new EventQueue();
                this.random = discoverer;

                // The event queue and this registry are registered as components first, ahead of
                // every supplied descriptor.
                ArrayList descriptorList1 = new ArrayList();
                Class[] hookClasses = new Class[]{CoreHook.class, DispatchHook.class};
                descriptorList1.add(ComponentDescriptor.of(eventQueue, EventQueue.class, hookClasses));
                descriptorList1.add(ComponentDescriptor.of(this, HolidayItemBinding.class));
                // Each entry of componentRegistrars is cast to ComponentDescriptor; null entries
                // are skipped.
                Iterator iterator = componentRegistrars.iterator();
                while (iterator.hasNext()) {
                        ComponentDescriptor descriptor = (ComponentDescriptor) iterator.next();
                        if (descriptor != null) {
                                descriptorList1.add(descriptor);
                        }
                }
                // Providers are copied so that resolved and invalid ones can be removed without
                // changing the caller's list.
                ArrayList arrayList = new ArrayList();
                Iterator iterator1 = componentProviders.iterator();
                while (iterator1.hasNext()) {
                        Object provider = iterator1.next();
                        arrayList.add(provider);
                }
                ArrayList arrayList2 = new ArrayList();
                // Registration runs under the instance lock, the same lock used by findProvider,
                // findSetProvider and reportError.
                synchronized (this) {
                        Iterator item = arrayList.iterator();
                        while (item.hasNext()) {
                                ComponentProvider provider1 = (ComponentProvider) item.next();
                                try {
                                        // Each provider yields a registrar whose descriptors come
                                        // from the NetworkFetcher. A null registrar is left in the
                                        // copy; a resolved one is removed, and an invalid one is
                                        // removed with a warning.
                                        ComponentRegistrar registrar = (ComponentRegistrar) provider1.get();
                                        if (registrar != null) {
                                                descriptorList1.addAll(((NetworkFetcher) this.random).getComponents(registrar));
                                                item.remove();
                                        }
                                } catch (InvalidRegistrarException e) {
                                        item.remove();
                                        Log.w("ComponentDiscovery", "Invalid component registrar.", e);
                                }

                        }
                        Iterator iterator2 = descriptorList1.iterator();
                        while (iterator2.hasNext()) {
                                ComponentDescriptor descriptor1 = (ComponentDescriptor) iterator2.next();
                                Object[] objects = descriptor1.keys.toArray();
                                for (Object keyObject : objects) {
                                        // Only one descriptor is kept per coroutine dispatcher key
                                        // name. The first one records the name, and any later
                                        // descriptor with that name is removed from the list.
                                        if (keyObject.toString().contains("kotlinx.coroutines.CoroutineDispatcher")) {
                                                if (((HashSet) registeredNames).contains(keyObject.toString())) {
                                                        iterator2.remove();
                                                        break;
                                                }
                                                ((HashSet) registeredNames).add(keyObject.toString());
                                        }
                                }
                        }

                        if (((HashMap) components).isEmpty()) {
                                DebugLog.sortByDependencies(descriptorList1);
                        } else {
                                ArrayList descriptorList2 = new ArrayList(((HashMap) components).keySet());
                                descriptorList2.addAll(descriptorList1);
                                DebugLog.sortByDependencies(descriptorList2);
                        }
                        Iterator iterator3 = descriptorList1.iterator();
                        while (iterator3.hasNext()) {
                                ComponentDescriptor descriptor2 = (ComponentDescriptor) iterator3.next();
                                // Each descriptor is wrapped in a Lazy, so its component is
                                // built on first get.
                                Lazy value = LazyKt.lazy(new ComponentInitializer(0, this, descriptor2));
                                ((HashMap) components).put(descriptor2, value);
                        }

                        // Single providers and sets are registered before resolveDependencies
                        // runs, because that check reads both maps and throws for a required key
                        // still missing.
                        arrayList2.addAll(buildCreationEvents(descriptorList1));
                        arrayList2.addAll(buildRegistrationEvents());
                        resolveDependencies();
                }
                // The deferred events run only after the synchronized block has been left.
                Iterator runnables = arrayList2.iterator();
                while (runnables.hasNext()) {
                        Runnable runnable = (Runnable) runnables.next();
                        runnable.run();
                }
                // Eager initialization happens only if the flag was set; a value of true also
                // covers eagerness-2 components.
                Boolean eagerInit = (Boolean) ((AtomicReference) this.scheduler).get();
                if (eagerInit != null) {
                        this.dispatchEvents((HashMap) this.components, eagerInit);
                }

        }

}
