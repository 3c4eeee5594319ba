/*
 * Static helpers shared by the screens: they look up drawable resources by name, apply asset
 * fonts, read a pending Firebase Dynamic Link for an activity, show a "no internet" dialog, read
 * the stored language preference and strip punctuation and accents from text. The language helpers
 * both read the SharedPreferences file named by the preferences field. NoInternetDialog keeps its
 * dialog in a static field so that its close button can dismiss it.
 */
package com.ralvotra.videoplayer.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.ralvotra.videoplayer.R;

public class Utility {

    /**
     * Name of the SharedPreferences file, opened in private mode, that holds the "language" key.
     */
    private static String preferences = "PLAYERTOYPREFERENCES";
    private static Dialog dialogNoInternet;
    public static boolean testMediationMode = false;

    public static void FadeAnimationScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
    }

    public static int LoadImageAsInt(Context context, String name) {
        // getIdentifier returns 0 when no drawable with that name exists in this package.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static void ChangeFontFamily(Context context, TextView textView, String fontFolderAndName) {
        // The path is relative to the assets folder, for example "fonts/CabinSemiBold.ttf".
        Typeface font = Typeface.createFromAsset(context.getAssets(), fontFolderAndName);
        textView.setTypeface(font);
    }

    public static void FirebaseDeepLinkSetup(Activity activity) {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(activity.getIntent())
                .addOnSuccessListener(activity, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }
                    }
                })
                .addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed lookup is only logged as a warning.
                        Log.w("TAG", "getDynamicLink:onFailure", e);
                    }
                });
    }

    /**
     * Any exception while building or showing the dialog, such as a missing layout view or font
     * asset, is caught and ignored, and the caller gets no signal.
     */
    public static void NoInternetDialog(Context context) {
        try {
            dialogNoInternet = new Dialog(context, R.style.DialogCustomThemeTrasparente);
            dialogNoInternet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNoInternet.setContentView(R.layout.dialog_no_internet);
            dialogNoInternet.setCancelable(false);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/CabinSemiBold.ttf");
            TextView text = dialogNoInternet.findViewById(R.id.text);
            text.setTypeface(typeface);
            Button btn_close = dialogNoInternet.findViewById(R.id.close_no_internet_dialog);
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogNoInternet.dismiss();
                }
            });
            dialogNoInternet.show();
        } catch (Exception e) {
        }
    }

    public static String GetLanguage(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(preferences, Context.MODE_PRIVATE);
            // Returns the stored value, or an empty string when the key was never written.
            return sharedPreferences.getString("language", "");
        } catch (Exception e) {
            // "es" is returned only when opening or reading the preferences throws, not when the
            // key is missing.
            return "es";
        }
    }

    /**
     * True only when the stored language is exactly "en"; an empty or missing value gives false.
     */
    public static boolean IsEnglishDevice(Context context) {
        if(GetLanguage(context) != null) {
            return GetLanguage(context).equals("en");
        } else {
            return false;
        }
    }

    public static String RemoveSpecialCharacters(String text) {
        // Removes question marks (both ? and ¿) and replaces only lowercase accented vowels, so
        // "¿Qué?" becomes "Que" while "É" stays unchanged; a null text throws.
        return text.replace("?", "").replace("¿","").replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú","u");
    }

}
