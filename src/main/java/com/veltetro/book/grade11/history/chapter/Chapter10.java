/*
 * Presents one chapter's pages as a scrolling vertical list, with native ads mixed in by a wrapper
 * adapter once the mobile ads SDK reports that it is ready. onCreate sets the layout, tests
 * connectivity and, with no usable network, shows a dialog whose Ok button ends the activity.
 * Setup still continues behind the dialog: the page list is built, and the RecyclerView and
 * content adapter are saved to fields. The initialization callback logs each mediation adapter and
 * calls adsload, which puts the wrapped adapter and a linear layout manager on the list. Changing
 * the order so that the fields are assigned after initialize would leave adsload with nulls.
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

public class Chapter10 extends AppCompatActivity {

    /**
     * Looked up in onCreate and used from adsload, which runs later on the ads callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * The plain page adapter; it reaches the screen only through the ad wrapper built in adsload.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // Showing the dialog does not return from onCreate; the steps below still run while it is
        // visible.
        if (!isConnected(Chapter10.this)) buildDialog(Chapter10.this).show();
        else {
            // When connected, the layout is inflated again, and findViewById below reads from this
            // last inflation.
            setContentView(R.layout.chapter_main);
        }

        // Twelve entries in all: six page images followed by six blank ones, handed to
        // ItemsAdapter in this order.
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();

        // Pages labeled 63Bcc through 68Bcc; each SubjectData is built from an image URL and then
        // a label.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-qq387Ar1zWY/XqxfKe56pvI/AAAAAAAAcb0/rbTcMOuNsUwsap8-bfNy5nhL6FiiFKHHACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_63.jpg","63Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-8s5dM5xZ3vU/XqxfKWnyVLI/AAAAAAAAcb4/EAiNTtn1G28XqLr-qsAy15Z7brW7gQFmgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_64.jpg","64Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Oya2SBdWV10/XqxfK4YgLKI/AAAAAAAAcb8/FD4MY84F0dUnjLsGAJrhZtuZzGn5GnCNQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_65.jpg","65Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-yCFQ2CEocRE/XqxfLj_0v1I/AAAAAAAAccA/P_J90KooCBsTfXJLoaNgDJ_YhwhwR37wQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_66.jpg","66Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-GQNpEA59Vj0/XqxfLpvmHJI/AAAAAAAAccE/BtwvlmXWmGs3S5N1tMhNVP3Wjvo6ZpHpQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_67.jpg","67Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-lVx1u_JojAE/XqxfMGsbK2I/AAAAAAAAccI/zGmGw2BlBSMyuiLG7ovAooPPgbFM0Pl5QCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_68.jpg","68Bcc"));

        // Every remaining entry repeats the same blank image under the label blank.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);

        // Must be created before initialize below, because the callback can use it as soon as it
        // fires.
        itemsAdapter = new ItemsAdapter(this, subjectDataList);
        // Initialization finishes asynchronously, so the adapter is attached from the callback
        // instead of right after this line.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Each key comes from this map's own keySet, so get finds a status for it; the
                // loop only writes debug output.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // %d matches the integer latency; the log tag is MyApp.
                    Log.d("MyApp", String.format("Adapter history: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
                // The list first gets its adapter and layout manager here, after SDK startup has
                // been reported.
                adsload();
            }
        });
    }
    private void adsload() {
        // A second initialize call with an empty listener; the wrapper below does not wait on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Wraps itemsAdapter with the native ad unit id from resources, the style "medium" and an
        // interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Attached after the adapter; the list lays out rows only once both are set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter10.this));
    }
    /**
     * Gives true only if the active network is connected or connecting and either the Wi-Fi or the
     * mobile network is too. For example, an active network of another type returns false, because
     * both lookups are null or not connected.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager Connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo Network = Connectivity.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no default network exists, so that case returns
        // false before any type lookup.
        if (Network != null && Network.isConnectedOrConnecting()) {
            NetworkInfo wifi = Connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = Connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else return false;
    }
    /**
     * Builds but does not show the dialog; the title is a literal escaped string and the message
     * is the resource text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends this activity, so tapping Ok leaves the offline chapter screen.
                finish();
            }
        });
        return builder;
    }
}
