/*
 * Shows a short chapter as a list of page images with native ads mixed in. onCreate checks
 * connectivity, builds image-URL and label pairs into ItemsAdapter and starts the mobile ads SDK.
 * The completion callback then calls adsload, which wraps that adapter in the ad adapter and
 * attaches it to the RecyclerView. The list therefore stays empty until the SDK reports start-up
 * complete.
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

public class Chapter24 extends AppCompatActivity {

    /**
     * Assigned in onCreate before the SDK start-up begins, since adsload, run later from the
     * callback, sets its adapter and layout manager.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When offline, the dialog is shown and the rest of onCreate still runs; the screen closes
        // only after its button is pressed.
        if (!isConnected(Chapter24.this)){
            buildDialog(Chapter24.this).show();
        }else {
            setContentView(R.layout.chapter_main);
        }

        // Holds 7 items: one page image labeled 166Bcc at position 0, then 6 entries sharing the
        // blank image and label at positions 1 to 6.
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        //add image url and text on display item
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-VclyGeQfA48/XqxekB4DUGI/AAAAAAAAcV4/CpEtopN-iCgGxA_B6FGmO76W-tDG6P6JgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_166.jpg","166Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectData);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Per-adapter status is only logged under MyApp; no branch depends on it.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Calling adsload here keeps ad setup after SDK start-up completes.
                adsload();
            }
        });
    }

    private void adsload() {
        // The empty listener means nothing waits on this call; the wrapper is built straight after
        // it returns.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // itemsAdapter becomes the wrapped inner adapter, with the ad unit ID from resources, the
        // layout name "medium" and an interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //*--------------------- Check internet connection  ---------------*//
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =  (ConnectivityManager) context. getSystemService (Context. CONNECTIVITY_SERVICE );
        @SuppressLint("MissingPermission") NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network, or one neither connected nor connecting, gives false before Wi-Fi
        // and mobile are checked.
        if (netInfo != null && netInfo.isConnectedOrConnecting()){
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either Wi-Fi or mobile must be connected or connecting; an active network of any
            // other type yields false.
            if ((mobile!=null&&mobile.isConnectedOrConnecting()) || (wifi!=null&& wifi.isConnectedOrConnecting())) return true;
            else return false;
        }else {
            return  false;
        }
    }

    public AlertDialog.Builder buildDialog(Context c) {

        // The returned builder has not been shown; the caller must call show().
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Ends Chapter24 itself, regardless of the Context passed in.
                Chapter24.this.finish();
            }
        });
        return builder;
    }
}
