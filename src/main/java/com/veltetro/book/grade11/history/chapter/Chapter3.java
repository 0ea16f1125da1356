/*
 * Shows one chapter of a history book as a vertical scrolling list of page images loaded from
 * remote URLs, with native ads placed among them. onCreate first checks connectivity with
 * isConnected and, if offline, shows the dialog from buildDialog, whose Ok button ends the
 * activity. It then fills a list of SubjectData entries, wraps it in ItemsAdapter and starts
 * Mobile Ads initialization. The completion callback calls adsload, which wraps the page adapter
 * in an AdmobNativeAdAdapter and attaches it to the RecyclerView. The two fields hand the view and
 * page adapter from onCreate to that callback.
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

public class Chapter3 extends AppCompatActivity {
    /**
     * Assigned in onCreate and read later by adsload; it is null until findViewById runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Adapter over the page list; it is never set on the view directly, only wrapped in adsload.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Setup continues even when the offline dialog is shown: the list is built and ad
     * initialization starts, and the activity closes only once Ok is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        if (!isConnected(Chapter3.this)) buildDialog(Chapter3.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Add the chapter's page images to a list
        ArrayList<SubjectData> items = new ArrayList<SubjectData>();
        // all the content
        items.add(new SubjectData("https://1.bp.blogspot.com/-XTtSQ_XafYI/XqxeTejREHI/AAAAAAAAcTQ/RoIJJbrMNPoHs5e9FeVmY1WCVDtiiUtdgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_13.jpg","13Bcc"));
        // Each entry is an image URL plus a label; pages 13 to 19 are listed here in display
        // order, and page 20 follows under the "Add to last" comment.
        items.add(new SubjectData("https://1.bp.blogspot.com/-VXgUV9wQtMg/XqxeZFeEDEI/AAAAAAAAcT8/cqp6STlCXHIiUHbCHJ41Wr_d7YNgLhEzwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_14.jpg","14Bcc"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-JDNa9CxLbdI/XqxededS24I/AAAAAAAAcUo/BJnGexju0VMzVlWGHccSfaGEilM4KFlvgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_15.jpg","15Bcc"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-AARJ3nS0SGA/XqxehVBa1HI/AAAAAAAAcVU/4JW-DOH-W1QYD_BncOSOk4RjWsLNMrm5gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_16.jpg","16Bcc"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-hUcLdjCyc-A/XqxeluNCDjI/AAAAAAAAcWI/RrdejO89JykF3caLCE3eU4mPbiX5i5kzACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_17.jpg","17Bcc"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-A7iEeRpfbXM/Xqxeqr0cl5I/AAAAAAAAcW0/zC1lqtFuH6Ejwu3g9uf4mH36ZM0WZLMkwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_18.jpg","18Bcc"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-2bxaLox25Q0/XqxevOx7I8I/AAAAAAAAcXg/WMCkdb5SQmQZX9uLVCKLENwXTf36CkZmQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_19.jpg","19Bcc"));

        // Add to last
        items.add(new SubjectData("https://1.bp.blogspot.com/-up_KUi9SNKk/XqxezpdWM5I/AAAAAAAAcYQ/TEVR4pOS2YMle9eYCiAgiqcgtogUzVagACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_20.jpg","20Bcc"));
        // Six identical entries with the label "blank" come after page 20, so the list always ends
        // with six copies of the same image.
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // These assignments must come before MobileAds.initialize, because its completion callback
        // calls adsload, which uses both fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this,items);
        // Load Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug log line for each adapter in the status map, with its
                // description and latency; with an empty map nothing is logged and adsload still
                // runs.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // The RecyclerView gets its adapter only inside adsload, so no pages appear until
                // initialization has completed.
                adsload();
            }
        });
    }
    /**
     * Runs from the completion callback above. It calls MobileAds.initialize once more with an
     * empty callback, then builds the ad-wrapping adapter from the ad unit ID string resource, the
     * "medium" argument and an item interval of 2, and attaches it with a vertical
     * LinearLayoutManager.
     */
    private void adsload(){
        // init ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //Ads Native
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    //Check Network Connection
    public boolean isConnected(Context c) {
        // True only when an active network is connected or connecting and either the Wi-Fi or the
        // mobile network info is as well. For example, active mobile data with Wi-Fi info null
        // returns true, while an active network of some other type returns false. Because && binds
        // tighter than ||, each null check protects only the network it sits beside.
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true;
            } else return false;

        } else return false;
    }
    //Show an alert when unconnected
    public AlertDialog.Builder buildDialog(Context c) {
        // Hands back the builder without showing it; the caller calls show(). Tapping Ok calls
        // finish() on this activity regardless of the Context argument; the title is a fixed
        // string and the message is read from R.string.text.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        return builder;
    }
}
