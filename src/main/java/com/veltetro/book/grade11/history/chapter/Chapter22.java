/*
 * Displays a chapter's page images in a RecyclerView, with native ads inserted among them. When
 * onCreate finds no usable network it shows a dialog whose Ok button ends the activity, but the
 * list and ad setup still run. The page list is wrapped in ItemsAdapter and stored in a field.
 * When the Mobile Ads SDK reports that initialization is complete, its callback runs adsload,
 * which wraps that adapter in the native-ad adapter and attaches it to the RecyclerView. Until
 * that callback runs, nothing is attached and no pages appear.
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

public class Chapter22 extends AppCompatActivity {
    /**
     * Assigned in onCreate ahead of ad initialization because adsload, run from the SDK callback,
     * uses it.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the plain page adapter; only the native-ad adapter built around it reaches the
     * RecyclerView.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The offline branch only shows the dialog; execution continues below, so the pages and
        // ads are still set up behind it. The online branch sets the already-set layout again.
        if (!isConnected(Chapter22.this)) buildDialog(Chapter22.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Entries are image URL and label pairs in display order: pages labelled 147Bcc to 156Bcc,
        // followed by six blank entries using one shared URL.
        final ArrayList<SubjectData> mSubjects = new ArrayList<>();


        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-qMYPyFICH8s/XqxecNDHptI/AAAAAAAAcUc/gyDGaGTx9XsIXuj9O33ktKBK6FsAdL7GQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_147.jpg", "147Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-vXXSwVPK8eM/Xqxecddd6zI/AAAAAAAAcUg/lYYAw14bbSkxYSkhBV6rfL_Y3k5kVxpNACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_148.jpg", "148Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-zfmjrA13dRY/Xqxec0DEQXI/AAAAAAAAcUk/ecfUAE2kS_syNrZBcyGjUJfWSm-fqI3mgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_149.jpg", "149Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-S8T37BRLYcg/XqxedQlvkyI/AAAAAAAAcUs/_aCp1DNxunIuZ-Ntv3cUkKM1jZfg-D7iQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_150.jpg", "150Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-RbnaLxhu1lo/Xqxed_2PAMI/AAAAAAAAcUw/lvSnLMn7qsIs-d89BCAZ_AEr40qX_WlAQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_151.jpg", "151Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-jWulIs0rEm4/XqxeeRMmyiI/AAAAAAAAcU0/RstCkx8Jc_oehlAF_cbIcXtJBBpOtOLvwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_152.jpg", "152Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-6Pjnw6E4t3U/Xqxeer3uCHI/AAAAAAAAcU4/LxhZ18cxtzMfklXU2ub9AahMhrMUiI75wCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_153.jpg", "153Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-dxGA98nQiQE/XqxefOIOrXI/AAAAAAAAcU8/kEiaYljswzUo6pXQSw_FGYw36IRdx-FpwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_154.jpg", "154Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-4_Hz_6CiyUU/XqxefYP7dsI/AAAAAAAAcVA/et7aDUkcwyE4XSDqV0EaEu3XueGxfkLpQCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_155.jpg", "155Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-pDqzl3H0BKw/XqxeflBGlUI/AAAAAAAAcVE/PGhbsOnBWWgjn7sncC8MzxJUh6Bxr9prgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_156.jpg", "156Bcc"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mSubjects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));



        // These must be set before MobileAds.initialize, since its completion listener calls
        // adsload, which dereferences both.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, mSubjects);

        // On completion, writes one MyApp debug line per mediation adapter in the status map
        // (class name, description, latency), then attaches the list through adsload.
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
                adsload();
            }
        });
    }

    /**
     * Called only from the onCreate initialization callback. The nested initialize has an empty
     * listener, and the code after it does not wait for it. The native-ad adapter is built from
     * the Native_Advanced_ID string, itemsAdapter, the "medium" style and an interval of 2.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID),
                        itemsAdapter, "medium")
                .adItemInterval(2)
                .build();


        //set ads adapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Items are laid out only once both the adapter and this LinearLayoutManager are set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Reports a connection only when the active network exists and is connected or connecting, and
     * also the mobile or the Wi-Fi network is connected or connecting. If either check fails, for
     * example no active network, the result is false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true;
            } else return false;
        } else return false;
    }

    /**
     * Builds, but does not show, an alert with a fixed title and the text resource as its message.
     * Pressing Ok finishes this activity whatever context was passed in.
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
