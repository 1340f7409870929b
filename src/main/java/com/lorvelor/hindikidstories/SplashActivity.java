/*
 * Shows the splash animations while making sure the local video list is filled, then opens
 * WelcomActivity. checkAndStart runs first. If the Room-backed list is empty, it seeds the list
 * from a bundled JSON asset. Otherwise checkNewUpdates fetches the list over the network, and
 * AddDatatoRoom stores the result. These data paths and the animation callbacks share the
 * gotoWelcome flag. stratWelcome navigates only once the flag is true; until then it replays the
 * Lottie animation. The Lottie repeat callback also sets the flag after the third repeat, so the
 * screen still moves on if loading never sets it, provided the animation repeats.
 */
package com.lorvelor.hindikidstories;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonObject;
import com.lorvelor.hindikidstories.adapter.DB.Video;
import com.lorvelor.hindikidstories.adapter.network.APIClient;
import com.lorvelor.hindikidstories.adapter.network.APIInterface;
import com.lorvelor.hindikidstories.adapter.room.VideoViewModel;
import com.lorvelor.hindikidstories.helper.AppUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Animate and Show Splash screen
 * */
public class SplashActivity extends AppCompatActivity {

  private String TAG = this.getClass().getSimpleName();
  TextView htv_line, htv_scal;
  LottieAnimationView animationView;
  APIInterface apiInterface;
  VideoViewModel model;
  AppUtil helper;
  /**
   * Set by a successful asset seed, a successful network update, a network failure, or the third
   * Lottie repeat. stratWelcome reads it to decide whether to leave.
   */
  private boolean gotoWelcome = false;
  LinearLayout ll_main;
  /**
   * Created only when there is no network. It is dismissed before finishing so the dialog does not
   * outlive the activity.
   */
  AlertDialog alertDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    EdgeToEdge.enable(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    htv_line = findViewById(R.id.htv_animation);
    htv_scal = findViewById(R.id.htv_scal);
    animationView = findViewById(R.id.originalTextView);
    ll_main = findViewById(R.id.ll_anim);
    apiInterface = APIClient.getClient().create(APIInterface.class);
    helper = new AppUtil(this);

    Typeface typeface = Typeface.createFromAsset(getAssets(), "font/unicorn.ttf");

    htv_line.setText(" Sam Carter ");
    htv_line.setTypeface(typeface);
    htv_scal.setTypeface(typeface);
    model = new VideoViewModel(getApplication());

    // Runs before any animation starts, so a fast asset seed can already have set gotoWelcome by
    // the time stratWelcome is first called.
    checkAndStart(); // Check if List exist or not?

    // Shrinks the first text to nothing over 1500 ms, grows it back over 500 ms, and starts the
    // app-name animation at the same time.
    htv_line.animate().scaleX(0).scaleY(0).setDuration(1500).withEndAction(new Runnable() {
      @Override
      public void run() {
        htv_line.animate().scaleX(1).scaleY(1).setDuration(500);
        nextAnim();
      }
    });

    animationView.addAnimatorListener(new Animator.AnimatorListener() {
      // Counts repeats for this one listener across every replay of the animation.
      int count = 0;

      @Override
      public void onAnimationStart(@NonNull Animator animation) {

        Log.e("Animation:", "start");
        // Hides the text layout once the Lottie animation starts, so the two do not overlap.
        ll_main.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationEnd(@NonNull Animator animation) {
        Log.e("Animation:", "End");
      }

      @Override
      public void onAnimationCancel(@NonNull Animator animation) {
        Log.e("Animation:", "cancle");
      }

      @Override
      public void onAnimationRepeat(@NonNull Animator animation) {
        Log.e("Animation:", "repeat" + count);
        count++;
        // Trace: on repeats 1 and 2, count becomes 1 and 2 and stratWelcome replays unless data
        // loading set the flag. On repeat 3 the flag is set only after this call, so repeat 4 is
        // the one that navigates.
        stratWelcome();
        if (count == 3) {
          gotoWelcome = true;

        }
      }
    });
  }


  /**
   * Shrinks the app name to half size over 1500 ms and then restores it. The end action is the
   * first point at which stratWelcome is called.
   */
  public void nextAnim() {
    htv_scal.setText(getString(R.string.app_name));
    htv_scal.setGravity(Gravity.CENTER);
    htv_scal.animate().scaleX(0.5f).scaleY(0.5f).setDuration(1500).withEndAction(new Runnable() {
      @Override
      public void run() {

        htv_scal.animate().scaleX(1).scaleY(1).setDuration(1500);
        stratWelcome();
      }
    });

  }

  /**
   * Either opens the welcome screen and finishes, or shows and plays the Lottie animation. The
   * repeat callbacks of that animation bring control back here.
   */
  public void stratWelcome() {
    if (gotoWelcome) {
      startActivity(new Intent(this, WelcomActivity.class));
      if (alertDialog != null) alertDialog.dismiss();
      finish();
    } else {
      animationView.setVisibility(View.VISIBLE);
      animationView.playAnimation();

    }
  }


  /**
   * A null list counts as zero entries. One or more entries leads to a network update; otherwise
   * the list is seeded from the asset.
   */
  public void checkAndStart() {

    int ListCount=0;
      if (model.getAllVideos()!=null){
          ListCount = model.getAllVideos().size();
      }

    if (ListCount >= 1) {
      checkNewUpdates();

    } else {// Get from JSON asset file and insert into DB

      Log.e(TAG, "List is Null :" + ListCount);
      // Each object in the asset's "DATA" array must have ID, TITLE, CAT and TIME string values. A
      // missing key throws JSONException, which stops the loop, while items inserted before it
      // stay stored.
      JSONObject object = helper.loadJSONFromAssetSubfolder();
      if (object != null) {
        try {
          JSONArray jsonArray = object.getJSONArray("DATA");
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = (JSONObject) jsonArray.get(i);
            String ID = item.getString("ID");
            String TITLE = item.getString("TITLE");
            String CAT = item.getString("CAT");
            String TIME = item.getString("TIME");

            Video video = new Video(ID, TITLE, CAT, TIME);
            model.insert(video);
          }
          // The list is read again after the inserts, and the flag is set only if something is now
          // stored.
          if (!model.getAllVideos().isEmpty()) {
            gotoWelcome = true;
          }
        } catch (JSONException jsonEx) {
          Log.e(TAG, "Exception Message :" + jsonEx.getMessage());
        }

      }

    }

  }

  /**
   * Replaces the shared model with a fresh one before inserting. Entries are added only when
   * "status" equals "success" in any letter case; they are read from a lowercase "data" array.
   */
  public void AddDatatoRoom(JSONObject res) {
    model = new VideoViewModel(getApplication());
    try {
      if (res != null && res.getString("status").equalsIgnoreCase("success")) {
        JSONArray jsonArray = res.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject item = (JSONObject) jsonArray.get(i);
          String ID = item.getString("ID");
          String TITLE = item.getString("TITLE");
          String CAT = item.getString("CAT");
          String TIME = item.getString("TIME");

          Video video = new Video(ID, TITLE, CAT, TIME);
          model.insert(video);
        }
        model.getAllVideos();
        gotoWelcome = true;
      } else {
        // Any other status, or a null response, leaves gotoWelcome unchanged, so only the Lottie
        // repeat count can move the screen on.
        Log.e(TAG, "Added else:" + res);

      }

    } catch (JSONException jsonEx) {
      Log.e(TAG, "Exception Message AD2R :" + jsonEx.getMessage());
    }
  }

  /**
   * When online, it queues an asynchronous Retrofit call, and the Callback runs later on the main
   * thread.
   */
  public void checkNewUpdates() {

    if (helper.isConnectedToNetwork(this)) {
      apiInterface.doGetListResources().enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

          if (response.body() != null) {
            try {
              // Converts the Gson body to org.json through its string form so AddDatatoRoom can
              // parse it. A null body leaves the flag unchanged.
              AddDatatoRoom(new JSONObject(response.body().toString()));
            } catch (JSONException e) {
              Log.e(TAG, "Exception Message Res :" + e.getMessage());
            }
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          Log.e(TAG, "Exception Message CNW:" + t.getMessage());
          // A failed request still lets the splash move on, keeping the data already stored.
          gotoWelcome = true;
        }
      });
    } else {
      Log.e(TAG, "Alert Dialog working !");
      // When offline, it only shows a cancelable message and leaves the flag unchanged, so
      // navigation waits for the third Lottie repeat.
      AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
      builder.setCancelable(true);
      alertDialog = builder.create();
      alertDialog.setMessage("Please check your internet connection");
      alertDialog.show();
    }
  }

}
