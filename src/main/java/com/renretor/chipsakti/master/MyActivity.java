/*
 * Base screen that each subclass fills through setLayout, initLayout, initData and initListener,
 * called in that order from onCreate after the language, stored layout id, account and balance
 * data, status bar color and a hidden loading overlay are set up. While a screen exists it listens
 * for the two broadcast actions registered in onCreate and turns them into system notifications,
 * bubble services, further broadcasts and a blocked-account check. A static reference to the last
 * started screen lets onRestart tell whether the app came back from the background, and then the
 * PIN screen is requested when the lock setting is on.
 */
package com.renretor.chipsakti.master;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.renretor.chipsakti.BubbleService;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.SplashActivity;
import com.renretor.chipsakti.account.pin.PinCheckActivity;
import com.renretor.chipsakti.chat.BubbleChat;
import com.renretor.chipsakti.chat.main.ChatActivity;
import com.renretor.chipsakti.chat.question.QuestionActivity;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.BalanceDB;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.data.GlobalData;
import com.renretor.chipsakti.data.Language;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.home.SettingTimeWindow;
import com.renretor.chipsakti.libs.UpdatePS;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.themeapps.ThemeApps;
import com.renretor.chipsakti.themeapps.ThemeLoader;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public abstract class MyActivity extends AppCompatActivity {
  protected static final int REQ_CHANGE_PROMO = 1990;
  /**
   * Request code for the PIN screen started from onRestart.
   */
  protected static final int REQ_LOCKSCREEN = 1993;

  /**
   * The screen of this app started last; null once it stops, when nothing of the app is in front.
   */
  private static MyActivity frontActivity;

  /**
   * Replaced in onCreate by the concrete class's simple name, so log lines name the subclass.
   */
  protected String TAG = "MyActivity";
  public Activity mActivity;
  /**
   * Defaults to 1; onCreate replaces it with the stored layout value only when that value is above
   * 0.
   */
  protected int mLayoutId = 1;
  private RelativeLayout loadingview;
  protected UpdatePS updatePS;
  protected AccountDB mAccountDB;
  protected BalanceDB mBalance;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout goes in first, because createLoading attaches its overlay to the first child of
    // the content frame.
    setContentView(setLayout());
    mActivity = this;
    // LANGUAGE
    Locale locale;
    // Any stored language other than English falls back to Indonesian.
    if (Language.getLanguage(this).equals(Language.ENGLISH)) locale = new Locale("en", "EN");
    else locale = new Locale("id", "ID");
    Configuration config = new Configuration();
    config.locale = locale;
    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources()
        .getDisplayMetrics());

       //CHANGE LAYOUT
    if (MyPreference.getInt(mActivity, ThemeLoader.LAYOUT) > 0)
      mLayoutId = MyPreference.getInt(mActivity, ThemeLoader.LAYOUT);

    TAG = mActivity.getClass().getSimpleName();
    updatePS = new UpdatePS(mActivity);
    mAccountDB = new AccountDB();
    // Account and balance data are loaded before the subclass hooks run, so those hooks can read
    // mAccountDB and mBalance.
    mAccountDB.getData(mActivity);
    mBalance = new BalanceDB();
    mBalance.getBalance(mActivity);
    Log.d(TAG, "SDK " + android.os.Build.VERSION.SDK_INT);
    setColorNavbarDark(ThemeApps.getNavBar(mActivity));
    // Runs before initLayout, so subclasses may already show or adjust the loading overlay there.
    createLoading();
    initLayout();

    initData();
    initListener();

    IntentFilter filter = new IntentFilter();
    filter.addAction("com.renretor.chipsakti.MESSAGE_NOTIF");
    filter.addAction("ERROR_API");
    // Not exported, so broadcasts from other apps do not reach it. Each screen instance registers
    // its own receiver, and onDestroy unregisters it, keeping the two calls paired.
    ContextCompat.registerReceiver(this, broadMessageNotif, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    try {
      // AUTO_TIME is 0 when automatic date and time is off, and then every screen except the
      // splash screen asks the user to change it. A missing setting is only logged.
      int autodate = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
      if (autodate == 0 && !(mActivity instanceof SplashActivity)){
        SettingTimeWindow setTime = new SettingTimeWindow(this);
        setTime.show();
      }
    } catch (Settings.SettingNotFoundException e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onDestroy() {
    unregisterReceiver(broadMessageNotif);
    super.onDestroy();
  }

  /**
   * Coming back to the front with the lock screen ON asks for the PIN, except on the PIN screens.
   */
  @Override
  protected void onRestart() {
    super.onRestart();
    SettingDB lockscreen = new SettingDB();
    lockscreen.getData(this, GlobalData.SETTING_LOCKSCREEN);
    // frontActivity is null only when the last started screen has stopped, meaning no screen of
    // the app was in front. Moving between screens leaves it set, because the next screen's
    // onStart runs before the previous screen's onStop. Classes in the same package as
    // PinCheckActivity never ask for the PIN.
    if (frontActivity == null && lockscreen.value.equals("ON")
        && !getClass().getPackage().equals(PinCheckActivity.class.getPackage()))
      startActivityForResult(new Intent(this, PinCheckActivity.class), REQ_LOCKSCREEN);
  }

  @Override
  protected void onStart() {
    super.onStart();
    frontActivity = this;
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Cleared only when no other screen has started since, so a screen stopping behind a newer one
    // leaves the reference alone.
    if (frontActivity == this) frontActivity = null;
  }

  private void createLoading() {
    // The cast needs the subclass layout root to be a ViewGroup, so the overlay can be added to
    // it.
    ViewGroup vg = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    loadingview = new RelativeLayout(mActivity, null);
    // The root's own params object is set to match its parent in both directions and is also
    // passed for the overlay.
    ViewGroup.LayoutParams param = vg.getLayoutParams();
    param.height = ViewGroup.LayoutParams.MATCH_PARENT;
    param.width = ViewGroup.LayoutParams.MATCH_PARENT;
    loadingview.setVisibility(View.GONE);
    vg.addView(loadingview, param);

    ProgressBar mProgress = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
    mProgress.setIndeterminate(true);
    RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
        .MATCH_PARENT, Utility.getPixelValue(mActivity, 20));
    mParams.topMargin = Utility.getPixelValue(mActivity, -12);
    loadingview.addView(mProgress, mParams);
    mProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#1c94fc"), PorterDuff.Mode.SRC_IN);
    // Sets the default state with a transparent background (0) and a margin value of 2 - 12 = -10,
    // while the overlay stays hidden.
    setLoadingBarColor(2, 0);
  }

  /**
   * Sets the status bar color, and from API 23 turns on light status bar mode, which draws dark
   * icons and replaces any other system UI flags.
   */
  protected void setColorNavbarDark(int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.setStatusBarColor(color);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
  }

  /**
   * Only the color changes, so a light status bar flag set earlier stays on.
   */
  protected void setColorNavbarLight(int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.setStatusBarColor(color);
    }
  }

  /**
   * Lets the layout draw behind a transparent status bar. isLightNavbar asks for dark icons only
   * from API 23; below that, both choices only set the full screen layout flag.
   */
  protected void setTransparentNavbar(boolean isLightNavbar) {
    Utility.LogDbug(TAG, "setTransparentNavbar : " + isLightNavbar);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      getWindow().setStatusBarColor(Color.TRANSPARENT);

      if (isLightNavbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View
              .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
          getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
      } else {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      }
    }
  }

  /**
   * Shows the overlay and moves the bar down from its base offset of -12: topHeight 56 gives
   * getPixelValue(44). Setting a null click listener still makes the overlay clickable, so taps do
   * not reach the views below it.
   */
  protected void showLoadingBar(int topHeight, int backgroundColor) {
    loadingview.setBackgroundColor(backgroundColor);
    loadingview.setVisibility(View.VISIBLE);
    loadingview.setOnClickListener(null);
    ProgressBar mProgress = (ProgressBar) loadingview.getChildAt(0);
    RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mProgress.getLayoutParams();
    mParams.topMargin = Utility.getPixelValue(mActivity, topHeight - 12);
  }

  /**
   * Same settings as showLoadingBar, but the visibility is left as it is.
   */
  protected void setLoadingBarColor(int topHeight, int backgroundColor) {
    loadingview.setBackgroundColor(backgroundColor);
    loadingview.setOnClickListener(null);
    ProgressBar mProgress = (ProgressBar) loadingview.getChildAt(0);
    RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mProgress.getLayoutParams();
    mParams.topMargin = Utility.getPixelValue(mActivity, topHeight - 12);
  }

  protected RelativeLayout getLoadingBar() {
    return loadingview;
  }

  protected void hideLoadingBar() {
    loadingview.setVisibility(View.GONE);
  }

  /**
   * Hook called for every mapped broadcast, before the ChatActivity check; empty here.
   */
  protected void inCommingNotif(String title, String message, String data) {
  }

  /**
   * msg must not be null. title may be null: then only a complaint message takes a route.
   */
  protected void showNotif(Context context, String title, String msg, String data, String image) {
    Utility.LogDbug(TAG, "title " + title + " | Body : " + msg + " | data : " + data);
    // A tap opens HomeActivity with the title as DATA_NOTIF, unless a complaint message replaces
    // this intent below.
    Intent notifIntent = new Intent(this, HomeActivity.class);
    notifIntent.putExtra("DATA_NOTIF", title);
    // The message is checked before the title, so a complaint message wins over any title. The
    // title checks ignore case: "Pembayaran QRIS" sends LOAD_QRIS, and "Transaksi sukses" sends
    // ORDERS.
    if ((msg.toUpperCase().startsWith("KOMPLAIN"))) {
      if (this instanceof QuestionActivity) notifIntent = new Intent();
      else notifIntent = new Intent(this, QuestionActivity.class);
      showBubbleChat(0, "CHAT");
    } else if (title != null && title.toUpperCase().contains("QRIS")) {
      sendBroadcast(new Intent("LOAD_QRIS"));
    } else if (title != null && title.toUpperCase().startsWith("TRANSAKSI")) {
      sendBroadcast(new Intent("ORDERS"));
    }

    // FLAG_IMMUTABLE is passed from API 23 on.
    PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notifIntent,
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, GlobalData.FCM_CHANNEL)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
        .setContentTitle(title)
        .setContentText(msg)
        .setGroupSummary(true)
        .setDefaults(Notification.DEFAULT_ALL)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setContentIntent(contentIntent);
    // The image is downloaded on the calling thread. A failed download gives null, so the big
    // picture and the large icon are left empty.
    if (image != null) {
      Bitmap bitmap = getBitmapfromUrl(image);
      mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null))
          .setLargeIcon(bitmap);
    }
    NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    // Notification channels exist from API 26, so the channel is created only there, before
    // notify.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String channelId = getResources().getString(R.string.chanel_id);
      NotificationChannel notificationChannel = new NotificationChannel(channelId, GlobalData.FCM_NAME,
          NotificationManager.IMPORTANCE_HIGH);
      notificationChannel.enableLights(true);
      notificationChannel.enableVibration(true);
      notificationChannel.setLightColor(Color.RED);
      nm.createNotificationChannel(notificationChannel);
    }
    // The channel exists before the first notify. The id is fixed, so each new notification
    // replaces the one before.
    nm.notify(11, mBuilder.build());

  }

  /**
   * Reads the Title, Message, Data and Image extras, then calls the hook. While
   * ChatActivity.sharedActivity is set, no notification is posted and no block check runs.
   */
  private void mappingNotif(Intent intent) {
    String title = intent.getStringExtra("Title");
    String message = intent.getStringExtra("Message");
    String data = intent.getStringExtra("Data");
    String image = intent.getStringExtra("Image");
    inCommingNotif(title, message, data);
    if (ChatActivity.sharedActivity != null) return;
    Log.d(TAG, "Notif to brodcast : "+mActivity.getClass().getSimpleName()+" : "+ QuestionActivity
        .class.getSimpleName()+" = "+(mActivity.getClass().getSimpleName().equals(QuestionActivity
        .class.getSimpleName())));
    showNotif(mActivity, title, message, data, image);
    // Titles starting with AKUN DIBLOKIR or AKUN TERBLOKIR, in any case, start a server check of
    // the account's block status.
    if (title != null) {
      if (title.toUpperCase().startsWith("AKUN DIBLOKIR") || title.toUpperCase().startsWith("AKUN " +
          "TERBLOKIR"))
        checkBlockingUser();
    }
  }

  protected IntentFilter getFilter() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_SCREEN_OFF);
    filter.addAction(Intent.ACTION_SCREEN_ON);
    return filter;
  }

  /**
   * Show Bubble Component.
   * Starts BubbleService, or BubbleChat when type is CHAT.
   *
   * @param Qty  value passed to the service as QTY
   * @param type CHAT to start BubbleChat
   */
  protected void showBubbleChat(int Qty, String type) {
    // Nothing starts without overlay permission from API 23, and a ChatActivity screen never
    // starts a bubble.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!android.provider.Settings.canDrawOverlays(this)) {
        return;
      }
    }
    if (this instanceof ChatActivity) return;
    Intent intent = new Intent(mActivity, BubbleService.class);
    if (type.equals("CHAT")) {
      Log.d(TAG, "START service " + type);
      intent = new Intent(mActivity, BubbleChat.class);
    }
    intent.putExtra("QTY", Qty);
    intent.putExtra("activity_background", false);
    // Stopping first means a running service is stopped before the new intent with its QTY starts
    // it again.
    stopService(intent);
    startService(intent);
  }

  /**
   * The StrictMode policy is set to permit everything on this thread, so the network call is not
   * refused even on the main thread, and it stays that way afterwards. Any failure returns null.
   */
  private Bitmap getBitmapfromUrl(String imageUrl) {
    try {
      StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
      StrictMode.setThreadPolicy(threadPolicy);

      URL url = new URL(imageUrl);
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      connection.setDoInput(true);
      connection.connect();
      InputStream input = connection.getInputStream();
      return BitmapFactory.decodeStream(input);

    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  private void checkBlockingUser() {
    AuthService auth = new AuthService(mActivity);
    auth.checkBlockUser();
    // The callback acts only on code 200 with Data that is not null, not empty and not the text
    // "null". It then clears the stored account and shows a dialog whose close finishes this
    // screen.
    auth.setOnFinishListenr((CODE, MSG, Data) -> {
      if (CODE == 200) {
        if (Data != null && !Data.isEmpty() && !Data.equals("null")) {
          AccountDB accountDB = new AccountDB();
          accountDB.clearData(mActivity);
          ErrorDialog err = new ErrorDialog(mActivity);
          err.hideReport();
          err.setTitleCustom("Diblokir");
          err.setDescriptionCustom("User anda telah diblokir silahkan hubungi admin");
          err.showDialog();
          err.setOnCloseListener(() -> mActivity.finish());
        }
      }
    });
  }

  /**
   * Returns the layout resource id passed to setContentView.
   */
  protected abstract int setLayout();

  protected abstract void initLayout();

  protected abstract void initData();

  protected abstract void initListener();
  /**
   * Each live screen has its own receiver, so one broadcast is mapped once by every live screen
   * that passes the check below.
   */
  BroadcastReceiver broadMessageNotif = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      Log.d(TAG, "Notif to activity : " + mActivity.getClass().getName());

      if (HomeActivity.HOME_RUNNING) {
        mappingNotif(intent);
      } else if (!mActivity.getClass().getName().equals("HomeActivity")) {
        mappingNotif(intent);
      }
    }
  };
}
