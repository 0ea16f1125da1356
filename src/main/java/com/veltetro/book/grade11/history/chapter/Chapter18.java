/*
 * Shows the chapter as a scrolling list of page images mixed with native ads. onCreate first
 * checks connectivity, shows a closing dialog when offline, and then builds the page list and
 * plain adapter whatever the result. Attaching the list is deferred to adsload, which runs inside
 * the Mobile Ads initialization callback. The RecyclerView therefore has no adapter or layout
 * manager until that callback arrives, and the adapter field must be filled before it.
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

public class Chapter18 extends AppCompatActivity {

    /**
     * Looked up in onCreate before initialization starts; adsload depends on this reference being
     * non-null when the callback arrives.
     */
    private RecyclerView mRecyclerView;
    /**
     * Held in a field so adsload, which runs later from the callback, can wrap it in the ad
     * adapter; it is never set on the view on its own.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated here so findViewById below finds the list; the connectivity
        // branch does not change which layout is used.
        setContentView(R.layout.chapter_main);

        // When offline, the dialog only overlays the screen; the code after it still builds the
        // list and starts ad loading, and the activity ends only when Ok is pressed.
        if (!isConnected(this)){
            buildDialog(this).show();
        }else {
            setContentView(R.layout.chapter_main);
        }

        // Nine page images come first, then six identical blank entries, 15 entries in all, kept
        // in insertion order for the adapter.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-RTiGpeyd4ac/XqxeODIRYFI/AAAAAAAAcSg/5U_qkYqXig4WFY6Q8S5Phu4hmdZt6FHIgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_119.jpg", "119Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-nfs1YnCPzak/XqxePFz-0uI/AAAAAAAAcSo/_Rp9wtSQQZsjkuhxqx3w0MJzdWzlOO7igCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_120.jpg", "120Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-erqjQlGLzF0/XqxePVf_hvI/AAAAAAAAcSs/MgOeATMNnEEH3UsycDitCuz-r3JXuSCSQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_121.jpg", "121Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/--6iA3S9UVn0/XqxeP4AIlLI/AAAAAAAAcSw/5q9nXpWy9aEbBAVN_p9-InYeHtD4ZHJnwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_122.jpg", "122Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-l_HaUW0U9lo/XqxeQiusVpI/AAAAAAAAcS0/01kdxP6-aN0YUXMDfmnISDETmVKdnOkHACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_123.jpg", "123Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-3vniPXI_sVE/XqxeQxnCV5I/AAAAAAAAcS4/eEh4KJ8jIvU1KIOwJEV1tPtPwYxcq2jNACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_124.jpg", "124Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-Xi04qN-66Wc/XqxeRNpXYEI/AAAAAAAAcS8/SeeRW4z8zUIrL7Nt6ntcYC7KRbEhavBKQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_125.jpg", "125Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-PqXsveZzhWE/XqxeRhr-VfI/AAAAAAAAcTA/KgrnXoI89nwed02r3uujKqlDNeWSUaLDgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_126.jpg", "126Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-1HvCEMUOcPI/XqxeR74xBSI/AAAAAAAAcTE/ryYCnRrO3yQn19H9RUuqIpNCtlHG8zwnQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_127.jpg", "127Bcc"));
        // Filler rows reuse one blank image URL with the label blank.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, data);

        // The list is attached from this callback, so the screen stays empty until initialization
        // reports completion.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each adapter in the status map with its description and latency; an empty
                // map logs nothing but still goes on to adsload.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // The list is attached here, after logging, so it depends on the callback actually
                // running.
                adsload();
            }
        });
    }

    /**
     * Builds the native-ad wrapper around itemsAdapter with the ad unit id string resource, the
     * medium style and an interval of 2, and makes it the RecyclerView's adapter. The initialize
     * call at the top has an empty callback and does not delay the steps after it.
     */
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Without a layout manager the RecyclerView shows no rows even with an adapter set, so
        // both calls are required.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Gives true only if an active network exists and is connected or connecting, and either the
     * Wi-Fi or the mobile network is also connected or connecting; any other case, including no
     * active network, gives false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means there is no connection, so the inner per-type checks are
        // skipped.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()){
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Either lookup can return null on a device without that network type, so both are
            // null-checked before their state is read.
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))return true;
            else return false;
        }
        else return false;

    }

    /**
     * Returns an unshown builder; the caller shows it. The message text comes from the text string
     * resource, while the title is a fixed string.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        // Pressing Ok finishes this activity; the dialog offers no other action.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return builder;
    }
}
