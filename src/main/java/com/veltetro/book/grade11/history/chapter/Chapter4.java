/*
 * Shows one chapter of a book as a scrolling list of page images with native ads mixed in.
 * onCreate checks connectivity and shows a blocking dialog when offline, then builds a fixed list
 * of image URL and label pairs and wraps it in an ItemsAdapter. Once the Mobile Ads SDK reports
 * that initialization is complete, its callback logs each ad adapter's status and calls adsload.
 * adsload wraps the items adapter in an ad-inserting adapter and attaches it to the RecyclerView.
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

public class Chapter4 extends AppCompatActivity {

    /**
     * Assigned in onCreate before MobileAds.initialize is called, and read later by adsload from
     * the init callback, so the lookup must stay ahead of that call.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the page list but is never set on the RecyclerView directly; adsload hands it to the
     * ad-wrapping adapter instead.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The dialog does not stop onCreate: the list, adapter and ad setup below still run
        // whether or not the device is online.
        if (!isConnected(Chapter4.this)) buildDialog(Chapter4.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        //Fill list with page image urls
        ArrayList<SubjectData> values = new ArrayList<>();

        // Each entry pairs an image URL with a label, and the order of the adds is the order of
        // the rows, so pages must be added in reading order.
        values.add(new SubjectData("https://1.bp.blogspot.com/-n15tDTZ2_cU/Xqxe4EM4mYI/AAAAAAAAcY8/NU0y_LuWFugKVV-aeNz374wihZ5tyEN_ACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_21.jpg","21Bcc"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-sf_wLKV8_0I/Xqxe43B1DGI/AAAAAAAAcZE/dZS87NM4syUV1MbD5FDuG4N8Z-8XBlccgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_22.jpg","22Bcc"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-CP9mgQZX3gE/Xqxe4kXQgxI/AAAAAAAAcZA/u64ZN1WM1mEMx4l2KFHQFHjoDXcKlONUQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_23.jpg","23Bcc"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-Zb1QXJw9EcQ/Xqxe5dOydyI/AAAAAAAAcZI/mWK-psE27XIZMRO3u3WuZ3ngd5rzWOVawCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_24.jpg","24Bcc"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-jrK6y6-B6LU/Xqxe5_20XpI/AAAAAAAAcZM/a0nB80Z8CUUIp2QGUqubSesIqeZcsdNFwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_25.jpg","25Bcc"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-iUtn7paTO8A/Xqxe6FpKe2I/AAAAAAAAcZQ/pzZyUBefBksaAcVYas4Z6cxBu3VIZgOuwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_26.jpg","26Bcc"));
        // The trailing seven entries reuse one image URL with the label "blank"; with the six page
        // entries the list holds 13 items in total.
        values.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        values.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        values.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // The lookup relies on the layout set above containing a view with this id; otherwise the
        // field is null and adsload would fail when it sets the adapter.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter4.this,values);

        // Initialize Mobile Ads SDK, log adapter states, then call adsload().
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The map is keyed by adapter class name, and each entry is logged with its
                // description and latency. If the map is empty nothing is logged, but adsload is
                // still called.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Running adsload from this callback means the list is only attached after the SDK
                // reports init complete; until then the RecyclerView has no adapter and shows
                // nothing.
                adsload();

            }
        });


    }


    //Load Ads
    private void adsload() {
        // This second initialize call has an empty callback, so nothing below waits on it and the
        // adapter setup runs at once.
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
        // The rows stack vertically; a RecyclerView lays out nothing until both an adapter and a
        // layout manager are set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }// end load ads

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * mobile or Wi-Fi network is also connected or connecting. For example, an active network of
     * another type with both Wi-Fi and mobile down gives false.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager connectivityManager =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo =connectivityManager.getActiveNetworkInfo();
        if (networkInfo!=null && networkInfo.isConnectedOrConnecting())
        {
            android.net.NetworkInfo wifi =connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile =connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // && binds tighter than ||, so this reads as (mobile up) or (Wi-Fi up), and a null
            // network of either type counts as down.
            if (mobile!=null && mobile.isConnectedOrConnecting() || wifi!=null && wifi.isConnectedOrConnecting())return true;
            else
                return false;
        }
        else
            return false;
    }

    /**
     * Returns the builder unshown, so the caller must call show(); the title is a fixed literal
     * and the message comes from a string resource.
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
                // Tapping Ok ends this activity, so the chapter screen cannot be used while
                // offline.
                finish();
            }
        });

        return builder;
    }
}
