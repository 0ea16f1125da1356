/*
 * Shows one chapter as a scrolling list of page images with native ads mixed in, and warns the
 * user first when no network is up. onCreate sets the layout, runs the connection check, builds
 * the page list and wraps it in an ItemsAdapter stored in a field. It then starts the Mobile Ads
 * SDK. When the SDK reports back, the callback logs each mediation adapter and calls adsload,
 * which attaches the ad-wrapping adapter and a layout manager to the RecyclerView.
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

public class Chapter8 extends AppCompatActivity{

    /**
     * Assigned in onCreate, but it gets no adapter until adsload runs from the ads initialization
     * callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Must be set before MobileAds.initialize is called, because adsload reads it from inside that
     * callback.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);{
            // Showing the dialog does not stop onCreate: the list is still built and ads still
            // start. Only the dialog's Ok button closes the screen.
            if (!isConnected(Chapter8.this)) buildDialog(Chapter8.this).show();
            else {
                setContentView(R.layout.chapter_main);
            }
        }

        // Display order is six page images labelled 49Bcc to 54Bcc, followed by six identical
        // entries labelled blank that pad the tail of the list.
        ArrayList<SubjectData> li=new ArrayList<SubjectData>();

        li.add(new SubjectData("https://1.bp.blogspot.com/-U9leyJuXMBI/XqxfEJVrMoI/AAAAAAAAca0/34DhSMfo-oYUMAa4BwBLYlnpxrQfzMnEQCLcBGAsYHQ/s320" +
                "0/New%2BDoc%2B2020-02-17%2B16.33.46_49.jpg","49Bcc"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-z_T4O0UMM10/XqxfE8agOVI/AAAAAAAAca8/DCCHWgjSljY8tIBCiXHbi9S77fNDP0JYgCLcBGAsYHQ/s320" +
                "0/New%2BDoc%2B2020-02-17%2B16.33.46_50.jpg","50Bcc"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-yF9PuRgTeDw/XqxfFLtGEjI/AAAAAAAAcbA/7DbWh2NxUGMovUi0xKlc9A6_eiC9LsV_ACLcBGAsYHQ/s320" +
                "0/New%2BDoc%2B2020-02-17%2B16.33.46_51.jpg","51Bcc"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-kiO0RH6MVBU/XqxfFmlTLwI/AAAAAAAAcbE/0aCFxI94lwsxzHP_tqnQUN311JEAaB7OwCLcBGAsYHQ/s320" +
                "0/New%2BDoc%2B2020-02-17%2B16.33.46_52.jpg","52Bcc"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-J3txlzOpD_I/XqxfGNgTHRI/AAAAAAAAcbI/oSb_vS1Hr-EhWw_Rh1OvEIp89zEsUaZUwCLcBGAsYHQ/s320" +
                "0/New%2BDoc%2B2020-02-17%2B16.33.46_53.jpg","53Bcc"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-_0Y5gvgZSZo/XqxfGf7s9nI/AAAAAAAAcbM/GmDuDDI7n0Il0A0MNRQoNGUq1xqBCHKcQCLcBGAsYHQ/s320" +
                "0/New%2BDoc%2B2020-02-17%2B16.33.46_54.jpg","54Bcc"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7" +
                "WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7" +
                "WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7" +
                "WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7" +
                "WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7" +
                "WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        li.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7" +
                "WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter8.this,li);
        // Nothing is shown until this listener fires, because the RecyclerView receives its
        // adapter only through adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Each adapter's description and latency are logged under the tag MyApp for
                // diagnostics only. After the loop, adsload builds the visible list.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                adsload();
            }});
    }

    private void adsload() {
        // The listener here is empty, and the adapter setup below runs right away without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Wraps itemsAdapter with the native ad unit id from resources, the style string medium
        // and an interval of 2. The RecyclerView is given this wrapper, not itemsAdapter itself.
        AdmobNativeAdAdapter adapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID),itemsAdapter,"medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter8.this));

    }
    /**
     * Returns true only when an active network exists and is connected or connecting, and the wifi
     * or mobile network is also connected or connecting. No active network gives false. So does an
     * active connection of another type while wifi and mobile are both down.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        //should check null because in airplane mode it will be null
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Returns the builder without showing it, so the caller must call show(). Ok always calls
     * finish() on this activity, whatever context c is passed; the title is a fixed literal and
     * the message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });


       return builder;

    }
}
