/*
 * Shows this chapter as a RecyclerView list built from fixed image links and titles, with ad items
 * supplied through AdmobNativeAdAdapter. onCreate first runs isConnected and, when it returns
 * false, shows the dialog from buildDialog, whose only button closes the activity; the rest of
 * onCreate runs in both cases. It then builds the SubjectData list, wraps it in an ItemsAdapter
 * kept in a field, and starts the Mobile Ads SDK. Only the SDK's completion callback calls
 * adsload, which attaches the adapter and layout manager, so the list shows nothing before that
 * callback.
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

public class Chapter12 extends AppCompatActivity {
    // Defining Variables
    private RecyclerView mRecyclerView;
    /**
     * Assigned in onCreate before MobileAds.initialize is called, so adsload, reached only from
     * that call's callback, always finds it set; it is wrapped by the ad adapter rather than
     * placed on the view itself.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        //check connect internet if have show else show dialog
        if (!isConnected(Chapter12.this))
            buildDialog(Chapter12.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        //data source in here with link and title
        ArrayList<SubjectData> data = new ArrayList<>();

        // Six entries in a fixed order, each pairing an image URL with a title; this chapter's
        // content lives only in these lines.
        data.add(new SubjectData("https://1.bp.blogspot.com/-qVW59q7VkvM/XqxfP3BRy8I/AAAAAAAAcco/k2E5jtST2JsK8MDCMQwPaFhl3obds7evwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_75.jpg", "75Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-JWnqBuV4Piw/XqxfQP1cgzI/AAAAAAAAccs/leg3DexnyJ8ELU8754WSZEr0XlHtqDnLACLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_76.jpg", "76Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-7v0_G3bSzeU/XqxfQRRiO_I/AAAAAAAAccw/lwtSqAEtnh4c7M1qzuXV9N0vbvDkHBNPgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_77.jpg", "77Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-PhtIeLafsHk/XqxfQ050O2I/AAAAAAAAcc0/uCQ5I5GCTgY45_HKeMpEDK9fQ4z_j-4RgCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_78.jpg", "78Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-8kofGy3-ROE/XqxfRr-EWhI/AAAAAAAAcc8/2kofhOrw-Hs3tBu-kmaOXNDtw07Xr0vhwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_79.jpg", "79Bcc"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-7lAa7dYGnJw/XqxfSC7Or6I/AAAAAAAAcdA/GP3bcatvntIFgWUfVj_0NCMBYQFsrn5WwCLcBGAsYHQ/s3200/New%2BDoc%2B2020-02-17%2B16.33.46_80.jpg", "80Bcc"));

        // Six more entries reuse one URL with the title "blank", so the list holds twelve
        // SubjectData items in all.
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Getting reference of recyclerView
        mRecyclerView = findViewById(R.id.recycler_view);
        //Adapter constuctor
        itemsAdapter = new ItemsAdapter(Chapter12.this, data);
        // This callback is the only path to adsload; until it fires, mRecyclerView has no adapter
        // and stays empty.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // One debug line per adapter in the status map; each key comes from the map's own
                // key set, so the lookup below finds a value.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter history: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here...
                adsload();
            }
        });
    }

    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter built with the ad unit id from the
     * Native_Advanced_ID string resource, the style "medium" and an interval of 2, then attaches
     * it.
     */
    private void adsload() {
        // The listener here is empty; the lines below run as soon as this call returns, without
        // waiting on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Getting reference to Admob Unified recyclerView Adapter
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        // Adding the Ad Native Adapter
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // LinearLayoutManager with only a context lays items out vertically; the view draws
        // nothing until it has both this and an adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter12.this));

    }

    //check conection Internet
    public boolean isConnected(Context context) {
        // True only if an active network exists and is connected or connecting, and the Wi-Fi or
        // mobile entry also is. With no network the active info is null, giving false; with Wi-Fi
        // up both tests pass, giving true. An active network of another type while both entries
        // are down gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    //method dialog show when not have conection internet
    public AlertDialog.Builder buildDialog(Context c) {
        //return alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The button's only action closes this activity, so tapping Ok leaves the chapter
                // screen.
                finish();
            }
        });
        // Returned unshown; onCreate calls show on it, and each call builds a new dialog.
        return builder;
    }
}
