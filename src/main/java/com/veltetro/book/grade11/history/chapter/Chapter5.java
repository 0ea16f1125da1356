/*
 * Presents another chapter as a vertical list of page images with native ads placed between them.
 * On creation it tests the network and shows a dialog that closes the screen when offline, then
 * fills a list of image URL and label pairs. The items adapter and the RecyclerView are stored in
 * fields before ad initialization starts. The SDK completion callback logs every ad adapter's
 * state and then calls adsload, which attaches an ad-inserting wrapper around the items adapter
 * along with a linear layout manager.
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

public class Chapter5 extends AppCompatActivity {

    /**
     * Set in onCreate and only used in adsload, which runs later from the ad init callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Wrapped rather than attached directly: adsload passes it to the native-ad adapter, which
     * becomes the RecyclerView's adapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog returns at once, so the rest of onCreate continues and the list is
        // still built behind the dialog.
        if (!isConnected(Chapter5.this)) buildDialog(Chapter5.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        //Fill list with page image urls
        ArrayList<SubjectData> values = new ArrayList<>();
        // Six page entries, each an image URL with a label; rows appear in the order they are
        // added here.
        values.add(new SubjectData("https://1.bp.blogspot.com/-rIlkIevVE60/Xqxe6UEHjCI/AAAAAAAAcZU/P2cz-NWOcBoS9yMAHMpI4Cnj7B5P43aBwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_27.jpg","27Bcc"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-bSv_uP6BZL0/Xqxe62HPtsI/AAAAAAAAcZY/M2mjfHbNT2oD7GaV7EmQ_8mJt0g8NOdTACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_28.jpg","28Bcc"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-8iv7Au3OpfQ/Xqxe7cZg5UI/AAAAAAAAcZg/e4N2TBJi79U2vBiBu7kpBhm4DOq7J-uCwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_29.jpg","29Bcc"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-qqd5_sf8uSk/Xqxe7yGXeEI/AAAAAAAAcZk/4Ej8CB3AON009CHipeQ6RQYepygNIAsFgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_30.jpg","30Bcc"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-Qi6uHVRX8vY/Xqxe8vxRc9I/AAAAAAAAcZo/Pv8kMvDpr0MFJIhjo8N5eL-j6vG3tnoYwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_31.jpg","31Bcc"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-oFHRtJSEzhM/Xqxe8wQ5ChI/AAAAAAAAcZs/hB_2d6O2RNshJ9VOwRrP66mRlzwvJJX5gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_32.jpg","32Bcc"));
        // Seven entries sharing a single image URL and the label "blank" follow the pages,
        // bringing the list to 13 items.
        values.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        values.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // The id must exist in the layout set at the top of onCreate, or this field stays null and
        // adsload fails on it.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter5.this,values);

        // Initialize Mobile Ads SDK, log adapter states, then call adsload().
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Iterates every adapter reported by the SDK and logs its class name, description
                // and latency; an empty map skips the loop and goes straight to adsload.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Because the call sits in the completion callback, the list only appears after
                // initialization reports back; the fields it uses were set before initialize was
                // called.
                adsload();

            }
        });


    }


    //Load Ads
    private void adsload() {
        // The listener here is empty, so the code that follows does not wait for this call to
        // complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Wrap the items adapter so a medium native ad appears every 2 items
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        //Apply the ad-wrapping adapter to RecyclerView
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A LinearLayoutManager built from a context lays rows out vertically; without a layout
        // manager the RecyclerView would draw no rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }// end load ads

    /**
     * Needs both an active network that is connected or connecting and a mobile or Wi-Fi network
     * in that state; an active network that is neither type gives false.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager connectivityManager =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =connectivityManager.getActiveNetworkInfo();
        if (networkInfo!=null && networkInfo.isConnectedOrConnecting())
        {
            android.net.NetworkInfo wifi =connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile =connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Grouped as (mobile up) || (Wi-Fi up) because && binds tighter, and a null network is
            // treated as down.
            if (mobile!=null && mobile.isConnectedOrConnecting() || wifi!=null && wifi.isConnectedOrConnecting())return true;
            else
                return false;
        }
        else
            return false;
    }

    /**
     * Only builds the dialog; the caller shows it. The title is a literal and the message is a
     * string resource.
     */
    public AlertDialog.Builder buildDialog(Context c)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Ok finishes this activity, which closes the chapter when no connection is found.
                finish();
            }
        });

        return builder;
    }

}
