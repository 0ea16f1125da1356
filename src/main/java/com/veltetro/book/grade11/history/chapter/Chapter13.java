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

public class Chapter13 extends AppCompatActivity {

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



        // List order is display order: eight page images labelled 81Bcc to 88Bcc, then six entries
        // that share one URL and the label blank.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-6aibpz6LqCM/XqxfS9Om3NI/AAAAAAAAcdE/1ij3lI7ZDOMnH3zNE3l26SE2792x803MACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_81.jpg","81Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-__EbPH7IMh4/XqxfToOk_II/AAAAAAAAcdM/PLsr6TxqsH0BqAVpMXYliqBXkix7mFgqgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_82.jpg","82Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-awJcG0AxMLQ/XqxfTvoArSI/AAAAAAAAcdI/Q9HJ8OEp64AFa7Sg8RERXLu9HQ1sW_UcQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_83.jpg","83Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-uxGqEQII7bY/XqxfULqMAMI/AAAAAAAAcdQ/haFjWk9bwm4CGtsnw5x58JaEZzNNfCzbQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_84.jpg","84Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-jW5cnz6A3nI/XqxfUsfsbuI/AAAAAAAAcdU/ajVjYe1_nLErG1Z6e7uUb8lArrcgADbowCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_85.jpg","85Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-iwchhH0GeNM/XqxfU8coTXI/AAAAAAAAcdY/sWbyC9LiF2Y3qvKAxLrGxbpF_-Mw9chiwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_86.jpg","86Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-_Yp0VTRdano/XqxfVQjFxYI/AAAAAAAAcdc/IOwL2EuDL9cR4W2-TMdm5Yqmr5rnKCSUQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_87.jpg","87Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-7FO3d5e_Af4/XqxfVxKQ5rI/AAAAAAAAcdg/6KDuMtIr7ZcF70B106xheoCGOjhvvqIjACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_88.jpg","88Bcc"));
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
            // Example: with Wi-Fi connected and mobile data off, the mobile test fails and the
            // wifi test passes, so the result is true. getNetworkInfo returns null for a transport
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
                Chapter13.this.finish();
            }
        });
        return builder;
    }
}
