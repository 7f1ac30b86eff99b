/*
 * Hosts a navigation drawer that swaps content fragments, and connects banner ads, interstitial
 * ads and in-app purchases to it. onCreate parses the drawable list, starts the billing connection
 * and shows the home screen. The connection callback either queries owned purchases and product
 * details or goes straight to initializeAds. Purchases arrive through i and handlePurchase, which
 * acknowledge or consume them and set the isAdRemoved flag that initializeAds and
 * showInterstitialAd read through the static adRemoved. Interstitial pacing uses adCount,
 * adShownCount and a saved timestamp in the default shared preferences, while the ad-removal flag
 * lives in the activity's own private preferences.
 */
package com.os15.darktheme.activity;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.play_billing.zza;
import com.google.android.gms.internal.play_billing.zzp;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.theme.os15.darktheme.R;

import dialogs.InstallPromptDialog;
import dialogs.RateDialog;

import e.b_2;
import e.c_2;
import e.d_2;
import e.e_2;
import e.f_2;
import e.j_2;
import e.k_2;
import e.n_2;
import e.p_2;
import e.r_2;
import e.s_2;
import e.t_2;
import e.u_2;
import e.v_2;
import e.w_2;
import e.x_2;
import e.y_2;

import fragments.HomeFragment;
import fragments.IconsFragment;
import fragments.WallpapersFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import listeners.BannerAdListener;
import listeners.ConsumeListener;
import listeners.InterstitialLoadCallback;
import listeners.PurchasesQueryListener;

import model.DrawableItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import utils.AppStateChecker;

/**
 * The activity is the drawer's item listener and, through the j_2 interface whose i method
 * receives purchase updates, the purchase callback passed to the billing client.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, j_2 {

    /**
     * Static, so every instance and every listener share it. initializeAds loads it from the
     * activity-private isAdRemoved preference, and handlePurchase or purchaseListener set it to
     * true; nothing in this class sets it back to false.
     */
    public static boolean adRemoved;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public AdView adView;
    public AdRequest adRequest;
    /**
     * Counts navigations since the last interstitial attempt. It is persisted under adCount in the
     * default preferences so pacing survives restarts, and it is reset to 0 whenever
     * showInterstitialAd starts a load.
     */
    public int adCount = 0;
    public TextView titleView;
    /**
     * Guards the one-time drawer setup in onCreate; it starts true for each instance and is
     * cleared at the end of that setup.
     */
    public boolean firstRun = true;
    /**
     * Interstitials started in the current time window. It is static, persisted through
     * AppStateChecker.saveAdShownCount, and reloaded in onCreate from the adShownCount preference.
     */
    public static int adShownCount;
    /**
     * Filled in onCreate with one DrawableItem per item entry of R.xml.drawable, in document
     * order.
     */
    public ArrayList<DrawableItem> drawableItems = new ArrayList<>();
    /**
     * Made visible while an interstitial loads; onBackPressed ignores the back key unless this
     * view is GONE.
     */
    public LinearLayout adLoadingLayout;
    /**
     * Read by initializeAds: while it is true, an existing banner is kept instead of being
     * destroyed and rebuilt.
     */
    public boolean adLoading = false;
    //billing
    public a_2 billingClient;
    /**
     * Set by the querySkuDetails callback and set to null when that query fails; startPurchaseFlow
     * treats null or empty as not loaded and starts a new query.
     */
    public List<SkuDetails> skuDetailsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_layout);
        drawerLayout = findViewById(R.id.drawer_layout);
        adLoadingLayout = findViewById(R.id.ll_ad_loading);
        // The connection starts after setContentView, because its callback can reach
        // initializeAds, which looks up the adContainer view.
        startBillingConnection();
        // Walks the XML event stream, and every start tag named item adds its drawable attribute
        // while other events are skipped. A parse error is printed and ends the walk early,
        // keeping the items gathered so far, and the finally block always closes the parser.
        XmlResourceParser parser = getResources().getXml(R.xml.drawable);
        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if ("item".equals(parser.getName())) {
                        drawableItems.add(new DrawableItem(parser.getAttributeValue(null, "drawable")));
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
        if (firstRun) {
            // Restores the interstitial pacing counters from the default preferences; both default
            // to 0 on a first launch.
            adShownCount = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("adShownCount", 0);
            adCount = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("adCount", 0);
            // The toggle is given a null toolbar, so it only reacts to drawer events; the custom
            // iv_menu image is what opens the drawer.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this,
                    drawerLayout,
                    null,
                    R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close);
            drawerLayout.addDrawerListener(toggle);
            toggle.syncState();
            findViewById(R.id.iv_menu).setOnClickListener(view -> drawerLayout.open());
            navigationView = findViewById(R.id.nav_view);
            titleView = findViewById(R.id.tv_title);
            // The header is inflated and added in code, and its own iv_menu closes the drawer;
            // getHeaderView(0) assumes this header is at index 0.
            View headerLayout = getLayoutInflater().inflate(R.layout.nav_drawer_header_layout, null);
            navigationView.addHeaderView(headerLayout);
            // A null tint list keeps the menu icons in their own colours.
            navigationView.setItemIconTintList(null);
            navigationView.setNavigationItemSelectedListener(this);
            navigationView.getHeaderView(0).findViewById(R.id.iv_menu).setOnClickListener(view -> drawerLayout.closeDrawers());

            // The cast assumes NavigationView's background is a MaterialShapeDrawable. Only the
            // top-right and bottom-right corners are rounded, by nav_corner_radius, which suits a
            // drawer opening from the start edge.
            MaterialShapeDrawable background = (MaterialShapeDrawable) navigationView.getBackground();
            background.setShapeAppearanceModel(
                    background.getShapeAppearanceModel().toBuilder()
                            .setTopRightCorner(CornerFamily.ROUNDED, getResources()
                                    .getDimension(R.dimen.nav_corner_radius))
                            .setBottomRightCorner(CornerFamily.ROUNDED, getResources()
                                    .getDimension(R.dimen.nav_corner_radius)).build());
            // The home fragment goes onto the back stack like any other screen; onBackPressed
            // handles navigation itself instead of popping this stack.
            showFragment(new HomeFragment());
            findViewById(R.id.iv_share).setOnClickListener(view -> shareApp());
            firstRun = false;
        }
    }

    /**
     * Replaces activity.adView with a new smart banner inside adContainer, so callers must destroy
     * and remove any earlier banner first, as initializeAds does. A fresh request is built here
     * rather than using the adRequest field, and the listener is attached after loadAd is called.
     */
    public static void loadBannerAd(MainActivity activity, LinearLayout adContainer) {
        activity.adView = new AdView(activity);
        activity.adView.setAdSize(AdSize.SMART_BANNER);
        activity.adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        adContainer.addView(activity.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.adView.loadAd(adRequest);
        activity.adView.setAdListener(new BannerAdListener(activity));
    }

    /**
     * Paces interstitials. A call made with adCount below 2, or while offline, only raises and
     * saves adCount, so from a reset the third qualifying navigation is the first that may load an
     * ad. Once eligible, a new window starts when no time is saved or the difference exceeds 60,
     * and within one window up to three ads may start. Example: with adCount 2, a difference of 10
     * and adShownCount 3, nothing loads, and adCount stays at 2, so every later call repeats the
     * check.
     */
    public void showInterstitialAd() {
        if (!adRemoved) {
            if (adCount >= 2 && AppStateChecker.isConnected(this)) {
                // The difference is computed from the saved time string, in whatever unit
                // AppStateChecker returns; the thresholds of 60 below are compared against that
                // value.
                long timeDifference = AppStateChecker.getTimeDifference(AppStateChecker.getSavedTime(this), false);
                if (AppStateChecker.getSavedTime(this).isEmpty() || timeDifference > 60) {
                    // Saves the current local time under setTime in the pattern yyyy-MM-dd
                    // HH:mm:ss and starts a new window with zero ads shown.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = Calendar.getInstance().getTime();
                    String strDate = formatter.format(date);
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("setTime", strDate);
                    editor.apply();
                    adShownCount = 0;
                    AppStateChecker.saveAdShownCount(this, adShownCount);
                }
                // A difference of exactly 60 matches neither side, so that call loads nothing.
                // After the reset just above, adShownCount is 0, so the first test passes whenever
                // the difference is under 60.
                if ((timeDifference < 60 && adShownCount < 3) || timeDifference > 60) {
                    adShownCount += 1;
                    AppStateChecker.saveAdShownCount(this, adShownCount);
                    adCount = 0;
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putInt("adCount", adCount);
                    editor.apply();
                    // The loading overlay becomes visible before the asynchronous load starts, and
                    // the back key is ignored while it shows.
                    adLoadingLayout.setVisibility(View.VISIBLE);
                    // One AdRequest is built lazily and reused for every interstitial load.
                    if (adRequest == null)
                        adRequest = new AdRequest.Builder().build();
                    // The ad unit comes from admob_interstitial, and the load result goes to an
                    // InterstitialLoadCallback holding this activity.
                    InterstitialAd.load(this, getString(R.string.admob_interstitial), adRequest, new InterstitialLoadCallback(this));
                }
            } else {
                // Counts toward the next interstitial; the new value is saved at once so a restart
                // keeps the progress.
                adCount++;
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                editor.putInt("adCount", adCount);
                editor.apply();
            }
        }
    }

    /**
     * Shows an alert prefixed with Error: and a single OK button. It is skipped while the activity
     * is finishing, and any exception thrown by show is only printed.
     */
    public void showErrorDialog(String error) {
        error = "Error: " + error;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(error);
        builder.setNeutralButton(getString(R.string.ok), null);
        if (!isFinishing()) {
            try {
                builder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Processes one purchase from its JSON in purchase.c. An unacknowledged purchase is first sent
     * for acknowledgement through the billing client, then each product id is applied: the
     * ad-removal item sets the flag, and donation items go to the billing client with a
     * ConsumeListener.
     */
    public final void handlePurchase(Purchase purchase) {
        // A missing purchaseState reads as 1; only a state of 4 skips the body, and every other
        // value runs case 1.
        int state = purchase.c.optInt("purchaseState", 1);
        switch (state != 4 ? 1 : 2) {
            case 1:
                // A missing acknowledged field counts as true, so only an explicit false starts
                // the request. A null token throws IllegalArgumentException out of handlePurchase,
                // which skips the rest of this purchase and, when called from i, the remaining
                // purchases too.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    String purchaseToken = purchase.a();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    e.a_2 params = new e.a_2();
                    params.a = purchaseToken;
                    b_2 acknowledgeListener = purchaseListener;
                    com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
                    // Each early branch reports a fixed r_2 result directly to purchaseListener
                    // without submitting anything. Only the last branch submits a v_2 task with a
                    // 30000 ms timeout, and if that call returns null, client.d() is passed to the
                    // listener.
                    if (!client.a()) {
                        acknowledgeListener.a(r_2.l);
                    } else if (TextUtils.isEmpty(params.a)) {
                        zza.zzk("BillingClient", "Please provide a valid purchase token.");
                        acknowledgeListener.a(r_2.i);
                    } else if (!client.k) {
                        acknowledgeListener.a(r_2.b);
                    } else if (client.e(new v_2(client, params, acknowledgeListener), 30000L,
                            new n_2(acknowledgeListener), client.b()) == null) {
                        acknowledgeListener.a(client.d());
                    }
                }
                // Product ids come from the productIds array when present, otherwise from a single
                // productId field; with neither, the list stays empty and the loop does nothing.
                ArrayList<String> purchasedProducts = new ArrayList<>();
                if (purchase.c.has("productIds")) {
                    JSONArray array = purchase.c.optJSONArray("productIds");
                    if (array != null) {
                        for (int i = 0; i < array.length(); ++i) {
                            purchasedProducts.add(array.optString(i));
                        }
                    }
                } else if (purchase.c.has("productId")) {
                    purchasedProducts.add(purchase.c.optString("productId"));
                }
                for (int i = 0; i < purchasedProducts.size(); i++) {
                    switch (purchasedProducts.get(i)) {
                        // The flag is written to the activity's private preferences, the store
                        // initializeAds reads, not the default preferences used for the ad
                        // counters. The banner is not hidden here; that happens the next time
                        // initializeAds runs.
                        case "remove_ads_menu":
                            adRemoved = true;
                            SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                            editor.putBoolean("isAdRemoved", adRemoved);
                            editor.apply();
                            break;
                        case "gold_donation":
                        case "silver_donation":
                        case "diamond_donation":
                        case "bronze_donation":
                        case "platinum_donation":
                            // Each donation item checks its token again. When client.a() is false
                            // the item is skipped without any report; otherwise a v_2 task with a
                            // 30000 ms timeout is submitted with the ConsumeListener.
                            String purchaseToken1 = purchase.a();
                            if (purchaseToken1 == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            f_2 params_2 = new f_2();
                            params_2.a = purchaseToken1;
                            ConsumeListener consumeListener = new ConsumeListener(this);
                            com.android.billingclient.api.b_2 consumeClient = (com.android.billingclient.api.b_2) billingClient;
                            if (!consumeClient.a()) {
                                e_2 result = r_2.l;
                                break;
                            }
                            if (consumeClient.e(new v_2(consumeClient, params_2, consumeListener), 30000L,
                                    new x_2(consumeListener, params_2), consumeClient.b()) == null) {
                                consumeClient.d();
                            }
                            break;
                    }
                }
        }
    }

    /**
     * Creates the billing client once, with this activity as its purchase callback, and then
     * connects it. stateListener receives every immediate outcome; on a bind attempt it is stored
     * in the p_2 object passed to bindService.
     */
    public void startBillingConnection() {
        if (billingClient == null)
            billingClient = new com.android.billingclient.api.b_2(null, true, this, this);
        c_2 stateListener = new c_2() {
            @Override
            public void a(@NonNull e_2 billingResult) {
                // When the result's a is 0, owned inapp purchases are queried with a
                // PurchasesQueryListener and product details are requested; any other value goes
                // straight to initializeAds. Each failed precondition gives the purchases listener
                // a fixed r_2 result together with zzp.zzg().
                if (billingResult.a == 0) {
                    PurchasesQueryListener purchasesListener = new PurchasesQueryListener(MainActivity.this);
                    com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) MainActivity.this.billingClient;
                    if (!client.a()) {
                        purchasesListener.a(r_2.l, zzp.zzg());
                    } else if (TextUtils.isEmpty("inapp")) {
                        zza.zzk("BillingClient", "Please provide a valid SKU type.");
                        purchasesListener.a(r_2.f, zzp.zzg());
                    } else if (client.e(new com.android.billingclient.api.c_2(client, "inapp", purchasesListener), 30000L,
                            new n_2(purchasesListener), client.b()) == null) {
                        purchasesListener.a(client.d(), zzp.zzg());
                    }
                    // querySkuDetails runs right after the purchase query is submitted, without
                    // waiting for it.
                    querySkuDetails();
                } else {
                    initializeAds();
                }
            }
        };
        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
        // client.a holds the connection state. The branches logged as already connecting (value 1)
        // and already closed (value 3) answer the listener at once and do not bind again.
        if (client.a()) {
            zza.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            stateListener.a(r_2.k);
        } else if (client.a == 1) {
            zza.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            stateListener.a(r_2.d);
        } else if (client.a == 3) {
            zza.zzk("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            stateListener.a(r_2.l);
        } else {
            // Marking the client as connecting before the bind means a second call made meanwhile
            // takes the value-1 branch above.
            client.a = 1;
            u_2 broadcastManager = client.d;
            t_2 receiver = (t_2) broadcastManager.b;
            Context context = (Context) broadcastManager.a;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // receiver.b keeps the PURCHASES_UPDATED receiver from being registered twice across
            // repeated connection attempts.
            if (!receiver.b) {
                context.registerReceiver((t_2) receiver.c.b, filter);
                receiver.b = true;
            }
            zza.zzj("BillingClient", "Starting in-app billing setup.");
            client.g = new p_2(client, stateListener);
            // The bind intent is resolved against the com.android.vending package. Only the first
            // matching service is considered, and it must belong to that package and name a class
            // before an explicit bind is tried.
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            List<ResolveInfo> services = client.e_3.getPackageManager().queryIntentServices(serviceIntent, 0);
            // A null or empty service list, a missing serviceInfo or a service from another
            // package all skip the bind.
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName componentName = new ComponentName(packageName, className);
                        Intent bindIntent = new Intent(serviceIntent);
                        bindIntent.setComponent(componentName);
                        bindIntent.putExtra("playBillingLibraryVersion", client.b);
                        // A true return from bindService ends the method with the state still at
                        // 1. Every other path resets the state to 0 and reports r_2.c, so a later
                        // call can try again.
                        if (client.e_3.bindService(bindIntent, client.g, 1)) {
                            zza.zzj("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        zza.zzk("BillingClient", "Connection to Billing service is blocked.");
                    } else {
                        zza.zzk("BillingClient", "The device doesn't have valid Play Store.");
                    }
                }
            }
            client.a = 0;
            zza.zzj("BillingClient", "Billing service unavailable on device.");
            stateListener.a(r_2.c);
        }
    }

    /**
     * Reloads the ad-removal flag from the private preferences, then either starts the Mobile Ads
     * SDK and shows a banner, or empties and hides the banner container. It is called from the
     * billing state callback and after purchaseListener sees a result of 0.
     */
    public void initializeAds() {
        adRemoved = getPreferences(MODE_PRIVATE).getBoolean("isAdRemoved", false);
        if (!adRemoved) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                    LinearLayout adContainer = findViewById(R.id.adContainer);
                    adContainer.setVisibility(View.VISIBLE);
                    if (adView != null) {
                        if (!adLoading) {
                            adView.destroy();
                            adContainer.removeView(adView);
                            loadBannerAd(MainActivity.this, adContainer);
                        }
                    } else {
                        loadBannerAd(MainActivity.this, adContainer);
                    }
                }
            });
        } else {
            // With ads removed, every view in the container is dropped, but the adView field is
            // kept, so onDestroy still calls destroy on it.
            LinearLayout adContainer = findViewById(R.id.adContainer);
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Each content item swaps the fragment and may show an interstitial; wallpapers need a
        // connection and otherwise open an InstallPromptDialog. Returning false leaves the chosen
        // item unhighlighted, and the drawer closes after every choice.
        switch (menuItem.getItemId()) {
            case R.id.nav_icons:
                setToolbarTitle(getString(R.string.icons));
                showFragment(new IconsFragment());
                showInterstitialAd();
                break;
            case R.id.nav_home:
                setToolbarTitle(getString(R.string.app_name));
                showFragment(new HomeFragment());
                showInterstitialAd();
                break;
            case R.id.nav_wallpapers:
                if (AppStateChecker.isConnected(this)) {
                    showFragment(new WallpapersFragment());
                    setToolbarTitle(getString(R.string.wallpapers));
                    showInterstitialAd();
                } else {
                    new InstallPromptDialog(this, "wallpaper_fragment_transaction").show();
                }
                break;
            case R.id.nav_share_app:
                shareApp();
                break;
            case R.id.nav_remove_ads:
                startPurchaseFlow("remove_ads_menu");
                break;
            case R.id.nav_rate_us:
                new RateDialog(this).show();
                break;
            case R.id.nav_more_apps:
                openDeveloperPage();
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return false;
    }

    /**
     * Tries the web store page first and falls back to the market scheme only when no activity
     * handles the first intent.
     */
    public void openDeveloperPage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));

        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=" + "Example+Studio")));
        }
    }

    @Override
    public void i(@NonNull e_2 billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    // Launches the purchase flow, connecting to Google Play first when needed
    public void startPurchaseFlow(String sku) {
        // Buying ad removal twice is refused before any billing work. If the client is missing or
        // not connected, this call only starts connecting and returns, so the user must pick the
        // item again once connected.
        if (sku.equals("remove_ads_menu") && adRemoved) {
            showErrorDialog(getString(R.string.ads_already_removed));
            return;
        }
        if (billingClient == null || !billingClient.a()) {
            startBillingConnection();
            return;
        }
        // With no product details loaded, the user sees the connection error and a new query
        // starts; the purchase itself is not retried.
        if (skuDetailsList == null || skuDetailsList.size() <= 0) {
            showErrorDialog(getString(R.string.please_check_internet));
            querySkuDetails();
        } else {
            // Products are matched by SkuDetails.a() against the requested id. The first match
            // launches the flow and breaks the loop; if nothing matches, the method ends without
            // any message.
            for (int i = 0; i < skuDetailsList.size(); i++) {
                if (skuDetailsList.get(i).a().equals(sku)) {
                    SkuDetails skuDetails = skuDetailsList.get(i);
                    ArrayList<SkuDetails> selectedSkus = new ArrayList<>();
                    selectedSkus.add(skuDetails);
                    if (selectedSkus.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    for (int j = 0; j < selectedSkus.size(); j++) {
                        if (selectedSkus.get(j) == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }
                    if (selectedSkus.size() > 1) {
                        SkuDetails firstSelected = selectedSkus.get(0);
                        String firstType = firstSelected.b();
                        for (int j = 0; j < selectedSkus.size(); j++) {
                            SkuDetails other = selectedSkus.get(j);
                            if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                    && !firstType.equals(other.b())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String firstPackageName = firstSelected.c();
                        for (int j = 0; j < selectedSkus.size(); j++) {
                            SkuDetails other = selectedSkus.get(j);
                            if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                    && !firstPackageName.equals(other.c())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    // Only flowParams.a varies: it is true when the product's c() is non-empty.
                    // Every other extra is cleared, so hasExtraParams below equals flowParams.a.
                    // For example, a non-empty c() on a client whose j is false ends with r_2.g.
                    d_2 flowParams = new d_2();
                    flowParams.a = !selectedSkus.get(0).c().isEmpty();
                    flowParams.b = null;
                    flowParams.d = null;
                    flowParams.c = null;
                    flowParams.e = 0;
                    flowParams.f = selectedSkus;
                    flowParams.g = false;
                    // Every refusal from here on is passed to client.c and returns without
                    // starting any activity.
                    com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
                    if (!client.a()) {
                        client.c(r_2.l);
                        return;
                    }
                    ArrayList<SkuDetails> purchaseSkus = new ArrayList<>();
                    purchaseSkus.addAll(flowParams.f);
                    SkuDetails firstSku = purchaseSkus.get(0);
                    String skuType = firstSku.b();
                    if (skuType.equals("subs") && !client.h) {
                        zza.zzk("BillingClient", "Current client doesn't support subscriptions.");
                        client.c(r_2.n);
                        return;
                    }
                    boolean hasExtraParams = flowParams.g || flowParams.b != null || flowParams.d != null
                            || flowParams.e != 0 || flowParams.a;
                    if (hasExtraParams && !client.j) {
                        zza.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                        client.c(r_2.g);
                        return;
                    }
                    if (purchaseSkus.size() > 1 && !client.o) {
                        zza.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                        client.c(r_2.o);
                        return;
                    }
                    // Builds a log label by joining the string form of each SkuDetails with a
                    // comma and space; for one product it is just that product's string.
                    String skuString = "";
                    for (int j = 0; j < purchaseSkus.size(); j++) {
                        skuString = skuString + purchaseSkus.get(j);
                        if (j < purchaseSkus.size() - 1) {
                            skuString = skuString.concat(", ");
                        }
                    }
                    zza.zzj("BillingClient", "Constructing buy intent for " + skuString + ", item type: " + skuType);
                    Future future;
                    // When client.j is set, the request carries an extras bundle from zza.zze
                    // filled with per-product lists; otherwise a plain v_2 task is submitted. Both
                    // are submitted on client.c with a 5000 ms timeout.
                    if (client.j) {
                        Bundle extraParams = zza.zze(flowParams, client.k, client.p, client.b);
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> offerIds = new ArrayList<>();
                        ArrayList<Integer> offerTypes = new ArrayList<>();
                        ArrayList<String> serializedDocIds = new ArrayList<>();
                        boolean hasOfferIdToken = false;
                        boolean hasOfferId = false;
                        boolean hasOfferType = false;
                        boolean hasSerializedDocId = false;
                        // Each list gets one entry per product, even an empty one, so positions
                        // line up across the lists. A list is attached only when at least one
                        // entry is non-empty, or for offer types non-zero. A details.a that is not
                        // valid JSON leaves the offer id token empty.
                        for (int j = 0; j < purchaseSkus.size(); j++) {
                            SkuDetails details = purchaseSkus.get(j);
                            if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                            }
                            String offerIdToken = "";
                            try {
                                offerIdToken = new JSONObject(details.a).optString("offer_id_token");
                            } catch (JSONException e) {
                            }
                            String offerId = details.b.optString("offer_id");
                            int offerType = details.b.optInt("offer_type");
                            String serializedDocId = details.b.optString("serializedDocid");
                            offerIdTokens.add(offerIdToken);
                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                            offerIds.add(offerId);
                            hasOfferId |= !TextUtils.isEmpty(offerId);
                            offerTypes.add(Integer.valueOf(offerType));
                            hasOfferType |= offerType != 0;
                            hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                            serializedDocIds.add(serializedDocId);
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        // An offer id token is accepted only when client.m is set; otherwise the
                        // flow stops with r_2.h before anything is submitted.
                        if (hasOfferIdToken) {
                            if (!client.m) {
                                client.c(r_2.h);
                                return;
                            }
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }
                        if (hasOfferId) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                        }
                        if (hasOfferType) {
                            extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                        }
                        if (hasSerializedDocId) {
                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        boolean hasSkuPackageName;
                        if (!TextUtils.isEmpty(firstSku.c())) {
                            extraParams.putString("skuPackageName", firstSku.c());
                            hasSkuPackageName = true;
                        } else {
                            hasSkuPackageName = false;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString("accountName", null);
                        }
                        // The first product travels in the main request and any further ones as
                        // additionalSkus and additionalSkuTypes; with the single-item list built
                        // above, this branch is not taken.
                        if (purchaseSkus.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<>(purchaseSkus.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(purchaseSkus.size() - 1);
                            for (int j = 1; j < purchaseSkus.size(); j++) {
                                additionalSkus.add(purchaseSkus.get(j).a());
                                additionalSkuTypes.add(purchaseSkus.get(j).b());
                            }
                            extraParams.putStringArrayList("additionalSkus", additionalSkus);
                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                        // The proxy package is read from the extras of the intent that launched
                        // this activity. If that package is not installed, its version is recorded
                        // as the literal text package not found.
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = getIntent().getStringExtra("PROXY_PACKAGE");
                            extraParams.putString("proxyPackage", proxyPackage);
                            try {
                                extraParams.putString("proxyPackageVersion",
                                        client.e_3.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                extraParams.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // The level is chosen from client flags: 15 when client.n is set and a
                        // package name was added, else 9 when client.k is set, else 7 or 6
                        // depending on flowParams.g, which is false here, giving 6.
                        int apiVersion;
                        if (client.n && hasSkuPackageName) {
                            apiVersion = 15;
                        } else if (client.k) {
                            apiVersion = 9;
                        } else {
                            apiVersion = flowParams.g ? 7 : 6;
                        }
                        future = client.e(new y_2(client, apiVersion, firstSku, skuType, flowParams, extraParams), 5000L, null, client.c);
                    } else {
                        future = client.e(new v_2(client, firstSku, skuType), 5000L, null, client.c);
                    }
                    try {
                        // Blocks the calling thread for up to 5000 ms waiting for the buy-intent
                        // bundle. A response code other than 0 is wrapped in a new e_2 and passed
                        // to client.c; otherwise the BUY_INTENT PendingIntent is handed to a
                        // started ProxyBillingActivity.
                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = zza.zza(buyIntentBundle, "BillingClient");
                        zza.zzh(buyIntentBundle, "BillingClient");
                        if (responseCode != 0) {
                            zza.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            e_2 errorResult = new e_2();
                            errorResult.a = responseCode;
                            client.c(errorResult);
                            return;
                        }
                        Intent intent = new Intent(this, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                        startActivity(intent);
                    } catch (TimeoutException | CancellationException e) {
                        zza.zzk("BillingClient",
                                "Time out while launching billing flow: ; for sku: " + skuString + "; try to reconnect");
                        client.c(r_2.m);
                        return;
                    } catch (Exception e) {
                        zza.zzk("BillingClient",
                                "Exception while launching billing flow: ; for sku: " + skuString + "; try to reconnect");
                        client.c(r_2.l);
                        return;
                    }
                    e_2 response = r_2.k;
                    break;
                }
            }
        }
    }

    /**
     * Requests details for six fixed inapp product ids. The listener stores whatever list comes
     * back into skuDetailsList without checking the result, while a failed precondition or a null
     * return from client.e sets the list to null.
     */
    public final void querySkuDetails() {
        //BILLING
        ArrayList<String> skus = new ArrayList<>();
        skus.add("remove_ads_menu");
        skus.add("silver_donation");
        skus.add("bronze_donation");
        skus.add("gold_donation");
        skus.add("platinum_donation");
        skus.add("diamond_donation");

        List<String> skuList = new ArrayList<>(skus);
        k_2 skuDetailsResponseListener = (billingResult, details) ->
                MainActivity.this.skuDetailsList = details;
        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
        if (!client.a()) {
            e_2 result = r_2.l;
            skuDetailsList = null;
        } else if (TextUtils.isEmpty("inapp")) {
            zza.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.");
            e_2 result = r_2.f;
            skuDetailsList = null;
        } else {
            ArrayList<s_2> skuParams = new ArrayList<>();
            for (String skuId : skuList) {
                // An empty id throws IllegalArgumentException; none of the six literals above is
                // empty.
                if (TextUtils.isEmpty(skuId)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuParams.add(new s_2(skuId));
            }
            if (client.e(new w_2(client, "inapp", skuParams, skuDetailsResponseListener), 30000L,
                    new n_2(skuDetailsResponseListener), client.b()) == null) {
                client.d();
                skuDetailsList = null;
            }
        }
    }

    /**
     * titleView stays null until the drawer setup in onCreate runs, so earlier calls are ignored.
     */
    public void setToolbarTitle(String title) {
        if (titleView != null)
            titleView.setText(title);
    }

    /**
     * Shares a store link built from this app's package name as plain text; if starting the share
     * intent throws, a long toast is shown instead.
     */
    public void shareApp() {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(this, "Feature not supported", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 is handled. A RESULT_OK reply reloads adCount from preferences
        // first, any other result keeps the in-memory count, and the interstitial check runs in
        // both cases.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                adCount = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("adCount", 0);
            }
            showInterstitialAd();
        }
    }

    public void showFragment(Fragment fragment) {
        // Each call replaces the content frame and pushes onto the back stack.
        // commitAllowingStateLoss lets the commit run even after the state was saved, at the cost
        // of losing that transaction if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // The framework back behaviour is never called. An open drawer closes first, and back is
        // ignored while the ad overlay is not GONE. Any screen other than home returns to home. On
        // home, the first press opens RateDialog and sets isRated, so the next press finishes the
        // activity.
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
        } else if (adLoadingLayout.getVisibility() == View.GONE) {
            if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment) {
                boolean rated = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("isRated", false);
                if (rated) {
                    finish();
                } else {
                    new RateDialog(this).show();
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putBoolean("isRated", true);
                    editor.apply();
                }
            } else {
                showFragment(new HomeFragment());
                setToolbarTitle(getString(R.string.app_name));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner is paused, resumed and destroyed along with the activity, and only when one
        // has been created.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Acknowledgement callback used by handlePurchase. A result whose a is 0 sets the static flag
     * and the private isAdRemoved preference, whichever product was acknowledged, then re-runs
     * initializeAds, which now reads true and hides the banner container.
     */
    public b_2 purchaseListener = new b_2() {
        @Override
        public void a(@NonNull e_2 billingResult) {
            if (billingResult.a == 0) {
                adRemoved = true;
                SharedPreferences.Editor editor = MainActivity.this.getPreferences(MODE_PRIVATE).edit();
                editor.putBoolean("isAdRemoved", adRemoved);
                editor.apply();
                initializeAds();
            }
        }
    };
}
