/*
 * Displays fourteen image entries in a RecyclerView with native ads mixed in, where each entry is
 * a SubjectData holding an image URL and a label. onCreate checks connectivity, builds the list
 * and the ItemsAdapter, then starts Mobile Ads initialization. Only when that initialization
 * completes does adsload wrap the ItemsAdapter in an AdmobNativeAdAdapter and attach it. The
 * fields mRecyclerView and itemsAdapter carry state from onCreate to that later callback, so both
 * must be assigned before initialization finishes. isConnected and buildDialog form the offline
 * path, and that dialog's Ok button closes the activity.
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

public class Chapter14 extends AppCompatActivity {

    /**
     * Assigned in onCreate before ad initialization starts, then read by adsload, which gives it
     * its adapter and layout manager.
     */
    private RecyclerView mRecyclerView;
    /**
     * The plain content adapter, which adsload wraps instead of setting directly, so the list has
     * no adapter at all until ads initialize.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);
        // When offline the dialog is shown but onCreate carries on, so the list and ad setup still
        // run behind the dialog until the user responds.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }



        // List order is display order: eight page images labelled 89Bcc to 96Bcc, then six entries
        // that share one URL and the label blank.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-mwpOZan9lQU/XqxfWMO6JKI/AAAAAAAAcdk/GilSxmgu1aI9l2qWN10CrIBA5WphSQIwACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_89.jpg","89Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-h95XdFmTIrA/XqxfW9Z-zXI/AAAAAAAAcds/xnjaco_bL002NttTVJbCE0XhyoOU4XzHQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_90.jpg","90Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-ojPULb2xFAQ/XqxfXIAgqqI/AAAAAAAAcdw/MwGjkP3sehgmqijIyRqT3Qn6GBcbVGZbwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_91.jpg","91Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-CcbSGpcoqZA/XqxfXqIVDGI/AAAAAAAAcd0/o2XiJ3RLg8kH3lIKL6zPxPAeCHCdscQIgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_92.jpg","92Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-22Oo0QGsL4M/XqxfYKehRsI/AAAAAAAAcd4/tmeHHD6aW6olyX-EZpOWK_Q9aSg5yr81ACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_93.jpg","93Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-ZXsKc1v1VKA/XqxfYfLDEXI/AAAAAAAAcd8/UyPl1X49nH0_ecKCpdXAaCPiGdZ5y4RKgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_94.jpg","94Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-CQgHtuRU19s/XqxfY05d0fI/AAAAAAAAceA/vmaz7fLCXU0nkzACPQ2vOpG_wS_YNJMqgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_95.jpg","95Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-8TRDf5ouxZc/XqxfZNgRmUI/AAAAAAAAceE/eUf7QvVahlEnqpxIzDDQFjQSbGYHvvEXgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_96.jpg","96Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Looked up after the last setContentView, because each call replaces the view hierarchy
        // and a lookup made earlier would hold views that are no longer shown.
        mRecyclerView = findViewById(R.id.recycler_view);

        // Create the Adapter
        itemsAdapter = new ItemsAdapter(this, data);

        // Initialization is asynchronous, and this listener is the only caller of adsload in this
        // class, so the RecyclerView stays empty until initialization completes.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // Logs each mediation adapter's name, description and latency under the
                        // tag MyApp; the loop only logs and does not change what is displayed.
                        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            Log.d(
                                    "MyApp",
                                    String.format(
                                            "Adapter history: %s, Description: %s, Latency: %d",
                                            adapterClass, status.getDescription(), status.getLatency()));
                        }

                        // Start loading ads here...
                        adsload();
                    }
                });

    }

    /**
     * Builds the ad-wrapping adapter around itemsAdapter from the native ad unit id in resources
     * and the medium template, then attaches it with a vertical LinearLayoutManager. It depends on
     * onCreate having already set itemsAdapter and mRecyclerView.
     */
    private void adsload() {
        MobileAds.initialize(this,new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Create the admobNativeAdAdapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                // Place an ad after every 2 items.
                .adItemInterval(2)
                .build();

        // Set the adapter on the RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);

        // Set a LayoutManager on the RecyclerView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }
    //check network
    public boolean isConnected(Context context) {
        // Returns true only when an active network is connected or connecting and, in addition,
        // the Wi-Fi or mobile network reports connected or connecting; any other transport, such
        // as Ethernet alone, yields false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means there is no connectivity at all, and the else branch then
        // returns false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Example: with mobile data connected and Wi-Fi off, the mobile test passes, so the
            // result is true without checking wifi. getNetworkInfo returns null for a transport
            // the device lacks, which is why both values are null-checked.
            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        } else return false;
    }

    /**
     * Returns the builder unshown so the caller decides when to show it; the title is fixed text
     * and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok finishes this activity; the connection is not checked again.
                Chapter14.this.finish();
            }
        });
        return builder;
    }
}
