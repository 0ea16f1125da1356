/*
 * Displays one chapter as a vertical list of page images, with native ads inserted by a wrapping
 * adapter after the mobile ads SDK finishes starting. onCreate inflates the layout, checks the
 * network and, when offline, shows a dialog that closes the screen on Ok. The page list is built
 * next, and the RecyclerView and ItemsAdapter are kept in fields. The ads initialization callback
 * logs the adapter states and then calls adsload, which attaches the wrapped adapter. The list
 * therefore stays empty on screen until that callback has run.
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

public class Chapter1 extends AppCompatActivity {

    /**
     * Filled in onCreate; adsload uses it later, so it must be set before initialization
     * completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Content adapter over the page list; only adsload attaches it, and only inside the ad
     * wrapper.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // onCreate keeps running after the dialog appears, so loading continues until Ok finishes
        // the activity.
        if (!isConnected(Chapter1.this)) buildDialog(Chapter1.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Each SubjectData takes an image URL and then a label; the entries are passed to
        // ItemsAdapter in this order.
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        // The two page images, labeled 4Bcc and 6Bcc, come before the blank entries.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-ZRbi4tJULT0/Xqxe_wldMXI/AAAAAAAAcaM/pLMcZ_gzWfULmRpxW-Zn7SGvuJNu0DU7wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_4.jpg","4Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-cUE5STm0mw0/XqxfI-jU8KI/AAAAAAAAcbo/oEZ29NRGjUoJxPuHJYGqa-XlIhFT8t9kQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_6.jpg","6Bcc"));

        // Six copies of one blank image, each labeled blank, end the list, for eight items in
        // total.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataList);
        // The listener is invoked asynchronously, which is why the adapter wiring lives in adsload
        // rather than running straight after this call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Keys come from the same map's keySet, so each lookup finds its status; the loop
                // only writes debug logs.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter history: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
                // Attaching the adapters from here ties list display to the end of SDK
                // initialization.
                adsload();
            }
        });
    }
    private void adsload() {
        // Calls initialize again with an empty listener; the wrapper below is built without
        // waiting for this call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Native ad unit id from resources, the style "medium" and an interval of 2 are passed to
        // the builder around itemsAdapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter1.this));
    }
    /**
     * True only if an active network is connected or connecting and the Wi-Fi or mobile network is
     * also connected or connecting. For example, with only a wired network active, the first check
     * passes, but the Wi-Fi and mobile lookups are null or not connected, so the method returns
     * false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager Connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo Network = Connectivity.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // comes first.
        if (Network != null && Network.isConnectedOrConnecting()) {
            NetworkInfo wifi = Connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = Connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else return false;
    }
    /**
     * The title is a literal escaped string and the message comes from the resource text; the
     * caller must call show itself.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this chapter screen, which is the only way the offline dialog leaves it.
                finish();
            }
        });
        return builder;
    }
}
