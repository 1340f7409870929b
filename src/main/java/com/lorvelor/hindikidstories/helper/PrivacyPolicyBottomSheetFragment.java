/*
 * Shows the privacy policy in a bottom sheet by inflating its layout and loading a bundled HTML
 * page into the WebView. It takes no arguments, so the factory just returns a new fragment.
 */
package com.lorvelor.hindikidstories.helper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorvelor.hindikidstories.R;

/**
 * Bottom sheet with the privacy policy, shipped as an asset.
 */
public class PrivacyPolicyBottomSheetFragment extends BottomSheetDialogFragment {

    public static PrivacyPolicyBottomSheetFragment newInstance() {
        return new PrivacyPolicyBottomSheetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.privacy_bottom_sheet, container, false);
        WebView privacyWeb = view.findViewById(R.id.privacyWeb);
        // The android_asset URL reads from the APK's assets folder, so no network is needed.
        privacyWeb.loadUrl("file:///android_asset/privacy_policy.html");
        return view;
    }
}
