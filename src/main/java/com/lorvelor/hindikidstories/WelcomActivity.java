/*
 * Home screen with story, book and study buttons; the rhymes button is hidden. It plays bubble
 * effects and button animations. Clicks are routed by view id: story opens CategoryActivity with
 * category 1, book opens Store, study closes this screen, and rhymes calls AppUtil. On API 33 or
 * higher it asks for permission to post notifications when created and shows a toast with the
 * answer. A Handler drives a bubble loop that reschedules itself until onDestroy clears it.
 */
package com.lorvelor.hindikidstories;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.easyandroidanimations.library.BounceAnimation;
import com.easyandroidanimations.library.FlipVerticalAnimation;
import com.easyandroidanimations.library.ParallelAnimator;
import com.easyandroidanimations.library.RotationAnimation;
import com.lorvelor.hindikidstories.helper.AppUtil;
import com.lorvelor.hindikidstories.helper.PrivacyPolicyBottomSheetFragment;

import java.util.Random;

import org.firezenk.bubbleemitter.BubbleEmitterView;

/**
 * Home Page to select Story,Education and Rhymes
 * */
public class WelcomActivity extends AppCompatActivity implements View.OnClickListener {
  Button btn_story, btn_rhyme, btn_study, btn_book;
  private BubbleEmitterView bubbleEmitter;
  /**
   * Created in onCreate on the main thread, so bubble runs touch views on that thread.
   */
  Handler handler;
  String TAG = this.getClass().getSimpleName();
  // Define a request code for POST_NOTIFICATIONS permission
  private static final int NOTIFICATION_PERMISSION_CODE = 123;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    EdgeToEdge.enable(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_welcome);
    bubbleEmitter = findViewById(R.id.bubbleEmitter);
    btn_story = findViewById(R.id.btn_story);
    btn_rhyme = findViewById(R.id.btn_rhymes);
    btn_study = findViewById(R.id.btn_study);
    btn_book = findViewById(R.id.btn_book);

    Typeface typeface = Typeface.createFromAsset(getAssets(), "font/unicorn.ttf");

    btn_story.setTypeface(typeface);
    btn_rhyme.setTypeface(typeface);
    btn_study.setTypeface(typeface);
    btn_book.setTypeface(typeface);

    // Must exist before initbubble, which posts to it right away.
    handler = new Handler();
    initbubble();
    btn_study.setOnClickListener(this);
    btn_rhyme.setOnClickListener(this);
    // The listener stays attached, but a hidden button cannot be tapped.
    btn_rhyme.setVisibility(View.GONE);
    btn_story.setOnClickListener(this);
    btn_book.setOnClickListener(this);

    // Check if running on Android 13 or higher (TIRAMISU is API 33)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      requestNotificationPermission();
    }
  }


  /**
   * Each run emits one bubble and schedules the next run. The chain continues until onDestroy
   * removes the callbacks.
   */
  public void initbubble() {
    Runnable bubbleRunnable = new Runnable() {
      @Override
      public void run() {
        Random random = new Random();
        // Gives a bubble size from 0 to 89.
        int bubbleSize = random.nextInt(90);
        bubbleEmitter.emitBubble(bubbleSize);
        bubbleEmitter.setColorResources(R.color.colorAccentAlpha60, R.color.colorAccentAlpha60, R.color.colorAccent);
        initbubble();
      }
    };

    Random random = new Random();
    // Waits 0 to 249 ms, so on average about 125 ms, roughly eight bubbles a second.
    Long futureTime = (long) random.nextInt(250);

    handler.postDelayed(bubbleRunnable, futureTime);

  }

  @Override
  public void onClick(View v) {

    int id = v.getId();
    if (id == R.id.btn_rhymes) {
      AppUtil utils = new AppUtil(this);
      utils.goToMoreApps();
    } else if (id == R.id.btn_book) {
      readBook();
    } else if (id == R.id.btn_study) {
      // Study does not open a new screen; it only finishes this activity.
      finish();
    } else if (id == R.id.btn_story) {
      nextpage(1);
    }

  }

  public void nextpage(int type) {
    Intent i = new Intent(this, CategoryActivity.class);
    // The category is passed as an int under the "category" key.
    i.putExtra("category", type);
    startActivity(i);
  }

  public void readBook() {
    startActivity(new Intent(this, Store.class));
  }

  /**
   * Bounces the book button while the story button rotates and the study button flips together
   * over 900 ms.
   */
  public void doanim() {

    BounceAnimation bonce = new BounceAnimation(btn_book);
    bonce.animate();

    new ParallelAnimator()
            .add(new RotationAnimation(btn_story))
            .add(new FlipVerticalAnimation(btn_study))
            .setDuration(900)
            .animate();

  }

  @Override
  protected void onResume() {
    super.onResume();

    // onResume already runs on the UI thread, so doanim runs immediately. The animations replay
    // each time the screen returns to the foreground.
    runOnUiThread(() -> doanim());

  }


  @Override
  protected void onDestroy() {
    // A null token removes every pending callback, which breaks the bubble chain so no run touches
    // a destroyed view.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  /**
   * Returns early when notification permission is already granted; otherwise both branches request
   * it with the same code.
   */
  private void requestNotificationPermission() {
    // Check if the permission is already granted
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
      // Permission already granted
      return;
    }

    // The permission is requested whether or not a rationale should be shown
    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
      ActivityCompat.requestPermissions(this,
              new String[]{Manifest.permission.POST_NOTIFICATIONS},
              NOTIFICATION_PERMISSION_CODE);
    } else {
      ActivityCompat.requestPermissions(this,
              new String[]{Manifest.permission.POST_NOTIFICATIONS},
              NOTIFICATION_PERMISSION_CODE);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Handle the result of the permission request
    if (requestCode == NOTIFICATION_PERMISSION_CODE) {
      // An empty result array, which happens when the request is interrupted, falls through to the
      // denied message.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        // Permission granted

        Toast.makeText(WelcomActivity.this, "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();

      } else {
        // Permission denied, notify the user

        Toast.makeText(WelcomActivity.this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
      }
    }
  }

//bottomsheet
  public void showBottomSheet(View view) {

    // Shows the privacy policy sheet under a fixed tag in the support fragment manager.
    PrivacyPolicyBottomSheetFragment privacyPolicySheetFragment
            = PrivacyPolicyBottomSheetFragment.newInstance();
    privacyPolicySheetFragment.show(getSupportFragmentManager(),
            "PrivacyPolicyBottomSheetFragment");

  }

}
