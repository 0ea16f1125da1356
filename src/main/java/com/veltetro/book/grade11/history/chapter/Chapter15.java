/*
 * Shows one chapter as a vertical list of page images with native ads mixed in, after checking for
 * an internet connection. onCreate fills a list of SubjectData entries, wraps it in ItemsAdapter
 * and starts the Mobile Ads SDK. Only when initialization reports back does adsload wrap that
 * adapter in AdmobNativeAdAdapter and attach it to the RecyclerView, so the list stays empty until
 * that callback runs. When isConnected returns false, the dialog from buildDialog is shown and its
 * OK button closes the activity, while the list and ad setup still go ahead underneath.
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

public class Chapter15 extends AppCompatActivity {

    /**
     * Looked up in onCreate but given its adapter and layout manager only in adsload, so it must
     * be assigned before the initialization callback can fire.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page rows; adsload reads it to build the ad-wrapping adapter, so onCreate creates
     * it before starting ad initialization.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // The check only decides whether the dialog appears; everything after it in onCreate runs
        // whether or not a connection was found.
        if (!isConnected(Chapter15.this))
            buildDialog(Chapter15.this).show();
        else {setContentView(R.layout.chapter_main);
        }

        // Eight page images in reading order, each paired with a label that ItemsAdapter receives
        // alongside the image URL.
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-obuhOEnItWs/XqxfZsodM0I/AAAAAAAAceI/pB0ujOWH9igEPlyBRyxKPDoEZMqBYvbQACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_97.jpg","97Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-28-W_jnUwmg/XqxfaOKtuJI/AAAAAAAAceM/zQQC3jjRQcwCcCCZAklihHc_Ia_oTrqugCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_98.jpg","98Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-CuGSfSiHojM/XqxfaUkeA_I/AAAAAAAAceQ/WscTQAjFIEgD3mw1km3tsR8e6hM3bCFRgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_99.jpg","99Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-UmCnBn8gsu8/XqxeCK5ZGRI/AAAAAAAAcQw/zoqwOr4VhL4v96lOxahDQ0qA9myPnuNHgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_100.jpg","100Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-Mg3sF9mk4Zc/XqxeDndmURI/AAAAAAAAcRA/ZmOqpF3RWzwEiZrgT4aRcIGEaNNkrW6xACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_101.jpg","101Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-eY-L6vhaJGM/XqxeEA82RbI/AAAAAAAAcRE/koCEg2azpcMEyyX5qlqHpjG5DgXv8xcgQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_102.jpg","102Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-_2SP_vY_Rus/XqxeEh5e6mI/AAAAAAAAcRI/2D02vRfdRz02HbxD5svJUhQtnNCaOAC3wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_103.jpg","103Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-DzNl9_9mSBg/XqxeFxVGQ-I/AAAAAAAAcRU/5L3_nu5soVwueaPjaSydEyQM4bGX399nACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_104.jpg","104Bcc"));

        // Six identical entries sharing one image URL and the label "blank" pad the end of the
        // list after the last page.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectData);



        // The callback runs once the SDK reports its status; it logs each mediation adapter and
        // only then calls adsload, which is what finally gives the RecyclerView something to show.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Writes one debug line per adapter entry with its class name, description and
                    // initialization latency.
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                adsload();
            }
        });


    }

    /**
     * Wraps itemsAdapter so native ads are placed among the pages, then attaches it with a
     * vertical LinearLayoutManager; it relies on both fields having been set by onCreate.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad unit id comes from string resources; the "medium" style and the interval of 2 are
        // handed to the builder as they stand.
        AdmobNativeAdAdapter adAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(adAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter15.this));
    }

    //==========check connection======
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Requires an active network that is connected or connecting, and then that the Wi-Fi or
        // the mobile network is too; for example an active network of another type with both Wi-Fi
        // and mobile down yields false.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobile != null && mobile.isConnectedOrConnecting() || wifi != null && wifi.isConnectedOrConnecting()) {
                return true;
            } else return false;
        } else
            return false;

    }

    /**
     * Returns the builder without showing it, so the caller must call show(). The title is a fixed
     * string and the message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing OK finishes the whole activity instead of only dismissing the dialog.
                finish();
            }
        });
        return builder;
    }
}
