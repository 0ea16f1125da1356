/*
 * Shows one chapter's page images as a scrolling list with native ads mixed in, and warns the user
 * first when no Wi-Fi or mobile connection is up. onCreate builds a fixed list of image-URL and
 * label pairs and wraps it in ItemsAdapter, then starts Mobile Ads. Only when that initialization
 * reports back does adsload wrap the ItemsAdapter in an AdmobNativeAdAdapter and attach it to the
 * RecyclerView. The offline dialog does not stop this setup, and its OK button closes the
 * activity.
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

public class Chapter2 extends AppCompatActivity {
    //recycler view
    private RecyclerView mRecyclerView;
    /**
     * Assigned in onCreate before MobileAds.initialize is called, so adsload, which runs from the
     * initialization callback, finds it already set.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout before the connectivity check means findViewById below finds
        // recycler_view whichever branch runs.
        setContentView(R.layout.chapter_main);

        // Check internet connection
        if (!isConnected(this)){
            // The dialog does not block: onCreate goes on to build the list and start ads, and the
            // activity closes only when the user acts on the dialog.
            buildDialog(this).show();
        }else {
            setContentView(R.layout.chapter_main);
        }

        //recycle view
        ArrayList<SubjectData> subjectDataList = new ArrayList<>();
        // Each entry pairs a page image URL with a label, and the list order here is the order
        // passed to the adapter.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-6kP7apeya6U/XqxfNB1h_hI/AAAAAAAAccM/MVYVUSbwzvILl83AnZ7-BK3EdBTWMJ-6gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_7.jpg","7Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-lnGOM0Bn3Rg/XqxfRoli4zI/AAAAAAAAcc4/OIehf0lnhUwVHyMKct4uz9hnnR6pYDRVACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_8.jpg","8Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-q12WRxv3knk/XqxfWRX0nHI/AAAAAAAAcdo/LgXhA0x3_dMFAbYN160XHq6pLq1FJWrUACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_9.jpg","9Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-pYf9jMh6xVA/XqxeCLsEurI/AAAAAAAAcQ0/DuB6t-HyOgEplHdJTWHHcwemF414WBAOwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_10.jpg","10Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-9vr2lmcNFwE/XqxeJ1A8ukI/AAAAAAAAcR0/YFRCgFwkB4UIj-HTOrCRqKzPhembHjlZQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_11.jpg","11Bcc"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-LLo-DcS4owY/XqxeOj8ayHI/AAAAAAAAcSk/6GAbzqO_V3EBqAjKRghCe7zdGFKwNTd1wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_12.jpg","12Bcc"));
        // The last six entries all reuse one blank.png URL with the label "blank", so the list
        // ends with six identical items.
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // This view has no adapter until adsload runs, so nothing is listed before ad
        // initialization completes.
        mRecyclerView = findViewById(R.id.recycler_view);
        // RecyclerView's adapter
        itemsAdapter = new ItemsAdapter(this, subjectDataList);

        // Initialization reports back through this listener, which logs each entry of the adapter
        // status map under the tag MyApp and only then calls adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Because the list is attached from here, it appears only if initialization calls
                // back; without that callback the RecyclerView stays empty.
                adsload();
            }
        });
    }
    /**
     * Called from the initialization callback; it calls initialize again with an empty listener,
     * then builds the ad wrapper around itemsAdapter.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The wrapper is built from the ad unit ID in resources, the content adapter and the
        // "medium" style name, with 2 passed as the ad item interval.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                        getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium")
                .adItemInterval(2)
                .build();

        // The RecyclerView gets the wrapper, not itemsAdapter, so every row it shows comes through
        // AdmobNativeAdAdapter; LinearLayoutManager built with only a context lays rows out in one
        // vertical column.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only if an active network exists and is connected or connecting, and separately
     * the Wi-Fi or mobile network is connected or connecting. Example: with only Ethernet active,
     * the first two checks pass but both type checks fail, so the result is false and the dialog
     * is shown.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if(activeNetwork.isConnectedOrConnecting()){
                NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                return (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()));
            }else
                return false;
        } else
            return false;
    }

    /**
     * Builds the dialog but does not show it; onCreate calls show. The title is a fixed string and
     * the message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping OK closes the whole activity, not just the dialog, and the list built
                // behind it goes with it.
                finish();
            }
        });
        return builder;
    }
}
