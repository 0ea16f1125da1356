/*
 * Shows one chapter as a scrolling list of page images with native ads mixed in. onCreate checks
 * connectivity and shows a dialog when offline; the dialog's button closes the screen. It then
 * builds image-URL and label pairs, wraps them in ItemsAdapter and starts the mobile ads SDK. Only
 * when that start-up reports completion does adsload wrap ItemsAdapter in the ad adapter and
 * attach it, so the list stays empty until then.
 */
package com.veltetro.book.grade11.history.chapter;

import android.annotation.SuppressLint;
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

public class Chapter23 extends AppCompatActivity {

    /**
     * Must be set before MobileAds.initialize is called, because adsload reads it from the
     * completion callback.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The offline dialog does not stop this method: the items, adapter and SDK start-up below
        // still run, and the screen closes only when the user presses the button.
        if (!isConnected(Chapter23.this)){
            buildDialog(Chapter23.this).show();
        }else {
            setContentView(R.layout.chapter_main);
        }

        // Display order is 9 page images labeled 157Bcc to 165Bcc at positions 0 to 8, then 6
        // entries sharing one blank image and label at positions 9 to 14, for 15 items in all.
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        //add image url and text on display item
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-kF1G5wVbHf8/XqxegNl3-iI/AAAAAAAAcVI/xgUqTrolQF0-x_2ZekhibkZbKXb6dSmewCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_157.jpg","157Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-r2NHt3-zcS8/XqxegtfHWAI/AAAAAAAAcVM/GKFbk-8zOfMiQaQ5ckEbrAUhFnsSSXT_ACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_158.jpg","158Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-7rjDuFMNddA/Xqxeg5QoUPI/AAAAAAAAcVQ/xVBbJJ7GBR8ZbDj8DPidISA2Sm_-pAMlACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_159.jpg","159Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-MPqrsVcGjWM/Xqxeh2B5KMI/AAAAAAAAcVY/z5abgsJBfiI7o9AYYiH1f9vugIfD5vjUwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_160.jpg","160Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-oVzPcJX-snY/XqxeiEvMXMI/AAAAAAAAcVc/14SrQb3UfFIFFoVF5MXkEHE73My3auZhgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_161.jpg","161Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-Dyo01LDNf2o/XqxeiZSpIqI/AAAAAAAAcVk/KvJmthItAuAuz5KU0ywNk4svSVhB7QrEgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_162.jpg","162Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-Rwlq2aw9YVM/Xqxeiqi19uI/AAAAAAAAcVo/ZEZ_FUAjuzMN58xM5IsAEwyEO9eFvp6ZgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_163.jpg","163Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-QHEVnC5uQnQ/XqxejAO_POI/AAAAAAAAcVs/BdT7-PJShSMrCT8OVYORq8uS8UNzBHC7QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_164.jpg","164Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-GUu4vvbOkTk/Xqxejiom8qI/AAAAAAAAcVw/FQRBItBPrtQbsjB825FvMq9E3JquZh3wwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_165.jpg","165Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectData);

        // adsload is called from this listener rather than directly, so the ad adapter is built
        // only after the SDK reports start-up complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each adapter the SDK reports, with its description and latency, under the
                // tag MyApp; nothing shown depends on it.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();
            }
        });
    }

    private void adsload() {
        // This second start-up call has an empty listener, and the lines below run as soon as it
        // returns rather than waiting on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The wrapper gets the native ad unit ID from string resources, the layout name "medium"
        // and an interval of 2; the wrapper, not itemsAdapter, becomes the list's adapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //*--------------------- Check internet connection  ---------------*//
    public boolean isConnected(Context context) {
        // The result is true only when the active network is connected or connecting and Wi-Fi or
        // mobile is too. With no active network, or an active link that is neither Wi-Fi nor
        // mobile, the result is false.
        ConnectivityManager connectivityManager =  (ConnectivityManager) context. getSystemService (Context. CONNECTIVITY_SERVICE );
        // The annotation only silences lint's network-state permission check for this call.
        @SuppressLint("MissingPermission") NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()){
            // getNetworkInfo returns null for a network type the device lacks, hence the null
            // checks below.
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile!=null&&mobile.isConnectedOrConnecting()) || (wifi!=null&& wifi.isConnectedOrConnecting())) return true;
            else return false;
        }else {
            return  false;
        }
    }

    public AlertDialog.Builder buildDialog(Context c) {

        // The dialog is built but not shown; onCreate calls show() on the returned builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Closes this activity whatever Context was passed as c.
                Chapter23.this.finish();
            }
        });
        return builder;
    }
}
