/*
 * Shows one chapter as a vertical list of page images, where each entry pairs an image URL with a
 * label, wrapped in a native-ad adapter. onCreate checks connectivity first and, if offline, shows
 * a dialog whose Ok button closes the activity; setup continues either way. The list and the plain
 * adapter are created at once. The RecyclerView only receives an adapter and a layout manager in
 * adsload, which runs from the Mobile Ads initialization callback, so the screen stays empty until
 * that callback fires.
 */
package com.veltetro.book.grade11.history.chapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.book.grade11.history.R;
import com.veltetro.book.grade11.history.ad_recyvlerview.AdmobNativeAdAdapter;

import java.util.ArrayList;
import java.util.Map;

public class Chapter17 extends AppCompatActivity {

    /**
     * Set in onCreate before MobileAds.initialize is called, so it is already assigned when the
     * callback reaches adsload and uses it.
     */
    private RecyclerView mRecyclerView;
    /**
     * The plain page adapter is never attached directly; adsload wraps it in the ad adapter, and
     * only the wrapper is set on the RecyclerView.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before findViewById further down; both branches below end
        // up with the same chapter_main layout.
        setContentView(R.layout.chapter_main);

        // The offline dialog does not stop onCreate, so the list and ad setup below still run
        // behind it; only pressing Ok ends the activity.
        if (!isConnected(Chapter17.this)){
            buildDialog(Chapter17.this).show();
        }else {
            setContentView(R.layout.chapter_main);
        }

        // Entries are added in page order: eight page images followed by six copies of the same
        // blank image, 14 entries in all, passed to the adapter in that order.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-PpJG1pMb9Tw/XqxeLLB6yYI/AAAAAAAAcSA/LnE9P1N_P9YT-QxgKY1KhUH2gskGy_f-gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_111.jpg", "111Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-P8urNt-TBXI/XqxeLaQoZBI/AAAAAAAAcSE/eDC3q4xYs3clbewo2mQ1XXsE8NhFa1QzQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_112.jpg", "112Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-fpVBeuCAmvs/XqxeLozHknI/AAAAAAAAcSI/gST8qHtBAGkLMlkH6m_EnBPQFrYwiT4lwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_113.jpg", "113Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-vF4x16OdqgA/XqxeMF4B_bI/AAAAAAAAcSM/iG-UvP7bZb81dRskrwVrgbaLvxw0DppRwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_114.jpg", "114Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-6TaODH3Gysk/XqxeMc7essI/AAAAAAAAcSQ/yMNfYCMVtwARhWAUKBP6C_7GmAqq-h_pgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_115.jpg", "115Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-LtDuldBB7zE/XqxeMhClfXI/AAAAAAAAcSU/-vKgqfjJQ1sK1T_DADDJYpH8lpGEoUvRgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_116.jpg", "116Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-AiVtFLgG2YU/XqxeNV-DqpI/AAAAAAAAcSY/eKAPYkAMXLkN2R8cXHe1nihUyrvYAjyEQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_117.jpg", "117Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-dCAbhCph1sA/XqxeN7YbLaI/AAAAAAAAcSc/2GuV79BBZLYOjNo7Mf0B9gq1-r4pHqrTwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_118.jpg", "118Bcc"));
        // Each trailing filler entry repeats one blank image URL with the label blank.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);

        // Attaching the list happens inside this callback, so nothing is shown until the SDK
        // reports that initialization is complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line per entry in the adapter status map, with its description
                // and latency; for example, two adapters give two lines.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Runs only after the logging loop and only from inside this callback.
                adsload();
            }
        });
    }

    /**
     * Wraps itemsAdapter in the native-ad adapter, using the ad unit id from resources, the medium
     * style and an interval of 2, then attaches it. The extra initialize call here has an empty
     * callback, so nothing below waits on it.
     */
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A RecyclerView lays out no items without a layout manager, so this call and setAdapter
        // are both needed before anything appears.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter17.this));

    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network is connected or connecting as well. For example, an active network
     * on another transport with Wi-Fi and mobile both down gives false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection, and the method returns false at once.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()){
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // getNetworkInfo returns null for a network type the device does not support, which is
            // why each result is null-checked before its state is read.
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))return true;
            else return false;
        }
        else return false;

    }

    /**
     * Returns the builder without showing it, so the caller decides when it appears. The title is
     * a fixed string and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // The only button finishes this activity.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
