/*
 * Displays one chapter's pages as images in a scrolling list, with native ads inserted once the
 * Mobile Ads SDK is ready. onCreate builds the SubjectData list and the ItemsAdapter, then starts
 * SDK initialization. Its completion callback logs each adapter status and calls adsload, which
 * wraps the page adapter in AdmobNativeAdAdapter and attaches it to the RecyclerView. An offline
 * device gets a dialog whose OK button closes the screen, but the setup below the check runs
 * either way.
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

public class Chapter16 extends AppCompatActivity {

    /**
     * Receives its adapter and layout manager only inside adsload, after the SDK callback, so it
     * must be looked up in onCreate before initialization starts.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate from the page list and later wrapped by the ad adapter in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // A missing connection only adds the dialog; the page list and the ad setup are still
        // built.
        if (!isConnected(Chapter16.this))
            buildDialog(Chapter16.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Six page images, each paired with a label that is passed to ItemsAdapter along with the
        // URL.
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-NJKrtCa1r1c/XqxeGUp6vaI/AAAAAAAAcRY/tH10I1jQouwS2Q9IPGskztdwTexweituwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_105.jpg","105Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-GVvLDOY0AVw/XqxeGSMhBuI/AAAAAAAAcRc/5FsDo-iPdeATtEvybycSEK2wqqIQJ9iBgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_106.jpg","106Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-PjOYvWdikBo/XqxeH16ythI/AAAAAAAAcRk/lIUjsQBSsg4tGLiZfBipQ910hxF_3s4IACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_107.jpg","107Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-AuMAv4q6aJU/XqxeIXLdM3I/AAAAAAAAcRo/A6U5EW2cjSsKfMeue8EkejmoqmHXqQmngCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_108.jpg","108Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-DPAgosudcMw/XqxeI5PxvcI/AAAAAAAAcRs/O0Wt-NukpZQORo5BdeAYc63dMxw1G-C4gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_109.jpg","109Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-2MoPBqFSCic/XqxeKQzCnSI/AAAAAAAAcR8/EIJczNA5I6IKRiTocigDJQq2sxOy1GhwwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_110.jpg","110Bcc"));

        // Six filler rows that all use the same image and the label "blank", appended after the
        // last page.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectData);



        // Nothing is attached to the RecyclerView until this callback fires; it lists each
        // adapter's status in the log and then calls adsload.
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

                // Runs only after initialization has completed, so the ad adapter is built on a
                // ready SDK.
                adsload();
            }
        });


    }

    /**
     * Builds the ad-wrapping adapter around itemsAdapter and sets it on the RecyclerView together
     * with a vertical LinearLayoutManager; both fields must already be assigned.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The native ad unit id is read from string resources, with a "medium" style and an ad
        // interval of 2.
        AdmobNativeAdAdapter adAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(adAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter16.this));
    }

    //==========check connection======
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // True only when the active network is connected or connecting and the Wi-Fi or mobile
        // network is as well; any other case, including no active network, returns false.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobile != null && mobile.isConnectedOrConnecting() || wifi != null && wifi.isConnectedOrConnecting()) {
                return true;
            } else return false;
        } else
            return false;

    }

    /**
     * Only configures the dialog; onCreate calls show() on the returned builder.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity, so confirming the dialog leaves the chapter.
                finish();
            }
        });
        return builder;
    }
}
