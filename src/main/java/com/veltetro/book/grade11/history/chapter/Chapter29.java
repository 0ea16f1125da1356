/*
 * Shows one chapter of a history book as a vertical scrolling list of page images loaded from
 * remote URLs, with native ads mixed in. onCreate checks connectivity through isConnected and,
 * when offline, shows the dialog from buildDialog, whose Ok button closes the screen. It then
 * builds the page list, wraps it in ItemsAdapter and starts Mobile Ads initialization. Only the
 * completion callback calls adsload, which wraps ItemsAdapter in an AdmobNativeAdAdapter and
 * attaches it to the RecyclerView. The two fields carry the view and the page adapter from
 * onCreate to that later callback.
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

public class Chapter29  extends AppCompatActivity {
    /**
     * Assigned in onCreate and read later by adsload; it stays null until findViewById runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Plain page adapter built in onCreate; adsload wraps it rather than attaching it directly.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * The offline dialog does not stop the rest of setup: the list and ad initialization still
     * run, and the screen closes only when Ok is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        if (!isConnected(Chapter29.this)) buildDialog(Chapter29.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Add the chapter's page images to a list
        ArrayList<SubjectData> items = new ArrayList<SubjectData>();
        // Each entry pairs an image URL with a label; here pages 191 to 196 are added in the order
        // the list shows them.
        items.add(new SubjectData("https://1.bp.blogspot.com/-hUTGJWrG5V0/Xqxev3hP1WI/AAAAAAAAcXo/N_r-S_4WA0Q_UlK0y7w7Bjuto-ryb2CbwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_191.jpg","191Bcc"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-2V5Y7UPOdL8/XqxewJKI3jI/AAAAAAAAcXs/2MqjHEpSOos1ih03jyimV2rOerwrEYCyQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_192.jpg","192Bcc"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-hzpO45laJIQ/Xqxew45RJlI/AAAAAAAAcXw/NT4_cCJldjAyZ_AIYNq5tDykFmJYgGZGQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_193.jpg","193Bcc"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-BWXl7vj3ZUE/XqxexPkyjTI/AAAAAAAAcX0/X--3x7Lk2OgG-dtvs7hl_CSmJkBO6RmaACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_194.jpg","194Bcc"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-RBDwyk_i3EY/XqxexVjLYPI/AAAAAAAAcX4/ey94_N09BjgwgMws5xng8i3gRE18g7c8gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_195.jpg","195Bcc"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-t5I7jywoBNo/Xqxexxr9ixI/AAAAAAAAcX8/mhCfkg4QBbou2WWR-Dmx9uYtnckBNU-CwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_196.jpg","196Bcc"));
        // Add to last
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // Together with the entry above, six identical entries labelled "blank" follow the last
        // page, so the list always ends with six copies of the same image.
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // Both fields must be assigned before MobileAds.initialize below, because its callback
        // calls adsload, which reads them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this,items);
        // Load Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs one debug line per adapter with its description and latency; an empty map
                // logs nothing and adsload still runs.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // The page adapter is attached only inside adsload, so the RecyclerView shows no
                // pages until initialization reports completion.
                adsload();
            }
        });
    }
    /**
     * Runs from the completion callback. It calls MobileAds.initialize again with an empty
     * callback, then builds the ad-wrapping adapter from the ad unit ID string resource, the
     * "medium" argument and an item interval of 2, and sets it with a vertical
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
        // Gives true only when an active network is connected or connecting and the Wi-Fi or
        // mobile network info is too. For example, active Wi-Fi with no mobile info gives true,
        // while an active network of another type gives false. && binds tighter than ||, so each
        // null check guards only its own network.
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
        // Returns the builder unshown, so the caller must call show(). Ok calls finish() on this
        // activity whatever Context is passed; the title is a fixed string and the message comes
        // from R.string.text.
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
