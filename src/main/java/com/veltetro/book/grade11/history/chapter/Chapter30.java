/*
 * Shows a chapter as a scrolling list of page images. onCreate builds a fixed list of SubjectData
 * entries, wraps it in an ItemsAdapter and starts the Google Mobile Ads SDK. When the SDK reports
 * that it is ready, the callback logs each ad adapter's status and calls adsload, which wraps the
 * ItemsAdapter in an AdmobNativeAdAdapter and attaches it to the RecyclerView. The two fields
 * carry state from onCreate into that later callback. A connectivity check runs first, and if it
 * fails it shows a dialog whose button closes the activity.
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

public class Chapter30 extends AppCompatActivity {
    /**
     * Set in onCreate from the inflated layout and read later by adsload; it has no adapter until
     * the ads callback runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter's pages. The RecyclerView never gets this adapter directly, only the ad
     * adapter that adsload builds around it.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The check runs once, at creation. When it fails, the dialog is shown but onCreate keeps
        // going, so the list and ads setup below still run behind it.
        if (!isConnected(Chapter30.this)) {
            buildDialog(Chapter30.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Twelve entries: six page images, then six copies of the same "blank" entry. Each pairs
        // an image address with a label.
        ArrayList<SubjectData> mItems = new ArrayList<>();
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-kWQX3cL9Ca4/XqxeyDU01EI/AAAAAAAAcYA/wdMnAV2sWFAXACvbfpcTPAthj7oHhsnsQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_197.jpg", "197Bcc"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-eIR1BIkEc6c/XqxeyivE5eI/AAAAAAAAcYE/hTm58sX-zeA39MlLFk3hrxJiDaMnkKkBgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_198.jpg", "198Bcc"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-HypfqIxeM1I/XqxezNpuD5I/AAAAAAAAcYM/D2IVusx_RH43UHkAMznnO9YzRTxFDmcjACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_199.jpg", "199Bcc"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-CQJTPfCuodQ/Xqxe0BnQvBI/AAAAAAAAcYU/shXxn-XqZiIr_n1wSxEkvyLHXvzyG7AcwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_200.jpg", "200Bcc"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-xMlGawQMhWo/Xqxe0ytLhcI/AAAAAAAAcYY/yntag99-Kz0fU1-dTm3V77llrfl1PhtkQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_201.jpg", "201Bcc"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-mNTgKH6HujI/Xqxe0_AnqSI/AAAAAAAAcYc/ayuotoiPx3Ur2iceC-uK4PSbyu6a6szTgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_202.jpg", "202Bcc"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Both fields must be assigned before MobileAds.initialize, because its completion
        // callback calls adsload, which reads them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter30.this, mItems);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line under the tag MyApp for each adapter the SDK reports,
                // giving its description and latency.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here...
                adsload();
            }
        });

    }

    /**
     * Called only from the first initialization callback, so it relies on mRecyclerView and
     * itemsAdapter being set already. It builds the ad adapter from the native ad unit id string
     * resource, the chapter adapter, the "medium" option and an item interval of 2.
     */
    private void adsload() {
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });


        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter,"medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Returns true only when an active network is connected or connecting and, in addition, the
     * Wi-Fi or mobile network is connected or connecting. An active network of any other type
     * reaches the final false.
     */
    public boolean isConnected(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true;
            }
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to show it. The title is
     * a fixed string and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok ends the whole activity, not just the dialog.
                finish();
            }
        });

        return builder;
    }
}
