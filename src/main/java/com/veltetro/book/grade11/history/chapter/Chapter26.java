/*
 * Shows one chapter as a vertical list of page images. onCreate sets the layout, shows a closing
 * dialog when neither Wi-Fi nor mobile data is up, and fills a list of SubjectData entries for an
 * ItemsAdapter. Once MobileAds reports that initialization is complete, the callback logs each ad
 * adapter's status and calls adsload. adsload wraps itemsAdapter in an AdmobNativeAdAdapter and
 * attaches it to the recycler view with a LinearLayoutManager. Both fields are set in onCreate
 * before initialization is requested and are read later in adsload, so that order must be kept.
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

public class Chapter26 extends AppCompatActivity {

    /**
     * List adapter over this chapter's entries. It is kept as a field because adsload, which runs
     * later in the ads callback, wraps it.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Recycler view from chapter_main. It is null until onCreate looks it up, and adsload reads
     * it.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the connectivity check, so findViewById below finds the
        // recycler view whether or not the dialog is shown.
        setContentView(R.layout.chapter_main);

        // When offline, the dialog only offers to close the activity; the list and ad setup below
        // still run.
        if (!isConnected(Chapter26.this)) {
            buildDialog(Chapter26.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        ArrayList<SubjectData> subjectData = new ArrayList<>();

        // Each entry pairs an image URL with a label, and the list shows entries in the order they
        // are added here.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-aepsEf2wJ98/XqxenCXF95I/AAAAAAAAcWY/Z9JbsKykyuM3Qj2UP1laJLg_tKx8JACOwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_173.jpg", "173Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-sziyPlQnK9Q/XqxennrUN9I/AAAAAAAAcWc/0OTKEXbydUMUo6-UyIMienCyz2dZDsPdQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_174.jpg", "174Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-iiuHUXyEVqo/Xqxeo-XX3-I/AAAAAAAAcWk/uQsCxvM5wtMO-rWUYWWKqCCBAIQwviIWgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_175.jpg", "175Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-iMfI9tXejLo/XqxeoZgTFrI/AAAAAAAAcWg/x9YmPxUDh8s29QQRXNxJgiPDNATAV9k4gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_176.jpg", "176Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-xzueTR_AM6Q/Xqxeo-EbhYI/AAAAAAAAcWo/zb-S2yUBAz4_pb6c3YfCxC1ug1AaiKdDgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_177.jpg", "177Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-FqvI9RwSaN4/Xqxepd8gPgI/AAAAAAAAcWs/67CAbD2BzFsXkePzxJxDSyAGh-OKIOlagCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_178.jpg", "178Bcc"));



        // Six trailing entries repeat one URL with the label "blank" after the six numbered pages.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter26.this, subjectData);

        // adsload is called only from this callback, so the recycler view gets its adapter only
        // after initialization completes and shows nothing before that.
        MobileAds.initialize(Chapter26.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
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
        MobileAds.initialize(Chapter26.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Built around itemsAdapter with the native ad unit ID from string resources, the "medium"
        // style argument and an item interval of 2. The recycler view displays this wrapper, not
        // itemsAdapter directly.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(
                        getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter26.this));
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and Wi-Fi or
     * mobile is also connected or connecting. For example, an active network of another type with
     * both Wi-Fi and mobile down gives false.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

            NetworkInfo wifiConn = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileConn = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileConn != null && mobileConn.isConnectedOrConnecting()) || (wifiConn != null && wifiConn.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to show it; the dialog
     * attaches to the context passed in.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ok ends this activity and does not retry the connection check.
                finish();
            }
        });

        return builder;
    }


}
