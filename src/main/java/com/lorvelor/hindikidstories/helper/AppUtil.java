/*
 * Helper tied to one Context. It shows the rating dialog, opens store pages, checks connectivity,
 * reads JSON assets, keeps strings in the app's private SharedPreferences and decrypts Base64
 * strings with a Cipher that native code supplies. playVideo starts WebPlayerActivity only when a
 * network is reported. playVideo_old saves the id under the preference key ID and calls
 * MyAds.CheckAndShow; adsReturn, which is registered with MyAds, reads that key back in play and
 * calls playVideo. The MyAds object, the preferences and the Cipher are each fetched on first use
 * and then kept in fields.
 */
package com.lorvelor.hindikidstories.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.util.Base64Utils;
import com.lorvelor.hindikidstories.CategoryActivity;
import com.lorvelor.hindikidstories.R;
import com.lorvelor.hindikidstories.WebPlayerActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtil {
    private static final int REQ_RESOLVE_SERVICE_MISSING = 2;
    public static final int REQ_START_STANDALONE_PLAYER = 1;
    static String TAG = "APP_UTIL";
    /**
     * Built on first use by getValue through the native getObject, then reused for every later
     * call.
     */
    private Cipher cipher;
    MyAds myAds;
    private SharedPreferences preferences;

    /**
     * Callback given to MyAds. play reads the id that playVideo_old stored under key ID and plays
     * it. Read does nothing.
     */
    MyAds.AdsReturn adsReturn = new MyAds.AdsReturn() {
        @Override
        public void play() {
            String id = getPrefKeyString("ID");
            playVideo(id);
        }

        @Override
        public void Read(int Index) {
        }
    };

    public Context context;

    static {
        // Runs when the class is first initialized, so the native getObject is linked before
        // getValue can call it. If the library is missing, initializing AppUtil fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    public AppUtil(Context context) {
        this.context = context;
    }

    public void RateApp() {
        showDialog("Rate App", "Please rate this app in play store and write some review for app", R.drawable.star);
    }

    /**
     * Inflates dialog_box and fills in its title, text and header icon. The window background is
     * made transparent so only the layout's own drawing shows. Whatever title is passed, the
     * positive button opens the store rating page and the negative one only closes the dialog.
     */
    public void showDialog(String title, String des, int ico) {
        AlertDialog.Builder builder = new
                AlertDialog.Builder(context, R.style.AlertDialogStyle);
        View cp = LayoutInflater.from(context).inflate(R.layout.dialog_box, null);
        builder.setView(cp);
        final AlertDialog alertDialog = builder.create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Typeface typeFaceUnicorn = Typeface.createFromAsset(context.getAssets(), "font/unicorn.ttf");
        Typeface typeFaceNormalEnglish = Typeface.createFromAsset(context.getAssets(), "font/kurale.ttf");
        Button btn_negative = cp.findViewById(R.id.btn_negative);
        Button btn_positive = cp.findViewById(R.id.btn_positve);
        btn_positive.setTypeface(typeFaceUnicorn);
        btn_negative.setTypeface(typeFaceUnicorn);
        TextView tv_title_dialog = cp.findViewById(R.id.tv_title_dialog);
        TextView tv_sub_title_dialog = cp.findViewById(R.id.tv_sub_title_dialog);
        ImageView iv_diloag_head = cp.findViewById(R.id.iv_diloag_head);
        tv_title_dialog.setText(title);
        tv_sub_title_dialog.setTypeface(typeFaceUnicorn);
        tv_sub_title_dialog.setText(des);
        iv_diloag_head.setImageResource(ico);
        btn_negative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp_snippet();
                alertDialog.dismiss();

            }
        });
        alertDialog.show();
    }

    /**
     * Tries the market: link first. If no app handles it, ActivityNotFoundException is caught, a
     * toast is shown and the same package's page is opened over http.
     */
    public void rateApp_snippet() {
        String free_packageName = context.getPackageName();
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goTOplaystore = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page off the back stack once the user leaves it.
        // MULTIPLE_TASK together with NEW_DOCUMENT opens it as a task of its own.
        goTOplaystore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(goTOplaystore);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();

            Intent goTOplaystore2 = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + free_packageName));
            context.startActivity(goTOplaystore2);
        }
    }

    /**
     * Same fallback as rateApp_snippet: a market: search for the publisher first, then the web
     * page if no app handles market: links.
     */
    public void goToMoreApps() {
        try {
            Intent goTOplaystore = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:EXAMPLE+DEVELOPER"));
            context.startActivity(goTOplaystore);
        } catch (ActivityNotFoundException anfe) {
            Intent goTOplaystore2 = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/developer?id=EXAMPLE+DEVELOPER"));
            context.startActivity(goTOplaystore2);
        }
    }

    /**
     * Opens this package's rating page through another store's URI scheme. If no app claims that
     * scheme, it opens that store's web page instead.
     */
    public void goToMoreAppsSam() {

        String packageName = context.getPackageName();

        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("samsungapps://AppRating/"+packageName));

            context.startActivity(intent);
        }
        catch (android.content.ActivityNotFoundException anfe)
        {
            Intent viewIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://apps.samsung.com/appquery/AppRating.as?appId="+packageName));
            context.startActivity(viewIntent);
        }
    }

    /**
     * A network that is still connecting counts as available. A missing ConnectivityManager or no
     * active network gives false.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnectedOrConnecting())
                return true;
        }
        return false;
    }

    /**
     * Makes a real request after the local check. It returns true only when the reply is HTTP 204
     * with zero content length, so a redirect or login page doesn't pass. Because it does network
     * I/O, it can't run on the main thread. Any IOException is logged and gives false.
     */
    private boolean isConnectedToNetwork_ping(Context context) {
        boolean isNetworkAvailable = false;

        if (isNetworkAvailable(context)) {

            try {
                HttpURLConnection urlc = (HttpURLConnection) (new URL("https://google.com").openConnection());
                urlc.setRequestProperty("User-Agent", "Android");
                urlc.setRequestProperty("Connection", "close");
                urlc.setConnectTimeout(1500);
                urlc.connect();
                if (urlc.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT && urlc.getContentLength() == 0)
                    isNetworkAvailable = true;
                urlc.disconnect();

            } catch (IOException e) {
                Log.e(TAG, "Error checking internet connection", e);
            }
        } else {
            Log.d(TAG, "No network available!");
        }
        return isNetworkAvailable;
    }

    /**
     * Same test as isNetworkAvailable. It reports an active link, not that a server can be
     * reached.
     */
    public boolean isConnectedToNetwork(Context context ) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            }
        }
        return false;
    }

    /**
     * id is stored under key ID before the ad step, because adsReturn.play reads it back from
     * preferences later.
     */
    public void playVideo_old(String id, JSONObject item) {
        putPrefKeyString("ID", id);
        // The first call sets up MyAds. getActivity has to find a CategoryActivity in the context
        // chain and that activity's Application has to be a MyAds, or this line throws.
        if (myAds == null) {
            myAds = (MyAds) getActivity(context).getApplication();
            myAds.setCallback(context, adsReturn);
        }

        myAds.CheckAndShow();
    }

    /**
     * When a connection is reported, opens WebPlayerActivity with the id as extra VID_ID.
     * Otherwise it shows a cancelable dialog asking the user to check the connection.
     */
    public void playVideo(String id) {
        if(isConnectedToNetwork(context)) {
            Intent web_player_intent = new Intent(context.getApplicationContext(), WebPlayerActivity.class);
            web_player_intent.putExtra("VID_ID", id);
            context.startActivity(web_player_intent);
        }else {
            Log.e(TAG,"Alert Dialog working !");
            AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.AlertDialogStyle);
            builder.setCancelable(true);
            AlertDialog dialog = builder.create();

            dialog.setMessage("Please check your internet connection");

            dialog.show();
        }
    }

    private boolean canResolveIntent(Intent intent) {
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        return resolveInfo != null && !resolveInfo.isEmpty();
    }

    /**
     * Gets the hosting CategoryActivity from the hosting context.
     *
     * @param context - Hosting context.
     * @return The hosting CategoryActivity or null if none was found.
     */
    private Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof CategoryActivity) {
                return (CategoryActivity) context;
            }
            // Unwraps ContextWrapper layers one at a time, so a CategoryActivity nested in
            // wrappers is still found.
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Reads the whole data.json asset and parses it. Returns null if the file can't be read or
     * isn't valid JSON.
     */
    public JSONObject loadJSONFromAssetSubfolder() {
        JSONObject obj = null;
        try {
            InputStream is = context.getAssets().open("data.json");
            StringBuilder fileContentBuilder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String str;
            // readLine drops the line breaks. JSON doesn't need them outside strings, and raw
            // breaks aren't allowed inside strings.
            while ((str = reader.readLine()) != null) {
                fileContentBuilder.append(str);
            }
            reader.close();
            obj = new JSONObject(fileContentBuilder.toString());


        } catch (IOException | JSONException e) {
            e.printStackTrace();

        }
        return obj;

    }

    /**
     * Same as the no-argument version but for any asset path. It also returns null on a read or
     * parse failure.
     */
    public JSONObject loadJSONFromAssetSubfolder(String JSON_FILE) {
        JSONObject obj = null;
        try {
            InputStream is = context.getAssets().open(JSON_FILE);
            StringBuilder fileContentBuilder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String str;
            while ((str = reader.readLine()) != null) {
                fileContentBuilder.append(str);
            }
            reader.close();
            obj = new JSONObject(fileContentBuilder.toString());


        } catch (IOException | JSONException e) {
            e.printStackTrace();

        }
        return obj;

    }

    /**
     * Opens the private preferences file named after the package once and caches it.
     */
    public SharedPreferences getPreferences() {
        if (preferences == null)
            preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences;
    }

    public void putPrefKeyString(String key, String value) {
        preferences = getPreferences();
        // apply writes to disk in the background but updates memory at once, so getPrefKeyString
        // sees the new value straight away.
        preferences.edit().putString(key, value).apply();
    }

    public String getPrefKeyString(String key) {
        preferences = getPreferences();
        return preferences.getString(key, null);
    }

    private void getCipher() {
        cipher = getObject(context);
    }

    /**
     * Base64-decodes Id, runs it through the cached cipher in one doFinal call and reads the
     * result as UTF-8. A padding or block-size failure is logged and returns an empty string
     * instead of throwing.
     */
    public String getValue(String Id) {
        if (cipher == null)
            getCipher();
        try {
            byte[] text = cipher.doFinal(Base64Utils.decode(Id));
            return new String(text, StandardCharsets.UTF_8);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            Log.e("ERROR", Objects.requireNonNull(e.getMessage()));
            return "";
        }
    }

    //////////////////////////////////////////////////////
    //////////////// ADs Code /////////////////////
    /////////////////////////////////////////////////////

    public AdView GetView() {
        // Same MyAds setup as playVideo_old, with the same need for a CategoryActivity. Returns
        // whatever MyAds.LoadBanner gives.
        if (myAds == null) {
            myAds = (MyAds) getActivity(context).getApplication();
            myAds.setCallback(context, adsReturn);
        }
        return myAds.LoadBanner();
    }

    // The cipher used by getValue is built in native code.
    private native Cipher getObject(Context context);

}
