/*
 * Shows one chapter as a vertical list of page images. onCreate sets the layout, warns with a
 * dialog when neither Wi-Fi nor mobile data is up, and builds an ItemsAdapter over a list of
 * SubjectData entries. When MobileAds finishes initializing, its callback logs each ad adapter's
 * status and then calls adsload. adsload wraps itemsAdapter in an AdmobNativeAdAdapter and
 * installs it with a LinearLayoutManager. The fields are assigned in onCreate before
 * initialization is requested and are used afterwards in adsload, so that order must be kept.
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

public class Chapter27 extends AppCompatActivity {

    /**
     * Adapter over this chapter's entries. It is held in a field because adsload wraps it later,
     * from inside the ads callback.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Recycler view from chapter_main. It is found in onCreate and given its adapter in adsload.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout ahead of the connectivity check lets findViewById below succeed
        // whether or not the dialog appears.
        setContentView(R.layout.chapter_main);

        // Without a network, the dialog only offers to close the activity; the entries and ad
        // setup below are still built.
        if (!isConnected(Chapter27.this)) {
            buildDialog(Chapter27.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        ArrayList<SubjectData> subjectData = new ArrayList<>();

        // Each entry holds an image URL and a label, and entries appear in the list in the order
        // they are added.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-CjuLzWMlBCA/XqxeqCQVXaI/AAAAAAAAcWw/W6MH4euFPjob2U3_cDE-Bc6ebFGNpfmkgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_179.jpg", "179Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-4MPwlWSKbJ4/XqxerM-16BI/AAAAAAAAcW4/O4BBD6DzcvM1A_-DDnldXOFNS5uY_NQKgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_180.jpg", "180Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-bYgZI32Gn5M/XqxerQsmRuI/AAAAAAAAcW8/nmBnqu3yFo8idhjSXY7YE9GWb2YS6jPegCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_181.jpg", "181Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-LHQf-DYkvoE/XqxervpENqI/AAAAAAAAcXA/M2V9vF2iY0oxOf5xVf--dUlOFd07FQv1gCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_182.jpg", "182Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-vIS-Hdn1A48/XqxesUx-S4I/AAAAAAAAcXE/yfSGSvnQn8gIBVz8JMnZBfSs2RHMDk2RQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_183.jpg", "183Bcc"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-sw4yZZs31TQ/XqxeshOJP0I/AAAAAAAAcXI/b8pWDDU-EhgPrDs3CwY_4xzoK-koVuXVwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_184.jpg", "184Bcc"));






        // Six trailing entries share one URL and the label "blank", following the six numbered
        // pages.
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter27.this, subjectData);

        // This callback is the only caller of adsload, so the recycler view has no adapter and
        // shows nothing until initialization completes.
        MobileAds.initialize(Chapter27.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();
            }
        });
    }

    private void adsload() {
        MobileAds.initialize(Chapter27.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Wraps itemsAdapter using the native ad unit ID string resource, the "medium" style
        // argument and an item interval of 2. The recycler view shows this wrapper rather than
        // itemsAdapter itself.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(
                        getString(R.string.Native_Advanced_ID),
                        itemsAdapter,
                        "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter27.this));
    }

    /**
     * An active network must exist and be connected or connecting, and then Wi-Fi or mobile must
     * also be connected or connecting. For example, an active network of a third type with Wi-Fi
     * and mobile both down returns false.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

            NetworkInfo wifiConn = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileConn = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileConn != null && mobileConn.isConnectedOrConnecting()) || (wifiConn != null && wifiConn.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Hands back the builder unshown so the caller can show it; the dialog belongs to the given
     * context.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok finishes this activity and does not check the connection again.
                finish();
            }
        });

        return builder;
    }


}
