/*
 * Shows the next chapter's page images in the same way. onCreate checks connectivity, fills a
 * fixed SubjectData list, wraps it in an ItemsAdapter and starts the Mobile Ads SDK. The SDK's
 * completion callback logs the adapter states and then runs adsload, which places an
 * AdmobNativeAdAdapter around the ItemsAdapter and installs it in the RecyclerView with a
 * LinearLayoutManager. The RecyclerView and ItemsAdapter fields are how onCreate hands its work to
 * that asynchronous callback. If there is no usable network, a dialog offers only a button that
 * finishes the activity.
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

public class Chapter31 extends AppCompatActivity {
    /**
     * Looked up in onCreate; it gets its adapter and layout manager only later, inside adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * The adapter built over the page list. It is kept as a field because adsload needs it as the
     * inner adapter for the ad wrapper.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // A failed check does not stop onCreate. The dialog appears, while the list is still built
        // and ad initialization still starts.
        if (!isConnected(Chapter31.this)) {
            buildDialog(Chapter31.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }
        // Thirteen entries: seven page images, then six repeated "blank" entries that share one
        // image address and label.
        ArrayList<SubjectData> mItems = new ArrayList<>();
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-limXrBzAVAw/Xqxe1XhqG8I/AAAAAAAAcYg/KmHri-nIZ-QChPnUlmhPgnQMLlo_F-EeACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_203.jpg", "203Bcc"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-cllzv83by6g/Xqxe12gliYI/AAAAAAAAcYk/fLEHEnMhotwusz6sieZ5L_kTWBL97Ki8wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_204.jpg", "204Bcc"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-4XIHoHAbATA/Xqxe2cryqGI/AAAAAAAAcYo/iRrVcxoplP89-H4RuuRmZl7qHDjWXPI5gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_205.jpg", "205Bcc"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-5d73eIvIsis/Xqxe2kIPgdI/AAAAAAAAcYs/kmxlZZA6vOg1m7GWV2BYfbAFSwg_8mh4QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_206.jpg", "206Bcc"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-x7c-fuiIg0Y/Xqxe2yvyGDI/AAAAAAAAcYw/zARXShO2FfEhIICeSKuTNT8oF_w-dnPZACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_207.jpg", "207Bcc"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/--8Jy-yNb37k/Xqxe3vrbWhI/AAAAAAAAcY0/ZfP2Ji9Q-CEo4q7FcnbOeQQ-f4UJjb8tACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_208.jpg", "208Bcc"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-x2Vl6OXzIW0/Xqxe3q8zKQI/AAAAAAAAcY4/MjHPu0PulX8n1htHtvYP1jJHG-Y4BxUKwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_209.jpg", "209Bcc"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mItems.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Assigned before initialization is requested, since the callback that follows reaches
        // adsload and uses these fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter31.this, mItems);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Iterates the SDK's adapter status map and logs each adapter's name, description
                // and latency at debug level.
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
     * Reached only through the initialization callback in onCreate. It builds the ad adapter from
     * the native ad unit id resource, the chapter's adapter, the "medium" option and an interval
     * of 2. It then sets that adapter and a LinearLayoutManager on the RecyclerView.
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
     * Yields true only if there is an active network that is connected or connecting, and either
     * the Wi-Fi or the mobile network is also connected or connecting. Otherwise it returns false,
     * including when an active network of another type is up.
     */
    public boolean isConnected(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // Wi-Fi is checked before mobile, and either one being up is enough.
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
     * Returns an unshown builder. Its title is a fixed string, its message comes from the text
     * resource, and its single Ok button finishes the activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
