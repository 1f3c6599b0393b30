/*
 * Shows a user agreement when needed, then asks for runtime permissions, then starts the game
 * activity and closes itself. onCreate sets the background and calls checkAgreement, which either
 * shows the agreement layout or goes straight on through onAgree. Accepting saves "agree"="1" in
 * the "maq" preferences so later launches skip the screen, and refusing only finishes.
 * checkPermissions either requests the permission list or calls startGame directly, and
 * onRequestPermissionsResult calls startGame once the dialog is answered. startGame reads the
 * target class name from manifest meta-data and falls back to AppActivity.
 */
package com.calraria.mqcq;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.unity3d.player.R;

public class AgreeActivity extends Activity {

    /**
     * Meta-data key in the application's manifest entry whose value names the activity started
     * after agreement.
     */
    private static String ActivityAfterAgree = "AAA";

    /**
     * The whole array is requested in one call as soon as any single entry is missing.
     */
    static String[] perms =
            {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_NETWORK_STATE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.agree_bg);
        checkAgreement();
    }

    private void checkAgreement(){
        SharedPreferences preferences = getSharedPreferences("maq", MODE_MULTI_PROCESS);
        String agree = preferences.getString("agree","0");
        String need_agree = getResources().getString(R.string.agree_need);
        // The default "0" means the user has never agreed, and the agree_need resource must also
        // be "1"; for example, a stored "1" or a resource "0" goes straight to onAgree.
        if(agree.equalsIgnoreCase("0") && need_agree.equalsIgnoreCase("1")){
            showAgreement();  //展示用户协议
        }else {
            onAgree();
        }
    }

    private void showAgreement(){
        setContentView(R.layout.agreement);
        TextView tv = findViewById(R.id.agreement);
        // LinkMovementMethod makes links inside the text clickable.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv = findViewById(R.id.privacy);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv = findViewById(R.id.agree_yes);
        tv.setOnClickListener(v -> {
            SharedPreferences preferences = getSharedPreferences("maq", MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("agree","1");
            // apply writes in the background, so onAgree continues without waiting for the write.
            editor.apply();
            onAgree();
        });
        tv = findViewById(R.id.agree_no);
        tv.setOnClickListener(v -> onRefuse());
    }


    /**
     * Returns the non-empty meta-data value if there is one, otherwise the default; a failed
     * lookup also gives the default.
     */
    private String getMainActivity() {
        String main_activity_name = "com.calraria.mqcq.AppActivity";

        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                if (appInfo.metaData.containsKey(ActivityAfterAgree)) {
                    String tmp_name = appInfo.metaData.getString(ActivityAfterAgree);
                    if (null != tmp_name && tmp_name.length() > 0) {
                        return tmp_name;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            e.printStackTrace();
        }

        return main_activity_name;
    }

    private void onAgree() {
        checkPermissions();
    }

    private void onRefuse(){
        finish();
    }

    private void startGame(){
        Intent intent = new Intent();
        intent.setClassName(this, getMainActivity());
        startActivity(intent);
        // Finishing keeps Back from returning to this screen.
        finish();
    }

    private void checkPermissions() {
        String need_perm = getResources().getString(R.string.perm_need);
        // Runtime permissions exist only from API 23; below that, or when perm_need is not "1",
        // the game starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && need_perm.equalsIgnoreCase("1")) {
            for (String e:perms) {
                if(e.isEmpty())
                    continue;
                if (checkSelfPermission(e) != PackageManager.PERMISSION_GRANTED){
                    // Uses request code 100 and returns, so the game starts from
                    // onRequestPermissionsResult instead of here.
                    requestPermissions(perms,100);
                    return;
                }
            }
        }
        startGame();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the game for any request code and whatever was granted or denied.
        startGame();
    }
}
